package com.dalriza.main;

import com.dalriza.base.base.BaseApplication;
import com.dalriza.common.config.ModuleLifecycleConfig;

/**
 * The application the manifest names: the modules listed in ModuleLifecycleReflexs initialise themselves.
 */
public class DoctorApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        ModuleLifecycleConfig.getInstance().initModuleAhead(this);
        ModuleLifecycleConfig.getInstance().initModuleLow(this);
    }
}
