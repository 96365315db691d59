/*
 * Copies the string extras patientUserId and getPatientUserName from the intent that launched
 * RecordPersonalArchiveActivity into the fields of that activity when ARouter injects it.
 */
package com.dalriza.record.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RecordPersonalArchiveActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RecordPersonalArchiveActivity substitute = (RecordPersonalArchiveActivity)target;
    // getStringExtra returns null for a missing extra, so an absent key replaces the activity's
    // empty-string default with null.
    substitute.patientUserId = substitute.getIntent().getStringExtra("patientUserId");
    substitute.getPatientUserName = substitute.getIntent().getStringExtra("getPatientUserName");
  }
}
