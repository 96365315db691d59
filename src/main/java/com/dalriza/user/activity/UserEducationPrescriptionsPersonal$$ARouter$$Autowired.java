/*
 * Fills UserEducationPrescriptionsPersonal's patientUserId, patientUserName and patientAvatarUrl
 * fields from the same-named string extras of the launching Intent during ARouter injection. An
 * absent extra makes getStringExtra return null, and that null replaces the empty-string default
 * declared on the field.
 */
package com.dalriza.user.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UserEducationPrescriptionsPersonal$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UserEducationPrescriptionsPersonal substitute = (UserEducationPrescriptionsPersonal)target;
    substitute.patientUserId = substitute.getIntent().getStringExtra("patientUserId");
    substitute.patientUserName = substitute.getIntent().getStringExtra("patientUserName");
    substitute.patientAvatarUrl = substitute.getIntent().getStringExtra("patientAvatarUrl");
  }
}
