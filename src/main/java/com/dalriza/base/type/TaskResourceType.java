package com.dalriza.base.type;

/**
 * 工作计划来源. INITIATIVE plans are the doctor's own and are deleted; others are customer plans
 * and are cancelled with a reason.
 */
public enum TaskResourceType {
    INITIATIVE("员工主动", "INITIATIVE"),
    CUSTOMER("客户工作计划", "CUSTOMER");

    /**
     * 名称
     */
    private final String name;

    /**
     * 标识
     */
    private final String index;

    TaskResourceType(String name, String index) {
        this.name = name;
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public String getIndex() {
        return index;
    }

    /**
     * Code to label. The first match wins; an unknown or null code gives "".
     */
    public static String getTransferCN(String index) {
        for (TaskResourceType o : TaskResourceType.values()) {
            if (o.getIndex().equals(index)) return o.name;
        }
        return "";
    }
}
