package com.alnoto.housekeeper.ui.fragment;

import com.alnoto.housekeeper.ui.base.BaseFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * The fragment of the factory class
 *
 */
public class FragmentFactory{
    private final static String TAG = "FragmentFactory";

    /**
     * This static cache keeps fragment instances across activity instances until clearFragment is
     * called.
     */
    private static Map<Integer, BaseFragment> fragmentMap = new HashMap<>();

    /**
     * Returns the cached fragment for the given tab position, creating and caching it on first use.
     * Returns null for an unknown position.
     */
    public static BaseFragment createFragment(int position){
        BaseFragment fragment = fragmentMap.get(position);
        // An unknown position leaves fragment null, so nothing is cached and null is returned.
        if(fragment == null){
            if(position == 0){
                fragment = new PatientFragment();
            }
            else if(position == 1){
                fragment = new RecordHistoryFragment();
            }
            else if(position == 2){
                fragment = new MessageFragment();
            }
            else if(position == 3){
                fragment = new AccountFragment();
            }
            if(fragment != null){
                fragmentMap.put(position, fragment);
            }
        }

        return fragment;
    }
    /**
     * Drops every cached fragment, so the next call creates a fresh instance.
     */
    public static void clearFragment() {
        fragmentMap.clear();
    }

}
