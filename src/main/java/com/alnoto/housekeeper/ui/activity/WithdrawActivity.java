/*
 * Withdrawal screen. Each resume loads the balance and the withdrawable maximum, the withdraw
 * button sends the entered amount, and two buttons open WithdrawRecordListActivity for income or
 * withdrawal records. Server figures are parsed and divided by 100 for display. A successful
 * withdrawal clears the field and reloads both figures.
 */
package com.alnoto.housekeeper.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alnoto.housekeeper.CommAppContext;
import com.alnoto.housekeeper.R;
import com.alnoto.housekeeper.data.entity.Balance;
import com.alnoto.housekeeper.data.entity.WithdrawMax;
import com.alnoto.housekeeper.network.HttpListResultFunc;
import com.alnoto.housekeeper.network.HttpResultFunc;
import com.alnoto.housekeeper.network.Network;
import com.alnoto.housekeeper.ui.base.ToolbarActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 收入提现: the balance, the most that may be withdrawn, a withdrawal, and the two record lists.
 * Amounts are entered in yuan and sent in hundredths.
 */
public class WithdrawActivity extends ToolbarActivity implements View.OnClickListener {
    /**
     * Looked up once in onCreate and written later by the network callbacks.
     */
    private TextView mTvBalance;
    private TextView mTvMaxWithdraw;
    private EditText mEtAmount;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_withdraw;
    }

    @Override
    public boolean canBack() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTvBalance = (TextView) findViewById(R.id.tv_balance);
        mTvMaxWithdraw = (TextView) findViewById(R.id.tv_max_withdraw);
        mEtAmount = (EditText) findViewById(R.id.et_withdraw_amount);
        // One listener, onClick, serves all three buttons and dispatches on the view id.
        findViewById(R.id.bt_withdraw).setOnClickListener(this);
        findViewById(R.id.bt_income_record).setOnClickListener(this);
        findViewById(R.id.bt_withdraw_record).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mToolbar.setTitle("");
        ((TextView) findViewById(R.id.toolbar_title)).setText("收入提现");
        // Loading here rather than in onCreate refreshes the figures when the user returns from
        // the record lists.
        loadData();
    }

    /**
     * Fires two independent requests for the current uid, each mapped through HttpListResultFunc,
     * run on the io scheduler and delivered on the main thread, as view updates require. Each
     * updates its own TextView, so they may finish in either order; a failure is only printed and
     * leaves the old text.
     */
    private void loadData() {
        String uid = CommAppContext.getCurrentUser().uid;
        Network.getPatientApi().getBalance(uid)
                .map(new HttpListResultFunc<Balance>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Balance>() {
                    @Override
                    public void call(Balance balance) {
                        // E.g. money "12345" is parsed to 12345.0 and shown as 余额：123.45元.
                        mTvBalance.setText("余额：" + Double.parseDouble(balance.getMoney()) / 100 + "元");
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
        Network.getPatientApi().getMaxWithdraw(uid)
                .map(new HttpListResultFunc<WithdrawMax>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<WithdrawMax>() {
                    @Override
                    public void call(WithdrawMax max) {
                        mTvMaxWithdraw.setText("最多可提现：" + Double.parseDouble(max.getMoney()) / 100 + "元");
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Validates the field, converts it to hundredths and posts the withdrawal. The server's answer
     * passes through HttpResultFunc, so any errcode other than 1 lands in the error action.
     */
    private void withdraw() {
        String amount = mEtAmount.getText().toString().trim();
        // Blank or all-space input is rejected before parsing, because the text was already
        // trimmed.
        if (TextUtils.isEmpty(amount)) {
            Toast.makeText(this, "请输入提现金额", Toast.LENGTH_SHORT).show();
            return;
        }
        long price;
        try {
            // Rounding rather than truncation keeps cents exact: 0.29 * 100 is 28.999999999999996
            // in double arithmetic, which rounds to 29 but would cast to 28.
            price = Math.round(Double.parseDouble(amount) * 100);
        } catch (NumberFormatException e) {
            // (int) Long.MAX_VALUE is -1, so the comparison below fails.
            price = Long.MAX_VALUE;
        }
        // An amount that doesn't parse, or whose hundredths don't fit the int that withdraw takes, is refused.
        if (price != (int) price) {
            Toast.makeText(this, "提现失败，不能超过可提现金额", Toast.LENGTH_SHORT).show();
            return;
        }
        // Sends the amount as an int once the check has shown the cast loses nothing.
        Network.getPatientApi().withdraw(CommAppContext.getCurrentUser().uid, (int) price)
                .map(new HttpResultFunc<Void>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        Toast.makeText(WithdrawActivity.this, "提现申请已提交", Toast.LENGTH_SHORT).show();
                        mEtAmount.setText("");
                        // Reloads so the balance and maximum reflect the submitted request.
                        loadData();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Every error, server refusal or network failure alike, shows the same
                        // over-the-limit message.
                        Toast.makeText(WithdrawActivity.this, "提现失败，不能超过可提现金额", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // recordType "0" opens the income list and "1" the withdrawal list, both in the same
        // activity.
        switch (v.getId()) {
            case R.id.bt_withdraw:
                withdraw();
                break;
            case R.id.bt_income_record:
                startActivity(new Intent(this, WithdrawRecordListActivity.class).putExtra("recordType", "0"));
                break;
            case R.id.bt_withdraw_record:
                startActivity(new Intent(this, WithdrawRecordListActivity.class).putExtra("recordType", "1"));
                break;
        }
    }
}
