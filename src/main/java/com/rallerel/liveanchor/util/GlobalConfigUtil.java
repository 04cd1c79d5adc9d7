/*
 * Keeps a name-to-value map of global configuration entries in memory and mirrors the raw entry
 * list as JSON in preferences. setGlobalConfig replaces the map and schedules the save. Every
 * getter goes through get, which on first use rebuilds the map from the saved JSON when nothing
 * has been set yet in this process. Both entry points synchronize on the class, so the lazy load
 * and a concurrent set do not interleave.
 */
package com.rallerel.liveanchor.util;

import com.alibaba.fastjson.JSON;
import com.rallerel.imgo.util.PreferencesUtil;
import com.rallerel.liveanchor.http.resp.GetGlobalConfigResp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 全局配置，configName -> configValue，同时保存到 Preference，下次启动在请求返回前也可用。
 * configName: userProtocolUrl, privacyUrl, protectMeasuresUrl, protectGuideUrl, feedBackUrl, aboutUsUrl
 */
public final class GlobalConfigUtil {
    private static final String PREF_KEY_GLOBAL_CONFIG = "global_config";
    /**
     * Null until the first set or get. Once filled it is never null again, because toMap always
     * returns a map.
     */
    private static Map<String, String> sConfig;

    private GlobalConfigUtil() {
    }

    public static synchronized void setGlobalConfig(List<GetGlobalConfigResp.DataEntity> list) {
        sConfig = toMap(list);
        // The list is stored rather than the map, so get can rebuild the map through the same
        // toMap rules.
        PreferencesUtil.putStringAsync(PREF_KEY_GLOBAL_CONFIG, JSON.toJSONString(list));
    }

    private static Map<String, String> toMap(List<GetGlobalConfigResp.DataEntity> list) {
        Map<String, String> map = new HashMap<>();
        if (list != null) {
            for (GetGlobalConfigResp.DataEntity entity : list) {
                // Entries or names that are null are skipped. A repeated name keeps the value of
                // its last entry, and a null value is stored as null.
                if (entity != null && entity.configName != null) {
                    map.put(entity.configName, entity.configValue);
                }
            }
        }
        return map;
    }

    private static synchronized String get(String name) {
        if (sConfig == null) {
            // With no saved JSON the map is empty and every getter returns null. The empty map is
            // kept, so the preference is not read again until setGlobalConfig runs.
            String saved = PreferencesUtil.getString(PREF_KEY_GLOBAL_CONFIG, null);
            sConfig = toMap(saved == null ? null : JSON.parseArray(saved, GetGlobalConfigResp.DataEntity.class));
        }
        return sConfig.get(name);
    }

    public static String getUserProtocolUrl() {
        return get("userProtocolUrl");
    }

    public static String getPrivacyUrl() {
        return get("privacyUrl");
    }

    public static String getProtectMeasuresUrl() {
        return get("protectMeasuresUrl");
    }

    public static String getProtectGuideUrl() {
        return get("protectGuideUrl");
    }

    public static String getFeedBackUrl() {
        return get("feedBackUrl");
    }

    public static String getAboutUsUrl() {
        return get("aboutUsUrl");
    }
}
