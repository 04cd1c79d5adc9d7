// Stand-in for the app's back end: the live API (Urls.BASE_API_URL), the image upload
// (BASE_UPLOAD_IMAGE_URL), the MQTT token provider (BASE_MQTT_URL) and the MQTT broker (Moquette),
// all on 127.0.0.1. State is held in memory, seeded from stubs/backend/data.json, in which every
// string starting with "/" is a path on this server. Verification codes (the SMS) go to the console.
package stubs.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.mqtt.MqttMessageBuilders;
import io.netty.handler.codec.mqtt.MqttQoS;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Random;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPOutputStream;

import javax.imageio.ImageIO;

public class BackendServer {

    public static final String API_URL = "liveanchor.api.url";
    public static final String UPLOAD_URL = "liveanchor.upload.url";
    public static final String MQTT_URL = "liveanchor.mqtt.url";

    public static class Account {
        public String mobile, password, uuid, nickname, photo, sex, birthday, cornerIcon, cornerName;
        public int iscert, level, isvip, vipLevel;
        public JSONObject detail;          // only anchors have one
        public List<String> follows;
    }

    static class Session {
        int applyId, no, views, msgs, fans, credit;
        String roomId, title;
        long start, end;                   // end 0 while live
        final Set<String> seen = new HashSet<>();
    }

    static class Room {
        final List<JSONObject> history = new ArrayList<>();
        final LinkedHashMap<String, Account> online = new LinkedHashMap<>();
        final Set<String> mutes = new LinkedHashSet<>(), blocks = new LinkedHashSet<>();
        final Map<Integer, Integer> profit = new LinkedHashMap<>();
        final List<Session> sessions = new ArrayList<>();
        Session live;
        JSONObject paste = map("pasteId", 0, "x", 0, "y", 0);
        int praises, streak;
        long lastPraise;
    }

    private final Random random = new Random();
    private final Map<String, Account> byUuid = new LinkedHashMap<>(), byMobile = new HashMap<>();
    private final Map<String, String> tickets = new HashMap<>(), codes = new HashMap<>(), faces = new HashMap<>();
    private final Set<String> follows = new HashSet<>();    // "follower>followee"
    private final Map<String, Room> rooms = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private JSONObject data;
    private JSONArray gifts;
    private HttpServer http;
    private Server broker;
    private String base;
    private int applySeq;

    /** Binds free ports on 127.0.0.1 and points the three liveanchor.*.url properties here. */
    public static BackendServer start() throws IOException {
        BackendServer s = new BackendServer();
        Properties props = new Properties();
        props.setProperty("host", "127.0.0.1");
        props.setProperty("port", "0");
        props.setProperty("websocket_port", "disabled");
        props.setProperty("allow_anonymous", "true");
        props.setProperty("persistence_enabled", "false");
        props.setProperty("immediate_buffer_flush", "true");
        s.broker = new Server();
        s.broker.startServer(new MemoryConfig(props));
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        s.base = "http://127.0.0.1:" + s.http.getAddress().getPort();
        s.load();
        s.http.createContext("/", s::serve);
        s.http.start();
        System.setProperty(API_URL, s.base + "/live/");
        System.setProperty(UPLOAD_URL, s.base + "/");
        System.setProperty(MQTT_URL, s.base + "/");
        return s;
    }

    public String baseUrl() {
        return base;
    }

    /** The last verification code made for this mobile (also printed on the console). */
    public synchronized String codeFor(String mobile) {
        return codes.get(mobile);
    }

    /** The broker's port, as the MQTT token gives it to the app. */
    public int mqttPort() {
        return broker.getPort();
    }

    /** Makes the account online in the room, as a message or praise with its own ticket does. */
    public synchronized void join(String roomId, String uuid) {
        Room room = room(roomId);
        Account a = byUuid.get(uuid);
        if (a == null || room.online.containsKey(uuid)) {
            return;
        }
        room.online.put(uuid, a);
        if (room.live != null && room.live.seen.add(uuid)) {
            room.live.views++;
        }
        publishOnline(roomId, room);
    }

    /** Publishes a frame (a JSON object of arrays) to the room's topic; gift frames ("2"/"3") count as profit. */
    public synchronized void publish(String roomId, String json) {
        JSONObject frame = JSON.parseObject(json);
        Room room = room(roomId);
        for (String k : new String[]{"2", "3"}) {
            JSONArray arr = frame.getJSONArray(k);
            for (int i = 0; arr != null && i < arr.size(); i++) {
                JSONObject msg = arr.getJSONObject(i);
                JSONObject gift = find(gifts, msg.getIntValue("p"));
                int count = Math.max(1, msg.getIntValue("co"));
                if (gift != null) {
                    room.profit.merge(gift.getIntValue("id"), count, Integer::sum);
                    if (room.live != null) {
                        room.live.credit += gift.getIntValue("creditPrice") * count;
                    }
                }
            }
        }
        mqtt(roomId, json, false);
    }

    private void load() throws IOException {
        String text = new String(Files.readAllBytes(Paths.get("stubs/backend/data.json")), StandardCharsets.UTF_8);
        data = JSON.parseObject(text.replace("\"/", "\"" + base + "/"));
        gifts = data.getJSONArray("gifts");
        for (String k : new String[]{"anchors", "viewers"}) {
            for (Account a : data.getJSONArray(k).toJavaList(Account.class)) {
                byUuid.put(a.uuid, a);
                byMobile.put(a.mobile, a);
                if (a.follows != null) {
                    for (String f : a.follows) {
                        follows.add(a.uuid + ">" + f);
                    }
                }
            }
        }
        JSONObject profit = data.getJSONObject("profit");
        for (String roomId : profit.keySet()) {
            for (Object o : profit.getJSONArray(roomId)) {
                JSONObject e = (JSONObject) o;
                room(roomId).profit.put(e.getIntValue("giftId"), e.getIntValue("giftCount"));
            }
        }
        for (Object o : data.getJSONArray("sessions")) {
            JSONObject e = (JSONObject) o;
            Room room = room(e.getString("roomId"));
            Session s = new Session();
            s.applyId = ++applySeq;
            s.no = room.sessions.size() + 1;
            s.roomId = e.getString("roomId");
            s.title = e.getString("roomTitle");
            s.start = parseTime(e.getString("start"));
            s.end = parseTime(e.getString("end"));
            s.views = e.getIntValue("viewNum");
            s.msgs = e.getIntValue("msgNum");
            s.fans = e.getIntValue("fansNum");
            s.credit = e.getIntValue("creditNum");
            room.sessions.add(s);
        }
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/img/")) {
                reply(ex, 200, "image/png", png(path));
                return;
            }
            if (path.startsWith("/files/")) {
                byte[] b;
                synchronized (this) {
                    b = files.get(path.substring(7));
                }
                reply(ex, b == null ? 404 : 200, path.endsWith(".png") ? "image/png" : "image/jpeg", b == null ? new byte[0] : b);
                return;
            }
            if (path.startsWith("/page/")) {
                String title = data.getJSONObject("pages").getString(path.substring(6).replace(".html", ""));
                String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>"
                        + "<body><h1>" + title + "</h1><p>" + title + "（本地替身页面）</p></body></html>";
                reply(ex, title == null ? 404 : 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                return;
            }
            Map<String, String> p = new HashMap<>();
            query(ex.getRequestURI().getRawQuery(), p);
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            byte[] file = null;
            if (type != null && type.startsWith("application/json") && body.length > 0) {
                for (Map.Entry<String, Object> e : JSON.parseObject(new String(body, StandardCharsets.UTF_8)).entrySet()) {
                    p.put(e.getKey(), String.valueOf(e.getValue()));
                }
            } else if (type != null && type.startsWith("multipart/")) {
                file = multipart(body, type, p);
            }
            JSONObject resp;
            synchronized (this) {
                resp = api(path.startsWith("/live/") ? path.substring(6) : path.substring(1), p, file);
            }
            reply(ex, resp == null ? 404 : 200, "application/json; charset=UTF-8",
                    JSON.toJSONString(resp == null ? fail(404, "接口不存在") : resp).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            reply(ex, 500, "application/json; charset=UTF-8", JSON.toJSONString(fail(500, "服务器错误")).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void reply(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void query(String raw, Map<String, String> p) throws IOException {
        if (raw == null) {
            return;
        }
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) {
                p.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            }
        }
    }

    private static final Pattern NAME = Pattern.compile("[; ]name=\"([^\"]*)\""), FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");

    /** Puts the text parts into p (the file's name under "fileName") and returns the file part's bytes. */
    private static byte[] multipart(byte[] body, String type, Map<String, String> p) {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        byte[] file = null;
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0 || !part.endsWith("\r\n")) {
                continue;
            }
            String head = part.substring(0, h);
            byte[] value = part.substring(h + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            Matcher name = NAME.matcher(head), fileName = FILE_NAME.matcher(head);
            if (fileName.find()) {
                file = value;
                p.put("fileName", fileName.group(1));
            } else if (name.find()) {
                p.put(name.group(1), new String(value, StandardCharsets.UTF_8));
            }
        }
        return file;
    }

    /** A small PNG of one colour, picked by the name. */
    private static byte[] png(String name) throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = name.hashCode() & 0xFFFFFF | 0x404040;
        for (int i = 0; i < 64 * 64; i++) {
            img.setRGB(i % 64, i / 64, rgb);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    // ---- the API ----

    private JSONObject api(String name, Map<String, String> p, byte[] file) {
        Account acc = byMobile.get(p.get("mobile"));
        switch (name) {
            case "getGlobalConfig":
                return ok(data.getJSONArray("config"));
            case "auth/getVerifCode":
                return acc == null ? fail(1002, "该手机号未注册") : sendCode(acc.mobile);
            case "user/mobileLogin":
                if (acc == null) {
                    return fail(1002, "该手机号未注册");
                }
                return checkCode(acc.mobile, p.get("mobilecode")) ? login(acc) : fail(1001, "验证码错误");
            case "user/login":
                if (acc == null) {
                    return fail(1002, "该手机号未注册");
                }
                return acc.password.equals(p.get("password")) ? login(acc) : fail(1001, "密码错误");
            case "captcha":
            case "captchaVerify": {
                // The app sends no ticket here: the account is the one named by roomId.
                String mobile = p.get("mobile");
                if (!byUuid.containsKey(p.get("roomId"))) {
                    return fail(3001, "请先登录");
                }
                if (mobile == null || !mobile.matches("1\\d{10}")) {
                    return fail(1000, "手机号格式错误");
                }
                if (name.equals("captcha")) {
                    return sendCode(mobile);
                }
                return checkCode(mobile, p.get("code")) ? ok(null) : fail(1001, "验证码错误");
            }
            default:
                break;
        }
        Account me = byUuid.get(tickets.get(p.get("ticket")));
        if (me == null) {
            return fail(3001, "登录已失效，请重新登录");
        }
        String roomId = notEmpty(p.get("roomId")) ? p.get("roomId") : me.uuid;
        Room room = room(roomId);
        Account t = byUuid.get(p.get("tuuid"));
        switch (name) {
            case "applyLive": {
                if (me.detail == null) {
                    return fail(2005, "该账号未开通直播权限");
                }
                if (me.iscert != 1) {
                    return fail(2004, "请先完成实名认证");
                }
                room = room(me.uuid);
                if (notEmpty(p.get("roomTitle"))) {
                    me.detail.put("roomTitle", p.get("roomTitle"));
                }
                if (notEmpty(p.get("roomPic"))) {
                    me.detail.put("roomPic", p.get("roomPic"));
                }
                if (room.live == null) {
                    Session s = room.live = new Session();
                    s.applyId = ++applySeq;
                    s.no = room.sessions.size() + 1;
                    s.roomId = me.uuid;
                    s.start = System.currentTimeMillis();
                    s.seen.addAll(room.online.keySet());
                    s.views = s.seen.size();
                }
                room.live.title = me.detail.getString("roomTitle");
                return ok(map("applyId", String.valueOf(room.live.applyId), "pushUrl", "rtmp://127.0.0.1/live/" + me.uuid));
            }
            case "shutdown":
                if (!roomId.equals(me.uuid)) {
                    return fail(1006, "无权操作该直播间");
                }
                if (room.live != null) {
                    room.live.end = System.currentTimeMillis();
                    room.sessions.add(room.live);
                    room.live = null;
                }
                if (!room.online.isEmpty()) {
                    room.online.clear();
                    publishOnline(roomId, room);
                }
                return ok(null);
            case "getHistory":
                return ok(room.history);
            case "sendMsg":
            case "upAdd": {
                boolean viewer = !roomId.equals(me.uuid);
                if (viewer && room.blocks.contains(me.uuid)) {
                    return fail(1008, "你已被主播拉黑");
                }
                if (name.equals("sendMsg")) {
                    String c = p.get("content");
                    if (c == null || c.trim().isEmpty()) {
                        return fail(1007, "消息内容不能为空");
                    }
                    if (viewer && room.mutes.contains(me.uuid)) {
                        return fail(1009, "你已被禁言");
                    }
                    JSONObject m = map("t", 1, "u", me.uuid, "n", me.nickname, "c", c, "l", me.level, "g", 0, "r", viewer ? 0 : 1);
                    room.history.add(m);
                    if (room.history.size() > 100) {
                        room.history.remove(0);
                    }
                    if (room.live != null) {
                        room.live.msgs++;
                    }
                    mqtt(roomId, JSON.toJSONString(map("1", list(m))), false);
                } else {
                    // Praises in quick succession raise the gear of the burst (ul 0..2).
                    long now = System.currentTimeMillis();
                    room.streak = now - room.lastPraise < 2000 ? room.streak + 1 : 0;
                    room.lastPraise = now;
                    room.praises++;
                    mqtt(roomId, JSON.toJSONString(map("4", list(map("t", 41, "ul", Math.min(2, room.streak / 5), "up", room.praises)))), false);
                }
                if (viewer) {
                    join(roomId, me.uuid);
                }
                return ok(null);
            }
            case "getOnlineViews": {
                List<JSONObject> views = new ArrayList<>();
                for (Account a : page(new ArrayList<>(room.online.values()), p, 10)) {
                    views.add(map("uuid", a.uuid, "uid", a.uuid, "nickName", a.nickname, "photo", a.photo,
                            "isvip", a.isvip, "vipLevel", a.vipLevel, "cornerIcon", a.cornerIcon, "cornerName", a.cornerName,
                            "followed", follows.contains(me.uuid + ">" + a.uuid)));
                }
                return ok(map("total", room.online.size(), "pageNum", num(p, "pageNum", 1), "pageSize", num(p, "pageSize", 10),
                        "onlineViews", views));
            }
            case "streamer/detail": {
                Account a = byUuid.get(roomId);
                if (a == null || a.detail == null) {
                    return fail(2005, "该账号未开通直播权限");
                }
                JSONObject d = new JSONObject(true);
                d.putAll(a.detail);
                d.put("uid", a.uuid);
                d.put("nickName", a.nickname);
                d.put("photo", a.photo);
                d.put("fans", count(">" + a.uuid));
                d.put("follow", count(a.uuid + ">"));
                d.put("isFollowed", follows.contains(me.uuid + ">" + a.uuid));
                d.put("liveStatus", room.live == null ? 0 : 1);
                d.put("applyId", room.live == null ? 0 : room.live.applyId);
                d.put("playUrlRtmp", "rtmp://127.0.0.1/live/" + a.uuid);
                d.put("paste", room.paste);
                return ok(d);
            }
            case "getViewerDetail":
                if (t == null) {
                    return fail(1010, "用户不存在");
                }
                return ok(map("uuid", t.uuid, "uid", t.uuid, "nickName", t.nickname, "photo", t.photo,
                        "followed", follows.contains(me.uuid + ">" + t.uuid), "followCount", count(t.uuid + ">"),
                        "fansCount", count(">" + t.uuid), "feedNum", 0, "fantuanCount", 0, "accountType", t.detail == null ? 0 : 1,
                        "isvip", t.isvip, "vipLevel", t.vipLevel, "cornerName", t.cornerName, "cornerIcon", t.cornerIcon));
            case "followAdd":
            case "followRemove":
                if (t == null) {
                    return fail(1010, "用户不存在");
                }
                if (t == me) {
                    return fail(1011, "不能关注自己");
                }
                if (name.equals("followRemove")) {
                    follows.remove(me.uuid + ">" + t.uuid);
                } else if (follows.add(me.uuid + ">" + t.uuid) && room(t.uuid).live != null) {
                    room(t.uuid).live.fans++;
                }
                return ok(null);
            case "addMute":
            case "addBlack":
            case "removeMute":
            case "removeBlack": {
                if (t == null) {
                    return fail(1010, "用户不存在");
                }
                if (!roomId.equals(me.uuid)) {
                    return fail(1006, "无权操作该直播间");
                }
                Set<String> set = name.endsWith("Mute") ? room.mutes : room.blocks;
                if (name.startsWith("remove")) {
                    set.remove(t.uuid);
                } else if (set.add(t.uuid) && set == room.blocks && room.online.remove(t.uuid) != null) {
                    publishOnline(roomId, room);
                }
                return ok(null);
            }
            case "getForbiddenList":
            case "getBanList": {
                boolean ban = name.equals("getBanList");
                List<JSONObject> users = new ArrayList<>();
                for (String u : page(new ArrayList<>(ban ? room.blocks : room.mutes), p, 20)) {
                    Account a = byUuid.get(u);
                    users.add(map("uuid", u, "nickname", a.nickname, "photo", a.photo));
                }
                return ok(ban ? map("total", room.blocks.size(), "banList", users) : map("forbiddenList", users));
            }
            case "getReportType":
                return ok(data.getJSONArray("reportTypes"));
            case "report": {
                JSONObject type = find(data.getJSONArray("reportTypes"), num(p, "reportType", 0));
                if (t == null) {
                    return fail(1010, "用户不存在");
                }
                if (type == null) {
                    return fail(1012, "请选择举报类型");
                }
                System.out.println("[backend] report from " + me.uuid + " on " + t.uuid + " in room " + roomId + ": " + type.getString("reportDesc"));
                return ok(null);
            }
            case "getRoomPaste":
                return ok(data.getJSONArray("stickers"));
            case "changePaste": {
                int id = num(p, "pasteId", 0);
                if (id != 0 && find(data.getJSONArray("stickers"), id) == null) {
                    return fail(1013, "贴纸不存在");
                }
                room.paste = map("pasteId", id, "x", num(p, "x", 0), "y", num(p, "y", 0));
                return ok(null);
            }
            case "getRoomGifts":
                return ok(gifts);
            case "getProfit": {
                List<JSONObject> profit = new ArrayList<>();
                for (Map.Entry<Integer, Integer> e : room.profit.entrySet()) {
                    JSONObject g = find(gifts, e.getKey());
                    profit.add(map("giftId", String.valueOf(e.getKey()), "giftName", g.getString("giftName"),
                            "photo", g.getString("photo"), "giftCount", e.getValue()));
                }
                return ok(page(profit, p, 20));
            }
            case "getShareInfo": {
                JSONObject tpl = data.getJSONObject("share").getJSONObject(p.get("type"));
                if (me.detail == null) {
                    return fail(2005, "该账号未开通直播权限");
                }
                if (tpl == null) {
                    return fail(1014, "分享类型错误");
                }
                String title = me.detail.getString("roomTitle");
                return ok(map("title", tpl.getString("title").replace("{nick}", me.nickname).replace("{title}", title),
                        "desc", tpl.getString("desc").replace("{nick}", me.nickname).replace("{title}", title),
                        "url", base + "/page/share.html?room=" + me.uuid + "&type=" + p.get("type"),
                        "image", me.detail.getString("roomPic")));
            }
            case "getLatestLiveStatics": {
                Session s = room.live != null ? room.live : room.sessions.isEmpty() ? null : room.sessions.get(room.sessions.size() - 1);
                return s == null ? fail(1015, "暂无直播记录") : ok(stat(s));
            }
            case "getTotalLiveStatics": {
                int views = 0, msgs = 0, credit = 0, fans = 0;
                Map<String, JSONArray> byDate = new LinkedHashMap<>();
                for (int i = room.sessions.size() - 1; i >= 0; i--) {
                    Session s = room.sessions.get(i);
                    views += s.views;
                    msgs += s.msgs;
                    credit += s.credit;
                    fans += s.fans;
                    String date = new SimpleDateFormat("yyyy-MM-dd").format(s.start);
                    // Grouped under the date; the date, its header and the number in the day are the app's to set.
                    JSONObject o = stat(s);
                    o.remove("no");
                    byDate.computeIfAbsent(date, k -> new JSONArray()).add(o);
                }
                return ok(map("total", map("round", room.sessions.size(), "viewNum", views, "msgNum", msgs, "creditNum", credit, "fansNum", fans),
                        "list", JSON.toJSONString(byDate)));
            }
            case "provider/v1/token": {
                String clientId = "live_" + me.uuid + "_" + hex(4);
                return ok(map("syringe_addr", "127.0.0.1", "syringe_port", broker.getPort(), "clientId", clientId,
                        "topic", topic(roomId), "account", clientId, "password", me.uuid,
                        "ping", 60, "c", 0, "tryCount", 3, "tryInterval", 5));
            }
            case "upload/v2/image": {
                if (file == null) {
                    return fail(1016, "请选择图片");
                }
                String fileName = p.get("fileName");
                int dot = fileName.lastIndexOf('.');
                String key = hex(8) + (dot >= 0 ? fileName.substring(dot).toLowerCase() : ".jpg");
                files.put(key, file);
                return ok(map("url", base + "/files/" + key, "key", key));
            }
            case "getFaceApiSign": {
                String realName = p.get("name");
                if (realName == null || !realName.matches("[\\u4e00-\\u9fa5·]{2,20}")) {
                    return fail(1017, "请输入正确的姓名");
                }
                if (!idValid(p.get("id"))) {
                    return fail(1018, "身份证号码有误");
                }
                String faceId = hex(16);
                faces.put(faceId, me.uuid);
                return ok(map("appid", "IDA00000001", "license", hex(32), "orderNo", "order" + System.currentTimeMillis(),
                        "openApiFaceId", faceId, "openApiNonce", hex(16), "openApiSign", hex(20), "openApiUserId", me.uuid));
            }
            case "faceDetectCallBack":
                if (!me.uuid.equals(faces.remove(p.get("faceId")))) {
                    return fail(1019, "刷脸认证失败");
                }
                me.iscert = 1;
                return ok(null);
            default:
                return null;
        }
    }

    // ---- helpers ----

    private JSONObject sendCode(String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile, code);
        System.out.println("[backend] verification code for " + mobile + ": " + code);
        return ok(null);
    }

    private boolean checkCode(String mobile, String code) {
        if (code == null || !code.equals(codes.get(mobile))) {
            return false;
        }
        codes.remove(mobile);
        return true;
    }

    private JSONObject login(Account a) {
        String ticket = hex(16);
        tickets.put(ticket, a.uuid);
        return ok(map("uid", a.uuid, "uuid", a.uuid, "ticket", ticket, "token", hex(16), "nickname", a.nickname,
                "photo", a.photo, "loginaccount", a.mobile, "iscert", a.iscert, "sex", a.sex, "birthday", a.birthday));
    }

    private void publishOnline(String roomId, Room room) {
        JSONArray users = new JSONArray();
        for (Account a : room.online.values()) {
            users.add(map("u", a.uuid, "n", a.nickname, "a", a.photo, "l", a.level));
        }
        // Retained, so a client subscribing later still gets the current count and users.
        mqtt(roomId, JSON.toJSONString(map("5", list(map("t", 50, "o", room.online.size()), map("t", 51, "c", users)))), true);
    }

    private void mqtt(String roomId, String json, boolean retain) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (GZIPOutputStream gz = new GZIPOutputStream(bytes)) {
            gz.write(json.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        broker.internalPublish(MqttMessageBuilders.publish().topicName(topic(roomId)).retained(retain)
                .qos(MqttQoS.AT_LEAST_ONCE).payload(Unpooled.wrappedBuffer(bytes.toByteArray())).build(), "backend");
    }

    private static String topic(String roomId) {
        return "live/room/" + roomId;
    }

    private Room room(String roomId) {
        return rooms.computeIfAbsent(roomId, k -> new Room());
    }

    private int count(String edge) {
        int n = 0;
        for (String f : follows) {
            n += f.startsWith(edge) || f.endsWith(edge) ? 1 : 0;
        }
        return n;
    }

    private static JSONObject stat(Session s) {
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long d = ((s.end == 0 ? System.currentTimeMillis() : s.end) - s.start) / 1000;
        return map("roundName", "第" + s.no + "场", "no", s.no, "roomId", s.roomId, "applyId", s.applyId,
                "startPlayTime", fmt.format(s.start), "endPlayTime", s.end == 0 ? "" : fmt.format(s.end),
                "duration", String.format("%02d:%02d:%02d", d / 3600, d / 60 % 60, d % 60),
                "viewNum", s.views, "msgNum", s.msgs, "fansNum", s.fans, "creditNum", s.credit);
    }

    private static long parseTime(String s) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(s).getTime();
        } catch (ParseException e) {
            throw new IllegalArgumentException(s, e);
        }
    }

    /** 18-character resident ID: 17 digits and a check character (ISO 7064 MOD 11-2). */
    private static boolean idValid(String id) {
        if (id == null || !id.matches("\\d{17}[\\dX]")) {
            return false;
        }
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * w[i];
        }
        return "10X98765432".charAt(sum % 11) == id.charAt(17);
    }

    private static <T> List<T> page(List<T> all, Map<String, String> p, int defaultSize) {
        int size = num(p, "pageSize", defaultSize) > 0 ? num(p, "pageSize", defaultSize) : defaultSize;
        int from = (Math.max(1, num(p, "pageNum", 1)) - 1) * size;
        return from >= all.size() ? new ArrayList<T>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static int num(Map<String, String> p, String key, int def) {
        try {
            return Integer.parseInt(p.get(key));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static JSONObject find(JSONArray arr, int id) {
        for (int i = 0; i < arr.size(); i++) {
            if (arr.getJSONObject(i).getIntValue("id") == id) {
                return arr.getJSONObject(i);
            }
        }
        return null;
    }

    private static boolean notEmpty(String s) {
        return s != null && !s.trim().isEmpty();
    }

    private String hex(int bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes; i++) {
            sb.append(String.format("%02x", random.nextInt(256)));
        }
        return sb.toString();
    }

    static JSONObject map(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) {
            o.put((String) kv[i], kv[i + 1]);
        }
        return o;
    }

    private static JSONArray list(Object... items) {
        JSONArray a = new JSONArray();
        for (Object o : items) {
            a.add(o);
        }
        return a;
    }

    private static JSONObject ok(Object data) {
        return map("code", 200, "msg", "ok", "data", data);
    }

    private static JSONObject fail(int code, String msg) {
        return map("code", code, "msg", msg);
    }
}
