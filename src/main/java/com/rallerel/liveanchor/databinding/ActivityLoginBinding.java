/*
 * Gives the activity_login layout's sixteen views to callers as typed fields: buttons, a checkbox,
 * two text inputs, an image, containers and labels. The inflate overloads create the tree and then
 * delegate to bind. bind resolves each child by id in declaration order and builds the binding
 * only once every lookup succeeds. If any child is absent, bind throws an exception that carries
 * the resource name of the first id it could not find. getRoot returns the same root bind
 * received, so code that sets the content view and code that reads the fields act on one tree.
 */
package com.rallerel.liveanchor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rallerel.liveanchor.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Not looked up like the other views; this is bind's argument cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnGetVerCode;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final CheckBox checkboxAgree;

  @NonNull
  public final ConstraintLayout clGetVerCode;

  @NonNull
  public final ConstraintLayout clPhone;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etVerifCode;

  @NonNull
  public final ImageView ivShrink;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvLoginErrorMsg;

  @NonNull
  public final TextView tvLoginLabel;

  @NonNull
  public final TextView tvLoginType;

  @NonNull
  public final TextView tvNoAuthCode;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvProtocolUser;

  /**
   * Reached only from bind after all sixteen lookups succeed, so no field is ever left null.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnGetVerCode,
      @NonNull Button btnLogin, @NonNull CheckBox checkboxAgree,
      @NonNull ConstraintLayout clGetVerCode, @NonNull ConstraintLayout clPhone,
      @NonNull EditText etPhone, @NonNull EditText etVerifCode, @NonNull ImageView ivShrink,
      @NonNull LinearLayout llAgreement, @NonNull TextView tvCountryCode,
      @NonNull TextView tvLoginErrorMsg, @NonNull TextView tvLoginLabel,
      @NonNull TextView tvLoginType, @NonNull TextView tvNoAuthCode, @NonNull TextView tvPrivacy,
      @NonNull TextView tvProtocolUser) {
    this.rootView = rootView;
    this.btnGetVerCode = btnGetVerCode;
    this.btnLogin = btnLogin;
    this.checkboxAgree = checkboxAgree;
    this.clGetVerCode = clGetVerCode;
    this.clPhone = clPhone;
    this.etPhone = etPhone;
    this.etVerifCode = etVerifCode;
    this.ivShrink = ivShrink;
    this.llAgreement = llAgreement;
    this.tvCountryCode = tvCountryCode;
    this.tvLoginErrorMsg = tvLoginErrorMsg;
    this.tvLoginLabel = tvLoginLabel;
    this.tvLoginType = tvLoginType;
    this.tvNoAuthCode = tvNoAuthCode;
    this.tvPrivacy = tvPrivacy;
    this.tvProtocolUser = tvProtocolUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is returned detached, ready
    // to be passed to something like setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the parent shape the layout params, and adding the
    // view is left to the next step. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // findViewById also searches the root's descendants, so bind accepts any tree whose root is a
    // ConstraintLayout and contains the sixteen ids.
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The id of the last lookup names the missing view when one is absent.
    int id;
    // Every null check breaks to just past this block, so the constructor call runs only when no
    // check fired. For example, if btnLogin is missing, id was last set to R.id.btnLogin, and the
    // later lookups never run.
    missingId: {
      id = R.id.btnGetVerCode;
      Button btnGetVerCode = rootView.findViewById(id);
      if (btnGetVerCode == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      Button btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.checkboxAgree;
      CheckBox checkboxAgree = rootView.findViewById(id);
      if (checkboxAgree == null) {
        break missingId;
      }

      id = R.id.clGetVerCode;
      ConstraintLayout clGetVerCode = rootView.findViewById(id);
      if (clGetVerCode == null) {
        break missingId;
      }

      id = R.id.clPhone;
      ConstraintLayout clPhone = rootView.findViewById(id);
      if (clPhone == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etVerifCode;
      EditText etVerifCode = rootView.findViewById(id);
      if (etVerifCode == null) {
        break missingId;
      }

      id = R.id.ivShrink;
      ImageView ivShrink = rootView.findViewById(id);
      if (ivShrink == null) {
        break missingId;
      }

      id = R.id.llAgreement;
      LinearLayout llAgreement = rootView.findViewById(id);
      if (llAgreement == null) {
        break missingId;
      }

      id = R.id.tvCountryCode;
      TextView tvCountryCode = rootView.findViewById(id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = R.id.tvLoginErrorMsg;
      TextView tvLoginErrorMsg = rootView.findViewById(id);
      if (tvLoginErrorMsg == null) {
        break missingId;
      }

      id = R.id.tvLoginLabel;
      TextView tvLoginLabel = rootView.findViewById(id);
      if (tvLoginLabel == null) {
        break missingId;
      }

      id = R.id.tvLoginType;
      TextView tvLoginType = rootView.findViewById(id);
      if (tvLoginType == null) {
        break missingId;
      }

      id = R.id.tvNoAuthCode;
      TextView tvNoAuthCode = rootView.findViewById(id);
      if (tvNoAuthCode == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      TextView tvPrivacy = rootView.findViewById(id);
      if (tvPrivacy == null) {
        break missingId;
      }

      // This is the final lookup; passing it means all sixteen children were found.
      id = R.id.tvProtocolUser;
      TextView tvProtocolUser = rootView.findViewById(id);
      if (tvProtocolUser == null) {
        break missingId;
      }

      // If the root bind was given is not a ConstraintLayout, this cast throws ClassCastException
      // even though every child was found.
      return new ActivityLoginBinding((ConstraintLayout) rootView, btnGetVerCode, btnLogin,
          checkboxAgree, clGetVerCode, clPhone, etPhone, etVerifCode, ivShrink, llAgreement,
          tvCountryCode, tvLoginErrorMsg, tvLoginLabel, tvLoginType, tvNoAuthCode, tvPrivacy,
          tvProtocolUser);
    }
    // Converts the numeric id left by the failing lookup into its resource name, so the exception
    // message says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
