/*
 * Copies the launching Intent's "patientUserId" string extra into the target
 * DeviceExceptionActivity's field when ARouter injection runs; the cast means any other target
 * type throws ClassCastException.
 */
package com.dalriza.device.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DeviceExceptionActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DeviceExceptionActivity substitute = (DeviceExceptionActivity)target;
    substitute.patientUserId = substitute.getIntent().getStringExtra("patientUserId");
  }
}
