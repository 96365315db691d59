/*
 * Base item type for adapter lists. It pairs a module key with a value of any type and an enabled
 * flag. It is Serializable, so serializing fails if moduleValue holds an object that is not
 * serializable.
 */
package com.dalriza.base.bean;

import java.io.Serializable;

public class BaseCustomViewModel implements Serializable {
    //模块key
    public String moduleKey = "";


    //模块value
    public Object moduleValue = "";

    //模块是否可用
    public boolean isEnable = true;

    public String getModuleKey() {
        return moduleKey;
    }

    public void setModuleKey(String moduleKey) {
        this.moduleKey = moduleKey;
    }

    public Object getModuleValue() {
        return moduleValue;
    }

    public void setModuleValue(Object moduleValue) {
        this.moduleValue = moduleValue;
    }

    public boolean isEnable() {
        return isEnable;
    }

    public void setEnable(boolean enable) {
        isEnable = enable;
    }
}
