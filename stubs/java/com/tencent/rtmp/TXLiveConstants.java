// Stand-in for Tencent LiteAV's constants (com.tencent.rtmp.TXLiveConstants). PUSH_EVT_PUSH_PAUSE,
// PUSH_EVT_PUSH_RESUME and PUSH_EVT_PUSH_STOP are this stand-in's own codes for its pusher's reports.
package com.tencent.rtmp;

public class TXLiveConstants {
    public static final int PUSH_EVT_PUSH_BEGIN = 1002;
    public static final int PUSH_EVT_PUSH_PAUSE = 1101;
    public static final int PUSH_EVT_PUSH_RESUME = 1102;
    public static final int PUSH_EVT_PUSH_STOP = 1103;

    public static final String EVT_DESCRIPTION = "EVT_MSG";

    public static final int VIDEO_ANGLE_HOME_RIGHT = 0;
    public static final int VIDEO_ANGLE_HOME_DOWN = 1;
}
