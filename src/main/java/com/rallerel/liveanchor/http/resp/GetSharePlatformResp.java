/*
 * Response listing share platforms as id and name pairs; data starts as an empty list rather than
 * null.
 */
package com.rallerel.liveanchor.http.resp;

import com.rallerel.liveanchor.http.base.response.BaseJsonResp;

import java.util.ArrayList;
import java.util.List;

public class GetSharePlatformResp extends BaseJsonResp {
    public List<SharePlatform> data = new ArrayList<>();

    public static class SharePlatform {

        public int id;
        public String sharePlatform;

    }
}
