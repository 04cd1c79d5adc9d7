/*
 * Response entity for an image upload; its data holds the returned url and key strings.
 */
package com.rallerel.liveanchor.http.resp;

import com.rallerel.liveanchor.http.base.response.BaseJsonResp;

public class UploadImageResp extends BaseJsonResp {

    public DataEntity data;


    public static class DataEntity {
        public String url;
        public String key;
    }

}
