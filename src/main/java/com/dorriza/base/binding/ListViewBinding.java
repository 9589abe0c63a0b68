/*
 * Holds the views of a list screen: top and bottom FrameLayouts, a pull-to-refresh layout wrapping
 * a ListView, and a root RelativeLayout. The four inner views are located through their ids and
 * exposed as public fields. The layout binds no variables, so setVariable and onFieldChange return
 * false and executeBindings just clears the dirty flags. Callers configure the list, refresh
 * behaviour and containers directly through these fields.
 */
package com.dorriza.base.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dorriza.dyzrg.R;

public class ListViewBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The numbers are the indices each view takes in the array from mapBindings, which the
        // constructor's casts rely on.
        sViewsWithIds.put(R.id.flTop, 1);
        sViewsWithIds.put(R.id.flBottom, 2);
        sViewsWithIds.put(R.id.pullRefresh, 3);
        sViewsWithIds.put(R.id.lvList, 4);
    }
    // views
    public final android.widget.FrameLayout bottomContainer;
    public final android.widget.FrameLayout topContainer;
    public final android.widget.ListView listView;
    public final com.chanven.lib.cptr.PtrClassicFrameLayout refreshLayout;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ListViewBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.bottomContainer = (android.widget.FrameLayout) bindings[2];
        this.topContainer = (android.widget.FrameLayout) bindings[1];
        this.listView = (android.widget.ListView) bindings[4];
        this.refreshLayout = (com.chanven.lib.cptr.PtrClassicFrameLayout) bindings[3];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Only the root was found through a binding tag, so only its tag is cleared.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ListViewBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Roots not tagged for this layout throw instead of being cast wrongly.
        if (!"layout/view_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListViewBinding(bindingComponent, view);
    }

    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this binding has.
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
            // Nothing is bound, so a pass only resets the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
