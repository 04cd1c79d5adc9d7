// Stand-in for the WeBank face-verify SDK's login callback (com.webank.facelight.listerners.WbCloudFaceVeirfyLoginListner).
package com.webank.facelight.listerners;

import com.webank.facelight.contants.WbFaceError;

public interface WbCloudFaceVeirfyLoginListner {
    void onLoginSuccess();

    void onLoginFailed(WbFaceError error);
}
