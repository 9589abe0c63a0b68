/*
 * Binding for a layout whose only mapped view is a root LinearLayout and which has no variables.
 * setVariable accepts nothing and executeBindings only clears the pending flag. The class mainly
 * provides the typed root and the tag check in bind.
 */
package com.dorriza.dyzrg.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public class HomeRecordBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes =
            null;
    private static final SparseIntArray sViewsWithIds =
            null;


    private final LinearLayout rootLayout;

    /**
     * Maps a single view and clears its tag. invalidateAll then sets flag 0x1, so
     * hasPendingBindings reports true until the first pass runs.
     */
    public HomeRecordBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        final Object[] bindings = mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(view);
        invalidateAll();
    }


    @Override

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = bindingFlags;
            bindingFlags = 0;
        }
        // batch finished
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return bindingFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.bindingFlags = 0x1L;
        }
        requestRebind();// rebindAll
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        //noinspection PointlessBooleanExpression,ConstantConditions
        switch (localFieldId) {
        }
        return false;
    }

    private long bindingFlags = -1L;

    /**
     * Throws a RuntimeException naming the actual tag when the root's tag is not the expected
     * layout tag, so binding the wrong layout fails at once.
     */
    public static HomeRecordBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/actiity_homerecord_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeRecordBinding(bindingComponent, view);
    }
}
