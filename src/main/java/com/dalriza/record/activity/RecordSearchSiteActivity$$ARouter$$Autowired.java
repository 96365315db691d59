/*
 * Copies the "Model" string extra from the target RecordSearchSiteActivity's launching intent into
 * its Model field when ARouter injection is run on that activity.
 */
package com.dalriza.record.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RecordSearchSiteActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RecordSearchSiteActivity substitute = (RecordSearchSiteActivity)target;
    substitute.Model = substitute.getIntent().getStringExtra("Model");
  }
}
