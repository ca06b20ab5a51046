package com.calrenex.yinbaohui.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Copies the "type" extra into the activity's type field. It is null when no extra was passed.
 */
public class MapViewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MapViewActivity substitute = (MapViewActivity)target;
    substitute.type = substitute.getIntent().getStringExtra("type");
  }
}
