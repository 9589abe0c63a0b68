/*
 * Drives a RecyclerView from a list of items that paging code extends through addData and
 * notifyDataChanged. getItemViewType returns the subclass's layout id, and onCreateViewHolder
 * receives that id as viewType and inflates it directly, wrapping the binding in the nested
 * ViewHolder. On each bind, bindItem attaches click and long-click handlers for the position and
 * then calls bindData, whose default sets the item variable. The inflater is created from the
 * first parent and reused.
 */
package com.dorriza.base.ui.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorriza.base.paging.PagedPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 基于Google设计的列表Adapter
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter
        implements PagedPresenter.PageView<T> {

    private LayoutInflater inflater;

    private List<T> items = new ArrayList<>();
    
    /**
     * When this is null, bindListeners clears any long-click handler left on a reused row.
     */
    private OnItemLongClickListener onItemLongClickListener;

    protected abstract int getLayoutId(int position);

    protected void bindData(ViewDataBinding binding, T item, int position){
        binding.setVariable(com.dorriza.base.BR.item, item);
        binding.executePendingBindings();
    }
    
    /**
     * Returning true from onItemLongClick consumes the long press, as the value is passed straight
     * back from View.OnLongClickListener.
     */
    public interface OnItemLongClickListener{

        public boolean onItemLongClick(BaseRecyclerAdapter<?> parent, View view, int position);
    }
    
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public static interface OnItemClickListener {
        public void onItemClick(BaseRecyclerAdapter<?> parent, View view, int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
		public ViewDataBinding binding;
        public ViewHolder(ViewDataBinding binding, View itemView){
            // Uses the binding's root when a binding exists and falls back to itemView otherwise;
            // the default bindData needs a non-null binding.
            this(binding != null ? binding.getRoot() : itemView);
            this.binding = binding;
        }
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createBindingHolder(parent, viewType);
    }

    public ViewHolder createBindingHolder(ViewGroup parent, int viewType) {
        if(inflater == null){
            inflater = LayoutInflater.from(parent.getContext());
        }
        // viewType is a layout resource id here, because getItemViewType returns getLayoutId.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, viewType, parent, false);
        return new ViewHolder(binding, null);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }
    
    /**
     * Runs on every bind because holders are recycled. A handler from an earlier position must be
     * replaced, and clearing it when no listener is set keeps a reused row from firing a stale
     * one. The position is captured at bind time, so a row bound at position 4 reports 4 until it
     * is bound again.
     */
    private void bindListeners(View itemView, final int position){

        if (this.onItemClickListener != null) {
            final BaseRecyclerAdapter<T> parent = this;
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(parent, v, position);
                }
            });
        } else {
        	itemView.setOnClickListener(null);
        }
        
        if(onItemLongClickListener != null){
        	final BaseRecyclerAdapter<T> parent = this;
        	itemView.setOnLongClickListener(new View.OnLongClickListener() {
				
				@Override
				public boolean onLongClick(View v) {
					return onItemLongClickListener.onItemLongClick(parent, v, position);
				}
			});
        } else {
        	itemView.setOnLongClickListener(null);
        }
    }

    /**
     * Because listeners are set before bindData, an override of bindData that sets its own click
     * handler on itemView replaces them.
     */
    public void bindItem(final ViewHolder holder, int position) {
        final T item = getItem(position);

        bindListeners(holder.itemView, position);

        bindData(holder.binding, item, position);
    }

    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the layout id lets createBindingHolder inflate it directly from viewType.
        return getLayoutId(position);
    }

    @Override
    public void addData(List<T> result) {
        this.items.addAll(result);
    }

    @Override
    public void notifyDataChanged() {
        this.notifyDataSetChanged();
    }

    @Override
    public List<T> getData() {
        return this.items;
    }
}
