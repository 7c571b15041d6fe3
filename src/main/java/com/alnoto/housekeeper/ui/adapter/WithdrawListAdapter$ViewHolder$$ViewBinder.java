/*
 * Connects a WithdrawListAdapter row holder to its layout. bind finds the status, time and money
 * text views by id and stores them in the holder, and unbind nulls those three fields.
 */
package com.alnoto.housekeeper.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.alnoto.housekeeper.R;

public class WithdrawListAdapter$ViewHolder$$ViewBinder<T extends WithdrawListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// A missing id, or a view that cannot be cast to the field's type, fails here with the
		// quoted field name in the message.
		view = finder.findRequiredView(source, R.id.tv_withdraw_status, "field 'tvWithdrawStatus'");
		target.tvWithdrawStatus = finder.castView(view, R.id.tv_withdraw_status, "field 'tvWithdrawStatus'");
		view = finder.findRequiredView(source, R.id.tv_withdraw_time, "field 'tvWithdrawTime'");
		target.tvWithdrawTime = finder.castView(view, R.id.tv_withdraw_time, "field 'tvWithdrawTime'");
		view = finder.findRequiredView(source, R.id.tv_withdraw_money, "field 'tvWithdrawMoney'");
		target.tvWithdrawMoney = finder.castView(view, R.id.tv_withdraw_money, "field 'tvWithdrawMoney'");
	}

	@Override public void unbind(T target) {
		target.tvWithdrawStatus = null;
		target.tvWithdrawTime = null;
		target.tvWithdrawMoney = null;
	}
}
