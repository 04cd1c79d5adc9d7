/*
 * Takes an anchor whose account starts unverified through the three verification screens, and then
 * into going live. Before each test the account's iscert is reset to 0 by reflection on the
 * server. The helpers chain together: login signs in with the password, and preLive waits for the
 * begin-live button. stepOne taps that button and expects step one, stepTwo gets past the SMS
 * code, and faceCheck submits a name and ID and waits for the screen to finish.
 */
package com.rallerel.liveanchor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.rallerel.imgo.util.PreferencesUtil;
import com.rallerel.liveanchor.activity.LoginActivity;
import com.rallerel.liveanchor.activity.MainActivity;
import com.rallerel.liveanchor.activity.VerifiedOneActivity;
import com.rallerel.liveanchor.activity.VerifiedThreeActivity;
import com.rallerel.liveanchor.activity.VerifiedTwoActivity;
import com.rallerel.liveanchor.fragment.PlayerUIFragment;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import stubs.backend.BackendServer;

/** Real-name verification of anchor 13800000005 (not verified), then going live. */
public class VerificationTest extends AppTestSupport {
    private static final String MOBILE = "13800000005";
    /**
     * A valid ID ending in the check character X. idNumberIsUpperCasedThenMustPassTheCheck shows
     * that its lower-case form is still accepted.
     */
    private static final String ID = "11010519491231002X";

    @Before
    @SuppressWarnings("unchecked")
    public void anchorNotVerified() throws Exception {
        // The stand-in's faceDetectCallBack verifies the anchor for the rest of the JVM.
        Field f = BackendServer.class.getDeclaredField("byMobile");
        // Needed because byMobile is private. The map holds the same Account objects as byUuid, so
        // resetting iscert here also changes what login and going live see.
        f.setAccessible(true);
        ((Map<String, BackendServer.Account>) f.get(server)).get(MOBILE).iscert = 0;
    }

    @Test
    public void stepOneSendsTheCodeAndOnlyTheRightCodeOpensStepTwo() throws Exception {
        VerifiedOneActivity one = stepOne(preLive());
        Button getCode = one.findViewById(R.id.btnGetVerifiedCode);
        click(getCode);
        // The empty-phone check is made locally, before any request.
        assertEquals("请先输入手机号", lastToast());
        type(one, R.id.etPhone, MOBILE);
        getCode.performClick();
        assertFalse(getCode.isClickable());
        waitFor("the code", () -> "发送验证码成功".equals(lastToast()));
        // Only the shape of the label is checked (digits followed by s), because how much of the
        // countdown has passed is not fixed.
        assertTrue(getCode.getText().toString().matches("\\d+s"));
        String code = server.codeFor(MOBILE);
        // Chooses a code that cannot equal the real one, the same way as in SignInTest.
        type(one, R.id.etVerifCode, code.equals("000000") ? "111111" : "000000");
        click(one.findViewById(R.id.btnStepOne));
        waitFor("the failure", () -> "验证码错误".equals(lastToast()));
        // A wrong code starts no activity.
        assertNull(shadowOf(one).peekNextStartedActivity());
        type(one, R.id.etVerifCode, code);
        click(one.findViewById(R.id.btnStepOne));
        waitFor("step two", () -> shadowOf(one).peekNextStartedActivity() != null);
        assertTrue(next(one) instanceof VerifiedTwoActivity);
    }

    @Test
    public void stepTwoRefusesEmptyFieldsThenFaceCheckClosesVerification() throws Exception {
        VerifiedOneActivity one = stepOne(preLive());
        VerifiedTwoActivity two = stepTwo(one);
        // A blank name is rejected with a toast and no wait, which shows the check happens before
        // any request.
        type(two, R.id.etUserName, " ");
        type(two, R.id.etIdCard, ID);
        click(two.findViewById(R.id.btnStepTwo));
        assertEquals("用户姓名不能为空", lastToast());
        type(two, R.id.etUserName, "张三");
        type(two, R.id.etIdCard, " ");
        click(two.findViewById(R.id.btnStepTwo));
        assertEquals("用户证件号不能为空", lastToast());
        faceCheck(two, ID);
        assertEquals("刷脸成功", lastToast());
        // A passed face check also closes step one, so the whole verification flow is gone.
        assertTrue(one.isFinishing());
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FaceVerifyModel")) {
            // The face-verification logs must not contain the signature or the face image.
            assertFalse("no signature or face image in the log: " + item.msg, item.msg.contains("Sign=") || item.msg.contains("userImageString"));
        }
    }

    @Test
    public void stepThreeSubmitsOnlyWithTheAgreementChecked() throws Exception {
        login();
        Intent intent = new Intent(app(), VerifiedThreeActivity.class)
                .putExtra(VerifiedThreeActivity.EXTRA_USER_NAME, "张三")
                .putExtra(VerifiedThreeActivity.EXTRA_USER_ID_CARD, ID);
        // Step three is started directly with the name and ID extras. login is only needed to have
        // an account stored first.
        Activity three = start(intent);
        Button submit = three.findViewById(R.id.btnStepThree);
        CheckBox agree = three.findViewById(R.id.checkboxAgree);
        // The submit button follows the agreement box in both directions.
        assertFalse(submit.isEnabled());
        agree.setChecked(true);
        assertTrue(submit.isEnabled());
        agree.setChecked(false);
        assertFalse(submit.isEnabled());
        agree.setChecked(true);
        click(submit);
        // Submitting runs the face check, and step three finishes once it passes.
        waitFor("the face check", three::isFinishing);
        assertEquals("刷脸成功", lastToast());
    }

    @Test
    public void afterVerifyingTheAnchorGoesLiveWithoutLoggingInAgain() throws Exception {
        MainActivity main = preLive();
        faceCheck(stepTwo(stepOne(main)), ID);
        // The passed check is stored locally as well, so the second begin-live tap goes on air
        // instead of reopening step one.
        assertEquals(1, PreferencesUtil.getInt("is_cert"));
        click(main.findViewById(R.id.btnBeginLive));
        waitFor("the on-air screen", () ->
                main.getSupportFragmentManager().findFragmentById(R.id.flMain) instanceof PlayerUIFragment);
        // Going live happens inside MainActivity, by swapping in PlayerUIFragment, and starts no
        // new activity or login.
        assertNull(shadowOf(main).peekNextStartedActivity());
    }

    @Test
    public void idNumberIsUpperCasedThenMustPassTheCheck() throws Exception {
        login();
        Activity two = start(new Intent(app(), VerifiedTwoActivity.class));
        type(two, R.id.etUserName, "张三");
        // Only the last character differs from ID, and the check character no longer matches, so
        // the app rejects it locally.
        type(two, R.id.etIdCard, "110105194912310021");
        click(two.findViewById(R.id.btnStepTwo));
        assertEquals("用户证件号错误", lastToast());
        // Lower-casing changes only the final X. The check still passes, so the app upper-cases
        // the number before validating it.
        faceCheck(two, ID.toLowerCase());
    }

    @Test
    public void failedCodeRequestResetsTheCountdown() throws Exception {
        login();
        Activity one = start(new Intent(app(), VerifiedOneActivity.class));
        Button getCode = one.findViewById(R.id.btnGetVerifiedCode);
        // Too short to be a mobile number, so the server replies with a format error.
        type(one, R.id.etPhone, "12345");
        getCode.performClick();
        assertFalse(getCode.isClickable());
        waitFor("the failure", () -> "手机号格式错误".equals(lastToast()));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // After the failure, the label and clickability are restored, even though the countdown
        // had already started.
        assertEquals("获取验证码", getCode.getText().toString());
        assertTrue(getCode.isClickable());
    }

    /** From the launcher, logs in with the password; returns the login screen once it opened the next. */
    private static LoginActivity login() throws Exception {
        // Granted before launch, so that the screen opened after login can go past its permission
        // request to the pre-live view that preLive waits for.
        grantAppPermissions();
        LoginActivity login = (LoginActivity) next(launch());
        click(login.findViewById(R.id.tvLoginType));
        type(login, R.id.etPhone, MOBILE);
        type(login, R.id.etVerifCode, "123456");
        ((CheckBox) login.findViewById(R.id.checkboxAgree)).setChecked(true);
        click(login.findViewById(R.id.btnLogin));
        waitFor("the login", () -> shadowOf(login).peekNextStartedActivity() != null);
        // Returns the login screen instead of the next one, so that tests starting a verification
        // screen directly never open MainActivity.
        return login;
    }

    private static MainActivity preLive() throws Exception {
        MainActivity main = (MainActivity) next(login());
        // The begin-live button is only findable once the pre-live view is showing.
        waitFor("the pre-live screen", () -> main.findViewById(R.id.btnBeginLive) != null);
        return main;
    }

    /** 开始直播 while the stored is_cert is 0 opens step one. */
    private static VerifiedOneActivity stepOne(MainActivity main) throws Exception {
        click(main.findViewById(R.id.btnBeginLive));
        // The stored is_cert is 0 because of the @Before reset.
        assertEquals("请先进行实名认证~", lastToast());
        return (VerifiedOneActivity) next(main);
    }

    private static VerifiedTwoActivity stepTwo(VerifiedOneActivity one) throws Exception {
        type(one, R.id.etPhone, MOBILE);
        click(one.findViewById(R.id.btnGetVerifiedCode));
        waitFor("the code", () -> "发送验证码成功".equals(lastToast()));
        // The code is read only after the success toast, when the server has made it.
        type(one, R.id.etVerifCode, server.codeFor(MOBILE));
        click(one.findViewById(R.id.btnStepOne));
        waitFor("step two", () -> shadowOf(one).peekNextStartedActivity() != null);
        return (VerifiedTwoActivity) next(one);
    }

    /** Submits step two with a name and this ID; the face check must pass and close the screen. */
    private static void faceCheck(Activity two, String id) {
        type(two, R.id.etUserName, "张三");
        type(two, R.id.etIdCard, id);
        click(two.findViewById(R.id.btnStepTwo));
        // Finishing the screen is the sign that the face check passed.
        waitFor("the face check", two::isFinishing);
    }

    /**
     * Unlike the SignInTest helper, this one does not idle the looper; the following click or
     * waitFor runs the pending work.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }
}
