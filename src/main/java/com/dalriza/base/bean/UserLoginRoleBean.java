/*
 * Describes the logged-in user's role, name, avatar, affiliated doctor type, hospital id and user
 * id, and inherits the module fields from BaseCustomViewModel. Only roleType and userId can be
 * read, and only userId and roleHospitalId can be set; the other fields appear only in toString.
 */
package com.dalriza.base.bean;

public class UserLoginRoleBean extends BaseCustomViewModel {
    // 当前登录人角色
    private String roleType;
    // 角色姓名
    private String name;
    // 角色头像
    private String avatarUrl;
    //隶属医生类型
    private String hospitalRoleType;
    //  隶属医院ID
    private String roleHospitalId;
    // 用户id
    private String userId;

    public String getRoleType() {
        return roleType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setRoleHospitalId(String roleHospitalId) {
        this.roleHospitalId = roleHospitalId;
    }

    @Override
    public String toString() {
        // Lists only this class's six fields and leaves out the inherited module key, value and
        // enabled flag.
        return "UserLoginRoleBean{" +
                "roleType='" + roleType + '\'' +
                ", name='" + name + '\'' +
                ", avatarUrl='" + avatarUrl + '\'' +
                ", hospitalRoleType='" + hospitalRoleType + '\'' +
                ", roleHospitalId='" + roleHospitalId + '\'' +
                ", userId='" + userId + '\'' +
                '}';
    }
}
