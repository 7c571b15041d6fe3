/*
 * Wires InfomationActivity's view fields and click handlers to its inflated layout. bind looks up
 * each view by resource id, casts it to the field's declared type and stores it on the target. It
 * also attaches debounced click listeners that forward to add_pics, edit_pics and take_photo.
 * unbind sets every field that bind assigned back to null. bind has to run before the activity
 * reads any of these fields, and InfomationActivity.onCreate calls ButterKnife.bind(this) before
 * anything else.
 */
package com.alnoto.housekeeper.ui.activity;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alnoto.housekeeper.R;
import com.alnoto.housekeeper.widget.MyGridView;

/**
 * The type bound is InfomationActivity or a subclass. The class sits in the same package, which
 * lets it assign the activity's package-private fields directly.
 */
public class InfomationActivity$$ViewBinder<T extends com.alnoto.housekeeper.ui.activity.InfomationActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView reports the quoted field description if the id is absent from source. A
   * layout that drops one of these ids therefore fails when the screen binds, instead of leaving a
   * null field that breaks later. castView then fits the view to the field's type under the same
   * description.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch reference is reused for every lookup. Each pair of lines overwrites it before
    // the next field is assigned.
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.frag_change_info_img, "field 'mFragChangeInfoImg'");
    target.mFragChangeInfoImg = finder.castView(view, R.id.frag_change_info_img, "field 'mFragChangeInfoImg'");
    view = finder.findRequiredView(source, R.id.et_nickname, "field 'mEtNickname'");
    target.mEtNickname = finder.castView(view, R.id.et_nickname, "field 'mEtNickname'");
    view = finder.findRequiredView(source, R.id.et_sex, "field 'mEtSex'");
    target.mEtSex = finder.castView(view, R.id.et_sex, "field 'mEtSex'");
    view = finder.findRequiredView(source, R.id.et_birthday, "field 'mEtBirthday'");
    target.mEtBirthday = finder.castView(view, R.id.et_birthday, "field 'mEtBirthday'");
    view = finder.findRequiredView(source, R.id.change_info_address, "field 'mChangeInfoAddress'");
    target.mChangeInfoAddress = finder.castView(view, R.id.change_info_address, "field 'mChangeInfoAddress'");
    view = finder.findRequiredView(source, R.id.change_info_specia, "field 'mChangeInfoSpecia'");
    target.mChangeInfoSpecia = finder.castView(view, R.id.change_info_specia, "field 'mChangeInfoSpecia'");
    view = finder.findRequiredView(source, R.id.change_info_family_status, "field 'mEtfamilyStatus'");
    target.mEtfamilyStatus = finder.castView(view, R.id.change_info_family_status, "field 'mEtfamilyStatus'");
    view = finder.findRequiredView(source, R.id.change_info_experience, "field 'mEtexperience'");
    target.mEtexperience = finder.castView(view, R.id.change_info_experience, "field 'mEtexperience'");
    view = finder.findRequiredView(source, R.id.change_info_special, "field 'mEtinfoSpecial'");
    target.mEtinfoSpecial = finder.castView(view, R.id.change_info_special, "field 'mEtinfoSpecial'");
    // This single lookup serves both the field and the click method, which is why the description
    // names both. The listener is attached to the raw view that was found, not to the cast field.
    view = finder.findRequiredView(source, R.id.bt_change_info_add_pics, "field 'bt_add_pics' and method 'add_pics'");
    target.bt_add_pics = finder.castView(view, R.id.bt_change_info_add_pics, "field 'bt_add_pics'");
    // DebouncingOnClickListener ignores a second click that arrives before its reset runs on the
    // main thread. A quick double tap therefore starts the certificate picker once. target is
    // captured as final so the anonymous listener can call back into the activity.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.add_pics();
        }
      });
    // The edit button uses the same pattern. Its click goes to edit_pics, which toggles the
    // certificate grid's edit mode or deletes the checked images.
    view = finder.findRequiredView(source, R.id.bt_change_info_edit_pics, "field 'bt_edit_pics' and method 'edit_pics'");
    target.bt_edit_pics = finder.castView(view, R.id.bt_change_info_edit_pics, "field 'bt_edit_pics'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.edit_pics();
        }
      });
    view = finder.findRequiredView(source, R.id.gv_change_info_pics, "field 'gv_pics'");
    target.gv_pics = finder.castView(view, R.id.gv_change_info_pics, "field 'gv_pics'");
    view = finder.findRequiredView(source, R.id.gv_change_info_zhengshu, "field 'gvChangeInfoZhengshu'");
    target.gvChangeInfoZhengshu = finder.castView(view, R.id.gv_change_info_zhengshu, "field 'gvChangeInfoZhengshu'");
    view = finder.findRequiredView(source, R.id.app_bar_layout, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.app_bar_layout, "field 'appBarLayout'");
    // The avatar button's click goes to take_photo, which opens the single-image picker.
    view = finder.findRequiredView(source, R.id.frag_change_photo, "field 'fragChangePhoto' and method 'take_photo'");
    target.fragChangePhoto = finder.castView(view, R.id.frag_change_photo, "field 'fragChangePhoto'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.take_photo();
        }
      });
    view = finder.findRequiredView(source, R.id.change_info_sex_btn, "field 'changeInfoSexBtn'");
    target.changeInfoSexBtn = finder.castView(view, R.id.change_info_sex_btn, "field 'changeInfoSexBtn'");
    view = finder.findRequiredView(source, R.id.change_info_sex_ll, "field 'changeInfoSexLl'");
    target.changeInfoSexLl = finder.castView(view, R.id.change_info_sex_ll, "field 'changeInfoSexLl'");
    view = finder.findRequiredView(source, R.id.change_info_title_btn, "field 'changeInfoTitleBtn'");
    target.changeInfoTitleBtn = finder.castView(view, R.id.change_info_title_btn, "field 'changeInfoTitleBtn'");
    view = finder.findRequiredView(source, R.id.change_info_title_ll, "field 'changeInfoTitleLl'");
    target.changeInfoTitleLl = finder.castView(view, R.id.change_info_title_ll, "field 'changeInfoTitleLl'");
    view = finder.findRequiredView(source, R.id.et_huji_province, "field 'etHujiProvince'");
    target.etHujiProvince = finder.castView(view, R.id.et_huji_province, "field 'etHujiProvince'");
    view = finder.findRequiredView(source, R.id.et_huji_city, "field 'etHujiCity'");
    target.etHujiCity = finder.castView(view, R.id.et_huji_city, "field 'etHujiCity'");
    view = finder.findRequiredView(source, R.id.change_huji_ll, "field 'changeHujiLl'");
    target.changeHujiLl = finder.castView(view, R.id.change_huji_ll, "field 'changeHujiLl'");
    view = finder.findRequiredView(source, R.id.ll_info_huji, "field 'llInfoHuji'");
    target.llInfoHuji = finder.castView(view, R.id.ll_info_huji, "field 'llInfoHuji'");
  }

  /**
   * Sets every field that bind assigned back to null, so the activity no longer references the
   * view tree. The click listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.mToolbarTitle = null;
    target.mToolbar = null;
    target.mFragChangeInfoImg = null;
    target.mEtNickname = null;
    target.mEtSex = null;
    target.mEtBirthday = null;
    target.mChangeInfoAddress = null;
    target.mChangeInfoSpecia = null;
    target.mEtfamilyStatus = null;
    target.mEtexperience = null;
    target.mEtinfoSpecial = null;
    target.bt_add_pics = null;
    target.bt_edit_pics = null;
    target.gv_pics = null;
    target.gvChangeInfoZhengshu = null;
    target.appBarLayout = null;
    target.fragChangePhoto = null;
    target.changeInfoSexBtn = null;
    target.changeInfoSexLl = null;
    target.changeInfoTitleBtn = null;
    target.changeInfoTitleLl = null;
    target.etHujiProvince = null;
    target.etHujiCity = null;
    target.changeHujiLl = null;
    target.llInfoHuji = null;
  }
}
