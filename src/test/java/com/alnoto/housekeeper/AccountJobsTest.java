/*
 * Robolectric tests for the account screens, run against the seeded server on port 80 that
 * JobTestBase starts fresh for each test. Each test logs in the seeded worker and starts a screen,
 * or reaches it from the account tab. It then drives the screen with click(), which also runs what
 * the click posted. Because answers arrive on background threads, results are checked inside
 * waitFor(). next() starts whatever intent a screen fired, so one test can follow withdraw, the
 * record list and income in a row.
 */
package com.alnoto.housekeeper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alnoto.housekeeper.ui.activity.AddRecordActivity;
import com.alnoto.housekeeper.ui.activity.InfomationActivity;
import com.alnoto.housekeeper.ui.activity.MainActivity;
import com.alnoto.housekeeper.ui.activity.MyAccountActivity;
import com.alnoto.housekeeper.ui.activity.MyCardActivity;
import com.alnoto.housekeeper.ui.activity.PatientOrderActivity;
import com.alnoto.housekeeper.ui.activity.TimeAxisActivity;
import com.alnoto.housekeeper.ui.activity.UploadPhotoActivity;
import com.alnoto.housekeeper.ui.activity.WithdrawActivity;
import com.alnoto.housekeeper.ui.activity.WithdrawRecordListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 14-16, 18, 21 and 22: the account tab, income and withdrawal, the card, my account, an employer's orders. */
public class AccountJobsTest extends JobTestBase {

    /** The account tab, once getInfo has answered (and stored the profile). */
    static MainActivity accountTab() throws Exception {
        // The worker is stored before MainActivity starts, so the tab's request is made for uid 1.
        loginAsSeededWorker();
        MainActivity main = start(MainActivity.class, null);
        click(main.findViewById(R.id.rb_account));
        // The money text stays empty until the info request returns, so a non-empty text shows the
        // profile has arrived and been stored.
        waitFor(() -> ((TextView) main.findViewById(R.id.tv_my_money)).length() > 0);
        return main;
    }

    static void openGridItem(MainActivity main, int position) {
        // getChildAt counts only laid-out children, so a position works only while that cell is on
        // screen.
        RecyclerView grid = main.findViewById(R.id.rv_account);
        click(grid.getChildAt(position).findViewById(R.id.ll_container));
    }

    @Test
    public void accountShowsInfoOpensItsScreensAndExitClearsLogin() throws Exception {
        MainActivity main = accountTab();
        assertEquals("zhangli", ((TextView) main.findViewById(R.id.person_info_tv_name)).getText().toString());
        assertEquals("2", ((TextView) main.findViewById(R.id.my_employer)).getText().toString());
        assertEquals("1280.5", ((TextView) main.findViewById(R.id.tv_my_money)).getText().toString());
        // The order follows the grid's cells: position 0 opens withdraw, 1 information, 2 the card
        // and 3 the photo upload.
        Class<?>[] screens = {WithdrawActivity.class, InfomationActivity.class, MyCardActivity.class, UploadPhotoActivity.class};
        for (int i = 0; i < screens.length; i++) {
            openGridItem(main, i);
            // getNextStartedActivity takes the intent off Robolectric's queue, so each pass of the
            // loop sees only the intent of its own click.
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }

        click(main.findViewById(R.id.btn_exit));
        // The exit button asks for confirmation first, and only the positive button logs out.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        click(dialog.getActionButton(DialogAction.POSITIVE));
        assertTrue(main.isFinishing());
        // The default "x" tells a missing key apart from the empty string that logout writes.
        assertEquals("", main.getSharedPreferences("HouseKeeper", Context.MODE_PRIVATE).getString("userinfo", "x"));
    }

    @Test
    public void withdrawWithinTheMostLowersBalanceAndShowsInRecords() throws Exception {
        loginAsSeededWorker();
        WithdrawActivity withdraw = start(WithdrawActivity.class, null);
        TextView balance = withdraw.findViewById(R.id.tv_balance);
        // The balance and the withdrawal maximum come from separate texts, so both must be filled
        // before either is read.
        waitFor(() -> balance.length() > 0 && ((TextView) withdraw.findViewById(R.id.tv_max_withdraw)).length() > 0);
        assertEquals("余额：1280.5元", balance.getText().toString());
        assertEquals("最多可提现：1280.5元", ((TextView) withdraw.findViewById(R.id.tv_max_withdraw)).getText().toString());

        EditText amount = withdraw.findViewById(R.id.et_withdraw_amount);
        // Past the most, not a number, and hundredths past an int are all refused.
        for (String refused : new String[]{"1300", ".", "42949673"}) {
            // All three cases show the same toast, so the latest toast is cleared first; otherwise
            // the previous pass's toast would satisfy the wait at once. For 42949673, times 100 is
            // 4294967300, which is above the int maximum of 2147483647.
            ShadowToast.reset();
            amount.setText(refused);
            click(withdraw.findViewById(R.id.bt_withdraw));
            waitFor(() -> "提现失败，不能超过可提现金额".equals(ShadowToast.getTextOfLatestToast()));
        }
        amount.setText("100.5");
        click(withdraw.findViewById(R.id.bt_withdraw));
        // 1280.5 minus 100.5 leaves 1180.0, shown with one decimal.
        waitFor(() -> balance.getText().toString().equals("余额：1180.0元"));

        click(withdraw.findViewById(R.id.bt_withdraw_record));
        WithdrawRecordListActivity withdrawals = next(withdraw, WithdrawRecordListActivity.class);
        RecyclerView list = withdrawals.findViewById(R.id.rv_withdraw_record);
        // Two rows: the withdrawal just made and one from the seed. The new one comes first.
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("100.5", texts(list.getChildAt(0)).get(0));
        assertEquals("该提现申请正在审核中", texts(list.getChildAt(0)).get(1));

        // The withdraw screen stays alive under the record list, so its income button can still be
        // clicked and the same list screen opens for incomes.
        click(withdraw.findViewById(R.id.bt_income_record));
        WithdrawRecordListActivity income = next(withdraw, WithdrawRecordListActivity.class);
        RecyclerView incomes = income.findViewById(R.id.rv_withdraw_record);
        waitFor(() -> incomes.getChildCount() == 2);
        // The first four texts of the income row are the service, the employer, the count and the
        // price.
        assertEquals("[术后康复护理, 赵奶奶, 5, 6600.0]", texts(incomes.getChildAt(0)).subList(0, 4).toString());
    }

    @Test
    public void cardShowsTheStoredProfile() throws Exception {
        MainActivity main = accountTab();
        openGridItem(main, 2);
        MyCardActivity card = next(main, MyCardActivity.class);
        // texts() puts a hint in brackets, so the toolbar title here is shown through an empty
        // TextView's hint.
        assertEquals("[我的名片]", texts(card.findViewById(R.id.toolbar)).toString());
        // The card shows the stored profile's name, which differs from the login name zhangli that
        // the account tab shows.
        assertEquals("张丽", ((TextView) card.findViewById(R.id.tv_card_name)).getText().toString());
        String info = ((TextView) card.findViewById(R.id.tv_card_info)).getText().toString();
        // The whole info text is passed as the failure message, so a failure shows what the card
        // really printed.
        assertTrue(info, info.contains("性别：女") && info.contains("出生日期：1980-05-12") && info.contains("户籍：北京市 北京市"));
    }

    @Test
    public void myAccountListsPaidServices() throws Exception {
        loginAsSeededWorker();
        MyAccountActivity account = start(MyAccountActivity.class, null);
        RecyclerView list = account.findViewById(R.id.rv_myAccount);
        // The adapter is set only after the answer comes, so it is checked before children are
        // counted.
        waitFor(() -> list.getAdapter() != null && list.getChildCount() == 2);
        assertEquals("[术后康复护理, 赵奶奶, 5, 6600.0  元, 服务完成，雇主已付款]", texts(list.getChildAt(0)).subList(0, 5).toString());
    }

    @Test
    public void employerOrdersOpenTheirTimeAxis() throws Exception {
        loginAsSeededWorker();
        // Employer 101's orders are listed, and the screen reads the employer from the "id" extra.
        PatientOrderActivity orders = start(PatientOrderActivity.class, new Intent().putExtra("id", "101"));
        RecyclerView list = orders.findViewById(R.id.rv_patient);
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("老人日常护理", texts(list.getChildAt(0)).get(0));
        assertEquals("夜间陪护", texts(list.getChildAt(1)).get(0));
        // The second row is the ended order. Its time axis must refuse new records.
        click(list.getChildAt(1).findViewById(R.id.ll_container));
        TimeAxisActivity ended = next(orders, TimeAxisActivity.class);
        RecyclerView items = ended.findViewById(R.id.rv_patient);
        waitFor(() -> items.getChildCount() > 0);
        // The time axis receives the order id 203 through the "id" extra.
        assertEquals("203", ended.getIntent().getStringExtra("id"));
        click(items.getChildAt(0).findViewById(R.id.btn_add_record2));
        // Clicking add record on an ended service shows a toast instead of opening
        // AddRecordActivity.
        assertEquals("服务已结束，不能再记录新内容", ShadowToast.getTextOfLatestToast());

        click(list.getChildAt(0).findViewById(R.id.ll_container));
        TimeAxisActivity running = next(orders, TimeAxisActivity.class);
        RecyclerView runningItems = running.findViewById(R.id.rv_patient);
        waitFor(() -> runningItems.getChildCount() > 0);
        click(runningItems.getChildAt(0).findViewById(R.id.btn_add_record2));
        // On the running order, the same button starts AddRecordActivity.
        assertEquals(AddRecordActivity.class.getName(), shadowOf(running).getNextStartedActivity().getComponent().getClassName());
    }
}
