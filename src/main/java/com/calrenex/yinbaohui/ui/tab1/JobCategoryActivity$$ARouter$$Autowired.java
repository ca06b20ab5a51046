/*
 * Copies the launching intent's boolean extra "startForResult" into the activity's field, falling
 * back to the field's current value (false by default) when the extra is absent. inject casts its
 * argument, so any other object type throws ClassCastException.
 */
package com.calrenex.yinbaohui.ui.tab1;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class JobCategoryActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    JobCategoryActivity substitute = (JobCategoryActivity)target;
    substitute.startForResult = substitute.getIntent().getBooleanExtra("startForResult", substitute.startForResult);
  }
}
