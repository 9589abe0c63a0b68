/*
 * Holds typed references to the views of one inflated layout, so callers reach them as fields
 * instead of looking each one up. The static id table tells mapBindings which slot of its result
 * array each view with an id goes into, and the constructor casts each slot to its field. The
 * layout has no variables and watches no observable fields. So invalidateAll, executeBindings and
 * hasPendingBindings only set, clear and read one dirty flag, each under a lock on the instance.
 */
package com.dorriza.base.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.dorriza.dyzrg.R;

public class RecyclerBinding extends ViewDataBinding {

    private static final IncludedLayouts includes = null;

    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot 0 is the root,
     * which has no entry here.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.flTop, 1);
        viewsWithIds.put(R.id.flBottom, 2);
        viewsWithIds.put(R.id.pullRefresh, 3);
        viewsWithIds.put(R.id.recyclerView, 4);
    }

    public final FrameLayout flBottom;
    public final FrameLayout flTop;
    public final PtrClassicFrameLayout pullRefresh;
    public final RecyclerView recyclerView;
    private final RelativeLayout rootLayout;
    /**
     * Starting at -1 makes hasPendingBindings() report pending work before executeBindings() has ever run.
     */
    private long dirtyFlags = -1L;

    public RecyclerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root plus the four views listed in the static table.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        this.flBottom = (FrameLayout) bindings[2];
        this.flTop = (FrameLayout) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pullRefresh = (PtrClassicFrameLayout) bindings[3];
        this.recyclerView = (RecyclerView) bindings[4];
        // setRootTag stores this binding on the root view, replacing the layout tag that bind
        // checked.
        setRootTag(root);
        invalidateAll();
    }

    public static RecyclerBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view inflated from the matching layout carries this tag; any other tag, null
        // included, throws before anything is built.
        if (!"layout/view_recycler_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags under the lock makes hasPendingBindings() return false until the next invalidateAll.
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // requestRebind asks the library to run executeBindings later, so the flag set above stays
        // visible to hasPendingBindings until then.
        requestRebind();
    }
}
