/*
 * Holds the fragment route strings in the same group-plus-page form as the activity routes. For
 * example, Home.PAGER_HOME is "/home/Home".
 */
package com.dalriza.base.router;

/**
 * Describe:统一管理Fragment的路由路径
 */

public class RouterFragmentPath {
    /**
     * 用户
     */
    public static class User {
        private static final String USER = "/user";

        public static final String PAGER_USER = USER + "/User";
    }

    /**
     * 记录
     */
    public static class Recode {
        private static final String Recode = "/recode";

        /**
         * Both pages sit under "/recode": "/recode/Recode" and "/recode/personalFile".
         */
        public static final String PAGER_RECODE = Recode + "/Recode";

        public static final String PAGER_PERSONAL_FILE = Recode + "/personalFile";


    }

    /**
     * 首页
     */
    public static class Home {
        private static final String HOME = "/home";

        public static final String PAGER_HOME = HOME + "/Home";
    }

}
