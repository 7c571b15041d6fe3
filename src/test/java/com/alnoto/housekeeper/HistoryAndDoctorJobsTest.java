/*
 * Robolectric tests for the service history tab and the doctor channel, against the seeded server
 * that JobTestBase restarts for each test. The seed holds 12 history records, and the app asks for
 * them 10 to a page. scrollToPageTwo therefore drives scrolling until the adapter grows from 10 to
 * 12. messages() and the direct history call read the server through the app's own API, bypassing
 * the screens. This lets a test check what the server stored, or hand a seeded item to a detail
 * screen. Some tests stop the server, or put a raw socket on port 80, to make requests fail or
 * wait.
 */
package com.alnoto.housekeeper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alnoto.housekeeper.data.entity.DoctorWay;
import com.alnoto.housekeeper.data.entity.RecordHistoryItem;
import com.alnoto.housekeeper.network.Network;
import com.alnoto.housekeeper.ui.activity.DocWayMsgActivity;
import com.alnoto.housekeeper.ui.activity.MainActivity;
import com.alnoto.housekeeper.ui.activity.MsgItemActivity;
import com.alnoto.housekeeper.ui.activity.RecordHistoryDetailActivity;
import com.alnoto.housekeeper.ui.fragment.RecordHistoryFragment;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 9-13: record history and the doctor channel. */
public class HistoryAndDoctorJobsTest extends JobTestBase {

    private static MainActivity mainOnTab(int tab) {
        // start() already runs setup, so the tab click works on a fully created activity.
        MainActivity main = start(MainActivity.class, null);
        click(main.findViewById(tab));
        // The click posts the fragment transaction, and this idle commits it before the caller
        // looks up views.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static List<DoctorWay> messages() {
        // A blocking call to the same API the screens use; it returns the server's current
        // messages, newest first as the comment test shows.
        return Network.getPatientApi().getDoctorWay("1").toBlocking().first().data;
    }

    /** Scrolls the history down until the second page has come (12 records, 10 a page). */
    private static RecyclerView scrollToPageTwo(MainActivity main) throws Exception {
        RecyclerView list = main.findViewById(R.id.rv_order);
        // Before scrolling, the first page must be bound and at least one row laid out; scrollBy
        // does nothing on an empty list.
        waitFor(() -> list.getAdapter().getItemCount() == 10 && list.getChildCount() > 0);
        // The loop scrolls 30 pixels at a time until loading starts, that is, until the count
        // leaves 10. It gives up after 100 steps, and then the wait below fails.
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() == 10; i++) {
            list.scrollBy(0, 30);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The second page adds the last 2 of the 12 seeded records.
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        return list;
    }

    @Test
    public void historyPagesOnScrollRefreshesAndOpensDetail() throws Exception {
        loginAsSeededWorker();
        MainActivity main = mainOnTab(R.id.rb_record);
        scrollToPageTwo(main);
        // Left and opened again, the tab pages from the start.
        click(main.findViewById(R.id.rb_message));
        click(main.findViewById(R.id.rb_record));
        RecyclerView list = scrollToPageTwo(main);
        ((RecordHistoryFragment) main.getSupportFragmentManager().findFragmentByTag("record")).requestDataRefresh();
        waitFor(() -> list.getAdapter().getItemCount() == 10);

        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        // Looked up on the live tab, so the data survived the refresh.
        assertEquals("散步二十分钟", texts(list.getChildAt(0)).get(0));
        click(list.getChildAt(0).findViewById(R.id.ll_container));
        RecordHistoryDetailActivity detail = next(main, RecordHistoryDetailActivity.class);
        assertEquals("散步二十分钟", ((TextView) detail.findViewById(R.id.tv_service_content)).getText().toString());

        // Offline, the next page fails; back online, scrolling down again brings it.
        server.stop();
        // Scrolling again asks for the next page from the stopped server. The failure shows the
        // toast meaning no data.
        for (int i = 0; i < 100 && !"没有数据".equals(ShadowToast.getTextOfLatestToast()); i++) {
            list.scrollBy(0, 30);
            shadowOf(Looper.getMainLooper()).idle();
        }
        waitFor(() -> "没有数据".equals(ShadowToast.getTextOfLatestToast()));
        // The field is reassigned so that @After stops this new server and not the one already
        // stopped.
        server = seededServer();
        list.scrollToPosition(0);
        // Scrolling down again from the top loads page two, so a failed page is asked for again
        // and not skipped.
        scrollToPageTwo(main);

        // The tab is left before the server answers, with an error: the left tab no longer acts
        // (its error toast had no screen left and crashed).
        server.stop();
        // With the server stopped, this socket takes its port on loopback, so the refresh's
        // request arrives here and waits for an answer.
        try (ServerSocket slow = new ServerSocket(80, 50, InetAddress.getByName("127.0.0.1"))) {
            ((RecordHistoryFragment) main.getSupportFragmentManager().findFragmentByTag("record")).requestDataRefresh();
            // accept waits at most 5 seconds, so a request that never comes fails the test instead
            // of hanging.
            slow.setSoTimeout(5000);
            Socket asked = slow.accept();
            // The request headers are read up to the blank line before any answer is written.
            new BufferedReader(new InputStreamReader(asked.getInputStream())).lines().takeWhile(line -> !line.isEmpty()).count();
            // The tab is switched while the request is still waiting for its answer.
            click(main.findViewById(R.id.rb_patient));
            // A 500 with an empty body turns the pending request into an error.
            asked.getOutputStream().write("HTTP/1.1 500 Error\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes());
            asked.close();
            // About 25 times 20 ms lets the error travel from the network thread to the main
            // looper.
            for (int i = 0; i < 25; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        // listFiles gives null when the log directory does not exist, so no crash log was written.
        assertTrue(new File(Environment.getExternalStorageDirectory(), AppConstants.WY_LOG_PATH).listFiles() == null);
    }

    @Test
    public void historyDetailRepliesWhenRatedAndHidesReplyWhenNot() throws Exception {
        loginAsSeededWorker();
        // Page 1 is fetched straight from the server, so the detail screen receives the same
        // objects the list would pass.
        List<RecordHistoryItem> page = Network.getPatientApi().getRecordHistorylist("1", 1).toBlocking().first().data;
        // The third record on page 1 is one the employer rated; its one seeded reply is awaited
        // below.
        RecordHistoryDetailActivity rated = start(RecordHistoryDetailActivity.class, new Intent().putExtra("RecordDetial", page.get(2)));
        ListView replies = rated.findViewById(R.id.lv_service_reply);
        waitFor(() -> replies.getAdapter().getCount() == 1);
        click(rated.findViewById(R.id.bt_service_reply));
        // The empty reply is refused on the screen, with a toast and no request.
        assertEquals("回复内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) rated.findViewById(R.id.et_service_reply_content)).setText("会继续注意血压");
        click(rated.findViewById(R.id.bt_service_reply));
        // The sent reply joins the seeded one, for two.
        waitFor(() -> replies.getAdapter().getCount() == 2);

        RecordHistoryDetailActivity unrated = start(RecordHistoryDetailActivity.class, new Intent().putExtra("RecordDetial", page.get(0)));
        assertTrue(screen(unrated).contains("雇主暂未评价"));
        // Waited for, since the reply box is hidden only after the screen has loaded its data.
        waitFor(() -> unrated.findViewById(R.id.ll_edReply).getVisibility() == View.GONE);
    }

    @Test
    public void doctorChannelListsMessagesAndOpensDetailAndAsking() throws Exception {
        loginAsSeededWorker();
        MainActivity main = mainOnTab(R.id.rb_message);
        RecyclerView list = main.findViewById(R.id.rv_patient);
        // The seed gives the channel two questions.
        waitFor(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() > 0);
        assertTrue(texts(list.getChildAt(0)).contains("老人夜间咳嗽怎么护理？"));
        assertTrue(texts(list.getChildAt(0)).contains("睡前喝温水，抬高枕头，咳嗽加重请就医"));

        Toolbar toolbar = main.findViewById(R.id.toolbar);
        assertEquals("咨询后台医生", toolbar.getMenu().findItem(R.id.action_save).getTitle().toString());
        // Robolectric clicks the toolbar menu item without opening the overflow.
        shadowOf(main).clickMenuItem(R.id.action_save);
        assertEquals(DocWayMsgActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // The row's message area opens the detail for that row's question.
        click(list.getChildAt(0).findViewById(R.id.ll_item_message));
        MsgItemActivity detail = next(main, MsgItemActivity.class);
        assertTrue(screen(detail).contains("注意保暖，观察三天"));
    }

    @Test
    public void commentGoesOnTopAndEmptyIsRefused() throws Exception {
        loginAsSeededWorker();
        // The detail gets the server's first message through the "docWayItem" extra.
        MsgItemActivity detail = start(MsgItemActivity.class, new Intent().putExtra("docWayItem", messages().get(0)));
        click(detail.findViewById(R.id.comment_detail_commit));
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) detail.findViewById(R.id.comment_detail_et)).setText("好的，今晚就试试");
        click(detail.findViewById(R.id.comment_detail_commit));
        waitFor(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        ListView comments = detail.findViewById(R.id.comment_detail_list_lv);
        // The new comment plus the seeded one.
        assertEquals(2, comments.getAdapter().getCount());
        assertTrue(texts(comments.getChildAt(0)).contains("好的，今晚就试试"));
        // The server also stores the new comment first in the message's comment list.
        assertEquals("好的，今晚就试试", messages().get(0).getComment().get(0).getContent());

        // With the server stopped, the next comment fails.
        server.stop();
        ((EditText) detail.findViewById(R.id.comment_detail_et)).setText("明天再问");
        click(detail.findViewById(R.id.comment_detail_commit));
        waitFor(() -> "评论失败".equals(ShadowToast.getTextOfLatestToast()));
        // A failed comment is not added to the list.
        assertEquals(2, comments.getAdapter().getCount());
    }

    @Test
    public void askTheDoctorWithPicturesShowsInTheChannelWithoutAReply() throws Exception {
        loginAsSeededWorker();
        ServiceRecordJobsTest.picture("rash.png");
        ServiceRecordJobsTest.picture("arm.png");
        MainActivity main = mainOnTab(R.id.rb_message);
        RecyclerView list = main.findViewById(R.id.rv_patient);
        waitFor(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() > 0);
        // The channel is paused and stopped, as a covering screen would leave it. Restarting it
        // later makes it reload.
        lifecycle(main).pause().stop();

        DocWayMsgActivity ask = start(DocWayMsgActivity.class, null);
        click(ask.findViewById(R.id.bt_msg_submit));
        // Without content, asking is refused before any upload.
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        ServiceRecordJobsTest.choosePictures(ask, R.id.bt_msg_pic, "rash.png", "arm.png");
        ((EditText) ask.findViewById(R.id.et_content)).setText("手臂起了红疹怎么办？");
        // A picture gone from the device stops the asking and says so.
        ServiceRecordJobsTest.picture("rash.png").delete();
        click(ask.findViewById(R.id.bt_msg_submit));
        // The wait needs both the toast meaning the file is missing and the progress dialog being
        // dismissed.
        waitFor(() -> "文件不存在".equals(ShadowToast.getTextOfLatestToast()) && !ShadowDialog.getLatestDialog().isShowing());
        // The picture is put back, so the same screen can submit again.
        ServiceRecordJobsTest.picture("rash.png");
        click(ask.findViewById(R.id.bt_msg_submit));
        // The screen finishes only after the question and its pictures are accepted.
        waitFor(ask::isFinishing);
        // The new question comes first in the server's list.
        DoctorWay asked = messages().get(0);
        assertEquals("手臂起了红疹怎么办？", asked.getContent());
        assertEquals(2, asked.getPics().size());

        // Back in the channel, the new question's row shows no reply of the row it took over.
        lifecycle(main).restart().resume();
        // Three rows now, and the new question is at the top.
        waitFor(() -> list.getAdapter().getItemCount() == 3 && texts(list.getChildAt(0)).contains("手臂起了红疹怎么办？"));
        // Reusing the first row's view for the new question must clear its reply text, not leave
        // the old one.
        assertEquals("", ((TextView) list.getChildAt(0).findViewById(R.id.tv_item_doctorway_reply)).getText().toString());
    }
}
