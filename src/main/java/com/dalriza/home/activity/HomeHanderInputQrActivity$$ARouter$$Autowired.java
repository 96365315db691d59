/*
 * Copies the launching intent's "requestCode" int extra into HomeHanderInputQrActivity.requestCode
 * when ARouter inject is called on that activity; without the extra, the field keeps its current
 * value, -1 by default.
 */
package com.dalriza.home.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HomeHanderInputQrActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HomeHanderInputQrActivity substitute = (HomeHanderInputQrActivity)target;
    substitute.requestCode = substitute.getIntent().getIntExtra("requestCode", substitute.requestCode);
  }
}
