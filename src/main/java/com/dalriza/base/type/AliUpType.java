package com.dalriza.base.type;

/**
 * What a file sent to OSS is. getType() is sent as "doctorUpload" when asking /doctor/upload/policy
 * for a signature, and OssManager names the object after it.
 */
public enum AliUpType {
    AVATAR("AVATAR"),//头像
    ECG_DATA("ECG_DATA"),//心电数据
    LOG("LOG"),//开发者日志
    NOTE("NOTE"),//笔记图片
    OCR("OCR"),//身份证识别
    SIGNATURE("SIGNATURE");//医生签名

    private final String type;

    AliUpType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
