/*
 * Names every server endpoint as a string constant. Most values are paths that begin with a slash
 * and carry no host. They fall under the prefixes /doctor, /public and /patient. A few are
 * complete addresses of web pages with their own scheme and host. Several names hold exactly the
 * same path, and some differ from a sibling only by a trailing slash, so a change to one value
 * never carries over to the others.
 */
package com.dalriza.base.config;

/**
 * Each field is a static final String set from a literal, so it is a compile-time constant that
 * javac copies into every class using it; after changing a value, those classes must be recompiled
 * as well.
 */
public class UrlConfig {

    //ecg异常人工识别
    public static final String HTTP_URL_ECG_EXCEPTION_MANUAL = "https://api.ecg-manual.example/static/hm503/news/manual/";

    /**
     * The four constants below append a suffix to this path, so a change to this base segment has
     * to be repeated in all five.
     */
    public static final String HTTP_ECG_DATAS_MANGER_URL = "/doctor/equipment/statistics";
    public static final String HTTP_ECG_DATAS_AUDIT_MANAGER_URL = "/doctor/equipment/statistics/waitAuditList";
    public static final String HTTP_ECG_DATAS_PRINT_MANGER_URL = "/doctor/equipment/statistics/waitPrintList";
    public static final String HTTP_ECG_DATAS_UPLOAD_MANGER_URL = "/doctor/equipment/statistics/waitUploadList";
    public static final String HTTP_ECG_DATAS_ALREADLY_INSPECT_MANAGER_URL = "/doctor/equipment/statistics/monitorList";
    //血压管理--列表
    public static final String HTTP_BLOOD_PRESSURE_DATAS_MANGER_URL = "/doctor/equipment/bloodPressure/management";
    //血压管理--详情
    public static final String HTTP_BLOOD_PRESSURE_DATAS_MANGER_DETAIL_URL = "/doctor/equipment/bloodPressure/management/info";
    //血糖管理--列表
    public static final String HTTP_BLOOD_GLUCOSE_DATAS_MANGER_URL = "/doctor/equipment/bloodGlucose/management";
    //血糖管理--详情
    public static final String HTTP_BLOOD_GLUCOSE_DATAS_MANGER_DETAIL_URL = "/doctor/equipment/bloodGlucose/management/info";

    /**
     * Shares the /doctor/equipment/state prefix with the bind-state and ECG-status paths further
     * down.
     */
    public static final String HTTP_URL_ECG_BATCH = "/doctor/equipment/state/batch";
    //OCR-身份证识别
    public static final String HTTP_OCR_IDCARD_URL = "/doctor/ocr";

    //OCR-上传社保卡
    public static final String HTTP_UPLOAD_SOCIAL_CARD_URL = "/doctor/ocr/social";

    /**
     * Login, logout, WeChat login, SMS, banner, update check and report sit under /public, while
     * most other endpoints sit under /doctor.
     */
    public static final String HTTP_URL_LOGIN = "/public/login/phone";

    //注销登录
    public static final String HTTP_URL_LOGIN_OUT = "/public/login/logout";

    //微信登录
    public static final String HTTP_WX_THIRE_LOGIN_URL = "/public/login/app/wechat";
    //微信绑定手机号登录
    public static final String HTTP_WX_BIND_THREE_LOGIN_URL = "/public/login/bind";


    //首页banner
    public static final String HTTP_URL_HOME_BANNER = "/public/banner";

    //获取验证码
    public static final String HTTP_URL_SEND_SMS = "/public/sms/send";
    //第三方心电报告上传
    public static final String HTTP_URL_THRID_REPORT_NO = "/patient/equipment/third/upload/ecg";

    //oss 上传权限
    public static final String HTTP_URL_OSS_upload_policy = "/doctor/upload/policy";
    /**
     * Holds exactly the same path as the upload-policy constant above it, so both must be edited
     * together to stay in step.
     */
    public static final String HTTP_URL_OOS_UPLOAD = "/doctor/upload/policy";

    //同步上传心电文件
    public static final String HTTP_URL_SYNC_ECG = "/patient/third/upload/file";

    //查询社区医院
    public static final String HTTP_URL_QUERY_HOSPITAL_LIST = "/doctor/hospital";

    //第三方报告解析结果
    public static final String HTTP_URL_THRID_REPORT_PARSE_DATA = "/patient/equipment/third/result";

    /**
     * Prefix reused by the filing and collection paths below, and by the health-archive path,
     * which adds a trailing slash.
     */
    public static final String HTTP_URL_RECORD_PATIENTS = "/doctor/patient";

    //系统消息已读上报
    public static final String HTTP_URL_RECORD_READ = "/doctor/push/record/read";

    //查询绑定状态
    public static final String HTTP_URL_EQUIPMENT_BIND_STATE = "/doctor/equipment/state/get";

    //心电列表数据
    public static final String HTTP_DOCTOR_EQUIPMENT_ECG_STATUS = "/doctor/equipment/state";
    //心电列表
    public static final String HTTP_URL_DEVICE_INSPECTION_HEART_RATE = "/doctor/equipment/heartRate";
    //血压列表
    public static final String HTTP_URL_DEVICE_INSPECTION_BLOOD_PRESSURE = "/doctor/equipment/bloodPressure";
    //血糖列表
    public static final String HTTP_URL_DEVICE_INSPECTION_GLUCOSE = "/doctor/equipment/glucose";
    //安全隐私政策
    public static final String HTTP_SECRET_PRIVACY = "https://privacy.healthapp.example/index.html";

    //用户服务协议
    public static final String HTTP_USER_PRIVACY = "https://privacy.healthapp.example/user.html";
    //基层推荐隐私协议
    public static final String HTTP_RECOMMEND_PRIVACY = "http://privacy.healthapp.example/index.html";

    public static final String HTTP_URL_PUSH_MESSAGE = "/doctor/push/record/equipment";
    /**
     * Same path as HTTP_URL_RECORD_READ above, under a second name.
     */
    public static final String HTTP_URL_PUSH_MESSAGE_READ = "/doctor/push/record/read";

    public static final String HTTP_URL_NOTES_PERSONAL = "/doctor/note";
    //病人 collection
    public static final String HTTP_URL_PATIENT_COLLECTION = "/doctor/collection";

    /**
     * Has no trailing slash, while the three hospital paths below end with one. Text concatenated
     * after those three therefore starts a new path segment without adding a separator.
     */
    public static final String HTTP_URL_HOSPITAL_COMMUNITY = "/doctor/hospital/community";
    public static final String HTTP_URL_HOSPITAL_CENTER = "/doctor/hospital/center/";
    public static final String HTTP_URL_HOSPITAL_MEDICAL = "/doctor/hospital/medical/";
    public static final String HTTP_URL_HOSPITAL_SERVICE = "/doctor/hospital/service/";

    public static final String HTTP_URL_USER_RELATIVE = "/doctor/relatives";

    /**
     * This and the next constant hold the identical path, so nothing in these strings tells
     * listing and creating apart.
     */
    public static final String HTTP_URL_WORK_ALL_PLANS = "/doctor/task";
    public static final String HTTP_URL_WORK_CREATE_PLANS = "/doctor/task";

    //健康档案
    public static final String HTTP_URL_HEALTHY_ARCHIVES = "/doctor/archives";

    //重建档案
    public static final String HTTP_URL_REBUILD_ARCHIVES = "/doctor/archives/archivesDoctor";

    /**
     * Sits beside the ID-card and social-card OCR paths under /doctor/ocr.
     */
    public static final String HTTP_URL_ORC_BAR_CORD = "/doctor/ocr/barCode";

    //历史转诊记录
    public static final String HTTP_URL_TRANSFER_CLINIC = "/doctor/transfer/record";

    //转诊
    public static final String HTTP_URL_KEY_TRANSFER_CLINIC = "/doctor/transfer/all";

    //首页资讯
    public static final String HTTP_URL_HOME_NEWS = "/doctor/news";

    /**
     * Same /public prefix as the login paths, unlike the doctor-side endpoints around it.
     */
    public static final String HTTP_PATIENT_COMPLAINT_REPORT = "/public/report";

    //关注
    public static final String HTTP_URL_FOLLOW = "/doctor/follow";

    //未读消息数
    public static final String HTTP_URL_UNREAD_MESSAGE_COUNT = "/doctor/badge/home";

    //健康的新闻详情
    public static final String HTTP_URL_NEWS_DETAIL = "/doctor/news";

    //查看 kpi
    public static final String HTTP_URL_KPI = "/doctor/kpi";

    //患者健康档案
    public static final String HTTP_URL_PATIENT_HEALTHY_ARCHIVES = "/doctor/patient/";

    //医生的信息
    public static final String HTTP_URL_DOCTOR_INFO = "/doctor/info";

    //上传签名
    public static final String HTTP_DOCTOR_UPLOAD_SIGN = "/doctor/info/sign";

    //首页未读消息红点
    public static final String HTTP_URL_HOME_BADGE_COUNT = "/doctor/badge/home";

    //建档
    public static final String HTTP_URL_PATIENTS_FILING = "/doctor/patient/app";

    //患者采集
    public static final String HTTP_PATIENT_COLLECTION = "/doctor/patient/collection";

    //通讯录
    public static final String HTTP_PATIENT_ADDRESS_BOOK = "/patient/address";
    /**
     * Same value as HTTP_EDUCATION_CREATE below, under a second name.
     */
    public static final String HTTP_PATIENT_EDUCATION_PRESCRIPTIONS = "/doctor/user/template";

    //客户端 app 版本检测
    public static final String HTTP_PATIENT_APP_UPDATE_CHECK = "/public/update/check";
    //客户端 app 最新版本
    public static final String HTTP_PATIENT_APP_UPDATE_NEWEST = "/public/update/newest";
    //医教模板
    public static final String HTTP_EDUCATION_TEMPLATES = "/doctor/template";
    //医教模板创建
    public static final String HTTP_EDUCATION_CREATE = "/doctor/user/template";

    //聊天会话
    public static final String HTTP_URL_SPECIAL_MSG = "/doctor/chat/session";
    //发送聊天消息
    public static final String HTTP_URL_CHAT_SEND = "/doctor/chat";
    //聊天订阅
    public static final String HTTP_URL_CHAT_SUBSCRIBE = "/doctor/chat/subscribe";
    //聊天消息已读
    public static final String HTTP_URL_CHAT_ASREAD = "/doctor/chat/asRead";
    /**
     * Same path as HTTP_URL_HOSPITAL_MEDICAL but without its trailing slash, so concatenating an
     * id here gives a different path than concatenating it there.
     */
    public static final String HTTP_PHYSICAL_EXAM_STATE = "/doctor/hospital/medical";
    //铃声列表
    public static final String HTTP_RING_BELL_LIST = "/doctor/music/list";



}
