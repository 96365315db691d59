/*
 * Copies the "patientUserId" string extra of the launching Intent into UserKinsfolkActivity's
 * patientUserId field when ARouter injection runs, leaving the field null when the extra is
 * absent.
 */
package com.dalriza.user.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UserKinsfolkActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UserKinsfolkActivity substitute = (UserKinsfolkActivity)target;
    substitute.patientUserId = substitute.getIntent().getStringExtra("patientUserId");
  }
}
