/*
 * Copies the launching intent's "addressItem" string extra into UserAddressAddActivity.addressItem
 * when that activity calls ARouter.getInstance().inject(this); the field stays null when the extra
 * is absent.
 */
package com.dalriza.user.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UserAddressAddActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  @SuppressWarnings("ConstantConditions")
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UserAddressAddActivity substitute = (UserAddressAddActivity)target;
    substitute.addressItem = substitute.getIntent().getStringExtra("addressItem");
  }
}
