/*
 * Static holder for state shared across screens. The gift and sticker lists, the title flag and
 * the current user card are plain public fields. The logged-in user and the chosen share platform
 * are persisted through PreferencesUtil. The user is cached in memory, saved as JSON, and restored
 * from preferences on the first read after process start, under the class lock.
 */
package com.rallerel.liveanchor.util;

import android.graphics.Typeface;

import com.alibaba.fastjson.JSON;
import com.rallerel.imgo.util.PreferencesUtil;
import com.rallerel.liveanchor.http.resp.GetStickerResp;
import com.rallerel.liveanchor.http.resp.MobileLoginResp;
import com.rallerel.liveanchor.http.resp.RoomGiftsResp;
import com.rallerel.liveanchor.widget.dialog.UserCardDialog;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;

/**
 * 应用内共享数据：礼物、贴纸列表，登录用户信息，上次选中的分享平台等
 */
public final class AppUtil {
    private static final String PREF_KEY_USER_INFO = "user_info";
    private static final String PREF_KEY_SHARE_PLATFORM = "selected_share_platform";

    /** 房间礼物列表 */
    public static List<RoomGiftsResp.RoomGift> giftList;
    /** 房间贴纸列表 */
    public static List<GetStickerResp.Sticker> stickerList;
    /** 本次开播是否修改了直播标题 */
    public static boolean isChangedRoomTitle;
    /** 当前显示的用户卡片，同一时间只显示一个 */
    public static UserCardDialog mCardDialog;

    private static MobileLoginResp.DataEntity sUserInfo;

    private AppUtil() {
    }

    /**
     * 按礼物ID查找，找不到返回 null
     */
    public static RoomGiftsResp.RoomGift getGift(int id) {
        // Reads the field once into a local, so replacing giftList during the loop does not affect
        // this search. Null lists and null entries are skipped, and with duplicate ids the first
        // match wins.
        List<RoomGiftsResp.RoomGift> list = giftList;
        if (list != null) {
            for (RoomGiftsResp.RoomGift gift : list) {
                if (gift != null && gift.id == id) {
                    return gift;
                }
            }
        }
        return null;
    }

    /**
     * 数字字体。没有打包字体文件，使用系统粗体
     */
    public static Typeface getTypeface() {
        return Typeface.DEFAULT_BOLD;
    }

    public static synchronized void setUserInfo(MobileLoginResp.DataEntity userInfo) {
        sUserInfo = userInfo;
        // Memory is updated at once while the preference write is asynchronous. A null user is
        // stored as null rather than serialised.
        PreferencesUtil.putStringAsync(PREF_KEY_USER_INFO, userInfo == null ? null : JSON.toJSONString(userInfo));
    }

    public static synchronized MobileLoginResp.DataEntity getUserInfo() {
        // After a process restart the cache is empty, so the JSON saved by setUserInfo is parsed
        // back. If nothing was saved the result stays null and the next call tries again.
        if (sUserInfo == null) {
            String json = PreferencesUtil.getString(PREF_KEY_USER_INFO, null);
            if (json != null) {
                sUserInfo = JSON.parseObject(json, MobileLoginResp.DataEntity.class);
            }
        }
        return sUserInfo;
    }

    /**
     * 保存选中的分享平台，null 表示不分享
     */
    public static void setSelectedSharePlatform(SHARE_MEDIA platform) {
        // Stored under the enum constant's name, so reading it back depends on that name still
        // existing in SHARE_MEDIA.
        PreferencesUtil.putStringAsync(PREF_KEY_SHARE_PLATFORM, platform == null ? null : platform.name());
    }

    public static SHARE_MEDIA getSelectedSharePlatform() {
        String name = PreferencesUtil.getString(PREF_KEY_SHARE_PLATFORM, null);
        if (name == null) {
            return null;
        }
        try {
            // A stored name that matches no SHARE_MEDIA constant yields null instead of an
            // exception.
            return SHARE_MEDIA.valueOf(name);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
