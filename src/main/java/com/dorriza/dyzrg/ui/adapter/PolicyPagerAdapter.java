package com.dorriza.dyzrg.ui.adapter;

import android.support.v4.b.m;
import android.support.v4.b.r;
import android.support.v4.b.x;

import com.dorriza.dyzrg.ui.acitivies.policy.PolicyFragment;

import java.util.ArrayList;

public class PolicyPagerAdapter extends x {
    private ArrayList<PolicyFragment> fragments = new ArrayList<>();

    public PolicyPagerAdapter(r fm) {
        super(fm);
    }

    @Override
    public m a(int position) {
        return fragments.get(position);
    }

    @Override
    public int b() {
        return fragments.size();
    }

    /**
     * Returns the live list, so page count and order follow whatever is added to it.
     */
    public ArrayList<PolicyFragment> getFragments() {
        return fragments;
    }
}
