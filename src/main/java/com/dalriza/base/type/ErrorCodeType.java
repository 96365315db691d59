package com.dalriza.base.type;

/**
 * Numeric error codes the server answers with, and the hint shown for each.
 */
public enum ErrorCodeType {
    CHAT_SEND_LIMIT(1006, "发送消息已达上限，请等待患者回复");

    private final int code;

    private final String hint;

    ErrorCodeType(int code, String hint) {
        this.code = code;
        this.hint = hint;
    }

    /**
     * An unknown code gives "".
     */
    public static String getErrorHint(int code) {
        for (ErrorCodeType c : ErrorCodeType.values()) {
            if (c.code == code) {
                return c.hint;
            }
        }
        return "";
    }
}
