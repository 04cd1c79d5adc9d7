// Stand-in for the WeBank face-verify SDK's result callback (com.webank.facelight.listerners.WbCloudFaceVeirfyResultListener).
package com.webank.facelight.listerners;

import com.webank.facelight.contants.WbFaceVerifyResult;

public interface WbCloudFaceVeirfyResultListener {
    void onFinish(WbFaceVerifyResult result);
}
