package com.dorriza.dyzrg.ui.adapter;

import android.support.v4.b.m;
import android.support.v4.b.r;
import android.support.v4.b.v;

import com.dorriza.dyzrg.ui.acitivies.question.QuestionListFragment;

import java.util.ArrayList;

public class QuestionPagerAdapter extends v {
    private ArrayList<QuestionListFragment> pages = new ArrayList<>();

    public QuestionPagerAdapter(r fm) {
        super(fm);
    }

    @Override
    public m a(int position) {
        return pages.get(position);
    }

    @Override
    public int b() {
        return pages.size();
    }

    /**
     * Replaces the whole page list and then calls c(); the list is used as given, not copied.
     */
    public void setPages(ArrayList<QuestionListFragment> pages) {
        this.pages = pages;
        c();
    }

}
