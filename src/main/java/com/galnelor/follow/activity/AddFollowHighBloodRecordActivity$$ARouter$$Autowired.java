/*
 * Copies the route extras "followMode" and "historyData" from the launching Intent into the fields
 * of AddFollowHighBloodRecordActivity when ARouter injects that activity.
 */
package com.galnelor.follow.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AddFollowHighBloodRecordActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddFollowHighBloodRecordActivity substitute = (AddFollowHighBloodRecordActivity)target;
    // A missing extra leaves followMode at its initializer value of 0, while a missing historyData
    // becomes null.
    substitute.followMode = substitute.getIntent().getIntExtra("followMode", substitute.followMode);
    substitute.historyData = substitute.getIntent().getStringExtra("historyData");
  }
}
