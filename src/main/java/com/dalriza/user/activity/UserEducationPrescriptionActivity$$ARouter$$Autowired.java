/*
 * Fills the target activity's patientUserId field from the "patientUserId" string extra of the
 * launching Intent when ARouter injection runs for it; the activity starts this by calling
 * ARouter.getInstance().inject(this) in initImmersionBar.
 */
package com.dalriza.user.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UserEducationPrescriptionActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UserEducationPrescriptionActivity substitute = (UserEducationPrescriptionActivity)target;
    substitute.patientUserId = substitute.getIntent().getStringExtra("patientUserId");
  }
}
