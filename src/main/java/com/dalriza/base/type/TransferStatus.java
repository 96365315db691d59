/*
 * Maps each transfer state between a Chinese display label (name) and an uppercase code (index),
 * looking up in either direction with a linear scan over values() and returning an empty string
 * when nothing matches.
 */
package com.dalriza.base.type;

/**
 * 传递状态
 */
public enum TransferStatus {
    ALL("全部","ALL"),
    ING("转诊中","ING"), END("已转诊","END"),WAIT("待转诊","WAIT"),NONE("未转诊","NONE");

    private String name, index;

    public String getName() {
        return name;
    }

    /**
     * The setters change the shared constant itself, so every later lookup anywhere in the app
     * sees the new label or code.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    TransferStatus(String name, String index) {
        this.name = name;
        this.index = index;
    }

    public static String getTransferCN(String index) {
        for (TransferStatus c : TransferStatus.values()) {
            // The argument is passed to String.equals, so a null argument matches no constant and
            // the method returns "".
            if (c.getIndex().equals(index)) {
                return c.name;
            }
        }
        return "";
    }

    public static String getTransferEN(String name) {
        for (TransferStatus c : TransferStatus.values()) {
            if (c.getName().equals(name)) {
                return c.getIndex();
            }
        }
        return "";
    }
}
