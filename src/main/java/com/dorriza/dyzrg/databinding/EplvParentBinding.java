/*
 * Binds one string variable, content, into a text view inside a linear-layout root. Setting the
 * variable through setContent or setVariable sets a dirty bit and requests a rebind. The data
 * binding library later calls executeBindings, which copies the string into the view when that bit
 * or the rebind-all bit is set.
 */
package com.dorriza.dyzrg.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class EplvParentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final TextView contentView;
    private final LinearLayout parentLayout;
    /**
     * Last value passed to setContent; executeBindings is the only place that reads it.
     */
    private String content;
    // bit 0: content, bit 1: rebind all
    private long mDirtyFlags = -1;

    public EplvParentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Finds the two tagged views of the layout: slot 0 is the root and slot 1 is the text
        // view.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.parentLayout = (LinearLayout) bindings[0];
        this.parentLayout.setTag(null);
        this.contentView = (TextView) bindings[1];
        this.contentView.setTag(null);
        setRootTag(root);
        // Forces a first bind pass, so the view is written even if setContent is never called.
        invalidateAll();
    }

    public static EplvParentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root whose tag matches this layout is accepted; any other view, including one
        // with no tag, throws.
        if ("layout/view_eplv_parent_0".equals(view.getTag())) {
            return new EplvParentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void setContent(String content) {
        this.content = content;
        synchronized (this) {
            // Set under the same lock that executeBindings uses to read and clear the flags, so a
            // change made during a pass stays marked for the next pass.
            mDirtyFlags |= 1;
        }
        // Id 10 is the same id that setVariable routes to setContent.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 10:
                setContent((String) variable);
                break;
            default:
                // Unknown ids return false, which tells the caller the variable does not belong to
                // this layout.
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                // The constructor reserves zero observable slots, so no field change can arrive
                // here.
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String content = this.content;

        // Mask 3 covers bit 0 (content set) and bit 1 (invalidateAll). For example, after
        // invalidateAll the flags are 2, and 2 & 3 = 2, so the text is written.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.contentView, content);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because the rebind-all bit already covers the only binding.
            mDirtyFlags = 2;
        }
        requestRebind();
    }
}
