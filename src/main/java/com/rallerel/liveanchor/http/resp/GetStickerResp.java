/*
 * Response listing stickers, each with an id, a picture name and a URL; data starts as an empty
 * list.
 */
package com.rallerel.liveanchor.http.resp;

import com.rallerel.liveanchor.http.base.response.BaseJsonResp;

import java.util.ArrayList;
import java.util.List;

public class GetStickerResp extends BaseJsonResp {
    public List<Sticker> data = new ArrayList<>();

    public static class Sticker {

        public int id;
        public String picName;
        public String picUrl;

    }
}
