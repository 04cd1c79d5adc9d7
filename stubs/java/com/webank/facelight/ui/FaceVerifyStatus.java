// Stand-in for the WeBank face-verify SDK's status holder (com.webank.facelight.ui.FaceVerifyStatus): only its modes.
package com.webank.facelight.ui;

public class FaceVerifyStatus {
    public enum Mode {
        ACT
    }
}
