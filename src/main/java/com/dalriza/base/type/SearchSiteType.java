package com.dalriza.base.type;

/**
 * Why the hospital site page is opened; its index is passed as the "Model" extra.
 */
public enum SearchSiteType {
    LOGIN_SITE("登录选择站点", "LOGIN_SITE"),
    SWITCH_SITE("切换站点", "SWITCH_SITE");

    /**
     * 名称
     */
    private final String name;

    /**
     * 标识
     */
    private final String index;

    SearchSiteType(String name, String index) {
        this.name = name;
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public String getIndex() {
        return index;
    }
}
