/*
 * Keeps one urgency row of view_gd_urgency in step with its item and checked variables. Each
 * setter marks a dirty bit and requests a rebind. executeBindings then takes and clears the bits
 * under the lock. It sets the flag image and label from item, and the root's selected state from
 * checked.
 */
package com.dorriza.dyzrg.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorriza.base.ui.binding.ImageLoader;
import com.dorriza.base.ui.binding.ViewBindingAdapter;
import com.dorriza.dyzrg.ui.adapter.UrgencyAdapter;

/**
 * Binds one urgency level of view_gd_urgency: its flag and label, and whether it is the one
 * chosen.
 */
public class UrgencyBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout rootLayout;
    public final ImageView flagView;
    public final TextView labelView;
    private UrgencyAdapter.UrgencyLevel item;
    private boolean checked;
    /**
     * Bit 0x1 marks a new item, 0x2 a new checked state and 0x4 a full rebind.
     */
    private long dirtyFlags = -1;

    public UrgencyBinding(DataBindingComponent bindingComponent, View root) {
        // There are no observable slots, so onFieldChange has nothing to track and always returns
        // false.
        super(bindingComponent, root, 0);
        // Slot 0 is the root LinearLayout, 1 the flag image and 2 the label.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.flagView = (ImageView) bindings[1];
        this.flagView.setTag(null);
        this.labelView = (TextView) bindings[2];
        this.labelView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static UrgencyBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/view_gd_urgency_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UrgencyBinding(bindingComponent, view);
    }

    public void setItem(UrgencyAdapter.UrgencyLevel item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        // 10 and 19, used here and in setVariable, are the values of BR.item and BR.checked.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        synchronized (this) {
            dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 10:
                setItem((UrgencyAdapter.UrgencyLevel) variable);
                return true;
            case 19:
                // The Boolean is unboxed, so a null value throws NullPointerException.
                setChecked((Boolean) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            // Clearing under the lock keeps a change made during binding for the next pass.
            dirtyFlags = 0;
        }
        // 0x5 means a new item or a full rebind. A null item gives resource 0, which clears the
        // image, and null text.
        if ((flags & 0x5) != 0) {
            ImageLoader.setImageResource(this.flagView, item == null ? 0 : item.colorRes);
            TextViewBindingAdapter.setText(this.labelView, item == null ? null : item.label);
        }
        // 0x6 means a new checked state or a full rebind; the root shows checked as its selected
        // state.
        if ((flags & 0x6) != 0) {
            ViewBindingAdapter.setChecked(this.rootLayout, checked);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nothing is included, so only this binding's own bits count.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone satisfies both masks in executeBindings, so the next pass refreshes
            // everything.
            dirtyFlags = 0x4;
        }
        requestRebind();
    }
}
