/*
 * Fills this activity's type field from the launching intent's "type" extra when ARouter injects
 * it.
 */
package com.calrenex.yinbaohui.ui.tab1;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ChooseCityActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChooseCityActivity substitute = (ChooseCityActivity)target;
    // Without that extra, as with the no-argument start(), getStringExtra returns null and
    // replaces the empty-string default.
    substitute.type = substitute.getIntent().getStringExtra("type");
  }
}
