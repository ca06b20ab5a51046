/*
 * Copies the "dataJson" string extra from the launching intent into an AddWorkCompanyActivity's
 * field when ARouter injects it, after looking up the router's serialization service.
 */
package com.calrenex.yinbaohui.ui.tab6.worker;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AddWorkCompanyActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddWorkCompanyActivity substitute = (AddWorkCompanyActivity)target;
    // A missing extra makes getStringExtra return null and replace the field's empty default,
    // which is why setListener tests for null.
    substitute.dataJson = substitute.getIntent().getStringExtra("dataJson");
  }
}
