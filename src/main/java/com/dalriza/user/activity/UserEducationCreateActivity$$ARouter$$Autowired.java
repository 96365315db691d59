/*
 * Copies launch extras from a UserEducationCreateActivity's Intent into its fields when ARouter
 * injection runs on it. The string extras become null when they are absent.
 */
package com.dalriza.user.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UserEducationCreateActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UserEducationCreateActivity substitute = (UserEducationCreateActivity)target;
    // The current field value is passed as the default, so the declared 0 (create) is kept when no
    // mode extra was sent.
    substitute.mode = substitute.getIntent().getIntExtra("mode", substitute.mode);
    substitute.templateData = substitute.getIntent().getStringExtra("templateData");
    substitute.patientUserId = substitute.getIntent().getStringExtra("patientUserId");
    substitute.patientUserName = substitute.getIntent().getStringExtra("patientUserName");
    substitute.patientAvatarUrl = substitute.getIntent().getStringExtra("patientAvatarUrl");
  }
}
