/*
 * Runs the anchor's live room under Robolectric against the local BackendServer and its MQTT
 * broker. The live helper logs the anchor in, begins the live without a share platform, has
 * server.join put four viewers in ROOM and waits until their avatars arrive over MQTT; tests then
 * feed room frames with server.publish and tap through the room's dialogs. Results are read apart
 * from the app's own code paths: chat binds every adapter row afresh, requests and answers scan
 * the OkHttp log, detail asks the API directly, and field reads private state by reflection. The
 * main field ties the helpers to the current screen, and closeScreens waits for the live to shut
 * down so that the next begin-live meets a room that is not live. The later tests check the
 * underlying rules on MQTTModel.parseMsg, ChatAdapter and PlayerCoverModel without a full live.
 */
package com.rallerel.liveanchor;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.rallerel.liveanchor.activity.LiveEndActivity;
import com.rallerel.liveanchor.activity.MainActivity;
import com.rallerel.liveanchor.adapter.ChatAdapter;
import com.rallerel.liveanchor.chat.BaseChatViewHolder;
import com.rallerel.liveanchor.chat.SimpleChatView;
import com.rallerel.liveanchor.chat.holder.EmptyChatHolder;
import com.rallerel.liveanchor.chat.holder.GiftMsgHolder;
import com.rallerel.liveanchor.chat.holder.HeaderChatHolder;
import com.rallerel.liveanchor.chat.holder.SystemMsgHolder;
import com.rallerel.liveanchor.chat.holder.TextChatMsgHolder;
import com.rallerel.liveanchor.chat.msg.GiftMsg;
import com.rallerel.liveanchor.chat.msg.OnlineUserMsg;
import com.rallerel.liveanchor.chat.msg.ParsedMsg;
import com.rallerel.liveanchor.chat.msg.SysMsg;
import com.rallerel.liveanchor.chat.msg.TextMsg;
import com.rallerel.liveanchor.chat.msg.TypedMsg;
import com.rallerel.liveanchor.fragment.LiveBeforeFragment;
import com.rallerel.liveanchor.fragment.PlayerUIFragment;
import com.rallerel.liveanchor.http.Requester;
import com.rallerel.liveanchor.http.base.HttpUtil;
import com.rallerel.liveanchor.http.req.AnchorDetailReq;
import com.rallerel.liveanchor.http.resp.AnchorDetailResp;
import com.rallerel.liveanchor.http.resp.RoomGiftsResp;
import com.rallerel.liveanchor.model.MQTTModel;
import com.rallerel.liveanchor.model.PlayerCoverModel;
import com.rallerel.liveanchor.util.AppUtil;
import com.rallerel.liveanchor.widget.view.DragImageView;
import com.tencent.rtmp.TXLivePusher;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.internal.ClientComms;
import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.zip.GZIPOutputStream;

/** The live room, with anchor 13800000003 (room a1000003) and viewers 13900000001-04. */
public class LiveRoomTest extends AppTestSupport {
    /**
     * The anchor's room: server.join and server.publish address it, and viewerSays posts into its
     * history.
     */
    private static final String ROOM = "a1000003";

    /**
     * Set by preLive and replaced by the end-of-live test; view and screen read it. It stays null
     * in tests that never log in, so closeScreens then skips its wait.
     */
    private MainActivity main;

    @After
    public void closeScreens() {
        closeOpened();
        if (main != null) {
            // Closing a live screen sends shutdown; it must land before the next test's applyLive.
            waitFor("the live shut down", () -> detail().liveStatus == 0);
        }
    }

    /** Like waitFor, with the clock running too (chat buffer, bursts, dialogs' animations). */
    private static void await(String what, BooleanSupplier condition) {
        // Each poll first advances the main looper's clock by 100 ms. That lets delayed work such
        // as batched chat rows, heart bursts and dialog animations run between checks.
        waitFor(what, () -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return condition.getAsBoolean();
        });
    }

    private static void pass(long ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    private <T extends View> T view(int id) {
        return main.findViewById(id);
    }

    private Fragment screen() {
        return main.getSupportFragmentManager().findFragmentById(R.id.flMain);
    }

    /** Logs the anchor in (password mode), begins the live (no platform), lets the viewers in and waits for their frame. */
    private PlayerUIFragment live(String title) throws Exception {
        preLive(title);
        click(view(R.id.btnBeginLive));
        waitFor("live room", () -> screen() instanceof PlayerUIFragment && view(R.id.chatView) != null
                && ((RecyclerView) view(R.id.chatView)).getAdapter() != null);
        for (int i = 1; i <= 4; i++) {
            // Viewer ids v2000001 to v2000004, in join order; the avatar row shows the latest
            // first.
            server.join(ROOM, "v200000" + i);
        }
        // A tag on the last avatar slot means the online-user frame with all four viewers has been
        // applied.
        await("online viewers over MQTT", () -> view(R.id.fansAvatar4).getTag() != null);
        return (PlayerUIFragment) screen();
    }

    /** Logs the anchor in (password mode) and gives the pre-live screen the title. */
    private void preLive(String title) throws Exception {
        grantAppPermissions();
        Activity login = next(launch());
        click(login.findViewById(R.id.tvLoginType));
        ((TextView) login.findViewById(R.id.etPhone)).setText("13800000003");
        ((TextView) login.findViewById(R.id.etVerifCode)).setText("123456");
        click(login.findViewById(R.id.checkboxAgree));
        click(login.findViewById(R.id.btnLogin));
        waitFor("login", () -> shadowOf(login).peekNextStartedActivity() != null);
        main = (MainActivity) next(login);
        waitFor("pre-live screen", () -> screen() instanceof LiveBeforeFragment);
        // A null title leaves the field as the screen filled it.
        if (title != null) {
            ((TextView) view(R.id.etTitle)).setText(title);
        }
    }

    /** The chat's rows as its adapter binds them. */
    @SuppressWarnings("unchecked")
    private String chat() {
        // Each row gets a new holder bound on the spot, so rows scrolled off or not yet laid out
        // are included too. Rows are joined by '|'.
        RecyclerView rv = view(R.id.chatView);
        RecyclerView.Adapter<RecyclerView.ViewHolder> a = rv.getAdapter();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < a.getItemCount(); i++) {
            RecyclerView.ViewHolder h = a.createViewHolder(rv, a.getItemViewType(i));
            a.bindViewHolder(h, i);
            sb.append(texts(h.itemView)).append('|');
        }
        return sb.toString();
    }

    private static String texts(View v) {
        // Hidden views add nothing, so a badge set to GONE drops out of the text. Each TextView
        // adds its text and a space, and groups are walked depth-first.
        if (v.getVisibility() != VISIBLE) {
            return "";
        }
        if (v instanceof TextView) {
            return ((TextView) v).getText() + " ";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    private static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /** The list's row that shows the text (the list laid out first). */
    private static View rowOf(AbsListView list, String text) {
        // Only rows currently laid out as children are searched; a miss throws an AssertionError
        // that names the text.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(text + " not in the list");
    }

    /** Counts the hearts the praise view gets from now on. */
    private int[] hearts() {
        // A one-element array lets the listener count into a value the caller holds. It replaces
        // any hierarchy listener on praiseView and counts every child added, so it measures hearts
        // only from this call on.
        int[] n = {0};
        ((ViewGroup) view(R.id.praiseView)).setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            public void onChildViewAdded(View parent, View child) {
                n[0]++;
            }

            public void onChildViewRemoved(View parent, View child) {
            }
        });
        return n;
    }

    /** Opens the online viewers and waits for the empty page 2, which redraws the rows. */
    private AbsListView onlineViewers() {
        click(view(R.id.btnMoreFans));
        AbsListView list = dialog().findViewById(R.id.plvUsers);
        // Four rows alone could come from page 1. Waiting also for a second getOnlineViews answer
        // makes sure the empty page 2 has redrawn the rows before they are used.
        await("both pages of the online viewers", () -> list.getChildCount() == 4 && answers("getOnlineViews").size() >= 2);
        return list;
    }

    private void openCard(int avatar, String name) {
        click(view(avatar));
        Dialog card = dialog();
        // The card fills in after its own request, so the name appearing in tvUserName is the sign
        // that it is ready.
        await("card of " + name, () -> name.equals(text(card, R.id.tvUserName)));
    }

    private static void send(String text) {
        // Types into the comment field of the newest dialog, fires its send action, then idles the
        // looper so the send handler runs.
        TextView et = dialog().findViewById(R.id.etComment);
        et.append(text);
        et.onEditorAction(EditorInfo.IME_ACTION_SEND);
        ShadowLooper.idleMainLooper();
    }

    /** The app's requests to this API path, as its OkHttp log shows them. */
    private static List<String> requests(String path) {
        return okHttpLog("--> GET", path);
    }

    /** The answers to the app's requests to this API path, as its OkHttp log shows them. */
    private static List<String> answers(String path) {
        return okHttpLog("<-- ", path);
    }

    private static List<String> okHttpLog(String start, String path) {
        List<String> r = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("OkHttp")) {
            // OkHttp's logging prints requests as '--> GET url' and answers as '<-- status url'.
            // Matching '/' + path + '?' keeps to that endpoint with a query, so getBanList does
            // not match getBanListX.
            if (item.msg.startsWith(start) && item.msg.contains("/" + path + "?")) {
                r.add(item.msg);
            }
        }
        return r;
    }

    private static String param(String url, String name) {
        // Finds the first name= after ? or & and takes its value up to the next &, without
        // decoding. For example, x in ...changePaste?pasteId=1&x=10&y=20 gives 10, and a missing
        // name gives null.
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[?&]" + name + "=([^&]*)").matcher(url);
        return m.find() ? m.group(1) : null;
    }

    /** A viewer's own client says something in the room; the room's history keeps it. */
    private static void viewerSays(String mobile, String text) throws Exception {
        // The viewer logs in over plain HTTP, not through the app. The ticket taken from
        // data.ticket signs a sendMsg GET that carries the URL-encoded text.
        String login = http("user/login", "{\"mobile\":\"" + mobile + "\",\"password\":\"123456\"}");
        String ticket = JSON.parseObject(login).getJSONObject("data").getString("ticket");
        http("sendMsg?roomId=" + ROOM + "&ticket=" + ticket + "&content=" + URLEncoder.encode(text, "UTF-8"), null);
    }

    private static String http(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/live/" + path).openConnection();
        // A body makes HttpURLConnection send a POST; without one, the request is a GET.
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.getOutputStream().write(json.getBytes(UTF_8));
        }
        // getInputStream throws on an error status, so a failed call fails the test.
        return new String(c.getInputStream().readAllBytes(), UTF_8);
    }

    private static Object field(Object o, String name) {
        try {
            // getDeclaredField looks only at the object's own runtime class and not its
            // superclasses; any reflection failure becomes an AssertionError.
            java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The anchor's details as the app asks for them. */
    private static AnchorDetailResp.DataEntity detail() {
        try {
            // Runs the app's own API call synchronously on the test thread, so the answer reflects
            // the server's state right now. A null body would throw here.
            return Requester.getApiRequester().getAnchorDetail(HttpUtil.objToMap(new AnchorDetailReq(), AnchorDetailReq.class))
                    .execute().body().data;
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    // ---- the jobs ----

    @Test
    public void chatShowsHistoryAndRoomFramesAndSystem76EndsTheLive() throws Exception {
        // Posted before the live begins, so the message can reach the chat only through the room's
        // history.
        viewerSays("13900000001", "历史消息一条");
        live(null);
        assertTrue(chat(), chat().contains("路人甲: 历史消息一条"));
        // The viewers joined in the order 1 to 4, yet the first slot holds v2000004 and the fourth
        // holds v2000001: newest first.
        assertEquals("4", ((TextView) view(R.id.btnMoreFans)).getText().toString());
        assertEquals("v2000004", ((OnlineUserMsg.OnlineUser) view(R.id.fansAvatar1).getTag()).u);
        assertEquals("v2000001", ((OnlineUserMsg.OnlineUser) view(R.id.fansAvatar4).getTag()).u);
        int[] hearts = hearts();
        // One frame with text (key 1), a gift (2), an interaction (4) and two system messages (7,
        // types 70 and 74); all of them must end up on screen.
        server.publish(ROOM, "{\"1\":[{\"t\":1,\"u\":\"v2000002\",\"n\":\"小橘子\",\"c\":\"主播晚上好\",\"l\":8}],"
                + "\"2\":[{\"t\":2,\"u\":\"v2000004\",\"n\":\"追光者\",\"p\":4,\"co\":1,\"l\":15,\"tp\":\"送出\"}],"
                + "\"4\":[{\"t\":41,\"ul\":1,\"up\":9}],"
                + "\"7\":[{\"t\":70,\"c\":\"夜猫子 来了\"},{\"t\":74,\"c\":\"路人甲 被禁言\"}]}");
        await("the frame's rows", () -> chat().contains("小橘子: 主播晚上好"));
        // The interaction entry with ul 1 yields exactly 11 hearts, counted by the listener that
        // was installed before the frame.
        assertEquals("a gear-2 burst", 11, hearts[0]);
        String chat = chat();
        assertTrue(chat, chat.contains("追光者 送出了1个") && chat.contains("夜猫子 来了") && chat.contains("路人甲 被禁言"));
        // The gift also raises a reward banner with the sender, the tp text followed by the gift's
        // name, and the level l of 15.
        ViewGroup reward = view(R.id.rewardLayout);
        assertEquals("追光者", ((TextView) reward.getChildAt(0).findViewById(R.id.tvName)).getText().toString());
        assertEquals("送出 跑车", ((TextView) reward.getChildAt(0).findViewById(R.id.tvGiftName)).getText().toString());
        assertEquals("15", ((TextView) reward.getChildAt(0).findViewById(R.id.tvSignVLevel)).getText().toString());
        // up 9 in the interaction entry sets the praise count.
        assertEquals("9", ((TextView) view(R.id.tvPraiseCount)).getText().toString());
        // A second gift of the same kind from the same sender, with co 2, merges into the open
        // banner: the count becomes 1 + 2 = 3, and there is still one child.
        server.publish(ROOM, "{\"2\":[{\"t\":2,\"u\":\"v2000004\",\"n\":\"追光者\",\"p\":4,\"co\":2,\"l\":15,\"tp\":\"送出\"}],"
                + "\"4\":[{\"t\":41,\"ul\":0,\"up\":12345}]}");
        await("the combo's row", () -> chat().contains("追光者 送出了2个"));
        assertEquals("one banner, 1 + 2", 1, reward.getChildCount());
        assertEquals("3", ((TextView) reward.getChildAt(0).findViewById(R.id.tvCount)).getText().toString());
        // Praise counts are shown in units of 10,000 with one decimal: 12345 / 10000 = 1.2345,
        // shown as 1.2万.
        assertEquals("1.2万", ((TextView) view(R.id.tvPraiseCount)).getText().toString());

        // System type 76 ends the live from the server side and opens LiveEndActivity.
        server.publish(ROOM, "{\"7\":[{\"t\":76,\"c\":\"直播已结束\"}]}");
        await("the live's end", () -> shadowOf(main).peekNextStartedActivity() != null);
        Activity end = next(main);
        assertTrue(end instanceof LiveEndActivity);
        click(end.findViewById(R.id.ivColse));
        assertTrue(end.isFinishing());
        assertTrue("the live screen stays behind", main.isFinishing());
    }

    @Test
    public void commentFromTheMoreDialogAndAtFromACardComeBackIntoThisRoom() throws Exception {
        live(null);
        // The more dialog's chat entry opens the comment dialog that send writes into.
        click(view(R.id.ivMoreInfo));
        click(dialog().findViewById(R.id.llChat));
        send("大家好呀");
        // The comment appears only once it comes back from the room over MQTT, under the anchor's
        // nickname.
        await("own comment over MQTT", () -> chat().contains("夜场主播: 大家好呀"));

        openCard(R.id.fansAvatar1, "追光者");
        // btnAtHim opens the comment field prefilled with '@' + name + ' ', so the sent text
        // follows the mention.
        click(dialog().findViewById(R.id.btnAtHim));
        assertEquals("@追光者 ", text(dialog(), R.id.etComment));
        send("欢迎你");
        await("the @ comment in this room", () -> chat().contains("夜场主播: @追光者 欢迎你"));
    }

    @Test
    public void onlineListFollowsAndUnfollowsAndOpensAViewersCard() throws Exception {
        live(null);
        // Page 2 redraws the rows, so it must be back before the follow text changes.
        AbsListView list = onlineViewers();
        // The position is kept so the same row can be bound again later through getView.
        View row = rowOf(list, "夜猫子");
        int position = list.getPositionForView(row);
        TextView follow = row.findViewById(R.id.btnFollow);
        assertEquals("关注", follow.getText().toString());
        // The follow text changes only after the server answers, hence click followed by await.
        click(follow);
        await("followed", () -> "已关注".equals(follow.getText().toString()));
        // A row bound again, as when the list scrolls back to it, keeps the follow.
        TextView rebound = list.getAdapter().getView(position, null, list).findViewById(R.id.btnFollow);
        assertEquals("已关注", rebound.getText().toString());
        click(rebound);
        // Unfollowing asks first, while following needs no confirmation.
        assertEquals("确认不再关注此人？", text(dialog(), R.id.tvTitle));
        click(dialog().findViewById(R.id.btnConfirm));
        await("unfollowed", () -> "关注".equals(follow.getText().toString()));
        assertEquals("关注", ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.btnFollow)).getText().toString());
        // A follow whose reply comes after its row was reused for another viewer leaves that row alone.
        View reused = list.getAdapter().getView(position, null, list);
        // performClick on a row view held outside the list sends a follow without idling. The
        // reply is therefore still pending when this same view is rebound below to the other
        // viewer's position.
        reused.findViewById(R.id.btnFollow).performClick();
        list.getAdapter().getView(list.getPositionForView(rowOf(list, "追光者")), reused, list);
        await("followed again", () -> "已关注".equals(follow.getText().toString()));
        // The reply updated the on-screen row of the viewer who was followed and left the reused
        // view, now bound to someone else, untouched.
        assertEquals("关注", ((TextView) reused.findViewById(R.id.btnFollow)).getText().toString());
        // Unfollowed again so the card steps start with no follows.
        click(follow);
        click(dialog().findViewById(R.id.btnConfirm));
        await("unfollowed again", () -> "关注".equals(follow.getText().toString()));

        // Tapping a row opens that viewer's card. For this viewer, tvAttention shows 2 and the
        // level badge is visible.
        click(rowOf(list, "追光者"));
        Dialog card = dialog();
        await("the card", () -> "追光者".equals(text(card, R.id.tvUserName)));
        assertEquals("2", text(card, R.id.tvAttention));
        assertEquals(VISIBLE, card.findViewById(R.id.signVView).getVisibility());
        TextView cardFollow = card.findViewById(R.id.btnFollow);
        // The card's follow label carries a leading '+', unlike the list's, and goes back to it
        // after an unfollow.
        assertEquals("+关注", cardFollow.getText().toString());
        click(cardFollow);
        await("followed from the card", () -> "已关注".equals(cardFollow.getText().toString()));
        click(cardFollow);
        click(dialog().findViewById(R.id.btnConfirm));
        await("unfollowed from the card", () -> "+关注".equals(cardFollow.getText().toString()));
    }

    @Test
    public void reportBlockAndMuteFromACardAndUndoThemInManagement() throws Exception {
        live(null);
        openCard(R.id.fansAvatar4, "路人甲");
        click(dialog().findViewById(R.id.ivUserMore));
        click(dialog().findViewById(R.id.tvReport));
        Dialog report = dialog();
        AbsListView types = report.findViewById(R.id.lvReport);
        // The report types arrive by request; five rows show once they are bound.
        await("report types", () -> types.getChildCount() == 5);
        // Submit stays disabled until a type is chosen.
        assertFalse(report.findViewById(R.id.btnSubmit).isEnabled());
        click(rowOf(types, "广告诈骗"));
        assertTrue(report.findViewById(R.id.btnSubmit).isEnabled());
        click(report.findViewById(R.id.btnSubmit));
        await("reported", () -> "举报成功".equals(lastToast()));

        // Mutes the fourth avatar's viewer and blocks the third's, each through the card's more
        // menu and a confirm dialog.
        moderate(R.id.fansAvatar4, "路人甲", R.id.tvUserMute, "确认要禁言该用户？", "禁言成功");
        moderate(R.id.fansAvatar3, "小橘子", R.id.tvBlock, "确认要拉黑该用户？", "拉黑成功");

        click(view(R.id.ivMoreInfo));
        // performClick only runs the click listener, here and on rbBlack below, so the black-list
        // tab is chosen before the mute list's answer is handled.
        dialog().findViewById(R.id.llManagement).performClick();
        Dialog lists = dialog();
        AbsListView users = lists.findViewById(R.id.listviewBlack);
        // The black-list tab, chosen before the mute list is back, shows only its own rows.
        lists.findViewById(R.id.rbBlack).performClick();
        // One answer from each list with the API idle means both loads are in. The black tab must
        // then still show only blocked users, although the mute list came back as well.
        await("both lists", () -> answers("getForbiddenList").size() == 1 && answers("getBanList").size() == 1 && apiIdle());
        await("the black list", () -> texts(users).contains("小橘子"));
        assertFalse(texts(users).contains("路人甲"));
        click(lists.findViewById(R.id.rbForbidden));
        await("the mute list", () -> users.getChildCount() == 1 && texts(users).contains("路人甲"));
        undo(users, "路人甲");
        await("unmuted", () -> users.getChildCount() == 0);
        click(lists.findViewById(R.id.rbBlack));
        await("the black list", () -> users.getChildCount() == 1 && texts(users).contains("小橘子"));
        undo(users, "小橘子");
        await("unblocked", () -> users.getChildCount() == 0 && "撤销成功".equals(lastToast()) && answers("getBanList").size() == 3);
        assertFalse("a short page is the last", (requests("getForbiddenList") + "" + requests("getBanList")).contains("pageNum=2"));
    }

    private void moderate(int avatar, String name, int action, String question, String done) {
        // Each action's confirm text is read from R.id.text before ok is tapped; done is the toast
        // showing the server accepted it.
        openCard(avatar, name);
        click(dialog().findViewById(R.id.ivUserMore));
        click(dialog().findViewById(action));
        assertEquals(question, text(dialog(), R.id.text));
        click(dialog().findViewById(R.id.ok));
        await(done, () -> done.equals(lastToast()));
    }

    private static void undo(AbsListView users, String name) {
        // The confirm dialog names the viewer who will be able to enter the room again.
        click(rowOf(users, name).findViewById(R.id.btnBackout));
        assertEquals("撤销后" + name + "可以进入你的直播间", text(dialog(), R.id.text));
        click(dialog().findViewById(R.id.ok));
    }

    @Test
    public void praiseSendsUpAddAndBurstsAndTheGiftIncomeListFillsFromEmpty() throws Exception {
        live(null);
        int[] hearts = hearts();
        // One tap must send exactly one upAdd request and start a burst of at least five hearts.
        click(view(R.id.ivPraise));
        await("the burst", () -> hearts[0] >= 5);
        assertEquals(1, requests("upAdd").size());

        ((Map<?, ?>) field(((Map<?, ?>) field(server, "rooms")).get(ROOM), "profit")).clear();
        // The server room's private profit map was cleared by reflection just before, so the
        // gift-income dialog first opens on its empty state.
        click(view(R.id.ivSendGift));
        Dialog gifts = dialog();
        await("the empty state", () -> gifts.findViewById(R.id.llNoGifts).getVisibility() == VISIBLE);
        assertEquals(GONE, gifts.findViewById(R.id.listView).getVisibility());
        // Gifts under key 3 and key 2 are published while the dialog is open. Dismissing and
        // reopening loads the income again, now with both.
        server.publish(ROOM, "{\"3\":[{\"t\":3,\"u\":\"v2000001\",\"n\":\"路人甲\",\"p\":1,\"co\":88}],"
                + "\"2\":[{\"t\":2,\"u\":\"v2000004\",\"n\":\"追光者\",\"p\":5,\"co\":1}]}");
        gifts.dismiss();
        click(view(R.id.ivSendGift));
        Dialog again = dialog();
        AbsListView income = again.findViewById(R.id.listView);
        await("the income list", () -> income.getChildCount() == 2);
        assertEquals("火箭 x1 小心心 x88 ", texts(income));
        assertEquals(GONE, again.findViewById(R.id.llNoGifts).getVisibility());
    }

    @Test
    public void shareDialogSharesTheRetitledRoomAndTheMoreDialogSwitchesCameraAndSound() throws Exception {
        live("今晚换个话题");
        click(view(R.id.ivShare));
        Dialog share = dialog();
        // The dialog loads its share info asynchronously; the wait keeps the platform tap until
        // the model holds it.
        Object model = field(share, "mShareModel");
        await("the share info", () -> field(model, "mShareInfo") != null);
        ShareAction before = ShareAction.lastShared();
        click(share.findViewById(R.id.llWechat));
        ShareAction shared = ShareAction.lastShared();
        assertNotSame(before, shared);
        assertEquals(SHARE_MEDIA.WEIXIN, shared.getPlatform());
        // Retitled room: share info type 4.
        assertTrue(shared.getMedia().getUrl().endsWith("type=4"));

        TXLivePusher pusher = main.mLivePusher.getTXLivePusher();
        boolean front = pusher.isFrontCamera();
        click(view(R.id.ivMoreInfo));
        Dialog more = dialog();
        // llOverturn flips the camera and llSilence toggles mute. A fresh more dialog's llSilence
        // turns mute back off, so the mute state lives in the pusher rather than in the dialog.
        click(more.findViewById(R.id.llOverturn));
        assertEquals(!front, pusher.isFrontCamera());
        click(more.findViewById(R.id.llSilence));
        assertTrue(pusher.isMute());
        more.dismiss();
        click(view(R.id.ivMoreInfo));
        click(dialog().findViewById(R.id.llSilence));
        assertFalse(pusher.isMute());
    }

    @Test
    public void stickerShowsOnTheVideoDragsAndItsPositionReachesTheAnchorsDetails() throws Exception {
        live(null);
        click(view(R.id.ivBeauty));
        click(view(R.id.llSticker));
        // Four stickers load by request. Choosing cell 2 adds its view on top of the container's
        // existing child.
        AbsListView cells = dialog().findViewById(R.id.gvStickers);
        await("the stickers", () -> cells.getChildCount() == 4);
        click(cells.getChildAt(2));
        FrameLayout container = view(R.id.flStickerContainer);
        assertEquals(2, container.getChildCount());
        DragImageView sticker = (DragImageView) container.getChildAt(1);
        // The first position is uploaded by itself, with pasteId 2 for the third cell.
        await("its first position", () -> detail().paste.pasteId == 2);
        // A tap without a move keeps the sticker where it is.
        touch(sticker, MotionEvent.ACTION_DOWN, sticker.getX(), sticker.getY());
        // The delete area gets a height once a touch is down.
        await("the delete area", () -> view(R.id.tvStickerDeleteArea).getHeight() > 0);
        touch(sticker, MotionEvent.ACTION_UP, sticker.getX(), sticker.getY());
        assertEquals(2, container.getChildCount());

        float x = sticker.getX(), y = sticker.getY();
        touch(sticker, MotionEvent.ACTION_DOWN, x, y);
        // A drag of +40 in x and -30 in y moves the view by the same amount.
        touch(sticker, MotionEvent.ACTION_MOVE, x + 40, y - 30);
        touch(sticker, MotionEvent.ACTION_UP, x + 40, y - 30);
        assertEquals(x + 40, sticker.getX(), 0.5);
        // The cast binds to getX only, so x is truncated and then scaled to a percent of the
        // container width: x 140 in a 720-wide container gives 140 * 100 / 720 = 19.
        int px = (int) sticker.getX() * 100 / container.getWidth();
        await("the dragged position", () -> detail().paste.x == px && detail().paste.y != 0);

        click(view(R.id.ivBeauty));
        click(view(R.id.llSticker));
        AbsListView again = dialog().findViewById(R.id.gvStickers);
        await("the stickers", () -> again.getChildCount() == 4);
        // Choosing the first cell removes the sticker, and its position is uploaded as 0,0,0.
        click(again.getChildAt(0));
        assertEquals(1, container.getChildCount());
        await("no sticker", () -> {
            AnchorDetailResp.StickerInfo paste = detail().paste;
            return "0,0,0".equals(paste.pasteId + "," + paste.x + "," + paste.y);
        });
    }

    private static void touch(View v, int action, float x, float y) {
        // The down time and the event time are both now, with meta state 0, and the event goes to
        // this view only.
        long now = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void endingTheLiveAsksFirstThenShowsItsFiguresAndBackToMainStartsAfresh() throws Exception {
        live(null);
        // The back key during a live asks before ending it.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowLooper.idleMainLooper();
        assertEquals("真的要关闭直播吗？", text(dialog(), R.id.text));
        // In this dialog, ok keeps the live going, so the push is still on.
        click(dialog().findViewById(R.id.ok));
        assertTrue(main.mLivePusher.isPushing());
        click(view(R.id.btnClose));
        // Cancel in the close button's dialog ends the live: pushing stops, the server's
        // liveStatus goes to 0 and LiveEndActivity starts.
        click(dialog().findViewById(R.id.cancel));
        await("the live's end", () -> shadowOf(main).peekNextStartedActivity() != null);
        assertFalse(main.mLivePusher.isPushing());
        assertEquals(0, detail().liveStatus);
        Activity end = next(main);
        // The figures load after the end screen opens. Four viewers joined, so the audience count
        // is 4.
        await("the live's figures", () -> end.findViewById(R.id.llLiveData).getVisibility() == VISIBLE);
        assertEquals("4", ((TextView) end.findViewById(R.id.tvAudienceNum)).getText().toString());
        // Back to main finishes both screens and starts a new MainActivity. It is kept in main so
        // that closeScreens waits on it.
        click(end.findViewById(R.id.btnToMain));
        assertTrue(end.isFinishing());
        assertTrue(main.isFinishing());
        main = (MainActivity) next(end);
        await("a fresh pre-live screen", () -> screen() instanceof LiveBeforeFragment);
    }

    // ---- the rules those jobs rest on ----

    @Test
    public void mqttFramesAreSortedByKeyAndType() throws Exception {
        // The frame is gzip-compressed JSON, which parseMsg unpacks. Keys group the types: 1 text,
        // 2 and 3 gifts, 4 interaction, 5 online count (50) and online users (51), 7 system.
        ByteArrayOutputStream gz = new ByteArrayOutputStream();
        try (GZIPOutputStream out = new GZIPOutputStream(gz)) {
            out.write(("{\"1\":[{\"t\":1,\"u\":\"v1\",\"c\":\"hi\"},{\"t\":1,\"c\":\"yo\"}],\"2\":[{\"t\":2,\"p\":4}],\"3\":[{\"t\":3,\"p\":1,\"co\":9}],"
                    + "\"4\":[{\"t\":41,\"ul\":2}],\"5\":[{\"t\":50,\"o\":12},{\"t\":51,\"c\":[{\"u\":\"v1\",\"a\":\"x.png\"},{\"u\":\"v2\"}]}],"
                    + "\"7\":[{\"t\":70,\"c\":\"来了\"},{\"t\":76},{\"t\":77,\"c\":\"贴纸\"}],\"9\":[{\"t\":99}]}").getBytes(UTF_8));
        }
        // parseMsg is called directly on a built MqttMessage, without any connection.
        ParsedMsg m = new MQTTModel(app(), ROOM).parseMsg(new MqttMessage(gz.toByteArray()));
        assertEquals(Arrays.asList("hi", "yo"), Arrays.asList(m.textMsgs.get(0).c, m.textMsgs.get(1).c));
        // One gift from key 2 and one from key 3 land in the same list, in key order.
        assertEquals(2, m.giftMsgs.size());
        assertEquals(9, m.giftMsgs.get(1).co);
        assertEquals(2, m.interactionMsgs.get(0).ul);
        assertEquals(12, m.onlineCountMsg.o);
        assertEquals("x.png", m.onlineUserMsg.cL.get(0).a);
        assertEquals("v2", m.onlineUserMsg.cL.get(1).u);
        assertEquals("the sticker move (77) is no chat row", 2, m.sysMsgs.size());
        assertEquals(76, m.sysMsgs.get(1).t);
    }

    @Test
    public void aBrokenFrameIsDroppedAndFramesKeepComingAfterAReconnect() throws Exception {
        live(null);
        // An entry of type 51 whose c is a string rather than a list spoils the frame. That frame
        // is dropped, and the next one still shows.
        server.publish(ROOM, "{\"5\":[{\"t\":51,\"c\":\"不是列表\"}]}");
        server.publish(ROOM, "{\"1\":[{\"t\":1,\"n\":\"小橘子\",\"c\":\"坏帧之后\"}]}");
        await("the next frame", () -> chat().contains("小橘子: 坏帧之后"));

        // Reflection goes from the room fragment through mqttModel and its Android client down to
        // the underlying MqttAsyncClient.
        MqttAsyncClient client = (MqttAsyncClient) field(field(field(screen(), "mqttModel"), "mqttAndroidClient"), "mClient");
        // The broker drops the client, which must notice the drop and reconnect by itself.
        assertTrue(((io.moquette.broker.Server) field(server, "broker")).disconnectClient(client.getClientId()));
        await("the drop", () -> !client.isConnected());
        await("the reconnect", () -> client.isConnected());
        await("a frame after the reconnect", () -> {
            // The frame is published on every poll, since a frame sent before the subscription is
            // back may be missed.
            server.publish(ROOM, "{\"1\":[{\"t\":1,\"n\":\"小橘子\",\"c\":\"重连之后\"}]}");
            pass(300);
            return chat().contains("小橘子: 重连之后");
        });

        // Leaving while the connection is down closes the client, so it does not reconnect.
        ClientComms comms = (ClientComms) field(client, "comms");
        assertTrue(((io.moquette.broker.Server) field(server, "broker")).disconnectClient(client.getClientId()));
        // The wait lasts until the comms layer sees the drop; the screen is then closed while the
        // connection is down.
        await("the second drop", comms::isDisconnected);
        closeOpened();
        assertTrue(comms.isClosed());
    }

    @Test
    public void leavingBeforeTheChatHistoryIsBackStartsNoChatClient() throws Exception {
        preLive(null);
        view(R.id.btnBeginLive).performClick();
        // The main looper stays still, so the answer waits for it with the room not yet shown.
        for (int i = 0; i < 1000 && answers("applyLive").isEmpty(); i++) {
            Thread.sleep(20);
        }
        Fragment room;
        synchronized (server) {
            // The back end answers nothing until the screen is gone.
            waitFor("the live room", () -> screen() instanceof PlayerUIFragment);
            room = screen();
            closeOpened();
        }
        // The history's answer arrives only after the screen is gone, and handling it must not
        // create mqttModel.
        waitFor("the history", () -> answers("getHistory").size() == 1 && apiIdle());
        ShadowLooper.idleMainLooper();
        assertEquals(null, field(room, "mqttModel"));
    }

    @Test
    public void chatRowsTakeTheirTypeFromTheMessageAndRecycledRowsDropStaleBadges() {
        // The t values, followed by the holder each row must get. Row 0 is a header, so holders
        // has one more entry: 1 text, 70 to 74 system, 75 and 76 empty, 2 and 3 gift.
        int[] types = {1, 70, 71, 72, 73, 74, 75, 76, 2, 3};
        Class<?> sys = SystemMsgHolder.class, empty = EmptyChatHolder.class, gift = GiftMsgHolder.class;
        Class<?>[] holders = {HeaderChatHolder.class, TextChatMsgHolder.class, sys, sys, sys, sys, sys, empty, empty, gift, gift};
        List<TypedMsg> msgs = new ArrayList<>();
        for (int t : types) {
            // Parsed as TextMsg for t 1, GiftMsg for t 2 and 3, and SysMsg otherwise.
            msgs.add(JSON.parseObject("{\"t\":" + t + "}", t == 1 ? TextMsg.class : t < 4 ? GiftMsg.class : SysMsg.class));
        }
        ChatAdapter adapter = new ChatAdapter(app(), msgs, null);
        RecyclerView parent = new SimpleChatView(app());
        // getItemCount includes the header row.
        assertEquals(types.length + 1, adapter.getItemCount());
        for (int i = 0; i < adapter.getItemCount(); i++) {
            BaseChatViewHolder h = adapter.createViewHolder(parent, adapter.getItemViewType(i));
            assertEquals("row " + i, holders[i], h.getClass());
            adapter.bindViewHolder(h, i);
        }

        List<RoomGiftsResp.RoomGift> gifts = AppUtil.giftList;
        // AppUtil.giftList is static, so a one-gift list with id 3 is swapped in and restored in
        // finally.
        AppUtil.giftList = JSON.parseArray("[{\"id\":3,\"photo\":\"/g.png\"}]", RoomGiftsResp.RoomGift.class);
        try {
            badgesAndIcons(parent);
        } finally {
            AppUtil.giftList = gifts;
        }
    }

    private static void badgesAndIcons(RecyclerView parent) {
        // Four messages follow the header: a system row and a gift row, each with level 5, and
        // each followed by a row of the same type without a level.
        ChatAdapter adapter = new ChatAdapter(app(), Arrays.asList(JSON.parseObject("{\"t\":70,\"l\":5}", SysMsg.class),
                JSON.parseObject("{\"t\":70}", SysMsg.class), JSON.parseObject("{\"t\":2,\"l\":5,\"p\":3}", GiftMsg.class),
                JSON.parseObject("{\"t\":2,\"p\":8}", GiftMsg.class)), null);
        // For i = 1 and 3, binding a holder to a levelled row shows signV, and rebinding the same
        // holder to the next row hides it again.
        for (int i = 1; i <= 3; i += 2) {
            BaseChatViewHolder h = adapter.createViewHolder(parent, adapter.getItemViewType(i));
            adapter.bindViewHolder(h, i);
            assertEquals(VISIBLE, h.itemView.findViewById(R.id.signV).getVisibility());
            adapter.bindViewHolder(h, i + 1);
            assertEquals("badge on row " + (i + 1), GONE, h.itemView.findViewById(R.id.signV).getVisibility());
        }
        // A type-2 holder bound to row 3 (p 3, which is in giftList) shows the icon; rebound to
        // row 4 (p 8, not in the list), it hides it.
        BaseChatViewHolder h = adapter.createViewHolder(parent, 2);
        adapter.bindViewHolder(h, 3);
        assertEquals(VISIBLE, h.itemView.findViewById(R.id.ivGift).getVisibility());
        adapter.bindViewHolder(h, 4);
        assertEquals("icon of an unknown gift", GONE, h.itemView.findViewById(R.id.ivGift).getVisibility());
    }

    @Test
    public void stickerPositionsGoOutOneAtATimeWithoutQueuedDuplicates() {
        PlayerCoverModel model = new PlayerCoverModel();
        // Uploads go out one at a time from positionList. These five calls send three uploads,
        // 1,10,20, then 1,30,40, then 0,0,0, because each call repeated right behind itself is
        // dropped.
        model.uploadStickerPosition(1, 10, 20);
        model.uploadStickerPosition(1, 10, 20);
        model.uploadStickerPosition(1, 30, 40);
        model.uploadStickerPosition(1, 30, 40);
        model.uploadStickerPosition(0, 0, 0);
        LinkedList<?> queue = (LinkedList<?>) field(model, "positionList");
        await("the queue", queue::isEmpty);
        // Once the queue has emptied, the same 0,0,0 goes out again, so a repeat is dropped only
        // while it is queued.
        model.uploadStickerPosition(0, 0, 0);
        await("the queue", queue::isEmpty);
        // Back to where it was while that move is still going out: the last position goes out last.
        model.uploadStickerPosition(1, 10, 20);
        model.uploadStickerPosition(1, 30, 40);
        model.uploadStickerPosition(1, 10, 20);
        // Waits until the log holds all seven changePaste requests of this test.
        await("the last one", () -> requests("changePaste").size() >= 7);
        List<String> sent = new ArrayList<>();
        for (String r : requests("changePaste")) {
            sent.add(param(r, "pasteId") + "," + param(r, "x") + "," + param(r, "y"));
        }
        assertEquals(Arrays.asList("1,10,20", "1,30,40", "0,0,0", "0,0,0", "1,10,20", "1,30,40", "1,10,20"), sent);
    }

    @Test
    public void pagingEndsAtAnEmptyOrShortPage() throws Exception {
        live(null);
        AbsListView list = onlineViewers();
        // A relayout and a second of clock time give the list the chance to ask for another page
        // as its end shows. No request may follow the empty page 2.
        list.requestLayout();
        pass(1000);
        waitFor("the app to stop requesting", AppTestSupport::apiIdle);
        List<String> pages = new ArrayList<>();
        for (String r : requests("getOnlineViews")) {
            pages.add(param(r, "pageNum"));
        }
        assertEquals("no page after the empty one", Arrays.asList("1", "2"), pages);
        dialog().dismiss();

        // One gift makes a single short profit page, after which the list must not ask for page 2.
        server.publish(ROOM, "{\"3\":[{\"t\":3,\"u\":\"v2000002\",\"n\":\"小橘子\",\"p\":2,\"co\":1}]}");
        click(view(R.id.ivSendGift));
        AbsListView income = dialog().findViewById(R.id.listView);
        await("the income list", () -> income.getChildCount() > 0 && answers("getProfit").size() == 1);
        income.requestLayout();
        pass(1000);
        waitFor("the app to stop requesting", AppTestSupport::apiIdle);
        assertEquals("no page after a short one", 1, requests("getProfit").size());
    }
}
