/*
 * Copies the extras of the intent that started AddFollowRecordActivity into that activity's
 * package-private fields, using extra keys that match the field names. ARouter runs it when the
 * activity calls inject.
 */
package com.galnelor.follow.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AddFollowRecordActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddFollowRecordActivity substitute = (AddFollowRecordActivity)target;
    // followMode keeps its current field value when the extra is absent. Each string field becomes
    // null when its extra is missing.
    substitute.followMode = substitute.getIntent().getIntExtra("followMode", substitute.followMode);
    substitute.followId = substitute.getIntent().getStringExtra("followId");
    substitute.patientUserName = substitute.getIntent().getStringExtra("patientUserName");
    substitute.patientIdCard = substitute.getIntent().getStringExtra("patientIdCard");
    substitute.patientUserId = substitute.getIntent().getStringExtra("patientUserId");
    substitute.patientAvatarUrl = substitute.getIntent().getStringExtra("patientAvatarUrl");
    substitute.workFollowData = substitute.getIntent().getStringExtra("workFollowData");
  }
}
