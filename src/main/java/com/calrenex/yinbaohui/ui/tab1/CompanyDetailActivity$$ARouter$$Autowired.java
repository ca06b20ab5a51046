/*
 * Copies the "id" string extra from the launching intent into the target activity's id field.
 * inject must run before the activity reads id, because nothing else in this class sets it.
 */
package com.calrenex.yinbaohui.ui.tab1;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CompanyDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CompanyDetailActivity substitute = (CompanyDetailActivity)target;
    substitute.id = substitute.getIntent().getStringExtra("id");
  }
}
