/*
 * Collects device identifiers and screen size through one lazily created shared instance. The
 * constructor records the display size and restores every cached identifier from PreferencesUtil.
 * Each getter returns its in-memory value when it is non-empty; otherwise it queries the system,
 * falls back when nothing usable comes back, and saves the result asynchronously. getUniqueID
 * takes a separate path on Android Q and later. Both paths reject known bad values, fall back to a
 * random UUID, cut the result to 16 characters and replace every non-alphanumeric character with a
 * random one.
 */
package com.rallerel.imgo.util;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.rallerel.imgo.BaseApplication;

import java.util.HashSet;
import java.util.Random;
import java.util.UUID;

/**
 * 获取设备信息
 * 屏幕分辨率、imei、android_id、设备唯一ID等
 */
public final class DeviceFactory {

    /**
     * Application context from BaseApplication, used for every system service and settings lookup.
     */
    private Context mCtx;

    /**
     * Upper bound on the unique ID's length; both unique-ID paths truncate to it.
     */
    private static final int UNIQUE_ID_LENGTH = 16;

    /**
     * Identifiers that are never used as the unique ID or encoded ID; a match is replaced by a
     * random UUID.
     */
    private static final HashSet<String> INVALID_DID;

    /**
     * Screen size in pixels is read once in the constructor and never refreshed, so it reflects
     * the orientation at creation time.
     */
    public int mScreenHeight;

    public int mScreenWidth;

    /**
     * Once this is non-empty, getUniqueID returns it unchanged, so a value restored from
     * preferences wins over any fresh lookup.
     */
    private String mUniqueID;

    private String imei;

    private String android_id;

    /**
     * Cached MD5 hex string returned by getEncodeDeviceId, restored from preferences in the
     * constructor.
     */
    String encodeDeviceId;

    static {
        INVALID_DID = new HashSet<>();
        INVALID_DID.add("000000000000000");
        INVALID_DID.add("012345678912345");
        INVALID_DID.add("812345678912345");
        INVALID_DID.add("867731020001006");
        INVALID_DID.add("865407010000009");
        INVALID_DID.add("00000000");
        INVALID_DID.add("812345678912343");
        INVALID_DID.add("0");
        INVALID_DID.add("111111111111111");
        INVALID_DID.add("111111111111119");
        INVALID_DID.add("865166026030406");
        INVALID_DID.add("864892020288317");
    }

    /**
     * volatile so that a thread skipping the lock in getIns sees a fully constructed instance.
     */
    private static volatile DeviceFactory sIns = null;

    /**
     * Double-checked locking: the unlocked check avoids synchronizing once the instance exists,
     * and the second check stops two racing threads from each constructing one.
     */
    public static DeviceFactory getIns() {
        if (sIns == null) {
            synchronized (DeviceFactory.class) {
                if (sIns == null) {
                    sIns = new DeviceFactory();
                }
            }
        }

        return sIns;
    }

    public String getImei() {
        if (!TextUtils.isEmpty(imei)) {
            return imei;
        }

        try {
            TelephonyManager telephonyMgr = (TelephonyManager) mCtx.getSystemService(Context.TELEPHONY_SERVICE);
            imei = telephonyMgr.getDeviceId();// 获取imei
            // Both a null result and an exception become "0", which is non-empty, so later calls
            // return it without querying the device again.
            if (imei == null) {
                imei = "0";
            }
        } catch (Exception e) {
            e.printStackTrace();
            imei = "0";
        }

        // 保存
        PreferencesUtil.putStringAsync(PreferencesUtil.PREF_DEVICE_INFO_IMEI, imei);

        return imei;
    }

    public String getAndroidId() {
        if (!TextUtils.isEmpty(android_id)) {
            return android_id;
        }

        try {
            // If this returns null without throwing, null is cached and saved, and the next call
            // queries again.
            android_id = Settings.Secure.getString(mCtx.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
            android_id = "0";
        }

        // 保存
        PreferencesUtil.putStringAsync(PreferencesUtil.PREF_DEVICE_INFO_ANDROID_ID, android_id);

        return android_id;
    }

    public String getOAID() {
        return MiitHelper.getInstance().getOAID();
    }

    /**
     * 异步获取OAID
     */
    @Deprecated
    public void getOAIDAsync(MiitHelper.OnIdentifierListener listener) {
        MiitHelper.getInstance().getOAID(listener);
    }

    /**
     * 是否是Q设备
     */
    private static boolean isQVersion() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    /**
     * 获取内部ID, 优先使用oaid的md5, 其次使用imei
     * @return ID
     */
    private String getInnerID() {
        // Returns an empty string when neither source gives a value or anything throws, which
        // tells getUniqueID4Q to try android_id next.
        String innerID = "";
        try {
            // 尝试获取oaid
            String oaid = getOAID();
            if (!TextUtils.isEmpty(oaid)) {
                innerID = Md5Util.obtainMD5For16(oaid);
            }

            // 尝试获取imei
            if (TextUtils.isEmpty(innerID)) {
                TelephonyManager telephonyMgr = (TelephonyManager) mCtx.getSystemService(Context.TELEPHONY_SERVICE);
                innerID = telephonyMgr.getDeviceId();// 获取imei
                innerID = innerID == null ? "" : innerID;
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        return innerID;
    }

    /**
     * q get uniqueID
     * @return ID
     */
    private String getUniqueID4Q() {
        if (!TextUtils.isEmpty(mUniqueID)) {
            return mUniqueID;
        }

        String uniqueID = null;
        try {

            // 海外不读取具体id
            if (!AppBaseInfoUtil.isOverSea()) {
                // Order of preference here is OAID hash, then IMEI, then android_id, then a random
                // UUID.
                uniqueID = getInnerID();

                // 尝试获取androidid
                if (TextUtils.isEmpty(uniqueID)) {
                    uniqueID = Settings.Secure.getString(mCtx.getContentResolver(),
                        Settings.Secure.ANDROID_ID);

                    // 排除已知的无效android_id
                    if (TextUtils.equals("9774d56d682e549c", uniqueID)) {
                        uniqueID = null;
                    }
                }

            }

            // 兜底, 直接生产uuid
            if (TextUtils.isEmpty(uniqueID) || INVALID_DID.contains(uniqueID)) {
                uniqueID = UUID.randomUUID().toString();
            }

            // Example: UUID "123e4567-e89b-12d3-a456-426614174000" is cut to "123e4567-e89b-12",
            // and the hyphens at index 8 and 13 are then replaced by random letters or digits.
            // Unlike the pre-Q path, no "i" prefix is added.
            if (uniqueID.length() > UNIQUE_ID_LENGTH) {
                uniqueID = uniqueID.substring(0, UNIQUE_ID_LENGTH);
            }

            int len = uniqueID.length();
            StringBuilder strBuilder = new StringBuilder();
            for (int i = 0; i < len; i++) {
                char c = uniqueID.charAt(i);
                if (isDigitOrLetter(c)) {
                    strBuilder.append(c);
                } else {
                    strBuilder.append(randomDigitOrLetter());
                }
            }
            // mUniqueID is assigned inside the argument, so the cache is set before the save is
            // queued; if anything above throws, mUniqueID keeps its previous value and that is
            // returned.
            PreferencesUtil.putStringAsync(PreferencesUtil.PREF_DEVICE_INFO_UNIQUE_ID,
                mUniqueID = strBuilder.toString());

        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        return mUniqueID;
    }

    public String getUniqueID() {
        if (!TextUtils.isEmpty(mUniqueID)) {
            return mUniqueID;
        }

        // q 特殊处理
        if (isQVersion()) {
            return getUniqueID4Q();
        }

        String uniqueID = null;
        // Outside the overseas branch, IMEI is tried first, then android_id. Overseas builds
        // always fall through to the UUID.
        if (!AppBaseInfoUtil.isOverSea()) {
            try {
                TelephonyManager telephonyMgr = (TelephonyManager) mCtx.getSystemService(Context.TELEPHONY_SERVICE);
                uniqueID = telephonyMgr.getDeviceId();// 获取imei
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (TextUtils.isEmpty(uniqueID)) {
                try {
                    uniqueID = Settings.Secure.getString(mCtx.getContentResolver(),
                        Settings.Secure.ANDROID_ID);

                    // 排除已知的无效android_id
                    if (TextUtils.equals("9774d56d682e549c", uniqueID)) {
                        uniqueID = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        if (TextUtils.isEmpty(uniqueID) || INVALID_DID.contains(uniqueID)) {
            uniqueID = UUID.randomUUID().toString();
        }

        if (null == uniqueID) {
            uniqueID = "";
        }

        // 添加前缀 i
        uniqueID = "i".concat(uniqueID);
        if (uniqueID.length() > UNIQUE_ID_LENGTH) {
            uniqueID = uniqueID.substring(0, UNIQUE_ID_LENGTH);
        }

        int len = uniqueID.length();
        StringBuilder strBuilder = new StringBuilder();
        for (int i = 0; i < len; i++) {
            char c = uniqueID.charAt(i);
            if (isDigitOrLetter(c)) {
                strBuilder.append(c);
            } else {
                strBuilder.append(randomDigitOrLetter());
            }
        }
        PreferencesUtil.putStringAsync(PreferencesUtil.PREF_DEVICE_INFO_UNIQUE_ID, mUniqueID = strBuilder.toString());

        return mUniqueID;
    }

    private DeviceFactory() {

        mCtx = BaseApplication.getContext();

        Resources resources = mCtx.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        mScreenWidth = dm.widthPixels;
        mScreenHeight = dm.heightPixels;

        mUniqueID = PreferencesUtil.getString(PreferencesUtil.PREF_DEVICE_INFO_UNIQUE_ID, null);
        imei = PreferencesUtil.getString(PreferencesUtil.PREF_DEVICE_INFO_IMEI, null);
        android_id = PreferencesUtil.getString(PreferencesUtil.PREF_DEVICE_INFO_ANDROID_ID, null);
        encodeDeviceId = PreferencesUtil.getString(PreferencesUtil.PREF_DEVICE_INFO_UNIQUE_ID_ENCODE, null);
    }

    /**
     * The category is chosen first with equal odds, so any single digit is more likely (1/30) than
     * any single letter (1/78). A new Random is created on each call.
     */
    private char randomDigitOrLetter() {
        Random random = new Random();
        int type = random.nextInt(3);
        if (0 == type) {
            return (char) ('0' + random.nextInt(10));
        } else if (1 == type) {
            return (char) ('A' + random.nextInt(26));
        } else {
            return (char) ('a' + random.nextInt(26));
        }
    }

    /**
     * Accepts ASCII letters and digits only, unlike Character.isLetterOrDigit, which also accepts
     * other Unicode letters and digits.
     */
    private boolean isDigitOrLetter(char c) {
        return ((c >= '0') && (c <= '9')) ||
            ((c >= 'A') && (c <= 'Z')) ||
            ((c >= 'a') && (c <= 'z'));
    }

    /**
     * Changes only the in-memory ID. It is not saved, keeps the UUID's hyphens, and a new instance
     * restores the stored ID from preferences.
     */
    public void reCreateDidForTest() {
        String uniqueID = UUID.randomUUID().toString();
        mUniqueID = "i".concat(uniqueID);
        if (mUniqueID.length() > UNIQUE_ID_LENGTH) {
            mUniqueID = mUniqueID.substring(0, UNIQUE_ID_LENGTH);
        }
    }

    /**
     * Unlike getUniqueID, this uses android_id alone and ignores IMEI and OAID. When android_id is
     * unusable, the hash comes from a random UUID, so the value is stable only through the saved
     * copy.
     */
    public String getEncodeDeviceId() {
        if (! TextUtils.isEmpty(encodeDeviceId)) {
            return encodeDeviceId;
        }

        // 直接采用 Settings.Secure.ANDROID_ID
        String uniqueID = null;
        try {
            uniqueID = Settings.Secure.getString(mCtx.getContentResolver(),
                    Settings.Secure.ANDROID_ID);

            // 排除已知的无效android_id
            if (TextUtils.equals("9774d56d682e549c", uniqueID)) {
                uniqueID = null;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        if (TextUtils.isEmpty(uniqueID) || INVALID_DID.contains(uniqueID)) {
            uniqueID = UUID.randomUUID().toString();
        }

        encodeDeviceId =  Md5Util.getMD5Hex(uniqueID);

        // 保存
        PreferencesUtil.putStringAsync(PreferencesUtil.PREF_DEVICE_INFO_UNIQUE_ID_ENCODE, encodeDeviceId);

        return encodeDeviceId;
    }
}
