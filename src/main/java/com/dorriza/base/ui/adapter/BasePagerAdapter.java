/*
 * Supplies ViewPager pages from a list, inflating a fresh data-bound page for each position the
 * pager instantiates and removing it when the pager destroys it. The page's root view is itself
 * the key object the pager tracks. That is why isViewFromObject compares by identity and
 * destroyItem casts the object back to a View. Subclasses choose the layout per position and may
 * override bindData, and setItems replaces the list read by getCount and getItem.
 */
package com.dorriza.base.ui.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePagerAdapter<T> extends PagerAdapter {

    private LayoutInflater inflater;
    private List<T> items = new ArrayList<>();

    protected abstract int getLayoutId(int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        int layoutId = getLayoutId(position);
        if(inflater == null){
            inflater = LayoutInflater.from(container.getContext());
        }
        // Inflated with attachToParent true, so the page is added to the container here, as
        // instantiateItem must do; destroyItem removes the same view.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, container, true);
        bindData(binding, getItem(position), position);
        return binding.getRoot();
    }

    protected void bindData(ViewDataBinding binding, T item, int position){
        binding.setVariable(com.dorriza.base.BR.item, item);
        binding.executePendingBindings();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public void setItems(List<T> items) {
        this.items = items;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public T getItem(int position) {
        return items.get(position);
    }

}
