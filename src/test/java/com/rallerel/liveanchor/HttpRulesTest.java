/*
 * Checks HttpHandler's outcome rules by feeding canned Retrofit responses and failures straight
 * into onResponse and onFailure. It also checks which fields HttpUtil.objToMap sends and
 * GZipUtil's three input cases. The Recorder subclass logs which callbacks run, and lastToast from
 * the shared base reads the toast text the handler shows.
 */
package com.rallerel.liveanchor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.rallerel.liveanchor.http.base.HttpHandler;
import com.rallerel.liveanchor.http.base.HttpUtil;
import com.rallerel.liveanchor.http.base.response.BaseJsonResp;
import com.rallerel.liveanchor.util.GZipUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

import okhttp3.ResponseBody;
import org.junit.Test;
import retrofit2.Call;
import retrofit2.Response;

public class HttpRulesTest extends AppTestSupport {

    /** Records which of the handler's outcomes ran: "success", "fail", "error", then "finish:<success>". */
    private static class Recorder extends HttpHandler<BaseJsonResp> {
        /**
         * Callbacks append in the order they are called, so each expected string fixes both the
         * outcome and that onFinish comes last.
         */
        final StringBuilder log = new StringBuilder();

        @Override
        public void onSuccess(Call<BaseJsonResp> call, BaseJsonResp respBody) {
            log.append("success ");
        }

        @Override
        public void onFail(Call<BaseJsonResp> call, Response<BaseJsonResp> response) {
            log.append("fail ");
        }

        @Override
        public void onError(Call<BaseJsonResp> call, Throwable t) {
            log.append("error ");
        }

        @Override
        public void onFinish(boolean success, Call<BaseJsonResp> call, Response<BaseJsonResp> response) {
            // Calling super keeps the handler's own onFinish work in the run being tested.
            super.onFinish(success, call, response);
            log.append("finish:").append(success);
        }
    }

    private static BaseJsonResp body(int code, int errCode, String msg) {
        BaseJsonResp r = new BaseJsonResp();
        r.code = code;
        r.err_code = errCode;
        r.msg = msg;
        return r;
    }

    private static String handle(BaseJsonResp body) {
        Recorder h = new Recorder();
        // The Call is null, and Response.success wraps the body as HTTP 200, so only the body's
        // codes decide the outcome.
        h.onResponse(null, Response.success(body));
        return h.log.toString();
    }

    @Test
    public void codeOrErrCode200IsSuccessWithoutToast() {
        // Either code or err_code equal to 200 is enough for success, whatever the other one
        // holds.
        assertEquals("success finish:true", handle(body(200, 0, "a")));
        assertEquals("success finish:true", handle(body(0, 200, "b")));
        // A successful result shows no toast at all.
        assertNull(lastToast());
    }

    @Test
    public void failureToastsServerMsgOrGenericText() throws Exception {
        // A body with codes other than 200 goes to onFail, and the server's msg becomes the toast
        // text.
        assertEquals("fail finish:false", handle(body(1001, 1001, "手机号未注册")));
        assertEquals("手机号未注册", lastToast());

        // Clears ToastUtil's memory of the last text between cases, as the base class does before
        // each test.
        forgetLastToast();
        Recorder http500 = new Recorder();
        // An HTTP 500 error response also goes to onFail, and with no server message the generic
        // text is shown.
        http500.onResponse(null, Response.<BaseJsonResp>error(500, ResponseBody.create(null, "")));
        assertEquals("fail finish:false", http500.log.toString());
        assertEquals("请求失败", lastToast());

        forgetLastToast();
        Recorder network = new Recorder();
        // A transport failure goes to onError rather than onFail, still ends with finish:false and
        // shows the generic toast.
        network.onFailure(null, new IOException("refused"));
        assertEquals("error finish:false", network.log.toString());
        assertEquals("请求失败", lastToast());
    }

    /**
     * Superclass fixture with a public field, a public field the subclass shadows, and a private
     * field.
     */
    static class BaseParams {
        public String inherited = "i";
        public String shadowed = "base";
        private String privateOfBase = "p";
    }

    /**
     * Adds a static field, a public field that shadows the superclass, a private int and a field
     * left null.
     */
    static class Params extends BaseParams {
        static String constant = "c";
        public String shadowed = "sub";
        private int count = 7;
        public String unset;
    }

    @Test
    public void objToMapSendsDeclaredAndPublicInheritedFieldsButNoNulls() {
        // Expected map: count "7" from a private declared int turned into text, constant "c"
        // because static fields are included, and inherited "i". unset is null and privateOfBase
        // is private in the superclass, so both are left out, leaving 4 keys.
        Map<String, String> map = HttpUtil.objToMap(new Params(), Params.class);
        assertEquals("7", map.get("count"));
        assertEquals("c", map.get("constant"));
        assertEquals("i", map.get("inherited"));
        // The superclass's public fields are read last, so its shadowed value is the one sent.
        assertEquals("base", map.get("shadowed"));
        assertFalse(map.containsKey("unset"));
        assertFalse(map.containsKey("privateOfBase"));
        assertEquals(4, map.size());
    }

    @Test
    public void gzipIsUnpackedPlainTextPassesAndBrokenGzipGivesNull() throws Exception {
        // The JSON contains Chinese text, so UTF-8 decoding is exercised after inflating.
        String json = "{\"1\":[{\"t\":1,\"c\":\"主播好\"}]}";
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Closing the GZIPOutputStream writes the gzip trailer before the bytes are taken.
        try (GZIPOutputStream gz = new GZIPOutputStream(bytes)) {
            gz.write(json.getBytes(StandardCharsets.UTF_8));
        }
        byte[] packed = bytes.toByteArray();
        assertEquals(json, GZipUtil.decompress(packed));
        // Raw UTF-8 bytes lack the gzip header and come back unchanged.
        assertEquals(json, GZipUtil.decompress(json.getBytes(StandardCharsets.UTF_8)));
        // Half of a valid stream still starts with the header but ends early, so decompress
        // returns null.
        assertNull(GZipUtil.decompress(Arrays.copyOf(packed, packed.length / 2)));
    }
}
