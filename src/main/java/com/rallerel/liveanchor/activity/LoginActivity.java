/*
 * Drives a two-mode login screen, phone number plus SMS code or account name plus password, with
 * both modes sharing the same two input fields. The loginType field selects the mode. Switching
 * mode clears both fields and relabels the second one, and the login button dispatches to
 * mobileLogin or passwordLogin to match. Text watchers and the agreement checkbox re-run
 * setLoginBtnEvent, which enables the button when both fields hold text and the box is checked.
 * Either login request ends in onLoginLater, which on success stores the returned user data and
 * opens MainActivity, and on failure shows the server message.
 */
package com.rallerel.liveanchor.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;

import com.rallerel.imgo.util.PreferencesUtil;
import com.rallerel.liveanchor.databinding.ActivityLoginBinding;
import com.rallerel.liveanchor.http.Requester;
import com.rallerel.liveanchor.http.base.HttpHandler;
import com.rallerel.liveanchor.http.base.response.BaseJsonResp;
import com.rallerel.liveanchor.http.req.MobileLoginReq;
import com.rallerel.liveanchor.http.req.PasswordLoginReq;
import com.rallerel.liveanchor.http.req.VerifyCodeReq;
import com.rallerel.liveanchor.http.resp.MobileLoginResp;
import com.rallerel.liveanchor.model.MainModel;
import com.rallerel.liveanchor.util.AppUtil;
import com.rallerel.liveanchor.util.GlobalConfigUtil;
import com.rallerel.liveanchor.util.StringUtil;
import com.rallerel.liveanchor.util.ToastUtil;
import com.rallerel.liveanchor.util.VerifyUtil;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity<ActivityLoginBinding> {
    /**
     * Starts in phone mode; the tvLoginType click handler flips it between the two constants
     * below, and both setSwitchLoginUI and the login button read it.
     */
    private int loginType = LOGIN_TYPE_PHONE; //1.手机号登录,2.用户名密码登录
    public static final int LOGIN_TYPE_PHONE = 1;
    public static final int LOGIN_TYPE_PSD = 2;

    private VerifyUtil mVerifyUtil;
    /**
     * Returned by the isDisablePendingTransition override; stays false until a successful login
     * has launched MainActivity.
     */
    private boolean isDisablePendingTransition = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setInitStatusBar(true);
        super.onCreate(savedInstanceState);
        // Requesting a code needs a non-empty phone number; otherwise only a toast is shown, and
        // neither the countdown nor the request starts.
        binding.btnGetVerCode.setOnClickListener(v -> {
            if (StringUtil.isEmpty(binding.etPhone.getText().toString())) {
                ToastUtil.showToastLong("请先输入手机号");
                return;
            }
            getVerifyCode();
        });
        binding.btnLogin.setOnClickListener(v -> {
            if (loginType == LOGIN_TYPE_PHONE) {
                mobileLogin();
            } else {
                passwordLogin();
            }
        });
        // A failure to load or apply the custom typeface is only logged, so the screen still opens
        // with the default font.
        try {
            Typeface typeface = AppUtil.getTypeface();
            binding.etVerifCode.setTypeface(typeface);
            binding.etPhone.setTypeface(typeface);
            binding.tvCountryCode.setTypeface(typeface);
        } catch (Throwable t) {
            t.printStackTrace();
        }

        // Watchers are attached before setSwitchLoginUI below clears both fields, so that clearing
        // also passes through setLoginBtnEvent.
        setTextChangeListener();
        binding.checkboxAgree.setOnCheckedChangeListener((buttonView, isChecked) -> setLoginBtnEvent());

        // Each tap toggles the mode and rebuilds the field labels, clearing whatever was typed.
        binding.tvLoginType.setOnClickListener(v -> {
            if (loginType == LOGIN_TYPE_PHONE) {
                loginType = LOGIN_TYPE_PSD;
            } else {
                loginType = LOGIN_TYPE_PHONE;
            }
            setSwitchLoginUI();
        });
        setSwitchLoginUI();

        // The protocol and privacy URLs are read from GlobalConfigUtil when a link is clicked, not
        // here, so each click uses whatever value is stored at that moment.
        new MainModel().getGlobalConfig();

        binding.tvProtocolUser.setOnClickListener(v -> {
            jumpWebViewActivity("用户协议", GlobalConfigUtil.getUserProtocolUrl());
        });
        binding.tvPrivacy.setOnClickListener(v -> {
            jumpWebViewActivity("隐私政策", GlobalConfigUtil.getPrivacyUrl());
        });

        // init binds the helper to the get-code button; getVerifyCode and onDestroy both use its
        // countDownTimer afterwards.
        mVerifyUtil = new VerifyUtil();
        mVerifyUtil.init(binding.btnGetVerCode);
    }

    private void setTextChangeListener() {
        //监听验证码输入
        binding.etVerifCode.addTextChangedListener(new TextWatcher() {

            // Tracks the current size so setTextSize runs only on the empty/non-empty boundary:
            // typing "1" then "2" sets 23dp once, and deleting back to empty sets 15dp once.
            private boolean largeFont; //用于避免重复设置大小

            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                setLoginBtnEvent();// 再次验证提交按钮的状态
                if (s.length() > 0) {
                    if (!largeFont) {
                        largeFont = true;
                        binding.etVerifCode.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 23);
                    }
                } else {
                    if (largeFont) {
                        largeFont = false;
                        binding.etVerifCode.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        //监听手机号输入
        binding.etPhone.addTextChangedListener(new TextWatcher() {

            // Same size switching as the code field: 23dp while the phone field has text, 15dp
            // once it is empty.
            private boolean largeFont; //用于避免重复设置大小

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                setLoginBtnEvent();// 再次验证提交按钮的状态
                if (s.length() > 0) {
                    if (!largeFont) {
                        largeFont = true;
                        binding.etPhone.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 23);
                    }
                } else {
                    if (largeFont) {
                        largeFont = false;
                        binding.etPhone.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    // 验证登录按钮是否可点击
    private boolean isBtnSubmit() {
        // Only emptiness is checked, with no format rule; in password mode the second field holds
        // the password, so the same test covers both modes.
        if (StringUtil.isEmpty(binding.etPhone.getText().toString()) ||
                StringUtil.isEmpty(binding.etVerifCode.getText().toString()) ||
                !binding.checkboxAgree.isChecked()) {
            return false;
        }
        return true;
    }

    /**
     * Dims the button to 30% opacity and disables it when isBtnSubmit fails, and restores full
     * opacity and enables it otherwise.
     */
    public void setLoginBtnEvent() {
        if (isBtnSubmit()) {
            binding.btnLogin.setAlpha(1.0f);
            binding.btnLogin.setEnabled(true);
        } else {
            binding.btnLogin.setAlpha(0.3f);
            binding.btnLogin.setEnabled(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any code countdown still running when the screen is destroyed.
        if (mVerifyUtil.countDownTimer != null) {
            mVerifyUtil.countDownTimer.cancel();
        }
    }

    public void getVerifyCode() {
        // The countdown starts and the button becomes unclickable before the request is sent, so
        // repeated taps cannot queue more requests; on failure VerifyUtil's onGetVerifyCodeError
        // is called.
        mVerifyUtil.countDownTimer.start();
        binding.btnGetVerCode.setClickable(false);
        Requester.getApiRequester().getVerifyCode(new VerifyCodeReq(binding.etPhone.getText().toString()))
                .enqueue(new HttpHandler<BaseJsonResp>() {
                    @Override
                    public void onFinish(boolean success, Call<BaseJsonResp> call, Response<BaseJsonResp> response) {
                        super.onFinish(success, call, response);
                        if (success) {
                            ToastUtil.showToastLong("发送验证码成功");
                        } else {
                            mVerifyUtil.onGetVerifyCodeError();
                        }
                    }
                });
    }

    /**
     * 验证码登录
     */
    public void mobileLogin() {
        // Sends the phone number and typed code; the result reaches onLoginLater only when a
        // Response object exists, so a call without one shows nothing here.
        Requester.getApiRequester().mobileLogin(new MobileLoginReq(
                        binding.etPhone.getText().toString(),
                        binding.etVerifCode.getText().toString()))
                .enqueue(new HttpHandler<MobileLoginResp>() {
                    @Override
                    public void onFinish(boolean success, Call<MobileLoginResp> call, Response<MobileLoginResp> response) {
                        super.onFinish(success, call, response);
                        if (response != null) {
                            onLoginLater(success, response.body());
                        }
                    }
                });
    }

    /**
     * 用户名+密码登录
     */
    public void passwordLogin() {
        // Reuses the same two fields: etPhone carries the account name and etVerifCode the
        // password.
        Requester.getApiRequester().passwordLogin(new PasswordLoginReq(
                        binding.etPhone.getText().toString(),
                        binding.etVerifCode.getText().toString()))
                .enqueue(new HttpHandler<MobileLoginResp>() {
                    @Override
                    public void onFinish(boolean success, Call<MobileLoginResp> call, Response<MobileLoginResp> response) {
                        super.onFinish(success, call, response);
                        if (response != null) {
                            onLoginLater(success, response.body());
                        }
                    }
                });
    }

    /**
     * With success and a body, hides the error line, hands body.data to AppUtil and writes the
     * ticket, nickname, uuid, account name and certification flag asynchronously to preferences
     * before launching MainActivity. A failure with a body shows body.msg, and a null body changes
     * nothing in either case.
     */
    public void onLoginLater(boolean success, MobileLoginResp body) {
        if (success) {
            if (body != null) {
                binding.tvLoginErrorMsg.setVisibility(View.GONE);
                AppUtil.setUserInfo(body.data);

                PreferencesUtil.putStringAsync(PreferencesUtil.PREF_KEY_TICKET, body.data.ticket);
                PreferencesUtil.putStringAsync(PreferencesUtil.PREF_KEY_USER_NICKNAME, body.data.nickname);
                PreferencesUtil.putStringAsync(PreferencesUtil.PREF_KEY_USER_UUID, body.data.uuid);
                PreferencesUtil.putStringAsync(PreferencesUtil.PREF_KEY_USER_NAME, body.data.loginaccount);
                PreferencesUtil.putIntAsync("is_cert", body.data.iscert);

                ToastUtil.showToastLong("登录成功");
                Intent intent = new Intent(mContext, MainActivity.class);
                startActivity(intent);
                // This screen is not finished here; the flag only makes the
                // isDisablePendingTransition override return true from now on.
                isDisablePendingTransition = true;
            }
        } else {
            if (body != null) {
                binding.tvLoginErrorMsg.setVisibility(View.VISIBLE);
                binding.tvLoginErrorMsg.setText(body.msg);
            }
        }
    }

    public void setSwitchLoginUI() {
        // Both fields are cleared on every switch, so a code typed in phone mode is never
        // submitted as a password, and the watchers re-evaluate the login button.
        binding.etVerifCode.setText("");
        binding.etPhone.setText("");
        if (loginType == LOGIN_TYPE_PHONE) {
            binding.tvLoginType.setText("密码登录");
            binding.btnGetVerCode.setVisibility(View.VISIBLE);
            binding.etVerifCode.setHint("请输入验证码");
            // Codes are numeric; passwords are masked.
            binding.etVerifCode.setInputType(InputType.TYPE_CLASS_NUMBER);
            binding.tvLoginLabel.setText("手机号码登录");
        } else {
            binding.tvLoginType.setText("手机号登录");
            binding.btnGetVerCode.setVisibility(View.GONE);
            binding.etVerifCode.setHint("请输入密码");
            binding.etVerifCode.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            binding.tvLoginLabel.setText("账号密码登录");
        }
    }

    @Override
    public boolean isDisablePendingTransition() {
        return isDisablePendingTransition;
    }
}
