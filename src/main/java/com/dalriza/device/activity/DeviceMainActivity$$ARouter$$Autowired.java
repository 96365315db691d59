/*
 * Copies four string extras from the launching Intent into the matching fields of the
 * DeviceMainActivity passed to inject. It fetches the router's SerializationService first, though
 * none of these string fields use it.
 */
package com.dalriza.device.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DeviceMainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DeviceMainActivity substitute = (DeviceMainActivity)target;
    // getStringExtra yields null for a missing key, so an absent extra replaces the field's
    // empty-string default with null.
    substitute.patientUserId = substitute.getIntent().getStringExtra("patientUserId");
    substitute.avatarUrl = substitute.getIntent().getStringExtra("avatarUrl");
    substitute.patientUserName = substitute.getIntent().getStringExtra("patientUserName");
    substitute.patientIdCard = substitute.getIntent().getStringExtra("patientIdCard");
  }
}
