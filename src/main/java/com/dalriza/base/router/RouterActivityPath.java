/*
 * Holds the activity route strings as constants, with one nested class for each feature group.
 * Each route is the group prefix followed by a page segment, so Device.PAGER_INSPECTION resolves
 * to "/device/Inspection". Every field is a compile-time constant, so its value is inlined into
 * each class that reads it, and those callers must be rebuilt after a change. The prefixes are
 * private in some groups and public in others.
 */
package com.dalriza.base.router;

/**
 * Describe:统一管理Activity的路由路径
 */

public class RouterActivityPath {
    /**
     * 主页面
     */
    public static class Main {
        /**
         * The group prefix is private here, so other code can reach only the full page paths
         * below.
         */
        private static final String MAIN = "/main";
        /**
         * Resolves to "/main/Main".
         */
        public static final String PAGER_MAIN = MAIN + "/Main";
    }

    /**
     * 登录
     */
    public static class Login {
        private static final String LOGIN = "/login";
        /**
         * The login page is "/login/Login", and the bind page below shares the same group prefix.
         */
        public static final String PAGER_MAIN = LOGIN + "/Login";
        public static final String PAGER_BIND_MAIN = LOGIN + "/bindLogin";
    }

    /**
     * 用户(我的信息)
     */
    public static class User {
        /**
         * The "/user" first segment is shared with RouterFragmentPath.User, whose page is
         * "/user/User".
         */
        private static final String USER = "/user";
        public static final String RELATIVE_MAIN = USER + "/relative";
        public static final String PAGER_COLLECTION = USER + "/collection";
        public static final String PAGER_RING = USER + "/ring";
        public static final String PAGE_PHYSICAL_EXAM = USER + "/physicalExam";
        public static final String PAGE_SIGN_BORAD = USER + "/signBoardRelative";
        public static final String USER_EDUCATION_PRESCRIPTIONS = USER + "/educationPrescriptions";
        public static final String USER_EDUCATION_PRESCRIPTIONS_PERSONAL = USER + "/educationPrescriptionsPersonal";
        public static final String USER_EDUCATION_PRESCRIPTIONS_CREATE = USER + "/createEducationPrescriptions";
        public static final String PAGER_ADDRESS_BOOK = USER + "/addressBook";
        //添加关联用户
        public static final String PAGER_ADDRESS_ADD = USER + "/addressAdd";
        public static final String PAGER_MY_COMPLAINT = USER + "/complaint";

        /**
         * Resolves to "/user/kpi".
         */
        public static final String PAGER_KPI = USER + "/kpi";
    }

    /**
     * 留言
     */
    public static class LeaveMessage {
        /**
         * This prefix is public, unlike the ones in Main and Login. PAGER_MAIN here is
         * "/message/Message", which differs from PushMessage.PAGER_MAIN only in the group segment.
         */
        public static final String MAIN = "/message";
        public static final String PAGER_MAIN = MAIN + "/Message";
    }

    /**
     * 个人备忘一览
     */
    public static class PersonalNote {
        private static final String MAIN = "/note";
        public static final String PAGER_MAIN = MAIN + "/Note";
    }

    /**
     * 随访计划
     */
    public static class FollowRecord {
        /**
         * All six follow-record pages share the "/follow" group. For example,
         * PAGER_ADD_HIGHT_BLOOD_FOLLOW resolves to "/follow/addHighBlood".
         */
        private static final String MAIN = "/follow";
        public static final String PAGER_MAIN = MAIN + "/followRecord";
        public static final String PAGER_TARGET = MAIN + "/targetFollowRecord";
        public static final String PAGER_MODIFY_OR_ADD = MAIN + "/modifyFollowRecord";
        public static final String PAGER_ADD_FOLLOW = MAIN + "/addFollow";
        public static final String PAGER_ADD_HIGHT_BLOOD_FOLLOW = MAIN + "/addHighBlood";
        public static final String PAGER_ADD_DIABETES_FOLLOW = MAIN + "/addDiabetesFollow";
    }

    /**
     * 计划
     */
    public static class Plan {
        private static final String PLAN = "/plan";
        /**
         * Resolves to "/plan/main". WorkPlan uses the same page segment under a different group,
         * giving "/workPlan/main".
         */
        public static final String PAGER_MAIN = PLAN + "/main";
    }


    /**
     * 工作计划
     */
    public static class WorkPlan {
        private static final String PLAN = "/workPlan";

        public static final String PAGER_MAIN = PLAN + "/main";
        public static final String PAGER_ADD_WORK = PLAN + "/addWork";

    }

    /**
     * app内部浏览器
     */
    public static class Web {
        public static final String MAIN = "/web";

        /**
         * "/web/Web" and "/web/X5Web" are two separate pages within one group.
         */
        public static final String PAGER_MAIN = MAIN + "/Web";
        public static final String PAGE_X5_WEB = MAIN + "/X5Web";
    }

    /**
     * 消息推送
     */
    public static class PushMessage {
        public static final String MAIN = "/systemMessage";

        /**
         * Resolves to "/systemMessage/Message", which is distinct from "/message/Message" in
         * LeaveMessage.
         */
        public static final String PAGER_MAIN = MAIN + "/Message";
        public static final String PAGER_CHAT = MAIN + "/Chat";
    }

    /**
     * 等待页面
     */
    public static class Wait {
        public static final String MAIN = "/wait";

        /**
         * The group and page segments are the same word, giving "/wait/wait".
         */
        public static final String PAGER_MAIN = MAIN + "/wait";
    }

    /**
     * 设备巡检
     */
    public static class Device {
        /**
         * Thirteen pages share this group. Field names do not always match their page segment; for
         * example, PAGER_INSPECTION_24_HOUR is "/device/newHourInspection" and
         * PAGER_INSPECTION_DETAIL is "/device/Detail".
         */
        public static final String MAIN = "/device";

        public static final String PAGER_MAIN = MAIN + "/Device";
        public static final String PAGER_INSPECTION = MAIN + "/Inspection";
        public static final String PAGER_INSPECTION_DETAIL = MAIN + "/Detail";
        public static final String PAGER_INSPECTION_REFERENCE = MAIN + "/InspectionReference";
        public static final String PAGER_INSPECTION_CREATE_RECORD = MAIN + "/CreateInspection";
        public static final String PAGER_INSPECTION_24_HOUR = MAIN + "/newHourInspection";
        public static final String PAGER_INSPECTION_DAILY = MAIN + "/dailyInspection";
        public static final String PAGER_INSPECTION_BLOOD = MAIN + "/bloodInspection";
        public static final String PAGER_INSPECTION_BLOOD_RESULT = MAIN + "/bloodInspectionResult";
        public static final String PAGER_INSPECTION_ALICN_BLOOD = MAIN + "/bloodAlicnInspection";
        public static final String PAGER_INSPECTION_ECG_GRADE = MAIN + "/ecgFirmwareGrade";
        public static final String PAGER_INSPECTION_MATCH_ECG = MAIN + "/matchEcg";
        public static final String PAGER_INSPECTION_DEVICE_EXCEPTION = MAIN + "/deviceException";
    }

    /**
     * 首页
     */
    public static class Home {
        /**
         * Uses the same "/home" first segment as RouterFragmentPath.Home, whose fragment page is
         * "/home/Home".
         */
        public static final String MAIN = "/home";
        public static final String PAGER_SCAN = MAIN + "/Scan";
        public static final String PAGER_SEARCH = MAIN + "/Search";
        public static final String PAGER_HANDER_INPUT = MAIN + "/handerInputQr";
        public static final String PAGER_SCAN_KINDS = MAIN + "/ScanKinds";

    }

    /**
     * ido
     */
    public static class Ido {
        public static final String MAIN = "/ido";

        /**
         * Resolves to "/ido/Main".
         */
        public static final String PAGER_MAIN = MAIN + "/Main";
    }

    /**
     * 档案
     */
    public static class Archive {
        /**
         * Thirteen archive pages share this group.
         */
        public static final String MAIN = "/archive";
        public static final String PAGER_FILING = MAIN + "/filling";
        public static final String PAGER_SEARCH_BUILD_ARCHIVE = MAIN + "/SearchBuildArchive";
        public static final String PAGER_SELECT_SITE = MAIN + "/selectSiteInfo";
        public static final String PAGER_FILING_ARCHIVES_DATA_MANAGER = MAIN + "/ecgDataManger";
        public static final String PAGER_FILING_ARCHIVES_DATA_STATE_MANAGER = MAIN + "/ecgDataStateManger";
        public static final String PAGER_FILING_ARCHIVES_FAMILY = MAIN + "/archivesFamily";
        /**
         * Resolves to "/archive/dataManager", which is separate from
         * PAGER_FILING_ARCHIVES_DATA_MANAGER at "/archive/ecgDataManger".
         */
        public static final String PAGER_FILING_ARCHIVES_DATA_MANAGER_ENTRANCE = MAIN + "/dataManager";
        public static final String PAGER_HEALTHY_MAIN = MAIN + "/HealthyArchive";
        /**
         * Resolves to "/archive/personalFile". RouterFragmentPath.Recode.PAGER_PERSONAL_FILE uses
         * the same page segment under "/recode".
         */
        public static final String PAGER_PERSONAL_FILE = MAIN + "/personalFile";
        public static final String PAGER_RECORD_SEARCH_SITE = MAIN + "/searchHospitalSite";
        //添加既往史
        public static final String PAGER_FILING_ADD_PAST_HISTORY = MAIN + "/addPastHistory";
        //既往史
        public static final String PAGER_FILING_PAST_HISTORY = MAIN + "/pastHistory";
        //异常预警
        public static final String PAGER_RECORD_ABNORMAL_WARNING = MAIN + "/abnormalWarningMessage";
    }
}
