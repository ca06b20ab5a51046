/*
 * A Robolectric test of the company's in-communication list. A seeker sends a talk message to the
 * company's instant-messaging account, then the company opens the list from the mine tab. The
 * company sees the seeker's row with its summary, opens the seeker's detail and deletes the row.
 * The company and seeker accounts come from the helpers in CollectWorkerActivityTest.
 */
package com.calrenex.yinbaohui.ui.tab6.company;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calrenex.yinbaohui.AppHost;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.ui.tab1.WorkerDetailActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Row;
import backend.Store;

/** A company sees the job seekers it is talking with and deletes an entry. */
@RunWith(RobolectricTestRunner.class)
public class InCommunicationActivityTest {

    @Test
    public void seekersInTalkAreListedOpenedAndDeleted() throws Exception {
        String phone = "13940004900";
        CollectWorkerActivityTest.verifiedCompany(phone, "pw4900");
        String seeker = CollectWorkerActivityTest.seeker("13940004901", "调色4901");
        // The message is addressed to the company's IM user name read from its user row, and
        // message_id is the key used to find the talk row afterwards.
        AppHost.api("/api/message/submit_talk_message", seeker, "to_user_im_account",
                AppHost.user(phone).s("InstantMessageUserName"), "message_id", "m4901", "identity", "1", "job_id", "0");
        InCommunicationActivity screen = AppHost.openFromMine(AppHost.login(phone, "pw4900"), R.id.my_in_communicationll);
        RecyclerView list = screen.findViewById(R.id.recyclerview);

        List<View> rows = AppHost.rows(list);
        assertEquals(1, rows.size());
        assertEquals("调色4901", AppHost.text(rows.get(0), R.id.job_name));
        // The summary joins age, experience and education with a bar and two spaces on each side.
        assertEquals("26岁  |  1-3年  |  大专", AppHost.text(rows.get(0), R.id.user_desc));
        AppHost.tap(rows.get(0));
        // A tap on the row starts the seeker's detail screen, checked by the started activity's
        // class name.
        assertEquals(WorkerDetailActivity.class.getName(), AppHost.nextStarted());

        AppHost.tap(rows.get(0).findViewById(R.id.tv_delete));
        assertEquals("删除成功", AppHost.toast());
        assertEquals(0, list.getAdapter().getItemCount());
        Row talk = AppHost.backend().store().first(Store.TALK, t -> t.s("MessageId").equals("m4901"));
        // Deleting hides the talk for the company only: the row stays in the store, and the
        // company user's id is the sole entry of HiddenBy.
        assertEquals(List.of(AppHost.user(phone).s("Id")), talk.strs("HiddenBy"));
    }
}
