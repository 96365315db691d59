/*
 * Holds the class names of the module initializers that ModuleLifecycleConfig loads by reflection.
 * The array order is the order in which each pass runs them.
 */
package com.dalriza.common.config;

public class ModuleLifecycleReflexs {

    private static final String BaseInit = "com.dalriza.common.init.CommonModuleInit";//基础功能组件

    private static final String MainInit = "com.dalriza.main.init.MainModuleInit";//主功能组件

    private static final String LoginInit = "com.dalriza.login.init.LoginModuleInit";//登录功能组件

    private static final String MessageInit = "com.galnelor.message.init.MessageModuleInit";//消息功能组件

    private static final String IdoInit = "test.com.ido.init.IdoModuleInit";//ido功能组件



    /**
     * 获取此时已加入的组件
     **/
    public static String[] initModuleNames = {BaseInit, MainInit,
            LoginInit, MessageInit, IdoInit};
}
