/*
 * Copies six string extras from the launching Intent into the fields of
 * DeviceBloodGlucoseInspectionActivity with the same names, whenever ARouter's inject is called
 * for that activity.
 */
package com.dalriza.device.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DeviceBloodGlucoseInspectionActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DeviceBloodGlucoseInspectionActivity substitute = (DeviceBloodGlucoseInspectionActivity)target;
    // getStringExtra returns null for an absent key, so a missing extra replaces the field's
    // initial value, such as "" or "-1", with null.
    substitute.patientUserId = substitute.getIntent().getStringExtra("patientUserId");
    substitute.deviceSn = substitute.getIntent().getStringExtra("deviceSn");
    substitute.avatarUrl = substitute.getIntent().getStringExtra("avatarUrl");
    substitute.patientUserName = substitute.getIntent().getStringExtra("patientUserName");
    substitute.deviceSnType = substitute.getIntent().getStringExtra("deviceSnType");
    substitute.inspetType = substitute.getIntent().getStringExtra("inspetType");
  }
}
