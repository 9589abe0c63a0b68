/*
 * Holds the views of a header layout, a linear-layout root and an image view, and binds no
 * variables or observable data. Its bind pass only clears the dirty flags, so hasPendingBindings
 * turns false after the first pass. The image view is public so other code can reach it.
 */
package com.dorriza.dyzrg.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorriza.dyzrg.R;

public class HonorHeaderBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView imageView;
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1;

    static {
        // The image view is found by its id and placed in slot 1. Views found this way carry no
        // binding tag, which is why only the root's tag is cleared in the constructor.
        sViewsWithIds.put(R.id.ivImage, 1);
    }

    public HonorHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root in slot 0 and the image in slot 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.imageView = (ImageView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static HonorHeaderBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/view_header_honor_0".equals(view.getTag())) {
            return new HonorHeaderBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            default:
                variableSet = false;
        }
        // Always false, since the layout declares no variables.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Nothing is bound here. Clearing the flags is the whole pass, and it is what makes
            // hasPendingBindings report false afterwards.
            mDirtyFlags = 0;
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
            // Bit 0 stands for rebind all here, since there are no variables to use other bits.
            mDirtyFlags = 0x1;
        }
        requestRebind();
    }
}
