/*
 * Drives a 60-second countdown on a verification-code button. init binds the button, and the
 * caller starts the public countDownTimer. Each one-second tick shows the whole seconds left.
 * Finishing, or onGetVerifyCodeError, restores the fixed label and makes the button clickable
 * again.
 */
package com.rallerel.liveanchor.util;

import android.os.CountDownTimer;
import android.widget.Button;

public class VerifyUtil {

    private Button btnGetVerCode;
    private String countDownStr = "";

    public void init(Button btnGetVerCode) {
        this.btnGetVerCode = btnGetVerCode;
    }

    public void onGetVerifyCodeError() {
        countDownTimer.cancel();
        resetTimer();
    }

    public void resetTimer() {
        if (btnGetVerCode != null) {
            btnGetVerCode.setText("获取验证码");
            btnGetVerCode.setClickable(true);
        }
    }

    public CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            if (btnGetVerCode != null) {
                // Integer division truncates; for example, 59,400 ms left shows "59s".
                countDownStr = millisUntilFinished / 1000 + "s";
                btnGetVerCode.setText(countDownStr);
            }
        }

        @Override
        public void onFinish() {
            resetTimer();
        }
    };
}
