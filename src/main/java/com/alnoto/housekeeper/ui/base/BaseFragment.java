package com.alnoto.housekeeper.ui.base;

import android.support.v4.app.Fragment;

/**
 * Common base of the main screen's tab fragments, as FragmentFactory hands them out.
 */
public class BaseFragment extends Fragment {
}
