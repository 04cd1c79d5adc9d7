/*
 * Drives the app under Robolectric from launch, through the login screen, to the pre-live screen,
 * against the server that AppTestSupport holds in server. A few private helpers carry the shared
 * steps. openLogin follows the launcher to LoginActivity, and type and text write and read fields.
 * submit fills and sends the form, then waits for either the error label or a started activity,
 * and signIn chains these in password mode. Stored login results are read back through
 * PreferencesUtil, and SMS codes through server.codeFor, so a code must be requested before it can
 * be typed. Steps that depend on a server reply wait with waitFor.
 */
package com.rallerel.liveanchor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.rallerel.imgo.util.PreferencesUtil;
import com.rallerel.liveanchor.activity.LoginActivity;
import com.rallerel.liveanchor.activity.MainActivity;
import com.rallerel.liveanchor.activity.WebViewActivity;
import com.rallerel.liveanchor.fragment.LiveBeforeFragment;
import com.rallerel.liveanchor.util.WaterMarkUtil;
import com.tencent.rtmp.TXLivePusher;

import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/** Issue 5: from the app's start to the pre-live screen, as anchor 13800000001 (uuid a1000001). */
public class SignInTest extends AppTestSupport {
    /**
     * The seeded account used throughout; assertLoggedIn expects it back as the stored username.
     */
    private static final String ANCHOR = "13800000001";

    private static LoginActivity openLogin() throws Exception {
        // The cast throws ClassCastException if the launcher hands over to any screen other than
        // the login screen.
        return (LoginActivity) next(launch());
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
        // Runs work posted in reaction to the text change before the caller asserts anything, for
        // example the login button's enabled state.
        ShadowLooper.idleMainLooper();
    }

    private static String text(Activity a, int id) {
        // Works for EditText fields as well as labels, since EditText extends TextView.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Fills the form, agrees and taps login; returns the screen it opens, or null when it shows an error. */
    private static Activity submit(LoginActivity login, String account, String secret, boolean ok) throws Exception {
        type(login, R.id.etPhone, account);
        type(login, R.id.etVerifCode, secret);
        ((CheckBox) login.findViewById(R.id.checkboxAgree)).setChecked(true);
        click(login.findViewById(R.id.btnLogin));
        if (!ok) {
            // On failure the login screen stays open, so the caller can read tvLoginErrorMsg from
            // it afterwards.
            waitFor("the error", () -> login.findViewById(R.id.tvLoginErrorMsg).getVisibility() == View.VISIBLE);
            return null;
        }
        // next is only called once an intent has actually been started, so it never runs ahead of
        // the server's reply.
        waitFor("the next screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        return next(login);
    }

    private static void assertLoggedIn(Activity opened) {
        assertTrue(opened instanceof MainActivity);
        assertEquals("登录成功", lastToast());
        // The ticket is only checked for being non-empty, because the server generates a fresh
        // random one on every login.
        assertFalse(PreferencesUtil.getString("ticket", "").isEmpty());
        assertEquals("小鹿主播", PreferencesUtil.getString("nickname", ""));
        assertEquals("a1000001", PreferencesUtil.getString("uuid", ""));
        assertEquals(ANCHOR, PreferencesUtil.getString("username", ""));
        // is_cert is stored as an int; 1 here is the seeded account's verified state.
        assertEquals(1, PreferencesUtil.getInt("is_cert"));
    }

    /** Logs in through the app (account and password) and returns the MainActivity it opens. */
    private static MainActivity signIn() throws Exception {
        LoginActivity login = openLogin();
        // One tap switches the form to password mode, as switchToPasswordAndBack shows.
        click(login.findViewById(R.id.tvLoginType));
        return (MainActivity) submit(login, ANCHOR, "123456", true);
    }

    @Test
    public void startWithoutUuidOpensLoginWhichLoadsGlobalConfig() throws Exception {
        Activity main = launch();
        // With nothing stored, the launcher finishes itself and starts the login screen.
        assertTrue(main.isFinishing());
        assertTrue(next(main) instanceof LoginActivity);
        // The config arrives asynchronously after the login screen opens. Its page links already
        // carry the server's own base URL, so this wait also proves that the config came from this
        // server.
        waitFor("the global config", () -> PreferencesUtil.getString("global_config", "")
                .contains(server.baseUrl() + "/page/userProtocol.html"));
    }

    @Test
    public void getVerificationCode() throws Exception {
        LoginActivity login = openLogin();
        TextView btn = login.findViewById(R.id.btnGetVerCode);
        click(btn);
        // The empty-phone check happens before any request, so the toast is read without waiting.
        assertEquals("请先输入手机号", lastToast());

        // May be null, or a code left over from an earlier test, because codes stay in the server
        // between tests.
        String before = server.codeFor(ANCHOR);
        type(login, R.id.etPhone, ANCHOR);
        // performClick with no idling, so the button is checked while the request is still
        // pending.
        btn.performClick();
        assertFalse(btn.isClickable());
        waitFor("the code", () -> "发送验证码成功".equals(lastToast()));
        assertNotNull(server.codeFor(ANCHOR));
        assertNotEquals(before, server.codeFor(ANCHOR));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // One second after the code is sent, the countdown reads 59s, which implies a 60-second
        // countdown ticking once per second.
        assertEquals("59s", btn.getText().toString());

        // Idling 60 more seconds runs the countdown past its end, which makes the button clickable
        // again.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertTrue(btn.isClickable());
        // An unregistered number. The server answers with a failure, and the button must reset as
        // soon as that failure arrives rather than after a countdown.
        type(login, R.id.etPhone, "13700000000");
        btn.performClick();
        assertFalse(btn.isClickable());
        waitFor("the button to reset", btn::isClickable);
        assertEquals("获取验证码", btn.getText().toString());
    }

    @Test
    public void logInWithCode() throws Exception {
        LoginActivity login = openLogin();
        type(login, R.id.etPhone, ANCHOR);
        click(login.findViewById(R.id.btnGetVerCode));
        waitFor("the code", () -> "发送验证码成功".equals(lastToast()));
        String code = server.codeFor(ANCHOR);

        // Picks a code that cannot match: if the real code is 000000 it sends 111111, otherwise
        // 000000.
        submit(login, ANCHOR, code.equals("000000") ? "111111" : "000000", false);
        assertEquals("验证码错误", text(login, R.id.tvLoginErrorMsg));
        assertEquals("the server's msg as HttpHandler's toast", "验证码错误", lastToast());

        // The real code still works after the failed attempt. The server removes a code only when
        // it matches, so a wrong guess does not use it up.
        assertLoggedIn(submit(login, ANCHOR, code, true));
    }

    @Test
    public void switchToPasswordAndBack() throws Exception {
        LoginActivity login = openLogin();
        click(login.findViewById(R.id.tvLoginType));
        assertEquals("账号密码登录", text(login, R.id.tvLoginLabel));
        assertEquals(View.GONE, login.findViewById(R.id.btnGetVerCode).getVisibility());
        assertEquals("请输入密码", ((EditText) login.findViewById(R.id.etVerifCode)).getHint().toString());
        // TYPE_CLASS_TEXT is 1 and TYPE_TEXT_VARIATION_PASSWORD is 0x80, so the expected input
        // type is 129.
        assertEquals("the password is masked", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD,
                ((EditText) login.findViewById(R.id.etVerifCode)).getInputType());

        assertLoggedIn(submit(login, ANCHOR, "123456", true));

        // The login screen is still usable after MainActivity opens. Switching back also clears
        // both fields, which the last two asserts check.
        click(login.findViewById(R.id.tvLoginType));
        assertEquals("手机号码登录", text(login, R.id.tvLoginLabel));
        assertEquals("密码登录", text(login, R.id.tvLoginType));
        assertEquals(View.VISIBLE, login.findViewById(R.id.btnGetVerCode).getVisibility());
        assertEquals("请输入验证码", ((EditText) login.findViewById(R.id.etVerifCode)).getHint().toString());
        assertEquals("", text(login, R.id.etPhone));
        assertEquals("", text(login, R.id.etVerifCode));
    }

    @Test
    public void agreementLinksOpenTheirPages() throws Exception {
        LoginActivity login = openLogin();
        // The link targets come from the global config, so the links are not tapped until it is
        // stored.
        waitFor("the global config", () -> !PreferencesUtil.getString("global_config", "").isEmpty());
        // Each row holds the view to tap, the expected page title and the page name in the loaded
        // URL.
        Object[][] links = {{R.id.tvProtocolUser, "用户协议", "userProtocol"}, {R.id.tvPrivacy, "隐私政策", "privacy"}};
        for (Object[] link : links) {
            click(login.findViewById((Integer) link[0]));
            // Each tap starts a separate WebViewActivity from the login screen.
            Activity web = next(login);
            assertTrue(web instanceof WebViewActivity);
            assertEquals(link[1], text(web, R.id.tvTitle));
            String url = shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl();
            assertEquals(server.baseUrl() + "/page/" + link[2] + ".html", url);
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void grantedPermissionsShowThePreLiveScreen() throws Exception {
        MainActivity main = signIn();
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(1, asked.requestCode);
        // Compared as sets, so the order in which the permissions are requested does not matter.
        assertEquals(new HashSet<>(Arrays.asList(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)),
                new HashSet<>(Arrays.asList(asked.requestedPermissions)));
        // The pusher is only created once the permission result arrives.
        assertNull(main.mLivePusher);

        // Granted in the shadow application as well, so any later permission check agrees with the
        // results array passed in.
        grantAppPermissions();
        main.onRequestPermissionsResult(1, asked.requestedPermissions, new int[asked.requestedPermissions.length]); // all PERMISSION_GRANTED (0)
        TXLivePusher pusher = main.mLivePusher.getTXLivePusher();
        assertSame(main.findViewById(R.id.videoView), pusher.getPreviewView());

        waitFor("the pre-live screen", () -> main.getSupportFragmentManager().findFragmentById(R.id.flMain) != null);
        Fragment f = main.getSupportFragmentManager().findFragmentById(R.id.flMain);
        assertTrue(f instanceof LiveBeforeFragment);
        View v = f.requireView();
        assertEquals("小鹿主播在直播", ((TextView) v.findViewById(R.id.tvCoverTitle)).getText().toString());
        assertEquals("晚间聊天室", ((TextView) v.findViewById(R.id.etTitle)).getText().toString());
        // Picasso batches its results on its own looper, which waits for the clock to move.
        waitFor("the cover", () -> {
            // Each poll moves the clock 200 ms forward, which lets the image loader's delayed
            // batch run.
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            return ((ImageView) v.findViewById(R.id.ivUserAvatar)).getDrawable() != null;
        });

        // Builds the expected watermark the same way the app does: the layout is inflated, the ID
        // text is set, and the view is rendered by WaterMarkUtil. The result is then compared
        // pixel by pixel with the pusher's watermark.
        View mark = LayoutInflater.from(main).inflate(R.layout.layout_water_mark_client, null, false);
        ((TextView) mark.findViewById(R.id.tvId)).setText("芒果ID: 10001");
        Bitmap expected = WaterMarkUtil.loadBitmapFromView(main, mark);
        assertTrue(expected.sameAs(pusher.getConfig().getWatermark()));
    }

    @Test
    public void refusedPermissionsGoNoFurther() throws Exception {
        MainActivity main = signIn();
        String[] asked = shadowOf(main).getLastRequestedPermission().requestedPermissions;
        // Storage allowed, camera and microphone refused.
        int[] results = new int[asked.length];
        for (int i = 0; i < asked.length; i++) {
            boolean av = asked[i].equals(Manifest.permission.CAMERA) || asked[i].equals(Manifest.permission.RECORD_AUDIO);
            results[i] = av ? PackageManager.PERMISSION_DENIED : PackageManager.PERMISSION_GRANTED;
            if (!av) {
                // Only the permissions reported as granted are granted in the application, so its
                // state matches the results array.
                shadowOf(app()).grantPermissions(asked[i]);
            }
        }
        main.onRequestPermissionsResult(1, asked, results);
        ShadowLooper.idleMainLooper();
        assertEquals("You denied the permission", lastToast());
        // With camera or microphone refused, no pusher is created and no fragment is placed in
        // flMain.
        assertNull(main.mLivePusher);
        assertNull(main.getSupportFragmentManager().findFragmentById(R.id.flMain));
    }

    @Test
    public void loginButtonNeedsBothFieldsAndTheAgreement() throws Exception {
        LoginActivity login = openLogin();
        View btn = login.findViewById(R.id.btnLogin);
        CheckBox agree = login.findViewById(R.id.checkboxAgree);
        assertFalse(btn.isEnabled());
        type(login, R.id.etPhone, ANCHOR);
        assertFalse(btn.isEnabled());
        type(login, R.id.etVerifCode, "123456");
        assertFalse(btn.isEnabled());
        // The enabled state is checked without idling the looper, so the checkbox listener must
        // update the button directly.
        agree.setChecked(true);
        assertTrue(btn.isEnabled());
        // Alpha goes to 1.0 when the button is enabled and 0.3 when it is disabled.
        assertEquals(1.0f, btn.getAlpha(), 0f);
        type(login, R.id.etPhone, "");
        assertFalse(btn.isEnabled());
        assertEquals(0.3f, btn.getAlpha(), 0f);
        type(login, R.id.etPhone, ANCHOR);
        assertTrue(btn.isEnabled());
        agree.setChecked(false);
        assertFalse(btn.isEnabled());
    }
}
