/*
 * Singleton that answers OAID queries; the listener form calls back at once, on the caller's
 * thread, with the same value as the plain getter.
 */
package com.rallerel.imgo.util;

/**
 * 移动安全联盟(MSA) OAID 获取。MSA SDK 未集成，OAID 取不到，返回 ""，
 * DeviceFactory 随后改用 IMEI / android_id。
 */
public final class MiitHelper {
    private static final MiitHelper sInstance = new MiitHelper();

    public static MiitHelper getInstance() {
        return sInstance;
    }

    private MiitHelper() {
    }

    public String getOAID() {
        return "";
    }

    public void getOAID(OnIdentifierListener listener) {
        // A null listener is ignored.
        if (listener != null) {
            listener.onIdentifier(getOAID());
        }
    }

    public interface OnIdentifierListener {
        void onIdentifier(String oaid);
    }
}
