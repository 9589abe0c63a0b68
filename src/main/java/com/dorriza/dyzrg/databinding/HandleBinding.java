/*
 * Wraps an inflated handle layout with a LinearLayout root and no bound data. setVariable accepts
 * no id, onFieldChange ignores every change, and executeBindings only swaps the dirty flags for
 * zero. The constructor marks the binding invalid and requests a rebind, so hasPendingBindings is
 * true until that first pass runs.
 */
package com.dorriza.dyzrg.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public class HandleBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout rootLayout;
    private long bindingFlags;

    public HandleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings;
        bindingFlags = -1L;
        // One slot is requested because the root is the only view collected, and it lands at index
        // 0.
        bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static HandleBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag check keeps a view from another layout from being bound, and a null tag fails it
        // as well.
        if (!"layout/activity_handle_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HandleBinding(bindingComponent, view);
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = bindingFlags;
            bindingFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, whether from construction or from invalidateAll, counts as pending.
            if (this.bindingFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.bindingFlags = 1;
        }
        requestRebind();
    }

}
