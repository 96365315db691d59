package com.dalriza.base.type;

/**
 * 工作计划状态, as sent by /doctor/task.
 */
public enum TaskStatus {
    PENDING("待随访", "PENDING"),
    FINISH("已完成", "FINISH"),
    OVERDUE("已逾期", "OVERDUE");

    /**
     * 名称
     */
    private final String name;

    /**
     * 标识
     */
    private final String index;

    TaskStatus(String name, String index) {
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
        for (TaskStatus o : TaskStatus.values()) {
            if (o.getIndex().equals(index)) return o.name;
        }
        return "";
    }
}
