/*
 * Copies the string extras id1, id2 and second_category_name from a CompanyListActivity's
 * launching Intent into its fields of the same names, the keys that CompanyListActivity.start puts
 * in; an absent extra leaves its field null.
 */
package com.calrenex.yinbaohui.ui.tab1;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CompanyListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CompanyListActivity substitute = (CompanyListActivity)target;
    substitute.id1 = substitute.getIntent().getStringExtra("id1");
    substitute.id2 = substitute.getIntent().getStringExtra("id2");
    substitute.second_category_name = substitute.getIntent().getStringExtra("second_category_name");
  }
}
