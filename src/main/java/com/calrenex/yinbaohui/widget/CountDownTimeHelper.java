package com.calrenex.yinbaohui.widget;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Verification-code button countdown. Construction starts it at once: the button is disabled and
 * shows the seconds left, then gets its text back and is enabled again.
 */
public class CountDownTimeHelper {

    public CountDownTimeHelper(int seconds, final TextView button) {
        final CharSequence originalText = button.getText();
        button.setEnabled(false);
        button.setText(seconds + "秒后重新获取");
        new CountDownTimer(seconds * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounded up, so a 60 s countdown shows 60 … 1.
                button.setText((millisUntilFinished + 999) / 1000 + "秒后重新获取");
            }

            @Override
            public void onFinish() {
                button.setText(originalText);
                button.setEnabled(true);
            }
        }.start();
    }
}
