// Stand-in for the chat UI kit core (com.tencent.qcloud.tuicore): ScreenUtil, written from its callers in this repo.
package com.tencent.qcloud.tuicore.util;

import android.content.res.Resources;

/**
 * Screen size helpers.
 */
public class ScreenUtil {

    /**
     * dp to pixels at the screen density, rounded.
     */
    public static int dip2px(float dpValue) {
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
