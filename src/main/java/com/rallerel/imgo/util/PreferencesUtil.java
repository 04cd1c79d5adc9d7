/*
 * Wraps Android SharedPreferences in static helpers over three private preference files:
 * PREFERENCE_NAME for general typed settings, ERROR_LIST for error-log strings, and DATA_RAW for
 * raw string data. Every access reaches its store through BaseApplication.getContext(), so the
 * application context must be set before any call. Writers come in pairs: the deprecated ones
 * commit synchronously and report success, and the async ones call apply and report nothing.
 * Readers return the caller's default, or a fixed fallback (null, -1 or false), when a key is
 * absent. The string constants are key names. Nothing here ties a key to a value type.
 */
package com.rallerel.imgo.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.rallerel.imgo.BaseApplication;

import java.util.Map;

/**
 * <p>
 *      Preference 相关工具
 *
 */
public final class PreferencesUtil {
    // 配置文件储存数据
    public static String DATA_RAW = "DATA_RAW";
    // 配置文件名
    public static String PREFERENCE_NAME = "MGTVCommon";
    // 错误日志
    public static String ERROR_LIST = "ERROR";

    // 加密采样的SeedID
    public static final String PREF_DEVICE_INFO_UNIQUE_ID = "pref_device_info_unique_id_v1";

    // 加密秘钥 getString("rsaKey")
    public static final String PREF_RSA_KEY = "rsaKey";

    // 是否开启截屏
    public static final String PREF_KEY_SCREEN_SHOT_SWITCH = "pref_key_screen_shot_switch";

    // 编码后的唯一识别ID
    public static final String PREF_DEVICE_INFO_UNIQUE_ID_ENCODE = "pref_device_info_unique_encode";
    // 加密采样生成的唯一识别ID
    public static final String PREF_UNIQID = "uniqid";

    /**
     * Keys carry no type, so a caller must read a key with the same typed getter used to write it.
     * SharedPreferences throws ClassCastException when, for example, getInt reads a key stored
     * with putStringAsync.
     */
    public static final String PREF_KEY_IS_SOFT = "is_soft";

    // 是否DLNA播放
    public static final String PREF_KEY_DLNA_GLOBAL = "pref_key_dlna_global";

    // 播放类型播放器切换
    public static final String PREF_KEY_PLAYERTYPER = "playerType";

    // 播放地址重定向url
    public static final String PREF_KEY_REDIRECTURL = "redirectUrl";

    // 播放票据
    public static final String PREF_KEY_TICKET = "ticket";

    // 起播封面图
    public static final String PREF_KEY_PICURL = "picUrl";


    public static final String PREF_KEY_MP_VERSION = "mp_version";

    // 解码器类型
    public static final String PREF_KEY_DECODER_TYPE = "decoder_type";

    // 视频默认清晰度
    public static final String PREF_KEY_VIDEO_DEFINITION = "video_definition";

    // 是否允许截屏分享
    public static final String PREF_KEY_IS_ALLOWED_SAVE_SCREEN_SHOT =  "pref_key_is_allowed_save_screen_shot";

    // 播放模式设置是否已校正
    public static final String PREF_KEY_PLAY_MODE_SETTING_CORRECT = "pref_key_play_mode_setting_correct";

    // 分享配置
    public static final String PREF_KEY_SHARE_CONFIG = "pref_key_share_config";

    // 设备信息-androidID getString("pref_device_info_android_id")
    public static final String PREF_DEVICE_INFO_ANDROID_ID = "pref_device_info_android_id";

    // 设备信息-IMEI
    public static final String PREF_DEVICE_INFO_IMEI = "pref_device_info_imei";
    // 设备信息-OAID
    public static final String PREF_DEVICE_INFO_OAID = "pref_device_info_oaid";
    // record guide card show status
    public static final String PREF_PLAY_RECORD_SYNC_GUIDE = "play_record_sync_guide";
    public static final String PREF_KEY_RCH = "pref_key_rch";
    public static final String PREF_KEY_RDC = "pref_key_rdc";
    // IMSI
    public static final String PREF_KEY_IMSI = "pref_key_imsi";

    // 评论消息、喜欢消息的未读数
    public static final String PREF_MESSAGE_CENTER_UNREAD_COMMENT = "message_center_unread_comment";
    public static final String PREF_MESSAGE_CENTER_UNREAD_LIKE = "message_center_unread_like";

    // 公告消息的未读数
    public static final String PREF_MESSAGE_CENTER_UNREAD_NOTICE = "message_center_unread_notice";

    // VIP会员消息的未读数
    public static final String PREF_MESSAGE_CENTER_UNREAD_VIP = "message_center_unread_vip";

    public static final String PREF_KEY_INSTALL = "pref_key_install";

    //安装来源
    public static final String PREF_KEY_THIRD_SCHEME = "pref_key_third_scheme";

    public static final String PREF_TAG_PLAYER = "TAG_P";

    public static final String PREF_TAG_DEBUG = "TAG_D";

    // 华为登陆图标
    public static final String HUAWEI_LOGIN_ICON = "huawei_login_icon";

    public static final String PREF_FOLLOW_LATEST_DYNAMIC_ID = "follow_latest_dynamic_id";

    // 搜索热词
    public static final String PREF_SEARCH_HOTWORD = "search_hot_word";

    // 播放记录过滤器key
    public static final String PREF_PLAY_RECORD_FILTER = "play_record_filter";

    public static final String PREF_KEY_LOGIN_HISTORY_ACCOUNT = "imgo_login_history_account";

    public static final String PREF_KEY_LOGIN_HISTORY_PASSWORD = "imgo_login_history_password";

    public static final String PREF_KEY_LOGIN_HISTORY_AVATOR = "imgo_login_history_avator";

    public static final String PREF_KEY_LOGIN_HISTORY_NICKNAME = "imgo_login_history_nickname";

    public static final String PREF_KEY_LOGIN_HISTORY_MOBILE = "imgo_login_history_mobile";

    public static final String PREF_KEY_LOGIN_HISTORY_SMSCODE = "imgo_login_history_smscode";

    // 频道缓存时间
    public static final String PREF_KEY_CHANNEL_CACHETIME = "channel_cache_time";

    // 用户界面亮度控制
    public static final String USER_SCREEN_BRIGHTNESS = "user_screen_brightness";
    
    //小视频配置文件临时存储字段
    public static final String VIDEO_CLIPS_SHARE_CONGIF = "video_clips_share_config";
    public static final String VIDEO_CLIPS_STREAMDOMAIN = "video_clips_stream_domain";
    public static final String VIDEO_CLIPS_SHARE_DEST_URL = "video_clips_share_dest_url";
    
    // 客户端更新标志
    public static final String PREF_DOWNLOAD_NEED_REFRESH = "download_need_refresh";

    //用户登录后生成的token
    public static final String PREF_KEY_TOKEN = "mfToken";

    //登录用户uid
    public static final  String PREF_KEY_USER_UID = "uid";

    //登录用户uuid
    public static final String PREF_KEY_USER_UUID = "uuid";

    //登录用户名
    public static final String PREF_KEY_USER_NAME = "username";

    //登录用户昵称
    public static final String PREF_KEY_USER_NICKNAME = "nickname";

    //用户头像
    public static final String PREF_KEY_USER_AVATAR = "avatar";

    //用户手机号
    public static final String PREF_KEY_USER_MOBLIE = "userinfo_mobile";

    //用户生日
    public static final String PREF_KEY_USER_BIRTHDAY = "birthday";

    //用户性别
    public static final String PREF_KEY_USER_GENDER = "gender";

    //是否显示绑定手机
    public static final String PREF_KEY_IS_SHOWBINDPHONE = "isShowBindphone";

    //用户是否开通vip
    public static final String PREF_KEY_USER_ISVIP = "isVip";

    //用户是否是包月
    public static final String PREF_KEY_USER_ISRENEW = "isRenew";

    //用户包月过期时间戳
    public static final String PREF_KEY_USER_VIPEXPIRETIME = "vipExpiretime";

    //用户是否是手机用户
    public static final String PREF_KEY_USER_ISMOBILE = "isMobile";

    //用户是否是第三方用户
    public static final String PREF_KEY_USER_ISTHIRD = "isThird";

    //用户是否已验证
    public static final String PREF_KEY_USER_VALIDATE = "isValidated";

    //包云tip提示
    public static final String PREF_KEY_USER_VIPTIPS = "vipTips";

    //包云过期 tip 显示时间
    public static final String PREF_KEY_USER_VIPEXPIREDATE = "vipExpireDate";

    //绑定手机号下发数据
    public static final String PREF_KEY_USER_RELATEMOBLIE = "relateMobile";

    //会员数据
    public static final String PREF_KEY_USER_VIPINFO = "vipInfo";

    //用户登陆状态
    public static final String PREF_KEY_IS_LOGIN = "user_login";

    // 是否显示隐私协议
    public static final String PREF_KEY_HAS_SHOWN_USER_PRIVACY = "has_show_user_privacy";
    
    // 是否显示引导蒙层
    public static final String PREF_KEY_GUIDE_SHOWED = "guide_showed";
    
    // 是否显示收藏引导
    public static final String PREF_KEY_COLLECT_GUIDE_SHOWED = "collect_guide_showed";

    /** 是否已经显示广场页面底部一级功能提示*/
    public static final String PREF_KEY_HAS_SHOWN_SQUARE_TAB_TIPS = "has_show_square_tab";
    
    /** 是否已经显示广场页面二级入口动态消息提示*/
    public static final String PREF_KEY_HAS_SHOWN_SQUARE_FUNCTION_TIPS = "has_show_square_fanction";

    /**----------播放器相关-------Begin-*/
    /** 播放器倍速设置*/
    public static final String PREF_PLAYER_PLAY_SPEED = "pref_player_play_speed";
    /** 播放器倍速引导*/
    public static final String PREF_PLAYER_PLAY_SPEED_GUILD = "pref_player_play_speed_guild";

    /** 播放器倍速提示*/
    public static final String PREF_PLAYER_PLAY_SPEED_ALERT = "pref_player_play_speed_alert";

    /**默认播放器类型*/
    public static final String PREF_PLAYER_TYPE = "pref_player_type";

    /** 硬解是否开启*/
    public static final String PREF_PLAYER_HARDWARE_RENDER_OPEN = "pref_player_hardware_render_open";

    /** 硬解上传设备不兼容情况*/
    public static final String PREF_PLAYER_HARDWARE_RENDER_UNSUPPORT_REPORTED = "pref_player_hardware_render_unsupport_reported";

    public static final String PREF_PLAYER_CHANGE_SOURCE_ASYNC = "pref_player_change_source_async";

    /**----------播放器相关-------End-*/


    /** 推送相关,推送cid是否已上报 */
    public static final String PREF_PUSH_CID_HAS_SEND = "push_cid_has_send";

    /** 推送cid */
    public static final String PREF_PUSH_CID = "push_cid";
    /** 是否忽略热点推送开启弹窗*/
    public static final String PREF_IGNORE_OPEN_PUSHHOT = "pref_ignore_open_pushhot";

    /** 是否开启版本推送*/
    public static final String PREF_IS_NOTIFICATION  = "is_notification";

    /**注册页面获取的验证码*/
    public static final String PREF_ME_REGISTER_CAPTCHA = "me_register_captcha";

    /**设置-推送热点*/
    public static final String PREF_ME_SETTING_PUSH_HOT = "me_setting_push_hot";

    /**设置-喜欢消息*/
    public static final String PREF_ME_SETTING_MESSAGE_LIKE = "me_setting_message_like";

    /**设置-评论消息*/
    public static final String PREF_ME_SETTING_MESSAGE_COMMENT = "me_setting_message_comment";

    /**设置-账号安全*/
    public static final String PREF_ME_SETTING_SECURITY_ACCOUNT = "me_setting_security_account";

    /**设置-搜索栏*/
    public static final String PREF_ME_SETTING_SEARCH_BAR = "me_setting_search_bar";

    /**设置-非WiFi环境下播放视频提醒*/
    public static final String PREF_ME_SETTING_PLAY_WARN_NON_WIFI = "me_setting_play_warn_non_wifi";

    /**设置-非WiFi环境下下载视频*/
    public static final String PREF_ME_SETTING_DOWNLOAD_NON_WIFI = "me_setting_download_non_wifi";

    /**设置-下载默认视频清晰度*/
    public static final String PREF_ME_SETTING_DOWNLOAD_RESOLUTION = "me_setting_download_resolution";

    /**设置-历史同步是否显示禁止*/
    public static final String PREF_ME_SETTING_HISTORY_SYNC = "me_setting_history_sync";

    /** 设置-播放选集外跳设置*/
    public static final String PREF_ME_SETTING_PLAY_JUMP_TT = "me_setting_play_jump_tt";

    /** 存储未处理的帐号认证链接*/
    public static final String PREF_ME_ACCOUNT_CERTIFICATION = "me_account_certificatoin";

    /** 主动取消同步*/
    public static final String PREF_ME_MAIN_SYNC_CANCELED = "me_main_sync_canceled";

    /** Vip支付配置中的host*/
    public static final String PREF_ME_VIP_PAY_CONFIG_HOST = "me_vip_pay_config_host";

    /** Vip支付配置中的pic_url*/
    public static final String PREF_ME_VIP_PAY_CONFIG_PIC_URL = "me_vip_pay_config_pic_url";

    /**上次显示推送热点设置弹窗日期*/
    public static final String PREF_LAST_PUSHHOT_SETTING_DIALOG_DATE = "pref_last_pushhot_setting_dialog_date";

    /** 网络层存储本次生命周期的sessionid*/
    public static final String PREF_NETWORK_SESSIONID = "network_sessionId";

    /**
     * Webp下载时的网络类型
     * */
    public static final String PREF_WEBP_SWITCH = "webp_switch";

    /**
     *推送的Stid
     */
    public static final String PRE_PV_STID = "pv_stid";

    /**
     * 推荐返回的guid
     */
    public static final String PRE_RECOMMEND_GUID = "recommend_guid";

    /** 上一次上报数始数据时间*/
    public static final String PREF_KEY_REPORT_TIME = "reporttime";

    /** 当天上报数据条数*/
    public static final String PREF_KEY_INTRADAY_REPORT_COUNTER = "intradayReportCounter";

    /** 是否为调试模式*/
    public static final String PREF_IS_DEBUG_MODE = "pref_is_debug_mode";

    public static final String PREF_KEY_APP_RUNS_TIMES = "key_app_runs_times";

    //native crash 处理标记
    public static final String PREF_NATIVE_CRASH_HANDLER = "pref_native_crash_handler";
    
    //上次native crash 上报版本号
    public static final String PREF_NATIVE_CRASH_VERSION = "pref_native_crash_version";
    
    /**
     * These keys, like all the others here, only live in the PREFERENCE_NAME file if they go
     * through the general getters and putters. Passing one to the error or raw-data methods stores
     * it in a separate file under the same name.
     */
    public static final String PREF_IS_SHOW_IN_OFFLINE_ADDDOWNLOAD = "pref_is_show_in_offline_adddownload";
    public static final String PREF_IS_SHOW_IN_LIVE_ADDFOLLOW = "pref_is_show_in_live_addfollow";
    public static final String PREF_IS_SHOW_IN_VOD_ADDDOWNLOAD = "pref_is_show_in_vod_adddownload";

    /**
     * 删除key
     * @param key
     */
    public static void removeKey( String key ) {
        // SharedPreferences hands back one shared instance per file name within a process, so
        // fetching it on each call does not reload the file.
        SharedPreferences settings = getSharedPreferences(PREFERENCE_NAME);
        SharedPreferences.Editor editor = settings.edit();
        editor.remove( key );
        // The removal is committed synchronously, but the boolean result of safeCommit is dropped.
        // A caller cannot tell whether the deletion reached disk.
        safeCommit(editor);
    }

    /**
     * 保存Preference
     * @param key
     * @param valve
     */
    @Deprecated
    public static boolean putString( String key, String valve ){
        // Android treats putString with a null value as remove, so putString(k, null) deletes k
        // rather than storing a null string.
        SharedPreferences settings = getSharedPreferences(PREFERENCE_NAME);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString( key, valve );
        // commit blocks the calling thread until the disk write finishes. The result is false when
        // the write fails or commit throws, since safeCommit maps both cases to false.
        return safeCommit(editor);
    }

    /**
     * 保存Preference
     * @param key
     * @param valve
     */
    public static void putStringAsync(String key, String valve) {
        // Same store as putString, but the write is applied asynchronously.
        SharedPreferences settings = getSharedPreferences(PREFERENCE_NAME);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString( key, valve );
        // apply updates the in-memory map at once, so an immediate getString on the same key sees
        // the new value. The disk write happens later, and no failure is reported to the caller.
        editor.apply();
    }


    /**
     * 获取Preference
     * @param key
     * @return null 则为没有key
     */
    public static String getString( String key ){
        // A stored value can never be null, because writing null removes the key. A null result
        // therefore always means the key is absent.
        return getString( key, null );
    }

    /**
     * Reports presence regardless of value type. A true result does not guarantee that a given
     * typed getter can read the key without a ClassCastException.
     */
    public static boolean containsKey(String key) {
        SharedPreferences settings = getSharedPreferences(PREFERENCE_NAME);
        // Guards against a null store by reporting the key as absent instead of throwing.
        if (settings == null) {
            return false;
        }

        return settings.contains(key);
    }

    /**
     * 获取Preference
     * @param key
     * @param defValue 获取为空时候给的默认值
     * @return
     */
    public static String getString( String key , String defValue ){
        // Null-guarded like containsKey. When the store is missing, defValue comes back unchanged.
        SharedPreferences settings = getSharedPreferences(PREFERENCE_NAME);
        if (settings == null) {
            return defValue;
        }
        // Returns defValue only when the key is absent. If the key holds an int written by
        // putIntAsync, this throws ClassCastException instead.
        return settings.getString(key, defValue);
    }


    /**
     * 保存Preference
     * @param key
     * @param valve
     */
    @Deprecated
    public static boolean putInt( String key, int valve ){
        // Deprecated synchronous int write. It blocks on disk I/O and returns the commit result
        // through safeCommit.
        SharedPreferences settings = getSharedPreferences(PREFERENCE_NAME);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt( key, valve );
        return safeCommit(editor);
    }


    /**
     * 保存Preference(异步)
     * @param key
     * @param valve
     */
    public static void putIntAsync(String key, int valve) {
        SharedPreferences settings = getSharedPreferences(PREFERENCE_NAME);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt( key, valve );
        // Asynchronous counterpart of putInt. Readers in this process see the value immediately,
        // before it is persisted.
        editor.apply();
    }



    /**
     * 获取Preference
     * @param key
     * @return  -1 则为没有key
     */
    public static int getInt( String key ){
        // -1 doubles as the "absent" marker, so a stored -1 cannot be told apart from a missing
        // key. Use containsKey when -1 is a legal value. For example, putIntAsync(k, -1) followed
        // by getInt(k) gives -1, exactly as if k were never written.
        return getInt(key, -1);
    }

    /**
     * 获取Preference
     * @param key
     * @param defValue 获取为空时候给的默认值
     * @return
     */
    public static int getInt( String key , int defValue ){
        // Unlike the string and boolean getters, this does not check the store for null before
        // reading.
        SharedPreferences settings = getSharedPreferences(PREFERENCE_NAME);
        // Returns defValue only when the key is absent. A key holding a long or string throws
        // ClassCastException, because SharedPreferences does not convert between types.
        return settings.getInt( key, defValue );
    }
    
    /**
     * 保存Preference
     * 
     * @param key
     * @param valve
     */
    @Deprecated
    public static boolean putLong(String key, long valve) {
        // Deprecated synchronous long write. It returns false if the commit fails or throws.
        SharedPreferences settings = getSharedPreferences(PREFERENCE_NAME);
        SharedPreferences.Editor editor = settings.edit();
        editor.putLong(key, valve);
        return safeCommit(editor);
    }

    /**
     *  保存Preference 异步
     * @param key
     * @param valve
     */
    public static void putLongAsyn(String key, long valve) {
        // Asynchronous long write through apply. No result is returned.
        SharedPreferences settings = getSharedPreferences(PREFERENCE_NAME);
        SharedPreferences.Editor editor = settings.edit();
        editor.putLong(key, valve);
        editor.apply();
    }
    
    /**
     * 获取Preference
     * 
     * @param key
     * @return -1 则为没有key
     */
    public static long getLong(String key) {
        // The int literal -1 is widened to -1L. As with getInt, a stored -1 is indistinguishable
        // from an absent key.
        return getLong(key, -1);
    }
    
    /**
     * 获取Preference
     * 
     * @param key
     * @param defValue
     *            获取为空时候给的默认值
     * @return
     */
    public static long getLong(String key, long defValue) {
        // No null check on the store, matching getInt.
        SharedPreferences settings = getSharedPreferences(PREFERENCE_NAME);
        // A value written with putInt is not read back as a long; it throws ClassCastException.
        // Read a key with the getter matching the type it was written with.
        return settings.getLong(key, defValue);
    }

    /**
     * 保存Preference
     *
     * @param key
     * @param valve
     */
    @Deprecated
    public static boolean putFloat(String key, float valve) {
        // Deprecated synchronous float write, returning the commit result via safeCommit.
        SharedPreferences settings = getSharedPreferences(PREFERENCE_NAME);
        SharedPreferences.Editor editor = settings.edit();
        editor.putFloat(key, valve);
        return safeCommit(editor);
    }

    /**
     * 保存Preference 异步
     * @param key
     * @param valve
     */
    public static void putFloatAsyn(String key, float valve) {
        // Asynchronous float write through apply.
        SharedPreferences settings = getSharedPreferences(PREFERENCE_NAME);
        SharedPreferences.Editor editor = settings.edit();
        editor.putFloat(key, valve);
        editor.apply();
    }


    /**
     * 获取Preference
     *
     * @param key
     * @return -1 则为没有key
     */
    public static float getFloat(String key) {
        // -1 is widened to -1.0f, which acts as the absent marker. A stored -1.0f looks the same
        // as a missing key.
        return getFloat(key, -1);
    }

    /**
     * 获取Preference
     *
     * @param key
     * @param defValue 获取为空时候给的默认值
     * @return
     */
    public static float getFloat(String key, float defValue) {
        // No null check on the store, matching the other numeric getters.
        SharedPreferences settings = getSharedPreferences(PREFERENCE_NAME);
        // Returns defValue only for an absent key. Any value not stored as a float makes
        // SharedPreferences throw ClassCastException.
        return settings.getFloat(key, defValue);
    }


    /**
     * 保存Preference
     * @param key
     * @param valve
     */
    @Deprecated
    public static boolean putBoolean( String key, boolean valve ){
        // Deprecated synchronous boolean write, committed through safeCommit.
        SharedPreferences settings = getSharedPreferences(PREFERENCE_NAME);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean( key, valve );
        return safeCommit(editor);
    }

    /**
     * 保存Preference 异步
     * @param key
     * @param valve
     */
    public static void putBooleanAsync( String key, boolean valve ){
        // Asynchronous boolean write through apply. The value is visible to readers immediately.
        SharedPreferences settings = getSharedPreferences(PREFERENCE_NAME);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean( key, valve );
        editor.apply();
    }

    /**
     * 获取Preference
     * @param key
     * @return false 则为没有key
     */
    public static boolean getBoolean( String key ){
        // False is both the default and a possible stored value. Use containsKey to tell "stored
        // false" from "never set".
        return getBoolean(key, false);
    }

    /**
     * 获取Preference
     * @param key
     * @param defValue 获取为空时候给的默认值
     * @return
     */
    public static boolean getBoolean( String key, boolean defValue ){
        // Returns false, not defValue, when the store is null.
        SharedPreferences settings = getSharedPreferences(PREFERENCE_NAME);
        // The && short-circuit means a null store yields false even for defValue true. With a
        // store present and the key absent, getBoolean(k, true) returns true, but with a null
        // store it returns false.
        return settings != null && settings.getBoolean(key, defValue);
    }

    /**
     * 获取Preference
     * @param key
     * @param defValue 获取为空时候给的默认值
     * @return
     */
    public static boolean getBoolean( Context context, String key, boolean defValue ){
        // The context argument is not used. The value comes from the application-context store,
        // exactly as in the two-argument overload.
        SharedPreferences settings = getSharedPreferences(PREFERENCE_NAME);
        return settings != null && settings.getBoolean(key, defValue);
    }

    /**
     * Works on the ERROR_LIST file, not the general one. A key with the same name in
     * PREFERENCE_NAME is left untouched.
     */
    public static void removeErrorKey( String key ) {
        SharedPreferences settings = getSharedPreferences(ERROR_LIST);
        SharedPreferences.Editor editor = settings.edit();
        editor.remove( key );
        // Applied asynchronously. The entry disappears from memory at once, while the disk update
        // happens later.
        editor.apply();
    }


    /**
     * Returns every entry in the ERROR_LIST file as a raw Map of key to stored value. Android
     * requires that the returned collection not be modified.
     */
    public static Map getAllErrorKey(){
        // No null check here. Unlike getString, this dereferences the store directly.
        return getSharedPreferences(ERROR_LIST).getAll();
    }
    /**
     * 保存错误日志
     * @param key
     * @param valve
     */
    @Deprecated
    public static boolean putErrorString(String key, String valve) {
        // Deprecated synchronous write to the ERROR_LIST file, returning the commit result via
        // safeCommit.
        SharedPreferences settings = getSharedPreferences(ERROR_LIST);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(key, valve);
        // A null valve removes the key instead of storing it, following Android's putString
        // behaviour.
        return safeCommit(editor);
    }

    /**
     * 保存错误日志 异步
     * @param key
     * @param valve
     */
    public static void putErrorStringAsyn(String key, String valve) {
        // Asynchronous write to the ERROR_LIST file, so entries added here show up in
        // getAllErrorKey straight away.
        SharedPreferences settings = getSharedPreferences(ERROR_LIST);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(key, valve);
        editor.apply();
    }

    /**
     * The name chooses the backing file: PREFERENCE_NAME, ERROR_LIST or DATA_RAW. Each name maps
     * to its own private file.
     */
    private static SharedPreferences getSharedPreferences(String name) {
        // MODE_PRIVATE limits the file to this app's UID. The application context is used instead
        // of any caller-supplied context.
        return BaseApplication.getContext().getSharedPreferences(name , Context.MODE_PRIVATE);
    }

    /**
     * Shared by the deprecated synchronous writers in the general and error files, so that commit
     * failures surface as a return value, not an exception.
     */
    private static boolean safeCommit(SharedPreferences.Editor editor) {
        try {
            // commit returns true only when the new values were written to disk.
            return editor.commit();
        } catch (Exception e) {
        }
        // Reached only when commit threw. The exception is swallowed, and callers see the same
        // false as an ordinary write failure.
        return false;
    }

    /**
     * 保存Preference
     * @param key
     * @param valve
     */
    @Deprecated
    public static boolean putRawDataString( String key, String valve ){
        // Writes to the DATA_RAW file, building the store inline instead of calling
        // getSharedPreferences.
        SharedPreferences settings = BaseApplication.getContext().getSharedPreferences( DATA_RAW , Context.MODE_PRIVATE );
        SharedPreferences.Editor editor = settings.edit();
        editor.putString( key, valve );
        // Calls commit directly rather than through safeCommit, so any exception from the write
        // reaches the caller instead of turning into false.
        return editor.commit();
    }

    /**
     * 保存数据
     * @param key
     * @param valve
     */
    public static void putRawDataStringAsyn(String key, String valve) {
        // Asynchronous DATA_RAW write. No raw-data getter is defined here, so reading these values
        // requires opening the DATA_RAW file by name.
        SharedPreferences settings = BaseApplication.getContext().getSharedPreferences(DATA_RAW, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(key, valve);
        // apply makes the value visible in memory immediately and persists it later. No success or
        // failure is reported.
        editor.apply();
    }
}
