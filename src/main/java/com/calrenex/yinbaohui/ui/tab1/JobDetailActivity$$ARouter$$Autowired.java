/*
 * Fills a JobDetailActivity's id field from the "id" string extra of the intent that opened it,
 * the same key JobDetailActivity.start puts on the route.
 */
package com.calrenex.yinbaohui.ui.tab1;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class JobDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    JobDetailActivity substitute = (JobDetailActivity)target;
    substitute.id = substitute.getIntent().getStringExtra("id");
  }
}
