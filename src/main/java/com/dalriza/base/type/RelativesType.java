package com.dalriza.base.type;

/**
 * 患者亲属关系: the relationship code of a patient's relative, shown as its label.
 */
public enum RelativesType {
    FATHER("父亲", "FATHER"),
    MOTHER("母亲", "MOTHER"),
    SPOUSE("配偶", "SPOUSE"),
    CHILD("子女", "CHILD"),
    BROTHERS("兄弟姐妹", "BROTHERS"),
    OTHER("其他", "OTHER");

    /**
     * 名称
     */
    private final String name;

    /**
     * 标识
     */
    private final String index;

    RelativesType(String name, String index) {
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
        for (RelativesType o : RelativesType.values()) {
            if (o.getIndex().equals(index)) return o.name;
        }
        return "";
    }
}
