/*
 * Fills PublishProductActivity.json from the launching intent's string extra "json", the key that
 * PublishProductActivity.start writes. If that extra is absent, json is null. Before reading the
 * extra, it also looks up ARouter's SerializationService.
 */
package com.calrenex.yinbaohui.ui.tab6.company;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PublishProductActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PublishProductActivity substitute = (PublishProductActivity)target;
    substitute.json = substitute.getIntent().getStringExtra("json");
  }
}
