/*
 * Subclasses call super.onCreate first and only then look up their own views, because the layout
 * is set here. onDestroy unregisters the activity from AppManager, and the home item closes the
 * screen through onBackPressed.
 */
package com.alnoto.housekeeper.ui.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.alnoto.housekeeper.R;
import com.alnoto.housekeeper.util.AppManager;

/**
 * Base activity: sets the layout from provideContentViewId, makes its Toolbar the action bar and
 * registers itself with AppManager.
 */
public abstract class ToolbarActivity extends AppCompatActivity {

    protected Toolbar mToolbar;
    /**
     * Editor on the private "HouseKeeper" preferences file; writes through it take effect only
     * after apply or commit.
     */
    protected SharedPreferences.Editor mEditor;

    protected abstract int provideContentViewId();

    /**
     * True shows the up arrow, which closes the screen.
     */
    public boolean canBack() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        mEditor = getSharedPreferences("HouseKeeper", Context.MODE_PRIVATE).edit();
        // The layout must be set before the toolbar lookup and must contain a view with id
        // toolbar; otherwise findViewById returns null and that null is installed as the action
        // bar.
        setContentView(provideContentViewId());
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        // The up arrow is enabled only after the toolbar has become the action bar, since
        // getSupportActionBar reads it.
        if (canBack()) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the add in onCreate, so AppManager drops destroyed screens.
        AppManager.getAppManager().removeActivity(this);
    }

    protected void addFragment(int containerViewId, Fragment fragment, String tag) {
        getSupportFragmentManager().beginTransaction().add(containerViewId, fragment, tag).commit();
    }

    protected void replaceFragment(int containerViewId, Fragment fragment, String tag) {
        getSupportFragmentManager().beginTransaction().replace(containerViewId, fragment, tag).commit();
    }
}
