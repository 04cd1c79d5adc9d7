/*
 * Drives the pre-live screen under Robolectric through the app's real login and HTTP calls against
 * the local BackendServer held in server. Each test starts with preLive, which logs an anchor in
 * through LoginActivity, builds the MainActivity that login starts and waits until flMain holds
 * LiveBeforeFragment. The test then taps views and polls with waitFor, because the server's
 * answers come back on other threads. State carried between steps and visits lives outside the
 * activity: PreferencesUtil keys such as live_avatar_url, is_cert and ticket, AppUtil's selected
 * share platform, ShareAction.lastShared(), and the pusher behind main.mLivePusher, whose push
 * URL, messages, camera and beauty manager the tests read back.
 */
package com.rallerel.liveanchor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View.MeasureSpec;
import android.view.animation.Animation;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.rallerel.imgo.util.PreferencesUtil;
import com.rallerel.liveanchor.activity.LoginActivity;
import com.rallerel.liveanchor.activity.MainActivity;
import com.rallerel.liveanchor.activity.VerifiedOneActivity;
import com.rallerel.liveanchor.fragment.LiveBeforeFragment;
import com.rallerel.liveanchor.fragment.PlayerUIFragment;
import com.rallerel.liveanchor.util.AppUtil;
import com.rallerel.liveanchor.widget.dialog.BeautyAndFilterDialog;
import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.rtmp.TXLivePusher;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.wildma.pictureselector.PictureBean;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import stubs.backend.BackendServer;

/** The pre-live screen (LiveBeforeFragment in MainActivity): anchors 13800000006 (verified) and 13800000002. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LiveBeforeTest extends AppTestSupport {
    /**
     * Account allowed to begin a live; every test except the verification one logs in with it.
     */
    private static final String VERIFIED = "13800000006";
    /**
     * Account refused at begin-live, first by the stored certification flag and then by the
     * server's code 2004.
     */
    private static final String UNVERIFIED = "13800000002";
    /**
     * Push address the pusher must hold after each start: on a second visit, on a first broadcast
     * without details and again after a resume.
     */
    private static final String PUSH_URL = "rtmp://127.0.0.1/live/a1000006";

    @Test
    public void pickedCoverIsCroppedShownUploadedAndShownOnTheNextVisit() throws Exception {
        MainActivity main = preLive(VERIFIED).get();
        click(main.findViewById(R.id.ivUserAvatar));
        // Tapping the cover starts a selector activity for a result. Robolectric only records the
        // intent, so the test starts that activity itself with start().
        Intent select = shadowOf(main).getNextStartedActivityForResult().intent;
        Activity picker = start(select);
        Intent pick = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals("image/*", pick.getType());
        // A 300x200 bitmap filled with red, saved as PNG in the cache dir, gives a picked image
        // that isRed can tell apart from anything else the screen shows.
        Bitmap red = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        File png = new File(app().getCacheDir(), "red.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answering the selector's image request with the file's URI makes it crop the image and
        // finish at once with a result.
        shadowOf(picker).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        assertTrue(picker.isFinishing());
        Intent result = shadowOf(picker).getResultIntent();
        PictureBean bean = result.getParcelableExtra("picture_result");
        Bitmap cropped;
        // The crop comes out square at the screen width, whatever the source: on a display 480
        // pixels wide, the 300x200 picture becomes 480x480.
        try (FileInputStream in = new FileInputStream(bean.getPath())) {
            cropped = BitmapFactory.decodeStream(in);
        }
        int width = app().getResources().getDisplayMetrics().widthPixels;
        assertEquals(width, cropped.getWidth());
        assertEquals(width, cropped.getHeight());

        // Handing the selector's result back to MainActivity completes the round trip that
        // Robolectric leaves to the test.
        shadowOf(main).receiveResult(select, Activity.RESULT_OK, result);
        ImageView cover = main.findViewById(R.id.ivUserAvatar);
        waitFor("the cropped cover", () -> isRed(cover));
        waitFor("the upload", () -> PreferencesUtil.getString("live_avatar_url", "").startsWith(server.baseUrl() + "/files/"));

        // Cropping cancelled: the picked image itself, behind its URI, is uploaded.
        String croppedUrl = PreferencesUtil.getString("live_avatar_url", "");
        // The second pick skips the selector activity. Its result carries a PictureBean with a
        // null path and only the image URI, so the upload has to read from the URI.
        click(main.findViewById(R.id.ivUserAvatar));
        Intent select2 = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(select2, Activity.RESULT_OK, new Intent().putExtra("picture_result", new PictureBean(null, Uri.fromFile(png), false)));
        // Success shows as the stored URL changing, which relies on each upload getting a new URL.
        waitFor("the uncropped upload", () -> !PreferencesUtil.getString("live_avatar_url", "").equals(croppedUrl));

        // Starting the live sends the kept URL as the room's cover, which the next visit shows.
        click(main.findViewById(R.id.btnBeginLive));
        waitFor("the live", () -> fragment(main) instanceof PlayerUIFragment);
        MainActivity again = (MainActivity) launch();
        waitFor("the pre-live screen", () -> fragment(again) instanceof LiveBeforeFragment);
        ImageView cover2 = again.findViewById(R.id.ivUserAvatar);
        waitFor("the cover on the next visit", () -> isRed(cover2));
    }

    @Test
    public void chosenSharePlatformIsRestoredWhenTheScreenComesBack() throws Exception {
        MainActivity main = preLive(VERIFIED).get();
        // Choosing a platform and then closing, which finishes MainActivity, leaves the choice to
        // be read back on the next launch.
        click(main.findViewById(R.id.rbWX));
        click(main.findViewById(R.id.ivColse));
        assertTrue(main.isFinishing());
        MainActivity again = (MainActivity) launch();
        waitFor("the pre-live screen", () -> fragment(again) instanceof LiveBeforeFragment);
        assertTrue(((RadioButton) again.findViewById(R.id.rbWX)).isChecked());
        assertEquals(SHARE_MEDIA.WEIXIN, AppUtil.getSelectedSharePlatform());
    }

    @Test
    public void sharePlatformTapSelectsOnlyThatOneAndTappingAgainClearsIt() throws Exception {
        MainActivity main = preLive(VERIFIED).get();
        int[] ids = {R.id.rbQQ, R.id.rbQZone, R.id.rbWX, R.id.rbWXCircle, R.id.rbSina};
        click(main.findViewById(R.id.rbQQ));
        // A second platform replaces the first: after QQ and then Sina, only Sina is checked.
        click(main.findViewById(R.id.rbSina));
        for (int id : ids) {
            assertEquals(id == R.id.rbSina, ((RadioButton) main.findViewById(id)).isChecked());
        }
        // A plain RadioButton cannot uncheck itself on a tap, so clearing it here is the app's own
        // handling; the stored platform goes back to null as well.
        click(main.findViewById(R.id.rbSina));
        for (int id : ids) {
            assertFalse(((RadioButton) main.findViewById(id)).isChecked());
        }
        assertNull(AppUtil.getSelectedSharePlatform());
    }

    @Test
    public void beginLiveSharesThenPushesAndSendsTheTimeEverySecond() throws Exception {
        MainActivity main = preLive(VERIFIED).get();
        // Kept to prove below that beginning the live made a new share rather than leaving an old
        // one in place.
        ShareAction before = ShareAction.lastShared();
        click(main.findViewById(R.id.rbQQ));
        click(main.findViewById(R.id.btnBeginLive));
        waitFor("the live", () -> fragment(main) instanceof PlayerUIFragment);
        ShareAction share = ShareAction.lastShared();
        assertNotSame(before, share);
        assertEquals(SHARE_MEDIA.QQ, share.getPlatform());
        // Title unchanged: share info type 1.
        assertTrue(share.getMedia().getUrl().endsWith("type=1"));
        TXLivePusher pusher = main.mLivePusher.getTXLivePusher();
        assertEquals(PUSH_URL, pusher.getPushUrl());
        // Advancing the main looper's clock by one second lets the once-a-second sender run. Its
        // message is a yyyy-MM-dd HH:mm:ss time in UTF-8 bytes.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        byte[] first = pusher.getLastMessage();
        assertTrue(new String(first, "UTF-8").matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // After another second, getLastMessage returns a different array, so a new message went
        // out rather than the old one staying.
        assertNotSame(first, pusher.getLastMessage());
    }

    @Test
    public void changedTitleSharesTypeTwoAndNoPlatformAppliesDirectly() throws Exception {
        // The title set next gets System.nanoTime() appended so it never equals the saved one,
        // which is what turns the share into type 2.
        MainActivity main = preLive(VERIFIED).get();
        ((EditText) main.findViewById(R.id.etTitle)).setText("换个新话题 " + System.nanoTime());
        click(main.findViewById(R.id.rbWXCircle));
        click(main.findViewById(R.id.btnBeginLive));
        waitFor("the live", () -> fragment(main) instanceof PlayerUIFragment);
        assertTrue(ShareAction.lastShared().getMedia().getUrl().endsWith("type=2"));

        // The second visit chooses no platform. Beginning the live then pushes at once, and
        // lastShared() stays the very same object.
        ShareAction before = ShareAction.lastShared();
        MainActivity again = (MainActivity) launch();
        waitFor("the pre-live screen", () -> fragment(again) instanceof LiveBeforeFragment);
        click(again.findViewById(R.id.btnBeginLive));
        waitFor("the live", () -> fragment(again) instanceof PlayerUIFragment);
        assertSame(before, ShareAction.lastShared());
        assertEquals(PUSH_URL, again.mLivePusher.getTXLivePusher().getPushUrl());
    }

    @Test
    public void unverifiedAnchorIsSentToVerificationByTheStoredFlagOrByCode2004() throws Exception {
        MainActivity main = preLive(UNVERIFIED).get();
        // Checked right after the tap with no waiting, so this refusal comes from the stored flag
        // without a server round trip.
        click(main.findViewById(R.id.btnBeginLive));
        assertEquals("请先进行实名认证~", lastToast());
        assertTrue(next(main) instanceof VerifiedOneActivity);
        // A stale stored flag: the server answers 2004.
        PreferencesUtil.putInt("is_cert", 1);
        click(main.findViewById(R.id.btnBeginLive));
        waitFor("code 2004", () -> "请先完成实名认证".equals(lastToast()));
        assertTrue(next(main) instanceof VerifiedOneActivity);
        assertTrue(fragment(main) instanceof LiveBeforeFragment);
        assertFalse(main.isFinishing());
    }

    @Test
    public void invalidTicketLeadsToLoginAndClosesMain() throws Exception {
        // The first login stores a valid ticket. Overwriting it with a value the server rejects
        // makes the next request from the relaunched screen answer code 3001.
        preLive(VERIFIED);
        PreferencesUtil.putString("ticket", "expired");
        MainActivity main = (MainActivity) launch();
        waitFor("the pre-live screen", () -> fragment(main) instanceof LiveBeforeFragment);
        click(main.findViewById(R.id.btnBeginLive));
        waitFor("code 3001", main::isFinishing);
        assertTrue(next(main) instanceof LoginActivity);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void firstBroadcastLoadsTheDetailsBeforePushing() throws Exception {
        // BackendServer keeps its accounts in a private map keyed by mobile. Reflection reaches
        // the anchor's record so its detail can be hidden for a moment.
        Field f = BackendServer.class.getDeclaredField("byMobile");
        f.setAccessible(true);
        BackendServer.Account anchor = ((Map<String, BackendServer.Account>) f.get(server)).get(VERIFIED);
        JSONObject detail = anchor.detail;
        MainActivity main;
        try {
            // No details yet: the pre-live screen opens without host data.
            anchor.detail = null;
            main = preLive(VERIFIED).get();
        } finally {
            // Restored in finally, so only the opening of the pre-live screen sees no details, and
            // a failing preLive does not leave the account changed. Beginning the live must then
            // load the details before it pushes.
            anchor.detail = detail;
        }
        click(main.findViewById(R.id.btnBeginLive));
        waitFor("the live", () -> fragment(main) instanceof PlayerUIFragment);
        assertEquals(PUSH_URL, main.mLivePusher.getTXLivePusher().getPushUrl());
    }

    @Test
    public void beautyAndFilterChoicesReachTheBeautyManagerAndAreShownAgain() throws Exception {
        MainActivity main = preLive(VERIFIED).get();
        TXBeautyManager beauty = main.mLivePusher.getTXLivePusher().getBeautyManager();
        click(main.findViewById(R.id.tvBeauty));
        BeautyAndFilterDialog dialog = (BeautyAndFilterDialog) ShadowDialog.getLatestDialog();
        SeekBar seek = dialog.findViewById(R.id.seekbarBeauty);
        // Each radio button picks which level the single seek bar drives, so a value set after a
        // tap goes to that level only: 4 buffing, 5 whitening, 6 face slimming, 7 eye scaling.
        click(dialog.findViewById(R.id.rbBuffing));
        seek.setProgress(4);
        click(dialog.findViewById(R.id.rbWhite));
        seek.setProgress(5);
        click(dialog.findViewById(R.id.rbFaceLift));
        seek.setProgress(6);
        click(dialog.findViewById(R.id.rbBigEye));
        seek.setProgress(7);
        assertEquals(4, beauty.getBeautyLevel(), 0);
        assertEquals(5, beauty.getWhitenessLevel(), 0);
        assertEquals(6, beauty.getFaceSlimLevel(), 0);
        assertEquals(7, beauty.getEyeScaleLevel(), 0);
        click(dialog.findViewById(R.id.rbFilter));
        RecyclerView filters = dialog.findViewById(R.id.scrollViewFilter);
        assertEquals(19, filters.getAdapter().getItemCount());
        layout(filters);
        click(filters.getChildAt(2).findViewById(R.id.llItem));
        assertNotNull(beauty.getFilter());
        dialog.dismiss();

        // Reopening builds a new dialog object, yet it shows the last tab and value (big eye, 7),
        // so the choices are kept outside the dialog.
        click(main.findViewById(R.id.tvBeauty));
        BeautyAndFilterDialog again = (BeautyAndFilterDialog) ShadowDialog.getLatestDialog();
        assertNotSame(dialog, again);
        assertTrue(((RadioButton) again.findViewById(R.id.rbBigEye)).isChecked());
        assertEquals(7, ((SeekBar) again.findViewById(R.id.seekbarBeauty)).getProgress());
        RecyclerView filters2 = again.findViewById(R.id.scrollViewFilter);
        click(again.findViewById(R.id.rbFilter));
        layout(filters2);
        int orange = main.getResources().getColor(R.color.colorOrangeMain);
        assertEquals(orange, ((TextView) filters2.getChildAt(2).findViewById(R.id.tvBeautyTitle)).getCurrentTextColor());
        // Reset acts on the tab shown. On the filter tab it clears only the filter; on the beauty
        // tab it sets all four levels to 0, which is checked as their sum with no tolerance.
        click(again.findViewById(R.id.tvReset));
        assertNull(beauty.getFilter());
        click(again.findViewById(R.id.rbBeauty));
        click(again.findViewById(R.id.tvReset));
        assertEquals(0, beauty.getBeautyLevel() + beauty.getWhitenessLevel() + beauty.getFaceSlimLevel()
                + beauty.getEyeScaleLevel(), 0);
    }

    @Test
    public void switchCameraTurnsTheIconAndCameraAndCloseFinishesMain() throws Exception {
        MainActivity main = preLive(VERIFIED).get();
        TXLivePusher pusher = main.mLivePusher.getTXLivePusher();
        ImageView icon = main.findViewById(R.id.ivSwitchCamera);
        assertTrue(pusher.isFrontCamera());
        click(main.findViewById(R.id.llSwitchCamera));
        assertFalse(pusher.isFrontCamera());
        // Each switch starts a new Animation on the icon, so the second is a different object from
        // the first.
        assertNotNull(icon.getAnimation());
        Animation first = icon.getAnimation();
        click(main.findViewById(R.id.llSwitchCamera));
        assertTrue(pusher.isFrontCamera());
        assertNotSame(first, icon.getAnimation());
        click(main.findViewById(R.id.ivColse));
        assertTrue(main.isFinishing());
    }

    @Test
    public void backgroundStopsPreviewAndPausesThePushAndForegroundRestartsThem() throws Exception {
        ActivityController<MainActivity> c = preLive(VERIFIED);
        MainActivity main = c.get();
        click(main.findViewById(R.id.btnBeginLive));
        waitFor("the live", () -> fragment(main) instanceof PlayerUIFragment);
        TXLivePusher pusher = main.mLivePusher.getTXLivePusher();
        assertNotNull(pusher.getPreviewView());
        // Pausing detaches the preview and pauses the push. Resuming gives back the same videoView
        // and pushes again to the same URL.
        c.pause();
        assertNull(pusher.getPreviewView());
        assertTrue(pusher.isPaused());
        c.resume();
        assertSame(main.findViewById(R.id.videoView), pusher.getPreviewView());
        assertFalse(pusher.isPaused());
        assertEquals(PUSH_URL, pusher.getPushUrl());
    }

    /** Logs in through LoginActivity (password mode) and opens the MainActivity it starts, on the pre-live screen. */
    private static ActivityController<MainActivity> preLive(String mobile) throws Exception {
        grantAppPermissions();
        Activity login = next(launch());
        // tvLoginType switches to password mode, so etVerifCode then takes the password 123456.
        click(login.findViewById(R.id.tvLoginType));
        ((EditText) login.findViewById(R.id.etPhone)).setText(mobile);
        ((EditText) login.findViewById(R.id.etVerifCode)).setText("123456");
        ((CheckBox) login.findViewById(R.id.checkboxAgree)).setChecked(true);
        click(login.findViewById(R.id.btnLogin));
        // peekNextStartedActivity leaves the intent queued; getNextStartedActivity below takes it
        // off the queue.
        waitFor("the login", () -> shadowOf(login).peekNextStartedActivity() != null);
        Intent intent = shadowOf(login).getNextStartedActivity();
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, intent).setup();
        waitFor("the pre-live screen", () -> fragment(c.get()) instanceof LiveBeforeFragment);
        return c;
    }

    private static Fragment fragment(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.flMain);
    }

    private static void layout(RecyclerView rv) {
        // An exact 2000x200 measure and a layout pass make the RecyclerView create and place its
        // rows, which it otherwise leaves at none, so getChildAt can reach the third item.
        rv.measure(MeasureSpec.makeMeasureSpec(2000, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY));
        rv.layout(0, 0, 2000, 200);
    }

    /** The image view shows a picture whose middle is red (the picked one; the stand-in's pictures are not). */
    private static boolean isRed(ImageView v) {
        // Picasso hands its results over in batches, 200 ms after decoding.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        if (!(v.getDrawable() instanceof BitmapDrawable)) {
            return false;
        }
        Bitmap b = ((BitmapDrawable) v.getDrawable()).getBitmap();
        // Only the centre pixel is sampled, with margins of red above 200 and green and blue below
        // 0x30 (48), so pure red (255, 0, 0) still passes after scaling or compression.
        int c = b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
        return Color.red(c) > 200 && Color.green(c) < 0x30 && Color.blue(c) < 0x30;
    }
}
