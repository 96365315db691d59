/*
 * Fills UserBindLoginActivity.jsCode from the "jsCode" intent extra when ARouter injects the
 * activity, after first looking up ARouter's SerializationService.
 */
package com.dalriza.user.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UserBindLoginActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UserBindLoginActivity substitute = (UserBindLoginActivity)target;
    // An absent extra leaves jsCode null.
    substitute.jsCode = substitute.getIntent().getStringExtra("jsCode");
  }
}
