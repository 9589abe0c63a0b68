/*
 * Feeds an expandable list from a flat list of group items that paging code fills through addData
 * and refreshes through notifyDataChanged. Each row view is inflated once through data binding,
 * and its binding is stored in the view's tag. Later calls with a recycled view take the binding
 * back from the tag and rebind it. Subclasses pick the layout for each group and child and fill
 * the bindings in bindGroup and bindChild, while child counts and child lookup are left for them
 * to define.
 */
package com.dorriza.base.ui.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.dorriza.base.paging.PagedPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView的Adapter支持树形显示
 */
public abstract class BaseExpandableAdapter<T> extends BaseExpandableListAdapter implements PagedPresenter.PageView<T> {
    /**
     * Set lazily by createGroupBinding from the first parent it sees, then shared with
     * getChildView for child inflation.
     */
    private LayoutInflater inflater;

    /**
     * Group items in display order, where the index is the group position; addData only appends to
     * it.
     */
    private List<T> items = new ArrayList<>();

    @Override
    public void addData(List<T> result) {
        this.items.addAll(result);
    }

    @Override
    public List<T> getData() {
        return this.items;
    }


    /**
     * 返回每个Group对应的layout
     */
    protected abstract int getGroupLayoutId(int position);

    /**
     * 返回每个Group下Child对应的layout
     */
    protected abstract int getChildLayoutId(int groupPosition, int childPosition, int childType);

    /**
     * Overridable hook for group inflation; the default ignores groupPosition and isExpanded and
     * inflates without attaching, leaving the list to attach the returned view.
     */
    protected ViewDataBinding createGroupBinding(int groupPosition, int layoutId, boolean isExpanded, ViewGroup parent){
        if(inflater == null){
            inflater = LayoutInflater.from(parent.getContext());
        }
        return DataBindingUtil.inflate(inflater, layoutId, parent, false);
    }

    protected abstract void bindGroup(ViewDataBinding binding, int groupPosition, boolean isExpanded);

    protected abstract void bindChild(ViewDataBinding binding, int groupPosition, int childPosition, int childType, boolean isLastChild);


    @Override
    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    /**
     * For example, group 2, child 5 gives 2 * 10000 + 5 = 20005; ids stay distinct while each
     * group has fewer than 10000 children.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        //确保id唯一，且分布不同的Group
        return groupPosition * 10000 + childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewDataBinding binding = null;
        // The child type is resolved first because it both selects the layout and is handed on to
        // bindChild.
        int childType = getChildType(groupPosition, childPosition);
        int layoutId;
        layoutId = getChildLayoutId(groupPosition, childPosition, childType);
        if(convertView == null){
            binding = DataBindingUtil.inflate(inflater, layoutId, parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            // A recycled view carries the binding that was put in its tag at inflation, so no new
            // inflation or view lookup is needed.
            binding = (ViewDataBinding)convertView.getTag();
        }
        bindChild(binding, groupPosition, childPosition, childType, isLastChild);
        return convertView;
    }

    @Override
    public T getGroup(int groupPosition) {
        return items.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return items.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Group 3 gets 30000, the same spacing getChildId uses for that group's children.
        return groupPosition * 10000;
    }

    @Override
    public int getGroupType(int groupPosition) {
        return super.getGroupType(groupPosition);
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewDataBinding binding = null;
        int layoutId = getGroupLayoutId(groupPosition);
        if(convertView == null){
            binding = createGroupBinding(groupPosition, layoutId, isExpanded, parent);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (ViewDataBinding)convertView.getTag();
        }
        bindGroup(binding, groupPosition, isExpanded);
        // This is the same view as convertView, since the tag was set on the binding's root.
        return binding.getRoot();
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
