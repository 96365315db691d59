package com.galnelor.message.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MessageActivitySpecialChat$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // Copies each @Autowired field from the intent string extra of the same name; the "id" extra
    // lands in patientUserId. Absent extras yield null.
    com.galnelor.message.activity.MessageActivitySpecialChat substitute = (com.galnelor.message.activity.MessageActivitySpecialChat)target;
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.patientUserId = substitute.getIntent().getStringExtra("id");
    substitute.sessionId = substitute.getIntent().getStringExtra("sessionId");
  }
}
