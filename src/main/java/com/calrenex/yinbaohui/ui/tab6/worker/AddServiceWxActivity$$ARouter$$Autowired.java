package com.calrenex.yinbaohui.ui.tab6.worker;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Copies the "title" extra into the activity's title field. It is null when no extra was passed.
 */
public class AddServiceWxActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddServiceWxActivity substitute = (AddServiceWxActivity)target;
    substitute.title = substitute.getIntent().getStringExtra("title");
  }
}
