/*
 * Copies the string extras "reportno", "patientUserId" and "ecgParseReportBean" from the
 * activity's launching intent into its matching fields when ARouter injects it.
 */
package com.dalriza.device.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EcgDetailActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The cast throws ClassCastException for any other target, and an extra that is absent
        // leaves its field null.
        EcgDetailActivity substitute = (EcgDetailActivity)target;
        substitute.reportno = substitute.getIntent().getStringExtra("reportno");
        substitute.patientUserId = substitute.getIntent().getStringExtra("patientUserId");
        substitute.ecgParseReportBean = substitute.getIntent().getStringExtra("ecgParseReportBean");
    }
}
