/*
 * Backs a ListView with a flat item list, inflating each row once with data binding and caching
 * the binding in the row's tag for reuse. getView asks the subclass for a layout id per position,
 * uses it as the view type, and hands the binding to bindData. By default bindData sets the item
 * variable and runs pending bindings at once. Paging code appends pages with addData and triggers
 * a redraw with notifyDataChanged, while setItems swaps in a whole new list.
 */
package com.dorriza.base.ui.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dorriza.base.paging.PagedPresenter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter implements PagedPresenter.PageView<T> {
    private LayoutInflater inflater;

    private List<T> items = new ArrayList<>();

    /**
     * Inflates without attaching, because the ListView attaches the row itself; the inflater comes
     * from the first parent and is kept.
     */
    private ViewDataBinding createBinding(ViewGroup parent, int layoutId){
        if(inflater == null){
            inflater = LayoutInflater.from(parent.getContext());
        }
        return DataBindingUtil.inflate(inflater, layoutId, parent, false);
    }

    protected abstract int getLayoutId(int position);

    /**
     * Override to bind more variables; executePendingBindings applies the new item immediately
     * instead of on the next frame, so a recycled row never shows its previous item.
     */
    protected void bindData(ViewDataBinding binding, T item, int position){
        binding.setVariable(com.dorriza.base.BR.item, item);
        binding.executePendingBindings();
    }

    @Override
    public void addData(List<T> result) {
        this.items.addAll(result);
    }

    @Override
    public List<T> getData() {
        return this.items;
    }

    public void setItems(List<T> items) {
        // The caller's list is used directly rather than copied. The old list is not emptied, as
        // it may be the caller's own or the very list passed in.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an id follows the row slot rather than the item.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // The layout id serves as the view type, which getView reads back to choose what to
        // inflate.
        return getLayoutId(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        T t = getItem(position);
        int layoutId = getItemViewType(position);
        ViewDataBinding binding = null;

        if(convertView == null){
            binding = createBinding(parent, layoutId);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            // A recycled row holds the binding stored in its tag when it was first inflated.
            binding = (ViewDataBinding)convertView.getTag();
        }

        bindData(binding, t, position);

        return convertView;
    }
}
