/*
 * Robolectric tests that log an anchor in through the real login screen, then walk from its main
 * screen into the personal centre, the live data page, the black list page and the web pages
 * behind the settings rows, checking each against the server that AppTestSupport runs. The helpers
 * chain: loginToPreLive feeds openCentre, which waits for the statistics before any test reads
 * them. Every test reads the same server totals of three sessions, so the after-hook stops any
 * push still running before the activities close, leaving those totals unchanged for the next
 * test.
 */
package com.rallerel.liveanchor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rallerel.liveanchor.activity.BlackListManageActivity;
import com.rallerel.liveanchor.activity.LiveDataActivity;
import com.rallerel.liveanchor.activity.MainActivity;
import com.rallerel.liveanchor.activity.PersonalCenterActivity;
import com.rallerel.liveanchor.activity.WebViewActivity;
import com.rallerel.liveanchor.http.Requester;
import com.rallerel.liveanchor.http.base.HttpUtil;
import com.rallerel.liveanchor.http.req.UserMuteReq;
import com.rallerel.liveanchor.util.GlobalConfigUtil;

import org.junit.After;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;


/** Issue 8: the personal centre, live data, black list and settings pages of anchor 13800000004 (a1000004). */
public class PersonalCenterTest extends AppTestSupport {
    @After
    public void stopPushBeforeClosing() {
        // Runs after each test over every controller recorded in opened; only a MainActivity whose
        // pusher exists and is still pushing is touched, so other pages pass through untouched.
        for (ActivityController<?> c : opened) {
            Activity a = c.get();
            if (a instanceof MainActivity && ((MainActivity) a).mLivePusher != null && ((MainActivity) a).mLivePusher.isPushing()) {
                // Closing while pushing sends shutdown, which would add a fourth session to the totals the other tests read.
                ((MainActivity) a).mLivePusher.stopPush();
            }
        }
    }

    /** Logs in through LoginActivity (password mode) and returns the MainActivity it opens, on its pre-live screen. */
    private static Activity loginToPreLive() throws Exception {
        grantAppPermissions();
        Activity login = next(launch());
        click(login.findViewById(R.id.tvLoginType));
        ((EditText) login.findViewById(R.id.etPhone)).setText("13800000004");
        ((EditText) login.findViewById(R.id.etVerifCode)).setText("123456");
        ((CheckBox) login.findViewById(R.id.checkboxAgree)).setChecked(true);
        click(login.findViewById(R.id.btnLogin));
        // Login finishes asynchronously, so the test waits until the shadow records a started
        // activity; peekNextStartedActivity leaves that intent in place, so next(login) can still
        // take it.
        waitFor("login", () -> shadowOf(login).peekNextStartedActivity() != null);
        Activity main = next(login);
        // tvMine is looked up again on each poll, so the wait ends only once the pre-live layout
        // is on screen.
        waitFor("the pre-live screen", () -> main.findViewById(R.id.tvMine) != null);
        return main;
    }

    /** The centre opened by "我的", with its statistics arrived. */
    private static Activity openCentre() throws Exception {
        Activity main = loginToPreLive();
        click(main.findViewById(R.id.tvMine));
        Activity centre = next(main);
        // Three is the session total the server holds, so once the label reads "3" the statistics
        // request has returned and later assertions read server data rather than layout defaults.
        waitFor("the totals", () -> text(centre, R.id.tvTotalLiveTimes).equals("3"));
        return centre;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Lays a list out on a 1080x1920 screen, so its rows are its children. */
    private static void layOut(View v) {
        // EXACTLY specs force the full screen size, so the list creates rows for everything that
        // fits; without measure and layout it has no children and getChildAt returns null.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    /**
     * Same lookup as above, but inside a list row rather than a whole activity.
     */
    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void centreShowsTheAnchorTheVersionAndTheTotals() throws Exception {
        Activity centre = openCentre();
        assertTrue(centre instanceof PersonalCenterActivity);
        assertEquals("数据主播", text(centre, R.id.tvUserName));
        assertEquals("0粉丝UP主", text(centre, R.id.tvFanceNum));
        assertEquals(View.VISIBLE, centre.findViewById(R.id.ivMemberMark).getVisibility());
        // The expectation is built from BuildConfig, so it follows whatever version the build
        // sets.
        assertEquals("v" + BuildConfig.VERSION_NAME, text(centre, R.id.tvVersion));
        assertEquals("7", text(centre, R.id.tvTotalFans));
        assertEquals("1818", text(centre, R.id.tvScoreIncome));
        ImageView bg = centre.findViewById(R.id.ivPersonalDataBg);
        // The background arrives asynchronously, so only the arrival of a drawable is checked, not
        // its content.
        waitFor("the blurred background", () -> bg.getDrawable() != null);
    }

    @Test
    public void withoutAnchorDataTheStoredLoginShows() throws Exception {
        loginToPreLive();
        // Started without the host data extra that the main screen passes, so the name can come
        // only from the stored login.
        Activity centre = start(new Intent(app(), PersonalCenterActivity.class));
        assertEquals("数据主播", text(centre, R.id.tvUserName));
    }

    @Test
    public void liveDataListsThePastLivesUnderTheirDates() throws Exception {
        Activity centre = openCentre();
        click(centre.findViewById(R.id.tvMoreData));
        Activity data = next(centre);
        assertTrue(data instanceof LiveDataActivity);
        assertEquals("3", text(data, R.id.tvTotalLiveTimes));
        assertEquals("7", text(data, R.id.tvTotalFans));
        assertEquals("1818", text(data, R.id.tvScoreIncome));
        // The hint is hidden because the server returned lives to list.
        assertEquals(View.GONE, data.findViewById(R.id.tvDataHint).getVisibility());
        RecyclerView list = data.findViewById(R.id.rcList);
        layOut(list);
        // Three rows fit on a 1920-pixel screen, so the child count equals the full row count.
        assertEquals(3, list.getChildCount());
        // The newest first: two lives on 2024-05-02 numbered 1 and 2 under one date, then 2024-05-01's.
        String[][] rows = {{"2024-05-02", "1", "第3场", "直播时间  23:00~00:15"}, {null, "2", "第2场", "直播时间  19:30~20:30"},
                {"2024-05-01", "1", "第1场", "直播时间  20:00~22:05"}};
        // A null date means the row shares the date above it and its date header must be GONE; the
        // sequence restarts under each date, while the session label counts across all lives.
        for (int i = 0; i < rows.length; i++) {
            View row = list.getChildAt(i);
            TextView date = row.findViewById(R.id.tvDate);
            assertEquals(rows[i][0] == null ? View.GONE : View.VISIBLE, date.getVisibility());
            if (rows[i][0] != null) {
                assertEquals(rows[i][0], date.getText().toString());
            }
            assertEquals(rows[i][1], text(row, R.id.tvLiveSequence));
            assertEquals(rows[i][2], text(row, R.id.tvLiveSession));
            assertEquals(rows[i][3], text(row, R.id.tvLiveTime));
        }
        // The newest life runs 23:00 to 00:15, across midnight, and its duration must still come
        // out as 01:15:00, that is 75 minutes.
        assertEquals("01:15:00", text(list.getChildAt(0), R.id.tvLiveDuration));
        assertEquals("12", text(list.getChildAt(0), R.id.tvAudienceNum));
    }

    /** Blocks the five viewers in the anchor's room with the app's own API, as UserMoreDialog does. */
    private static void blockAllViewers() throws Exception {
        for (int i = 1; i <= 5; i++) {
            UserMuteReq req = new UserMuteReq();
            // The ids are built by appending 1 to 5, one for each viewer.
            req.tuuid = "v200000" + i;
            // Each call runs synchronously on the test thread and must return code 200, so a
            // failed block stops the test before any page reads the list.
            assertEquals(200, Requester.getApiRequester().userBlack(HttpUtil.objToMap(req, UserMuteReq.class)).execute().body().code);
        }
    }

    @Test
    public void blackListPagesInAndUndoRemovesAfterConfirming() throws Exception {
        Activity centre = openCentre();
        // Blocking happens before the black list page opens, so its first load already sees all
        // five.
        blockAllViewers();
        click(centre.findViewById(R.id.tvBlackListManage));
        Activity black = next(centre);
        assertTrue(black instanceof BlackListManageActivity);
        ListView list = black.findViewById(R.id.listviewBlack);
        waitFor("the black list", () -> list.getAdapter().getCount() == 5);
        assertEquals("黑名单共5人", text(black, R.id.tvBlackListNumTips));
        layOut(list);
        View row = list.getChildAt(0);
        // The nickname is kept before the undo, so the later checks can prove that this exact
        // viewer is the one removed.
        String nick = text(row, R.id.tvUserName);
        click(row.findViewById(R.id.btnBackout));
        // The undo button only raises this confirmation; nothing is removed until ok is clicked.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        assertEquals("撤销后" + nick + "可以进入你的直播间", ((TextView) confirm.findViewById(R.id.text)).getText().toString());
        click(confirm.findViewById(R.id.ok));
        // The tip changing to 4 shows the page reloaded from the server after the removal.
        waitFor("the reloaded list", () -> text(black, R.id.tvBlackListNumTips).equals("黑名单共4人"));
        assertEquals("撤销成功", lastToast());
        // Laid out again because the adapter's data changed, which leaves the old children out of
        // date.
        layOut(list);
        assertEquals(4, list.getChildCount());
        for (int i = 0; i < 4; i++) {
            assertFalse(nick.equals(text(list.getChildAt(i), R.id.tvUserName)));
        }
    }

    @Test
    public void blackListStopsPagingAfterAShortPage() throws Exception {
        loginToPreLive();
        blockAllViewers();
        // Clearing the log here means only requests made by this page are counted.
        ShadowLog.clear();
        Activity black = start(new Intent(app(), BlackListManageActivity.class));
        ListView list = black.findViewById(R.id.listviewBlack);
        waitFor("the black list", () -> list.getAdapter().getCount() == 5);
        // The last row is on screen, so the list asks for the next page; 5 < pageSize 20 ends paging there.
        layOut(list);
        // Waits until no API call is in flight, so a late request for a second page would already
        // be in the log.
        waitFor("the app to stop requesting", AppTestSupport::apiIdle);
        int pages = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("OkHttp")) {
            // Only request lines for getBanList are counted, response lines are skipped; any
            // request asking for a page other than 1 fails with its own log message.
            if (item.msg.startsWith("--> GET") && item.msg.contains("getBanList")) {
                assertTrue(item.msg, item.msg.contains("pageNum=1"));
                pages++;
            }
        }
        assertEquals(1, pages);
    }

    @Test
    public void settingsRowsOpenTheirPages() throws Exception {
        Activity centre = openCentre();
        // The row URLs come from the global config, which loads asynchronously; a non-null
        // about-us URL is taken as the sign that it has arrived.
        waitFor("the global config", () -> GlobalConfigUtil.getAboutUsUrl() != null);
        int[][] rows = {{R.id.tvPrivacyPolicy, R.id.ivPrivacyPolicy}, {R.id.tvSafeguard, R.id.ivSafeguard},
                {R.id.tvProtectionGuide, R.id.ivProtectionGuide}, {R.id.tvFeedback, R.id.ivFeedback}, {R.id.tvAboutUs, R.id.ivAboutUs}};
        String[][] pages = {{"隐私政策", "privacy"}, {"保护措施", "protectMeasures"}, {"保护指南", "protectGuide"},
                {"意见反馈", "feedBack"}, {"关于我们", "aboutUs"}};
        for (int i = 0; i < rows.length; i++) {
            // Both the label and the arrow of each row are clicked, and each must open the same
            // page.
            for (int id : rows[i]) {
                click(centre.findViewById(id));
                // getNextStartedActivity removes the intent it returns, so each click is checked
                // against its own intent and never an earlier one.
                Intent intent = shadowOf(centre).getNextStartedActivity();
                assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
                assertEquals(pages[i][0], intent.getStringExtra(WebViewActivity.EXTRA_WEBVIEW_TITLE));
                // The URL is the server base plus "/page/", the name and ".html", so the privacy
                // row expects base + "/page/privacy.html".
                assertEquals(server.baseUrl() + "/page/" + pages[i][1] + ".html", intent.getStringExtra(WebViewActivity.EXTRA_WEBVIEW_URL));
            }
        }
    }

    /** Leaves the live on at the stand-in: ending it would add a fourth session to the totals the other tests read. */
    @Test
    public void hostAvatarInTheLiveRoomOpensTheCentre() throws Exception {
        Activity main = loginToPreLive();
        click(main.findViewById(R.id.btnBeginLive));
        // rlHost exists only once the live room layout has replaced the pre-live screen.
        waitFor("the live room", () -> main.findViewById(R.id.rlHost) != null);
        click(main.findViewById(R.id.rlHost));
        Activity centre = next(main);
        assertTrue(centre instanceof PersonalCenterActivity);
        // Opened from the live room, the centre receives the host data as a parcelable extra,
        // unlike the bare start in withoutAnchorDataTheStoredLoginShows.
        assertNotNull(centre.getIntent().getParcelableExtra(PersonalCenterActivity.INTENT_EXTRA_HOST_DATA));
        assertEquals("数据主播", text(centre, R.id.tvUserName));
    }
}
