/*
 * Holds the transfer header's search field and root layout, with no bound variables or observed
 * fields. Callers reach mEtSearch through it, and its binding pass only clears the dirty bits, so
 * hasPendingBindings turns false after one pass.
 */
package com.dorriza.dyzrg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.dorriza.dyzrg.R;
import com.dorriza.dyzrg.ui.widgets.ClearEditText;

public class ViewHeaderTransferBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // etSearch is found by id and takes slot 1 of the two-slot array; the root sits in slot 0.
        sViewsWithIds.put(R.id.etSearch, 1);
    }

    // views
    public final ClearEditText mEtSearch;
    // dirty bit 0x1: full rebind
    private long mDirtyFlags = -1L;
    private final LinearLayout mRoot;

    public ViewHeaderTransferBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, since nothing in this layout is observed.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mEtSearch = ((ClearEditText) bindings[1]);
        this.mRoot = ((LinearLayout) bindings[0]);
        this.mRoot.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    public static ViewHeaderTransferBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if ("layout/view_header_transfer_0".equals(view.getTag())) {
            return new ViewHeaderTransferBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false ;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Setting bit 0x1 makes hasPendingBindings() report pending until the next pass clears it.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
