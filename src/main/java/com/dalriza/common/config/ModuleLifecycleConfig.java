/*
 * Runs each module's startup hooks in two passes. A single shared instance walks the class-name
 * list in ModuleLifecycleReflexs. For each name it loads the class by reflection, builds it with
 * the no-argument constructor, casts it to IModuleInit and calls the early or the late hook. Each
 * pass builds new instances, so no state carries between passes.
 */
package com.dalriza.common.config;

import com.dalriza.base.base.BaseApplication;
import com.dalriza.common.init.IModuleInit;

/**
 * 模块的生命周期配置类
 *
 */
public class ModuleLifecycleConfig {

    /**
     * The JVM initializes this nested class only when getInstance first reads it, so the instance
     * is created lazily and just once, without explicit locking.
     */
    private static class SingleHolder{
        private static final ModuleLifecycleConfig instance = new ModuleLifecycleConfig();
    }

    private ModuleLifecycleConfig(){
    }

    public static ModuleLifecycleConfig getInstance(){
        return SingleHolder.instance;
    }

    /**
     * 初始化优先级最高的模块
     *
     * @param application
     */
    public void initModuleAhead(BaseApplication application){
        for (String moduleInitClassName : ModuleLifecycleReflexs.initModuleNames) {
            try {
                //反射方式初始化
                Class clazz = Class.forName(moduleInitClassName);
                IModuleInit init = (IModuleInit) clazz.newInstance();
                //调用该模块的init函数
                init.onInitAhead(application);
            } catch (ClassNotFoundException | InstantiationException | IllegalAccessException e) {
                // A missing or unconstructible module is only logged and the loop moves on. A
                // failed cast, or an exception thrown by the hook itself, is not caught and ends
                // the pass.
                e.printStackTrace();
            }
        }
    }

    /**
     * 初始化优先级低的模块
     *
     * @param application
     */
    public void initModuleLow(BaseApplication application) {
        for (String moduleInitClassName : ModuleLifecycleReflexs.initModuleNames) {
            try {
                //反射方式初始化
                Class<?> clazz = Class.forName(moduleInitClassName);
                IModuleInit init = (IModuleInit) clazz.newInstance();
                //调用该模块的init函数
                init.onInitLow(application);
            } catch (ClassNotFoundException | InstantiationException | IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }
}
