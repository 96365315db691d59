/*
 * Holds five string values from a login result, each stored and returned unchanged through a plain
 * getter and setter pair and printed together by toString.
 */
package com.dalriza.user.bean;

import com.dalriza.base.bean.BaseCustomViewModel;

/**
 * <p>Description  : UserLoginResultBean.<p>
 */
public class UserLoginResultBean extends BaseCustomViewModel {

    /**
     * Every field starts as null until its setter is called, and no setter checks, trims or
     * rejects its argument, so null or empty strings are kept as given.
     */
    private String adminRoleType;
    private String appRoleType;
    private String hospitalRoleType;
    private String roleHospitalId;
    private String userId;

    public String getAdminRoleType() {
        return adminRoleType;
    }

    public void setAdminRoleType(String adminRoleType) {
        this.adminRoleType = adminRoleType;
    }

    public String getAppRoleType() {
        return appRoleType;
    }

    public void setAppRoleType(String appRoleType) {
        this.appRoleType = appRoleType;
    }

    public String getHospitalRoleType() {
        return hospitalRoleType;
    }

    public void setHospitalRoleType(String hospitalRoleType) {
        this.hospitalRoleType = hospitalRoleType;
    }

    public String getRoleHospitalId() {
        return roleHospitalId;
    }

    public void setRoleHospitalId(String roleHospitalId) {
        this.roleHospitalId = roleHospitalId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Each value is wrapped in single quotes, so an unset field prints as 'null' and cannot be
     * told apart from the literal string "null".
     */
    @Override
    public String toString() {
        return "UserLoginResultBean{" +
                "adminRoleType='" + adminRoleType + '\'' +
                ", appRoleType='" + appRoleType + '\'' +
                ", hospitalRoleType='" + hospitalRoleType + '\'' +
                ", roleHospitalId='" + roleHospitalId + '\'' +
                ", userId='" + userId + '\'' +
                '}';
    }
}
