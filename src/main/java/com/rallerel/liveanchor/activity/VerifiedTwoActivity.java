/*
 * Handles the second real-name verification step: the user enters a name and ID number, which are
 * checked locally and then handed to FaceVerifyModel.getSign. Text watchers enable the next button
 * only while both fields have text. checkOnId trims the input and upper-cases the letter x. It
 * calls getSign only when IdentifyCardValidate returns the ID itself. The screen registers with
 * ObserverHelper under key 1, like VerifiedOneActivity, finishes when toUpdate is called and
 * unregisters in onDestroy.
 */
package com.rallerel.liveanchor.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;

import com.rallerel.liveanchor.databinding.ActivityVerifiedStepTwoBinding;
import com.rallerel.liveanchor.listener.ObserverHelper;
import com.rallerel.liveanchor.listener.ObserverModeListener;
import com.rallerel.liveanchor.model.FaceVerifyModel;
import com.rallerel.liveanchor.util.AppUtil;
import com.rallerel.liveanchor.util.StringUtil;
import com.rallerel.liveanchor.util.ToastUtil;
import com.webank.facelight.tools.IdentifyCardValidate;

/**
 * 实名认证第二步：输入姓名和身份证
 */
public class VerifiedTwoActivity extends BaseActivity<ActivityVerifiedStepTwoBinding> implements ObserverModeListener {

    private static final String TAG = "VerifiedTwoActivity";

    private String compareType;
    private FaceVerifyModel faceModel;

    private String name;
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        compareType = "idCard";
        binding.btnStepTwo.setOnClickListener(view -> {

            checkOnId();
        });

        try {
            Typeface typeface = AppUtil.getTypeface();
            binding.etUserName.setTypeface(typeface);
            binding.etIdCard.setTypeface(typeface);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }


        setTextChangeListener();
        binding.viewTitle.setVerifiedTitleView(this);

        ObserverHelper.getInstance().registerObserver(1, this);

        // Created last in onCreate; checkOnId only runs on a button tap after this, so faceModel
        // is set by then.
        faceModel = new FaceVerifyModel();
        faceModel.init();
    }

    /**
     * The name field only toggles the button; the ID field also switches between 22sp and 15sp on
     * the empty and non-empty transitions, using its own largeFont flag.
     */
    private void setTextChangeListener() {
        binding.etUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                changeButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.etIdCard.addTextChangedListener(new TextWatcher() {
            private boolean largeFont = false;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                changeButton();

                if (s.length() > 0) {
                    if (!largeFont) {
                        largeFont = true;
                        binding.etIdCard.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                    }
                } else {
                    if (largeFont) {
                        largeFont = false;
                        binding.etIdCard.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * 校验用户信息合法性
     */
    private void checkOnId() {
        //校验姓名是否为空
        this.name = binding.etUserName.getText().toString().trim();
        // Both values are stored in fields before validation, so they keep the trimmed text even
        // when a check below fails.
        this.id = binding.etIdCard.getText().toString().trim();
        if (this.name == null || this.name.length() == 0) {
            ToastUtil.showToastLong("用户姓名不能为空");
            return;
        }

        if (id.length() == 0) {
            ToastUtil.showToastLong("用户证件号不能为空");
            return;
        }

        // Only a lowercase x is upper-cased, so "...x" and "...X" reach the validator in the same
        // form.
        if (id.contains("x")) {
            id = id.replace('x', 'X');
        }
        String validateResult = IdentifyCardValidate.validate_effective(id);

        // The library returns a string, and only a result equal to the normalized ID counts as
        // valid; any other result shows the error toast and stops here.
        if (validateResult.equals(id)) {
            Log.i(TAG, "Param right!");
            faceModel.getSign(mActivity, name, id);
        } else {
            ToastUtil.showToastLong("用户证件号错误");
        }
    }

    /**
     * Checks only for emptiness, without trimming, so a name of only spaces enables the button but
     * is rejected by checkOnId.
     */
    private void changeButton() {
        String userName = binding.etUserName.getText().toString();
        String idCard = binding.etIdCard.getText().toString();

        if (StringUtil.isEmpty(userName) || StringUtil.isEmpty(idCard)) {
            binding.btnStepTwo.setAlpha(0.3f);
            binding.btnStepTwo.setEnabled(false);
        } else {
            binding.btnStepTwo.setAlpha(1f);
            binding.btnStepTwo.setEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering here stops a later notification on key 1 from reaching this destroyed
        // screen.
        super.onDestroy();
        unRegisterObserver();
    }

    public void unRegisterObserver() {
        ObserverHelper.getInstance().unRegisterObserver(1, this);
    }

    @Override
    public void toUpdate(Bundle bundle) {

        // 回调收到后，关闭认证界面
        finish();
    }
}
