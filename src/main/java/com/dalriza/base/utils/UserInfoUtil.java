/*
 * Keeps the logged-in doctor's session in the shared MMKV store and reads it back through one
 * lazily created instance. State lives under four keys: "doctorInfo" holds a JSON
 * BaseDoctorInfoBean, "doctorRole" holds a JSON UserLoginRoleBean, "isLogin" holds a boolean, and
 * an escaped key switches physical-exam mode on whenever its value is non-empty. Each string
 * getter reads its key again on every call and deserializes it with JsonUtils, returning "" when
 * the stored string is empty. setDoctorHospitalId writes the chosen hospital into both JSON
 * records, and exitApp resets all four keys.
 */
package com.dalriza.base.utils;

import android.text.TextUtils;

import com.dalriza.base.bean.BaseDoctorInfoBean;
import com.dalriza.base.bean.HospitalSiteBean;
import com.dalriza.base.bean.UserLoginRoleBean;
import com.dalriza.base.storage.MmkvHelper;

public class UserInfoUtil {

    /**
     * The class holds no other field, so nothing is cached in memory and each call sees the
     * store's current value.
     */
    private static UserInfoUtil mInstance;

    public static UserInfoUtil getInstance() {
        if (mInstance == null){
            mInstance = new UserInfoUtil();
        }
        return mInstance;
    }

    /**
     * Deserializes the whole doctor record to read a single field, and returns "" when the key is
     * absent or empty; getDoctorHospitalId performs this same read.
     */
    public String getHospitalId(){
        String doctorInfo = MmkvHelper.getInstance().getMmkv().getString("doctorInfo", "");
        if (!TextUtils.isEmpty(doctorInfo)){
            BaseDoctorInfoBean doctorInfoBean = JsonUtils.deserialize(doctorInfo, BaseDoctorInfoBean.class);
            return doctorInfoBean.getHospitalId();
        }
        return "";
    }
    /**
     * Returns the userId field of the cached doctor record.
     */
    public String getDoctorId(){
        String doctorInfo = MmkvHelper.getInstance().getMmkv().getString("doctorInfo", "");
        if (!TextUtils.isEmpty(doctorInfo)){
            BaseDoctorInfoBean doctorInfoBean = JsonUtils.deserialize(doctorInfo, BaseDoctorInfoBean.class);
            return doctorInfoBean.getUserId();
        }
        return "";
    }
    public String getDoctorPhone(){
        String doctorInfo = MmkvHelper.getInstance().getMmkv().getString("doctorInfo", "");
        if (!TextUtils.isEmpty(doctorInfo)){
            BaseDoctorInfoBean doctorInfoBean = JsonUtils.deserialize(doctorInfo, BaseDoctorInfoBean.class);
            return doctorInfoBean.getPhone();
        }
        return "";
    }
    public String getUserName(){
        String doctorInfo = MmkvHelper.getInstance().getMmkv().getString("doctorInfo", "");
        if (!TextUtils.isEmpty(doctorInfo)){
            BaseDoctorInfoBean doctorInfoBean = JsonUtils.deserialize(doctorInfo, BaseDoctorInfoBean.class);
            return doctorInfoBean.getName();
        }
        return "";
    }

    /**
     * Stores an empty string instead of removing the key; isSyncPhysicalExam treats empty as off.
     */
    public void clearPhysicalExamSwitch(){
        MmkvHelper.getInstance().getMmkv().encode("\u542f\u7528\u4f53\u68c0\u6a21\u5f0f", "");
    }
    /**
     * 退出登录 清空医生角色，医生信息缓存
     */
    public void exitApp(){
        // Records are marked absent with empty strings rather than removals, because every getter
        // here tests TextUtils.isEmpty; after this call they return "", isLogin returns false and
        // isBdType returns true.
        MmkvHelper.getInstance().getMmkv().encode("isLogin", false);
        MmkvHelper.getInstance().getMmkv().encode("doctorRole", "");
        MmkvHelper.getInstance().getMmkv().encode("doctorInfo", "");
        MmkvHelper.getInstance().getMmkv().encode("\u542f\u7528\u4f53\u68c0\u6a21\u5f0f", "");
    }

    /**
     * 设置医生选定的医院信息
     */
    public void setDoctorHospitalId(HospitalSiteBean.Element elementBean){
        // Both records are read before either is written. The role record is changed only if one
        // exists, but the doctor record is created when missing, so afterwards it always carries
        // the element's id and name.
        String doctorRole = MmkvHelper.getInstance().getMmkv().getString("doctorRole", "");
        String doctorInfo = MmkvHelper.getInstance().getMmkv().getString("doctorInfo", "");
        if (!TextUtils.isEmpty(doctorRole)){
            // 如果 医生角色信息存在
            UserLoginRoleBean userLoginRoleBean = JsonUtils.deserialize(doctorRole, UserLoginRoleBean.class);
            userLoginRoleBean.setRoleHospitalId(elementBean.getId());
            MmkvHelper.getInstance().getMmkv().encode("doctorRole", JsonUtils.serialize(userLoginRoleBean));
        }
        if (!TextUtils.isEmpty(doctorInfo)){
            BaseDoctorInfoBean doctorInfoBean = JsonUtils.deserialize(doctorInfo, BaseDoctorInfoBean.class);
            doctorInfoBean.setHospitalName(elementBean.getName());
            doctorInfoBean.setHospitalId(elementBean.getId());
            MmkvHelper.getInstance().getMmkv().encode("doctorInfo", JsonUtils.serialize(doctorInfoBean));
        }else {
            // This new record is given only the hospital name and id; its other fields keep
            // whatever the bean's no-arg constructor sets.
            BaseDoctorInfoBean doctorInfoBean = new BaseDoctorInfoBean();
            doctorInfoBean.setHospitalName(elementBean.getName());
            doctorInfoBean.setHospitalId(elementBean.getId());
            MmkvHelper.getInstance().getMmkv().encode("doctorInfo", JsonUtils.serialize(doctorInfoBean));
        }
    }

    public String getDoctorHospitalId(){
        String doctorInfo = MmkvHelper.getInstance().getMmkv().getString("doctorInfo", "");
        if (!TextUtils.isEmpty(doctorInfo)){
            BaseDoctorInfoBean doctorInfoBean = JsonUtils.deserialize(doctorInfo, BaseDoctorInfoBean.class);
            return doctorInfoBean.getHospitalId();
        }
        return "";
    }
    /**
     * Returns "" when no role is stored, but passes through a null type from a stored role
     * unchanged.
     */
    public String getDoctorRoleType(){
        String doctorRole = MmkvHelper.getInstance().getMmkv().getString("doctorRole", "");
        if (!TextUtils.isEmpty(doctorRole)){
            UserLoginRoleBean doctorRoleBean = JsonUtils.deserialize(doctorRole, UserLoginRoleBean.class);
            return doctorRoleBean.getRoleType();
        }
        return "";
    }

    /**
     * @return 当前登录用户是否为BD
     */
    public boolean isBdType(){
        // Returns false only when a role record exists and its type is null or exactly "DOCTOR";
        // any other type string, or no stored role at all, gives true. The null test runs first,
        // so equals is never called on null.
        String doctorRole = MmkvHelper.getInstance().getMmkv().getString("doctorRole", "");
        if (!TextUtils.isEmpty(doctorRole)){
            UserLoginRoleBean doctorRoleBean = JsonUtils.deserialize(doctorRole, UserLoginRoleBean.class);
            if (doctorRoleBean.getRoleType() == null || doctorRoleBean.getRoleType().equals("DOCTOR")){
                return false;
            }
        }
        return true;
    }
    public boolean isLogin(){
        // The default of false makes a fresh install with no stored flag read as logged out.
        return MmkvHelper.getInstance().getMmkv().decodeBool("isLogin", false);
    }
    public boolean isSyncPhysicalExam(){
        // Any non-empty string under the escaped key counts as on; clearPhysicalExamSwitch and
        // exitApp store "" to turn the mode off.
        return !TextUtils.isEmpty(MmkvHelper.getInstance().getMmkv().decodeString("\u542f\u7528\u4f53\u68c0\u6a21\u5f0f", ""));
    }
    public String getDoctorHospitalName(){
        String doctorInfo = MmkvHelper.getInstance().getMmkv().getString("doctorInfo", "");
        if (!TextUtils.isEmpty(doctorInfo)){
            BaseDoctorInfoBean doctorInfoBean = JsonUtils.deserialize(doctorInfo, BaseDoctorInfoBean.class);
            return doctorInfoBean.getHospitalName();
        }
        return "";
    }

    /**
     * Empties the entire doctor record, not only its hospital id, so every doctor-info getter
     * returns "" until setDoctorHospitalId or another writer stores a new record.
     */
    public void clearDoctorHospitalId() {
        MmkvHelper.getInstance().getMmkv().putString("doctorInfo","");
    }
}
