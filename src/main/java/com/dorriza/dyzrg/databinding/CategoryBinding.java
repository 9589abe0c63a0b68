/*
 * Wraps an inflated category layout whose root view is a ListView and exposes it as listView. No
 * variables or observed fields are bound, so each rebind pass only clears the dirty flags. bind
 * checks the root's tag before constructing the binding. The constructor then marks everything
 * dirty and asks for a rebind, so hasPendingBindings reports true until the first pass runs.
 */
package com.dorriza.dyzrg.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ListView;

public class CategoryBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;
    public final ListView listView;
    private long bindingFlags;

    public CategoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings;
        bindingFlags = -1L;
        // One view is mapped: with no includes and no id table, index 0 holds the root, found by
        // its binding tag.
        bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        listView = (ListView) bindings[0];
        // The tag used for mapping is cleared once the view is held.
        listView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static CategoryBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or different tag also fails this equals test, so a view from any other layout
        // throws instead of being bound.
        if (!"layout/activity_category_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CategoryBinding(bindingComponent, view);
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
            if (this.bindingFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this binding uses, and any nonzero value counts as pending.
            this.bindingFlags = 1;
        }
        requestRebind();
    }

}
