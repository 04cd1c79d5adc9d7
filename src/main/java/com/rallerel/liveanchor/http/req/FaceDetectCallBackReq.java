/*
 * Request carrying a faceId plus the common client fields filled by BaseReq.
 */
package com.rallerel.liveanchor.http.req;

import com.rallerel.liveanchor.http.base.response.BaseReq;

public class FaceDetectCallBackReq extends BaseReq {

    public String faceId;

    public FaceDetectCallBackReq() {
        super();
    }
}
