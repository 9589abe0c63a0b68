package com.dorriza.dyzrg.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dorriza.dyzrg.ui.acitivies.question.QuestionListFragment;

import java.util.ArrayList;

public class QuestionPagerAdapter extends FragmentPagerAdapter {
    private ArrayList<QuestionListFragment> pages = new ArrayList<>();

    public QuestionPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return pages.get(position);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    /**
     * Replaces the whole page list and then calls notifyDataSetChanged; the list is used as given, not copied.
     */
    public void setPages(ArrayList<QuestionListFragment> pages) {
        this.pages = pages;
        notifyDataSetChanged();
    }

}
