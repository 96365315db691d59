/*
 * Copies the "JsonData" string extra from the launching Intent into the activity's JsonData field
 * when ARouter injection is called on RecordAddPastHistoryActivity, after looking up the
 * SerializationService through the router.
 */
package com.dalriza.record.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RecordAddPastHistoryActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RecordAddPastHistoryActivity substitute = (RecordAddPastHistoryActivity)target;
    substitute.JsonData = substitute.getIntent().getStringExtra("JsonData");
  }
}
