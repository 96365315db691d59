/*
 * Prepares the router at early startup. When the debug constant is set it first switches on
 * ARouter's logging and debug mode. It then registers a fixed list of route and provider table
 * classes through LogisticsCenter's non-public register method, and only after that calls
 * ARouter.init with the application. A reflection failure stops startup with an
 * IllegalStateException.
 */
package com.dalriza.main.init;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dalriza.base.base.BaseApplication;
import com.dalriza.base.config.Constant;
import com.dalriza.common.init.IModuleInit;

import java.lang.reflect.Method;

/**
 * 主功能组件: the router. The route tables that arouter-compiler writes are registered here, as
 * ARouter's register plugin does at build time, because no dex scan finds them on every runtime.
 */
public class MainModuleInit implements IModuleInit {

    /**
     * Fully qualified class names, registered one at a time in array order; each module needs its
     * Root and Providers entries here.
     */
    private static final String[] ROUTE_TABLES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$app",
    };

    @Override
    public boolean onInitAhead(BaseApplication application) {
        // The log and debug switches are set before ARouter.init so that they apply from
        // initialization on.
        if (Constant.isARouterDebug) {
            ARouter.openLog();
            ARouter.openDebug();
        }
        try {
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String table : ROUTE_TABLES) {
                // A null target is valid only because register is static.
                register.invoke(null, table);
            }
        } catch (ReflectiveOperationException e) {
            // A missing method or a failing table becomes an unchecked exception, so the app does
            // not start without routes.
            throw new IllegalStateException("ARouter route tables", e);
        }
        ARouter.init(application);
        return true;
    }

    @Override
    public boolean onInitLow(BaseApplication application) {
        return false;
    }
}
