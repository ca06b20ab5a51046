/*
 * ARouter injector that copies the launch Intent's extras into a PublishJobActivity: "id" as a
 * string and "edit" as a boolean, which falls back to the field's current value when the extra is
 * absent.
 */
package com.calrenex.yinbaohui.ui.tab6.company;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PublishJobActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up on each inject call, but neither extra below needs it, since both
    // are plain Intent reads.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PublishJobActivity substitute = (PublishJobActivity)target;
    substitute.id = substitute.getIntent().getStringExtra("id");
    substitute.edit = substitute.getIntent().getBooleanExtra("edit", substitute.edit);
  }
}
