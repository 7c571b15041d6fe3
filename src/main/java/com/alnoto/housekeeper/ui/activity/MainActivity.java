/*
 * Hosts four tabs in one container. Each RadioButton tap goes through changeFragment, which swaps
 * in the matching fragment from FragmentFactory, sets the centred title text and shows or hides
 * the app bar. onCreate needs ButterKnife.bind before any view field is touched, adds the first
 * fragment only on a fresh start and checks the patient tab. onRestoreInstanceState then replays
 * changeFragment for whichever tab came back checked. onResume keeps the Toolbar's own title empty
 * so the text in mToolbarTitle is the title shown.
 */
package com.alnoto.housekeeper.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alnoto.housekeeper.R;
import com.alnoto.housekeeper.ui.base.ToolbarActivity;
import com.alnoto.housekeeper.ui.fragment.FragmentFactory;

public class MainActivity extends ToolbarActivity {

    /**
     * Used by both addFragment in onCreate and the patient case of changeFragment, so the first
     * tab's fragment gets the same tag either way.
     */
    private static final String TAG_PATIENT = "patient";
    private static final String TAG = "MainActivity" ;
    @Bind(R.id.container)
    FrameLayout mContainer;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.rl_toolbar)
    RelativeLayout mRlToolbar;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.rb_patient)
    RadioButton mRbPatient;
    @Bind(R.id.rb_record)
    RadioButton mRbRecord;
    @Bind(R.id.rb_message)
    RadioButton mRbMessage;
    @Bind(R.id.rb_account)
    RadioButton mRbAccount;
    @Bind(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;
    private MenuItem mMenuItem_add;
    private int groupId_1 = 1;
    private int groupId_2 = 2;
    private long exitTime = 0;
    private FloatingActionButton fab;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before mRbPatient and the other bound fields are used below; until then they
        // are null.
        ButterKnife.bind(this) ;
        // The first tab is added here directly because the setChecked call below is programmatic
        // and does not fire the click listener that calls changeFragment. A recreated screen
        // gets its fragment back from the saved state.
        if (savedInstanceState == null) {
            addFragment(R.id.container, FragmentFactory.createFragment(0), TAG_PATIENT);
        }
        // Runs on every create. When the screen is being restored, the saved checked state of the
        // tabs is applied later, in onRestoreInstanceState, and can replace this choice.
        mRbPatient.setChecked(true);
        mToolbar.setTitle("");
        mToolbarTitle.setText(getResources().getString(R.string.mainactivity_patient));
        setToolbarGone(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mToolbar.setTitle("");
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The restored tab sets the title and the app bar again.
        for (RadioButton tab : new RadioButton[]{mRbPatient, mRbRecord, mRbMessage, mRbAccount}) {
            if (tab.isChecked()) {
                changeFragment(tab);
            }
        }
    }
    @OnClick({R.id.rb_patient,R.id.rb_record,R.id.rb_message,R.id.rb_account})
    public void changeFragment(RadioButton radioButton){
        // Each tab maps to one factory index, fragment tag, title string and app bar state. For
        // example, rb_account gives createFragment(3) under tag "account", the account title and
        // setToolbarGone(true), so the app bar disappears; the other three tabs keep it visible.
        // An id outside these four changes nothing.
        switch (radioButton.getId()){
            case R.id.rb_patient:
                Fragment patientFragment = FragmentFactory.createFragment(0);
                replaceFragment(R.id.container, patientFragment, TAG_PATIENT);
                mToolbarTitle.setText(getResources().getString(R.string.mainactivity_patient));
                 setToolbarGone(false);
                break ;
            case R.id.rb_record:
                Fragment recordFragment = FragmentFactory.createFragment(1);
                replaceFragment(R.id.container, recordFragment, "record");
                mToolbarTitle.setText(getResources().getString(R.string.mainactivity_record));
                setToolbarGone(false);
                break ;
            case R.id.rb_message:
                Fragment messageFragment = FragmentFactory.createFragment(2);
                replaceFragment(R.id.container, messageFragment, "message");
                mToolbarTitle.setText(getResources().getString(R.string.mainactivity_message));
                setToolbarGone(false);
                break ;
            case R.id.rb_account:
                Fragment accountFragment = FragmentFactory.createFragment(3);
                replaceFragment(R.id.container, accountFragment, "account");
                mToolbarTitle.setText(getResources().getString(R.string.mainactivity_account));
                setToolbarGone(true);
                break ;
        }
    }


    /**
     * 当有toolbar页面的toolbar要隐藏
     */
    private void setToolbarGone(boolean status) {
        // true gives GONE, which also frees the space the app bar took; false makes it VISIBLE
        // again.
        if(status){
            mAppBarLayout.setVisibility(View.GONE);
        }else{
            mAppBarLayout.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
