/*
 * Fills a CompanyBuyVipNowActivity's json field from the "json" string extra of the intent that
 * launched it, when ARouter injects into that activity.
 */
package com.calrenex.yinbaohui.ui.tab6.company;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Copies the "json" extra (the chosen VIP plan) into the activity's json field.
 */
public class CompanyBuyVipNowActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CompanyBuyVipNowActivity substitute = (CompanyBuyVipNowActivity)target;
    // The extra is read as it is; a launch without it leaves json null.
    substitute.json = substitute.getIntent().getStringExtra("json");
  }
}
