/*
 * Checks the city picker's three-city limit and the removal of a city from the strip of picked
 * cities, reached through the job-intention screen. The test picks two cities in one province and
 * one in another. It then shows that a fourth tap leaves its box unchecked and the strip at three
 * rows. Removing one city and confirming writes the remaining picks back to the intention screen's
 * field.
 */
package com.calrenex.yinbaohui.ui.tab6.worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calrenex.yinbaohui.AppHost;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The intended cities of my job intention — at most three, removable from the picked strip. */
@RunWith(RobolectricTestRunner.class)
public class SelectCitysActivityTest {

    @Test
    public void aFourthCityIsNotTakenAndAPickedOneCanBeRemoved() throws Exception {
        AppHost.account("13931008001", "secret1", 1);
        MainActivity home = AppHost.login("13931008001", "secret1");
        AppHost.tab(home, 5);
        AppHost.tap(home.findViewById(R.id.my_vitae));
        MyVitaeActivity vitae = AppHost.next();
        AppHost.tap(vitae.findViewById(R.id.qiuzhiyixiang));
        QiuZhiYiXiangActivity intention = AppHost.next();
        AppHost.tap(intention.findViewById(R.id.yixiangchengshi));
        SelectCitysActivity screen = AppHost.next();

        AppHost.tap(row(screen, R.id.recyclerview_left, "江苏省"));
        AppHost.tap(row(screen, R.id.recyclerview_right, "南京市"));
        AppHost.tap(row(screen, R.id.recyclerview_right, "苏州市"));
        AppHost.tap(row(screen, R.id.recyclerview_left, "浙江省"));
        AppHost.tap(row(screen, R.id.recyclerview_right, "杭州市"));
        CheckBox fourth = (CheckBox) row(screen, R.id.recyclerview_right, "温州市");
        AppHost.tap(fourth);
        // The tap on a fourth city is refused, so its check box stays off.
        assertFalse(fourth.isChecked());
        assertEquals(3, ((RecyclerView) screen.findViewById(R.id.recyclerView_selected)).getAdapter().getItemCount());

        // The strip row for a city holds a del view; tapping it drops that city from the picks.
        AppHost.tap(row(screen, R.id.recyclerView_selected, "苏州市").findViewById(R.id.del));
        AppHost.tap(screen.findViewById(R.id.tt_tv_r));

        // Confirming finishes the picker, and the intention field lists the two cities left, each
        // after its province, with two spaces between them.
        assertEquals("江苏省 南京市  浙江省 杭州市", ((TextView) intention.findViewById(R.id.yixiangchengshi)).getText().toString());
    }

    /** Lays the screen out and returns the row of the list with the text (a city's check box). */
    private static View row(Activity screen, int list, String text) {
        View decor = screen.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        RecyclerView rv = screen.findViewById(list);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View found = AppHost.find(rv.getChildAt(i), text);
            if (found != null) {
                return found instanceof CheckBox ? found : rv.getChildAt(i);
            }
        }
        // The failure message lists every text in the laid-out list, to show which rows did exist.
        throw new AssertionError("no row \"" + text + "\" in " + Arrays.toString(AppHost.texts(rv).toArray()));
    }
}
