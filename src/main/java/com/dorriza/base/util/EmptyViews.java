/*
 * Inflates the empty-state layout into a parent and sets its description text, using a fixed
 * default text when none is given.
 */
package com.dorriza.base.util;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorriza.dyzrg.R;
import com.dorriza.base.binding.EmptyViewBinding;

public class EmptyViews {

    public static View createEmptyView(ViewGroup parent) {
        return createEmptyView(parent, "暂无数据显示");
    }

    public static View createEmptyView(ViewGroup parent, String desc) {
        // Passing true attaches the inflated view to parent here, so callers must not add the
        // returned root again.
        EmptyViewBinding emptyViewBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.view_empty, parent, true);
        emptyViewBinding.tvDesc.setText(desc);
        return emptyViewBinding.getRoot();
    }
}
