// Stand-in for the WeBank HTTP library's logger (com.webank.mbank.wehttp2.WeLog): only its log levels.
package com.webank.mbank.wehttp2;

public class WeLog {
    public enum Level {
        BODY
    }
}
