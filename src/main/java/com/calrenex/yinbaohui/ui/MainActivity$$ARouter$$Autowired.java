/*
 * Copies the "reloadMain" boolean extra from a MainActivity's launch intent into its field, and
 * keeps the field's current value when the extra is missing.
 */
package com.calrenex.yinbaohui.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MainActivity substitute = (MainActivity)target;
    substitute.reloadMain = substitute.getIntent().getBooleanExtra("reloadMain", substitute.reloadMain);
  }
}
