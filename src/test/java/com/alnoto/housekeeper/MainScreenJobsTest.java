/*
 * Robolectric tests for the main screen: its four tabs, the fragment and title each tab shows, and
 * the patient list. shown() reads the fragment in the container, which is how the tabs are checked
 * after each switch and after recreation. The patient list is read from the seeded server. An
 * order added straight through the API, followed by requestDataRefresh, shows the list picking up
 * the new data.
 */
package com.alnoto.housekeeper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alnoto.housekeeper.network.Network;
import com.alnoto.housekeeper.ui.activity.MainActivity;
import com.alnoto.housekeeper.ui.activity.TimeAxisActivity;
import com.alnoto.housekeeper.ui.fragment.AccountFragment;
import com.alnoto.housekeeper.ui.fragment.MessageFragment;
import com.alnoto.housekeeper.ui.fragment.PatientFragment;
import com.alnoto.housekeeper.ui.fragment.RecordHistoryFragment;

import org.junit.Test;

/** Jobs 4 and 5: the main screen's tabs and the patient list. */
public class MainScreenJobsTest extends JobTestBase {

    private static Fragment shown(MainActivity main) {
        // The container holds the current tab's fragment, and each tab switch replaces it.
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static void tab(MainActivity main, int id) {
        click(main.findViewById(id));
        // Runs the transaction the click posted, so shown() sees the new fragment.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tabsPutTheirFragmentsAndTitlesAndHideTheBarOnAccount() throws Exception {
        loginAsSeededWorker();
        MainActivity main = start(MainActivity.class, null);
        TextView title = main.findViewById(R.id.toolbar_title);
        // The patient tab is the default.
        assertTrue(shown(main) instanceof PatientFragment);
        assertEquals("我的雇主", title.getText().toString());
        tab(main, R.id.rb_record);
        assertTrue(shown(main) instanceof RecordHistoryFragment);
        assertEquals("服务记录", title.getText().toString());
        tab(main, R.id.rb_message);
        assertTrue(shown(main) instanceof MessageFragment);
        assertEquals("医生通道", title.getText().toString());
        tab(main, R.id.rb_account);
        assertTrue(shown(main) instanceof AccountFragment);
        // Only the account tab hides the app bar.
        assertEquals(View.GONE, main.findViewById(R.id.app_bar_layout).getVisibility());
        // The message tab is chosen before recreating, so the check shows a non-default tab being
        // kept.
        tab(main, R.id.rb_message);
        // Recreated (turned, say), the screen keeps the tab it showed, alone, with its title.
        MainActivity turned = (MainActivity) lifecycle(main).recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        // After recreation the container holds exactly one fragment, not a restored one plus a new
        // one.
        assertEquals(1, turned.getSupportFragmentManager().getFragments().stream().filter(f -> f.getId() == R.id.container).count());
        assertTrue(shown(turned) instanceof MessageFragment);
        assertEquals("医生通道", ((TextView) turned.findViewById(R.id.toolbar_title)).getText().toString());
        tab(turned, R.id.rb_patient);
        // Leaving the account tab brings the bar back.
        assertEquals(View.VISIBLE, turned.findViewById(R.id.app_bar_layout).getVisibility());
    }

    @Test
    public void patientsShowTheirOrdersRefreshAndOpenTheTimeAxis() throws Exception {
        loginAsSeededWorker();
        MainActivity main = start(MainActivity.class, null);
        RecyclerView list = main.findViewById(R.id.rv_patient);
        // More than one row must be laid out, since two rows are read below.
        waitFor(() -> list.getAdapter().getItemCount() == 3 && list.getChildCount() > 1);
        String first = String.join("|", texts(list.getChildAt(0)));
        // The expected time is formatted by the app's own TimeUtils from the same seconds value,
        // so the text matches whatever format it produces.
        assertEquals("李大爷|78岁|服务次数:3|服务：老人日常护理|" + com.alnoto.housekeeper.util.TimeUtils.getTime("1764547200")
                + "|价格:8800.0元|服务状态：服务正在进行中", first);
        assertTrue(texts(list.getChildAt(1)).contains("服务状态：服务已结束，已付款"));

        // The order is added on the server directly, and the list shows it only after the refresh
        // below.
        Network.getPatientApi().addServer("101", "1", "", "陪同复诊", "301", "201", "2026-12-16 09:00").toBlocking().first();
        ((PatientFragment) shown(main)).requestDataRefresh();
        // The first patient's service count goes from 3 to 4.
        waitFor(() -> texts(list.getChildAt(0)).contains("服务次数:4"));

        click(list.getChildAt(0).findViewById(R.id.ll_container));
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(TimeAxisActivity.class.getName(), open.getComponent().getClassName());
        // The time axis receives the order id, the employer id and the order status as string
        // extras.
        assertEquals("201", open.getStringExtra("id"));
        assertEquals("101", open.getStringExtra("uid"));
        assertEquals("1", open.getStringExtra("ord_status"));
    }
}
