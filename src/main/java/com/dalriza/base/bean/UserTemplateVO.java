/*
 * Holds an indicator template selection for one doctor-patient pair. It stores the hospital,
 * doctor and patient details, the patient's blood pressure, diabetes and heart rate statuses, and
 * the chosen templates, with creation and update times.
 */
package com.dalriza.base.bean;

import com.dalriza.base.type.DiabetesStatus;
import com.dalriza.base.type.DoctorType;
import com.dalriza.base.type.HeartRateStatus;
import com.dalriza.base.type.HighBloodStatus;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 指标选择模板
 */
public class UserTemplateVO {

    private String  id  ;

    private String hospitalId;

    private String hospitalName;

    private DoctorType doctorType;

    private String doctorUserId;

    private String doctorName;

    private String doctorPhone;

    private String doctorAvatarUrl;

    private String patientUserId;

    private String patientName;

    private String patientPhone;

    private String patientAvatarUrl;

    private Integer age;

    private HighBloodStatus highBloodStatus;

    private DiabetesStatus diabetesStatus;

    private HeartRateStatus heartRateStatus;

    /**
     * Template data is stored twice: as three single strings for ids, names and contents, and as
     * templates, a list of string-to-string maps.
     */
    private String templateIds;

    private String templateNames;

    private String templateContents;

    private List<Map<String, String>> templates;

    private Date createTime;

    private Date updateTime;
}
