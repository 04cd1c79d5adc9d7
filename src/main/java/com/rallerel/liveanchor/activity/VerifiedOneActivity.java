/*
 * Handles the first real-name verification step: the user enters a phone number, requests an SMS
 * code, then submits both to be checked. The get-code button starts VerifyUtil's countdown and
 * disables itself before the request. A failed request is passed to VerifyUtil to handle. A
 * successful check opens VerifiedTwoActivity and leaves this screen on the stack. The screen
 * registers itself with ObserverHelper under key 1, the same key VerifiedTwoActivity uses. It
 * finishes when toUpdate is called, and unregisters and cancels the countdown in onDestroy.
 */
package com.rallerel.liveanchor.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;

import com.rallerel.imgo.util.AppBaseInfoUtil;
import com.rallerel.liveanchor.databinding.ActivityVerifiedStepOneBinding;
import com.rallerel.liveanchor.http.Requester;
import com.rallerel.liveanchor.http.base.HttpHandler;
import com.rallerel.liveanchor.http.base.response.BaseJsonResp;
import com.rallerel.liveanchor.listener.ObserverHelper;
import com.rallerel.liveanchor.listener.ObserverModeListener;
import com.rallerel.liveanchor.util.AppUtil;
import com.rallerel.liveanchor.util.StringUtil;
import com.rallerel.liveanchor.util.ToastUtil;
import com.rallerel.liveanchor.util.VerifyUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 实名认证第一步：输入手机号码
 */
public class VerifiedOneActivity extends BaseActivity<ActivityVerifiedStepOneBinding> implements ObserverModeListener {

    private static final String TAG = "VerifiedOneActivity";

    /**
     * Created in onCreate after the click listeners are set; it is only reached from those
     * listeners and onDestroy, so it is assigned by the time they use it.
     */
    private VerifyUtil mVerifyUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding.btnGetVerifiedCode.setOnClickListener(view -> {
            String telephone = binding.etPhone.getText().toString();
            // Only an empty number is rejected here; the format is left to the server.
            if (StringUtil.isEmpty(telephone)) {
                ToastUtil.showToastLong("请先输入手机号");
                return;
            }

            //开始获取手机验证码
            getVerifyCode();
        });

        // Clickable only while changeButton has enabled it, meaning both fields hold text.
        binding.btnStepOne.setOnClickListener(view -> {
            //手机号码验证
            captchaVerify();
        });

        try {
            Typeface typeface = AppUtil.getTypeface();
            binding.etVerifCode.setTypeface(typeface);
            binding.etPhone.setTypeface(typeface);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        setTextChangedListener();
        binding.viewTitle.setVerifiedTitleView(this);

        ObserverHelper.getInstance().registerObserver(1, this);

        mVerifyUtil = new VerifyUtil();
        mVerifyUtil.init(binding.btnGetVerifiedCode);
    }

    /**
     * Both watchers share one rule: every edit re-evaluates the next button, and the font grows to
     * 22sp while the field has text and returns to 15sp when it is emptied. The largeFont flag
     * limits setTextSize to these transitions. For example, typing "1" switches to 22sp, typing
     * "3" makes no call, and deleting both returns to 15sp. Each watcher keeps its own flag.
     */
    private void setTextChangedListener() {
        binding.etVerifCode.addTextChangedListener(new TextWatcher() {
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
                        binding.etVerifCode.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                    }
                } else {
                    if (largeFont) {
                        largeFont = false;
                        binding.etVerifCode.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        binding.etPhone.addTextChangedListener(new TextWatcher() {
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
                        binding.etPhone.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                    }
                } else {
                    if (largeFont) {
                        largeFont = false;
                        binding.etPhone.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void getVerifyCode() {
        // The countdown starts and the button is disabled before the request is even sent, so
        // repeated taps cannot queue more requests while the countdown runs.
        mVerifyUtil.countDownTimer.start();
        binding.btnGetVerifiedCode.setClickable(false);

        Map<String, String> params = new HashMap<>();
        // The device UUID goes under "roomId", and the same value is sent again by captchaVerify
        // so both calls carry the same identifier.
        params.put("roomId", AppBaseInfoUtil.getUUId());
        params.put("mobile", binding.etPhone.getText().toString());
        params.put("from", "aphone");

        Requester.getApiRequester().getFaceCaptcha(params).enqueue(new HttpHandler<BaseJsonResp>() {
            @Override
            public void onFinish(boolean isSuccess, Call<BaseJsonResp> call, Response<BaseJsonResp> response) {
                super.onFinish(isSuccess, call, response);
                if (isSuccess) {
                    ToastUtil.showToastLong("发送验证码成功");
                } else {
                    // Only failure is passed back to VerifyUtil; on success the countdown keeps
                    // running.
                    mVerifyUtil.onGetVerifyCodeError();
                }
            }
        });
    }

    /**
     * Sends the phone and code exactly as typed; a failed check does nothing visible here beyond
     * what HttpHandler.onFinish does.
     */
    public void captchaVerify() {
        Map<String, String> params = new HashMap<>();
        params.put("roomId", AppBaseInfoUtil.getUUId());
        params.put("mobile", binding.etPhone.getText().toString());
        params.put("code", binding.etVerifCode.getText().toString());

        Requester.getApiRequester().captchaVerify(params).enqueue(new HttpHandler<BaseJsonResp>() {
            @Override
            public void onFinish(boolean isSuccess, Call<BaseJsonResp> call, Response<BaseJsonResp> response) {
                super.onFinish(isSuccess, call, response);
                if (isSuccess) {
                    startActivity(new Intent(mContext, VerifiedTwoActivity.class));
                }
            }
        });
    }

    /**
     * Uses StringUtil.isEmpty on both fields and dims the button to 30% alpha as well as disabling
     * it when either is empty.
     */
    private void changeButton() {
        String telephone = binding.etPhone.getText().toString();
        String verifCode = binding.etVerifCode.getText().toString();

        if (StringUtil.isEmpty(telephone) || StringUtil.isEmpty(verifCode)) {
            binding.btnStepOne.setAlpha(0.3f);
            binding.btnStepOne.setEnabled(false);
        } else {
            binding.btnStepOne.setAlpha(1f);
            binding.btnStepOne.setEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unRegisterObserver();
        // The timer is cancelled so it stops acting on this screen's button after it is destroyed.
        if (mVerifyUtil.countDownTimer != null) {
            mVerifyUtil.countDownTimer.cancel();
        }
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
