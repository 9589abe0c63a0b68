/*
 * Holds a root LinearLayout for its layout with no bound variables. Every setVariable call returns
 * false, and executeBindings just resets the flags to zero. Its use is the typed root plus the tag
 * check performed by bind.
 */
package com.dorriza.dyzrg.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public class MemberStyleBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes =
            null;
    private static final SparseIntArray sViewsWithIds =
            null;


    private final LinearLayout rootLayout;

    /**
     * Looks up one view, the root in slot 0, and clears its tag. invalidateAll sets 0x1, so a
     * pending binding is reported until the first executeBindings.
     */
    public MemberStyleBinding(DataBindingComponent bindingComponent, View view) {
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
     * Accepts only a root tagged with the expected layout tag. Any other tag, including null,
     * raises a RuntimeException that reports the tag found.
     */
    public static MemberStyleBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activiy_memberstyle_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MemberStyleBinding(bindingComponent, view);
    }
}
