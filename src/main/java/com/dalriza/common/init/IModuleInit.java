/*
 * Two-phase startup contract that each reflectively loaded module implements.
 */
package com.dalriza.common.init;

import com.dalriza.base.base.BaseApplication;

public interface IModuleInit {

    /**
     * 初始化优先级较高的组件
     **/
    boolean onInitAhead(BaseApplication application);

    /**
     * 初始化优先级较低的组件
     **/
    boolean onInitLow(BaseApplication application);

}
