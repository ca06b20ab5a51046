/*
 * Copies the launching intent's "id" string extra into the activity's id field when ARouter
 * injection runs.
 */
package com.calrenex.yinbaohui.ui.tab1;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HomeCategoryCompanyActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HomeCategoryCompanyActivity substitute = (HomeCategoryCompanyActivity)target;
    // getStringExtra returns null when the extra is absent, so this can replace the field's
    // empty-string default with null.
    substitute.id = substitute.getIntent().getStringExtra("id");
  }
}
