/*
 * Fills the activity's id field from the launching intent's "id" string extra, the key that
 * NoteDetailActivity.start writes, after fetching ARouter's SerializationService.
 */
package com.calrenex.yinbaohui.ui.tab3;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NoteDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NoteDetailActivity substitute = (NoteDetailActivity)target;
    substitute.id = substitute.getIntent().getStringExtra("id");
  }
}
