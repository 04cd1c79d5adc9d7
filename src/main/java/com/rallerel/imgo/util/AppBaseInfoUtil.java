/*
 * Static getters that gather what is reported about the app, the user and the device: login values
 * read fresh from preferences on each call, the device id from DeviceFactory, the model and OS
 * release from Build, and the version name from BuildConfig.
 */
package com.rallerel.imgo.util;

import android.os.Build;

import com.rallerel.liveanchor.BuildConfig;

/**
 * 应用及设备基础信息。登录信息读取 LoginActivity 写入的 Preference，未登录时为 ""。
 */
public final class AppBaseInfoUtil {

    /**
     * Private, so this holder of static getters is never instantiated.
     */
    private AppBaseInfoUtil() {
    }

    public static String getUUId() {
        return PreferencesUtil.getString(PreferencesUtil.PREF_KEY_USER_UUID, "");
    }

    public static String getTicket() {
        return PreferencesUtil.getString(PreferencesUtil.PREF_KEY_TICKET, "");
    }

    public static String getNickName() {
        return PreferencesUtil.getString(PreferencesUtil.PREF_KEY_USER_NICKNAME, "");
    }

    public static String getDeviceId() {
        return DeviceFactory.getIns().getUniqueID();
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getVersionName() {
        return BuildConfig.VERSION_NAME;
    }

    /**
     * 上报给服务端的版本号，如 "aphone-1.0.0"
     */
    public static String getVersionNameWithAphone() {
        return "aphone-" + getVersionName();
    }

    /**
     * 国内版本，读取设备ID
     */
    public static boolean isOverSea() {
        return false;
    }
}
