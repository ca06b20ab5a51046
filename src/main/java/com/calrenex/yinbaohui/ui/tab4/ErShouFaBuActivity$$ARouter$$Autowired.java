/*
 * Copies the "id" string extra of the launching intent into the target ErShouFaBuActivity's id
 * field when ARouter injects it, after fetching the serialization service from ARouter.
 */
package com.calrenex.yinbaohui.ui.tab4;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ErShouFaBuActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ErShouFaBuActivity substitute = (ErShouFaBuActivity)target;
    substitute.id = substitute.getIntent().getStringExtra("id");
  }
}
