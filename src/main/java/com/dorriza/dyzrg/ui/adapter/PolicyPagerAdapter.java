/*
 * Pager adapter that serves PolicyFragment pages from a list filled through getFragments(); the
 * page count is the list size.
 */
package com.dorriza.dyzrg.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.dorriza.dyzrg.ui.acitivies.policy.PolicyFragment;

import java.util.ArrayList;

public class PolicyPagerAdapter extends FragmentStatePagerAdapter {
    private ArrayList<PolicyFragment> fragments = new ArrayList<>();

    public PolicyPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * Returns the live list, so adding fragments here changes the pages once notifyDataSetChanged
     * is called.
     */
    public ArrayList<PolicyFragment> getFragments() {
        return fragments;
    }
}
