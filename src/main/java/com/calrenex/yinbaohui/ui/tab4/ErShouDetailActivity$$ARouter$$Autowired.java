/*
 * Copies the "id" string extra from the launching intent into the activity's id field, after first
 * looking up the router's serialization service.
 */
package com.calrenex.yinbaohui.ui.tab4;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ErShouDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast is unchecked, so inject must only receive an ErShouDetailActivity; any other object
    // raises ClassCastException.
    ErShouDetailActivity substitute = (ErShouDetailActivity)target;
    substitute.id = substitute.getIntent().getStringExtra("id");
  }
}
