/*
 * Copies the launch intent's extras into the matching fields of a
 * RecordEcgDataStateManagerActivity when ARouter's inject is called on it.
 */
package com.dalriza.record.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RecordEcgDataStateManagerActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RecordEcgDataStateManagerActivity substitute = (RecordEcgDataStateManagerActivity)target;
    // A missing string extra comes back as null and overwrites the field, so totalCount and
    // inspetTime are null when the caller did not pass them.
    substitute.totalCount = substitute.getIntent().getStringExtra("totalCount");
    substitute.inspetTime = substitute.getIntent().getStringExtra("inspetTime");
    // The field's current value is the fallback, so a missing "type" extra leaves type at 0.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
