// Stand-in for the chat UI kit (com.tencent.qcloud.tuikit.tuichat): TIMMentionEditText, written from its callers in this repo.
package com.tencent.qcloud.tuikit.tuichat.ui.view.input;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The chat's text input. (Mentions only matter in group chats, which this app has none of.)
 */
public class TIMMentionEditText extends EditText {

    public TIMMentionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
