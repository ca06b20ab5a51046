/*
 * Copies the "type" int extra from the launching Intent into the HomeSearchActivity passed as
 * target, keeping the field's current value when the extra is absent; a target of any other class
 * fails the cast.
 */
package com.calrenex.yinbaohui.ui.tab1;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HomeSearchActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HomeSearchActivity substitute = (HomeSearchActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
