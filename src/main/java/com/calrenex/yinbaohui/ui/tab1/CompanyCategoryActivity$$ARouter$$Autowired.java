/*
 * Reads the "startForResult" boolean extra from the activity's intent into its field during
 * injection, and looks up ARouter's SerializationService first, though nothing here uses it
 * afterwards.
 */
package com.calrenex.yinbaohui.ui.tab1;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CompanyCategoryActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CompanyCategoryActivity substitute = (CompanyCategoryActivity)target;
    // If the extra is absent, the field's current value, false by default, is kept.
    substitute.startForResult = substitute.getIntent().getBooleanExtra("startForResult", substitute.startForResult);
  }
}
