/*
 * Fills the five TextViews of an IncomeRecordListAdapter row holder from views found by id, and
 * clears them in unbind; the binding in the holder's constructor has to run before
 * onBindViewHolder writes these fields.
 */
package com.alnoto.housekeeper.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alnoto.housekeeper.R;

public class IncomeRecordListAdapter$ViewHolder$$ViewBinder<T extends IncomeRecordListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is required: a missing id makes the finder fail with the quoted field name, and
    // castView gives the view the field's TextView type.
    view = finder.findRequiredView(source, R.id.tv_income_username, "field 'tvIncomeUsername'");
    target.tvIncomeUsername = finder.castView(view, R.id.tv_income_username, "field 'tvIncomeUsername'");
    view = finder.findRequiredView(source, R.id.tv_income_title, "field 'tvIncomeTitle'");
    target.tvIncomeTitle = finder.castView(view, R.id.tv_income_title, "field 'tvIncomeTitle'");
    view = finder.findRequiredView(source, R.id.tv_income_score, "field 'tvIncomeScore'");
    target.tvIncomeScore = finder.castView(view, R.id.tv_income_score, "field 'tvIncomeScore'");
    view = finder.findRequiredView(source, R.id.tv_income_time, "field 'tvIncomeTime'");
    target.tvIncomeTime = finder.castView(view, R.id.tv_income_time, "field 'tvIncomeTime'");
    view = finder.findRequiredView(source, R.id.tv_income_money, "field 'tvIncomeMoney'");
    target.tvIncomeMoney = finder.castView(view, R.id.tv_income_money, "field 'tvIncomeMoney'");
  }

  /**
   * Nulling the five fields drops the holder's references to the row views.
   */
  @Override public void unbind(T target) {
    target.tvIncomeUsername = null;
    target.tvIncomeTitle = null;
    target.tvIncomeScore = null;
    target.tvIncomeTime = null;
    target.tvIncomeMoney = null;
  }
}
