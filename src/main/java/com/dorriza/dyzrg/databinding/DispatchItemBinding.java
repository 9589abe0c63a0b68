/*
 * Binds a layout whose root is a LinearLayout and which takes no variables or values. It still
 * runs the dirty-flag cycle: invalidateAll in the constructor sets bit 0x1, and executeBindings
 * only snapshots and clears the flags under the instance lock, writing nothing to the views.
 */
package com.dorriza.dyzrg.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public class DispatchItemBinding extends ViewDataBinding {
    
    private final LinearLayout rootLayout;
    private long dirtyFlags =  -1;
    private static final IncludedLayouts sIncludes =  null;
    private static final SparseIntArray sViewsWithIds =  null;
    
    public DispatchItemBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        final Object[] views = mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds);
        this.rootLayout =  ((LinearLayout) views[0]);
        this.rootLayout.setTag( null);
        setRootTag(view);
        invalidateAll();
    }
    
    public static DispatchItemBinding bind(final View view,  final DataBindingComponent bindingComponent) {
        if (!"layout/view_item_dispatch_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:"  + view.getTag());
        }
        return new DispatchItemBinding(bindingComponent, view);
    }
    
    @Override
    public boolean setVariable(final int variableId,  final Object variable) {
        // Always returns false: no variable id is accepted, so every setVariable call reports the
        // variable as unknown.
        return false;
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId,  final Object object,  final int fieldId) {
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True only between an invalidateAll and the next executeBindings, since nothing else
            // sets a bit.
            return dirtyFlags != 0;
        }
    }
    
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1;
        }
        requestRebind();
    }
}
