/*
 * Copies the launching intent's "id" string extra, which WorkerDetailActivity.start supplies, into
 * the activity's id field. The id stays null when the extra is absent, and target must be a
 * WorkerDetailActivity for the cast to succeed.
 */
package com.calrenex.yinbaohui.ui.tab1;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WorkerDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WorkerDetailActivity substitute = (WorkerDetailActivity)target;
    substitute.id = substitute.getIntent().getStringExtra("id");
  }
}
