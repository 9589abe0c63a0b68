/*
 * Binds a layout that has a single FrameLayout root and no variables or observed fields, so each
 * binding pass does no view work and only clears the dirty flag.
 */
package com.dorriza.dyzrg.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

public class QDetailBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final FrameLayout frameLayout;
    private long dirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public QDetailBinding(final DataBindingComponent bindingComponent, final View view) {
        // 0 observable slots, so nothing is ever registered.
        super(bindingComponent, view, 0);
        this.dirtyFlags = -1L;
        // Slot 0 of the one-view array is the root, found by its binding tag.
        this.frameLayout = (FrameLayout)ViewDataBinding.mapBindings(bindingComponent, view, 1, QDetailBinding.sIncludes, QDetailBinding.sViewsWithIds)[0];
        this.frameLayout.setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    public static QDetailBinding bind(final View view, final DataBindingComponent bindingComponent) {
        // Any root whose tag is not this layout's tag ends in a RuntimeException.
        if ("layout/activity_qdetail_0".equals(view.getTag())) {
            return new QDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // No variables exist, so every id is unhandled.
        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Nothing is registered, so no change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only bit, and the pass it schedules just clears it.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
