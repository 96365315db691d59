/*
 * Holds app-wide configuration as static members: fixed identifiers, names of keys in the MMKV
 * store, two server addresses and a few mutable static fields that any code in the process can
 * read or overwrite. getBaseUrl is the only logic. It returns the release address unless isDebug
 * is true, and in that case it lets a stored boolean switch choose between the pre-release and
 * release addresses. No field here is synchronized, so writes to the mutable ones are plain
 * shared-state writes.
 */
package com.dalriza.base.config;

import com.dalriza.base.bean.HomeOcrIdBean;
import com.dalriza.base.storage.MmkvHelper;
import com.tencent.mm.opensdk.openapi.IWXAPI;

public class Constant {
    public static final String APPLICATION_ID = "com.daliangqing.doctor";
    /**
     * Mutable and false at class load, so getBaseUrl keeps returning the release address until
     * some code sets this to true before the call.
     */
    public static Boolean isDebug = false;
    public static final Boolean isARouterDebug = true;
    /**
     * Copies isARouterDebug at class initialisation, so both flags are true and cannot diverge at
     * runtime.
     */
    public static final Boolean isHttpDebug = isARouterDebug;
    //正式环境
    public static final String MMKV_KEY_RELEASE_BASE_URL = "http://api.healthapp.example";

    //预发布环境
    public static final String MMKV_KEY_DEBUG_BASE_URL = "http://test-api.healthapp.example";

    //调试时切换环境的开关
    public static final String MMKV_KEY_DEBUG_TRANSFER_STATE = "debug_transefer_state";

    /**
     * 当前环境
     */
    public static String getBaseUrl() {
        // Traces: isDebug false gives the release address; isDebug true with the stored switch
        // true gives the pre-release address; isDebug true with the switch false or never written
        // (default false) gives the release address.
        if (isDebug) {
            boolean state;
            try {
                // If getting the MMKV instance or reading the key throws, the catch returns the
                // pre-release address, not the release one, so a failed lookup in debug mode still
                // points at the test server.
                state = MmkvHelper.getInstance().getMmkv()
                        .getBoolean(Constant.MMKV_KEY_DEBUG_TRANSFER_STATE, false);
            } catch (Exception e) {
                return MMKV_KEY_DEBUG_BASE_URL;
            }

            if (state) {
                return MMKV_KEY_DEBUG_BASE_URL;
            } else {
                return MMKV_KEY_RELEASE_BASE_URL;
            }
        }

        return MMKV_KEY_RELEASE_BASE_URL;
    }

    public static final int refreshDelayTime = 2500;

    public static final String PREFIX_ALIAS = "DLQ-DOCTOR-";

    //微信key
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    /**
     * Stays null until other code assigns it, so any reader must check for null first.
     */
    public static IWXAPI wx_api = null;

    //注销登录的action
    public static final String NO_AUTH_LOGIN_ACTION = "NO_AUTH_LOGIN_ACTION";

    public static final String HTTP_CATCH_EXCEPTION_ACTION = "HTTP_CATCH_EXCEPTION_ACTION";

    //存储的cookie
    public static final String MMKV_KEY_COOKIE = "loginCookie";
    public static final String MMVK_KEY_FOLLOW_DIABETES = "add_follow_diabetes";
    public static final String MMVK_KEY_FOLLOW_HIGHBLOOD = "add_follow_highBlood";

    public static final String MMVK_KEY_SECRET_PROTOCOL = "init_protocol";
    //存储的未读消息总数
    public static final String MMVK_KEY_UNREAD_COUNT = "message_unread_count";
    //存储的既往史和家庭档案数据
    public static final String MMVK_KEY_PASTHISTORY_DATAS = "pastHistory";
    public static final String MMVK_KEY_ARCHIVESFAMILY_DATAS = "ArchivesFamily";

    public static final String APP_VERSION_NAME = "3.5.1";
    public static final String APP_DEVICE_TYPE = "ANDROID";

    public static final String APP_PLATFORM = "DOCTOR";

    public static final String DEVICE_TYPE = "ANDROID";    // 设备类型

    public static final String MMKV_KEY_STATION_INFO = "bdExamInfo";
    public static final String MMKV_KEY_DOCTOR_INFO = "doctorInfo";
    public static final String MMKV_KEY_DOCTOR_ROLE = "doctorRole";

    //旧密码
    public static final String MMKV_KEY_OLD_PASSWORD = "oldPassworda";
    //存储的登录状态
    public static final String MMKV_KEY_ISLOGIN = "isLogin";
    //推送别名
    public static final String MMKV_KEY_PUSH_ALIAS = "pushAlias";
    //刷新存档列表
    public static final String MMKV_KEY_REFRESH_ARCHIVE = "refresh_home_archive";

    public static final String MMVK_KEY_DOCTOR_SIGN = "doctor_info_sign_url";

    //存储设备的deviceId
    public static final String MMKV_KEY_DEVICEID = "deviceId";
    //存储初次登录的状态
    public static final String MMKV_KEY_ISFIRST = "isFirst";
    //存储全局的体检数据
    public static HomeOcrIdBean mPhysicalExamBean = null;

    //存储oss
    public static final String MMKV_KEY_OOS_UPLOAD_BEAN = "OSS_BEAN";

    public static final int REQUEST_BLUETOOTH_TOGGLE_ACTION_CODE = 102961;//蓝牙开关

    public static final String MMVK_KEY_FILING_PAST_HISTORY = "filing_past_history";//存档建档既往史

    /**
     * These six key strings are Chinese text, not identifiers; as store keys, editing the text
     * makes values saved under the old text unreachable.
     */
    public static final String MMKV_KEY_PHYSICAL_EXAM_TOGGLE_STATE = "启用体检模式"; //开启体检模式
    public static final String MMKV_KEY_VIBRATE_TOGGLE_STATE = "启用震动"; //开启震动
    public static final String MMKV_KEY_FIRMWARE_UPGRADE_TOGGLE_STATE = "固件升级"; //开启固件升级
    public static final String MMKV_KEY_RING_TOGGLE_STATE = "启用铃声"; //开启铃声
    public static final String MMKV_KEY_FLOAT_BALL_TOGGLE_STATE = "启用悬浮球"; //悬浮球
    public static final String MMKV_KEY_DEVELOPER_LOG_TOGGLE_STATE = "启用开发者日志"; //开发者日志

    /**
     * Only the int mapping in getUploadType turns a numeric code into a type name; the enum order
     * plays no part in that mapping.
     */
    public enum OssUploadType {
        AVATAR,//个人头像
        CHAT,//聊天图片
        NEWS,//新闻图片
        NOTE,
        SIGNATURE;

        /**
         * Traces: 1 gives "CHAT", 5 gives "SIGNATURE", and 0, negatives and anything above 5 fall
         * to default and give "AVATAR".
         */
        public static String getUploadType(int type) {
            switch (type) {
                case 1:
                    return CHAT.name();
                case 2:
                    return NEWS.name();
                case 3:
                    return NOTE.name();
                case 4:
                    // Code 4 returns a literal that matches no constant of this enum, so calling
                    // valueOf on this result would throw IllegalArgumentException.
                    return "ECG_DATA";
                case 5:
                    return SIGNATURE.name();
                default:
                    return AVATAR.name();
            }
        }
    }

    /**
     * 声音变量key
     */
    public static final String MMKV_KEY_BELL_MUSIC_NAME = "user_music_bell_name";
    public static final String ECG_M4A = "ecg.mp3";
    //心电固件版本号
    public static final String ECG_UPGRADE_VERSION = "1.0.0.28";

    public static final String SP_DOWNLOAD_ROOT = "file_update_path";

    /**
     * Mutable flag, false at class load; any code can set it, and nothing in this class reads it.
     */
    public static boolean IS_CHECK_UPDATE = false;

    //心电固件升级文件名
    public static final String ECG_UPGRADE_NAME = "v1.0.0.28.bin";

    public static final String MMVK_KEY_AVATAR_CHAT_SELF = "chat_self_avatar_url";
    public static final String MMVK_KEY_AVATAR_CHAT_TO = "chat_to_avatar_url";
}
