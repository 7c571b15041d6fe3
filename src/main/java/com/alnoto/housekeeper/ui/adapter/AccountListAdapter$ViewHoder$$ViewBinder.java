/*
 * Connects the six TextViews of an AccountListAdapter row holder to views found by id in the row
 * layout, and releases them again. bind fills each field in turn from the source view; unbind sets
 * the same six fields back to null so the holder keeps no view references.
 */
package com.alnoto.housekeeper.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alnoto.housekeeper.R;

public class AccountListAdapter$ViewHoder$$ViewBinder<T extends AccountListAdapter.ViewHoder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout and names the field from the
    // quoted text; castView converts the found View to the field's TextView type.
    view = finder.findRequiredView(source, R.id.tv_income_title, "field 'tvIncomeTitle'");
    target.tvIncomeTitle = finder.castView(view, R.id.tv_income_title, "field 'tvIncomeTitle'");
    view = finder.findRequiredView(source, R.id.tv_item_myaccount_username, "field 'tvItemMyaccountUsername'");
    target.tvItemMyaccountUsername = finder.castView(view, R.id.tv_item_myaccount_username, "field 'tvItemMyaccountUsername'");
    view = finder.findRequiredView(source, R.id.tv_item_myaccount_score, "field 'tvItemMyaccountScore'");
    target.tvItemMyaccountScore = finder.castView(view, R.id.tv_item_myaccount_score, "field 'tvItemMyaccountScore'");
    view = finder.findRequiredView(source, R.id.tv_item_myaccount_price, "field 'tvItemMyaccountPrice'");
    target.tvItemMyaccountPrice = finder.castView(view, R.id.tv_item_myaccount_price, "field 'tvItemMyaccountPrice'");
    view = finder.findRequiredView(source, R.id.item_tv_account_msg, "field 'itemTvAccountMsg'");
    target.itemTvAccountMsg = finder.castView(view, R.id.item_tv_account_msg, "field 'itemTvAccountMsg'");
    view = finder.findRequiredView(source, R.id.item_tv_account_creattime, "field 'itemTvAccountCreattime'");
    target.itemTvAccountCreattime = finder.castView(view, R.id.item_tv_account_creattime, "field 'itemTvAccountCreattime'");
  }

  /**
   * Clears the fields in the order bind set them; the holder has to be bound again before its row
   * can be filled.
   */
  @Override public void unbind(T target) {
    target.tvIncomeTitle = null;
    target.tvItemMyaccountUsername = null;
    target.tvItemMyaccountScore = null;
    target.tvItemMyaccountPrice = null;
    target.itemTvAccountMsg = null;
    target.itemTvAccountCreattime = null;
  }
}
