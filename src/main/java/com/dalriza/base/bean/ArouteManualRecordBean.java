/*
 * Carries a patient's avatar URL, name, id and ID card number between screens as a Parcelable.
 * Every field starts as an empty string, and the three-argument constructor leaves idCard at that
 * default. The Parcel constructor reads the four strings back in the order writeToParcel writes
 * them.
 */
package com.dalriza.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ArouteManualRecordBean implements Parcelable {

    public ArouteManualRecordBean() {
    }

    @Override
    public String toString() {
        return "ArouteManualRecordBean{" +
                "patientAvatorUrl='" + patientAvatorUrl + '\'' +
                ", patientName='" + patientName + '\'' +
                ", patientId='" + patientId + '\'' +
                ", idCard='" + idCard + '\'' +
                '}';
    }

    // 患者头像
    public String patientAvatorUrl = "";
    // 患者姓名
    public String patientName = "";
    // 患者id
    public String patientId = "";

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    // 身份证号
    public String idCard = "";

    public ArouteManualRecordBean(String patientAvatorUrl, String patientName, String patientId) {
        this.patientAvatorUrl = patientAvatorUrl;
        this.patientName = patientName;
        this.patientId = patientId;
    }

    /**
     * Parcel strings carry no field names, so each read takes the next value in the stream; adding
     * a field means adding it at the same position here and in writeToParcel, or every later field
     * shifts.
     */
    protected ArouteManualRecordBean(Parcel in) {
        patientAvatorUrl = in.readString();
        patientName = in.readString();
        patientId = in.readString();
        idCard = in.readString();
    }

    /**
     * The Android framework calls this to rebuild instances from a Parcel; newArray lets it
     * unparcel typed arrays.
     */
    public static final Creator<ArouteManualRecordBean> CREATOR = new Creator<ArouteManualRecordBean>() {
        @Override
        public ArouteManualRecordBean createFromParcel(Parcel in) {
            return new ArouteManualRecordBean(in);
        }

        @Override
        public ArouteManualRecordBean[] newArray(int size) {
            return new ArouteManualRecordBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    /**
     * Write order must stay avatar, name, id, ID card to match the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(patientAvatorUrl);
        dest.writeString(patientName);
        dest.writeString(patientId);
        dest.writeString(idCard);
    }
}
