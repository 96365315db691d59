/*
 * Copies the launch intent's extras into the matching fields of a RecordFilingActivity when
 * ARouter's inject is called on it.
 */
package com.dalriza.record.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RecordFilingActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RecordFilingActivity substitute = (RecordFilingActivity)target;
    // A missing string extra becomes null, so patientUserId and archivesMongo are null unless the
    // caller supplied them.
    substitute.patientUserId = substitute.getIntent().getStringExtra("patientUserId");
    // The field initializer is the fallback, so without an "archiveMode" extra the screen runs as
    // a new archive (mode 0).
    substitute.archiveMode = substitute.getIntent().getIntExtra("archiveMode", substitute.archiveMode);
    substitute.archivesMongo = substitute.getIntent().getStringExtra("archivesMongo");
  }
}
