/*
 * Copies the launching intent's "patientUserId" string extra into the target when ARouter
 * injection runs. The target is cast to EcgActivity without a check, so only that activity may be
 * passed in.
 */
package com.dalriza.device.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EcgActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EcgActivity substitute = (EcgActivity)target;
    substitute.patientUserId = substitute.getIntent().getStringExtra("patientUserId");
  }
}
