/*
 * Holds the views of the empty-state layout: a root LinearLayout, an image and a description text,
 * with no variables to bind. The image and text are found through their ids and exposed as public
 * fields for callers to fill. Since nothing is bound, setVariable and onFieldChange always return
 * false and executeBindings only clears the dirty flags.
 */
package com.dorriza.base.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dorriza.dyzrg.R;

public class EmptyViewBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Indices 1 and 2 are where mapBindings places these views; the root sits at index 0
        // through its binding tag.
        sViewsWithIds.put(R.id.ivImage, 1);
        sViewsWithIds.put(R.id.tvDesc, 2);
    }
    // views
    public final android.widget.ImageView ivImage;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView tvDesc;

    public EmptyViewBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.ivImage = (android.widget.ImageView) bindings[1];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Only the root was located by tag, so only its tag is cleared; the id-located views' tags
        // are not touched here.
        this.rootLayout.setTag(null);
        this.tvDesc = (android.widget.TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public static EmptyViewBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Roots not tagged for this layout throw instead of being cast wrongly.
        if (!"layout/view_empty_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EmptyViewBinding(bindingComponent, view);
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags is all a pass does, which makes hasPendingBindings return false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
