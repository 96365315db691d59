/*
 * Looks up the SerializationService, then copies the "JsonData" string extra from the target
 * activity's launch intent into that activity's JsonData field.
 */
package com.dalriza.record.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RecordPastHistoryActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RecordPastHistoryActivity substitute = (RecordPastHistoryActivity)target;
    // A missing extra leaves the field null.
    substitute.JsonData = substitute.getIntent().getStringExtra("JsonData");
  }
}
