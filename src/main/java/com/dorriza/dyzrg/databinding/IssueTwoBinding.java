/*
 * Holds the views of a form with a root scroll view, two text fields and a commit button, with no
 * bound variables or observed fields. Callers use the public view fields directly: setVariable
 * accepts nothing, onFieldChange never reports a change, and executeBindings only clears the dirty
 * flags.
 */
package com.dorriza.dyzrg.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.dorriza.dyzrg.R;

public class IssueTwoBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes =
        null;
    /**
     * The three views with ids take slots 1–3 of the array that mapBindings fills, and slot 0
     * holds the root scroll view.
     */
    private static final android.util.SparseIntArray sViewsWithIds =
        new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.etTitle, 1);
        sViewsWithIds.put(R.id.etDes, 2);
        sViewsWithIds.put(R.id.btnCommit, 3);
    }
    // views
    private final com.dorriza.dyzrg.ui.component.VerticalScrollView rootScroll;

    public IssueTwoBinding(DataBindingComponent bindingComponent, View root) {
        // Passes 0 because nothing is registered for observation here.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.commitButton = (android.widget.Button) bindings[3];
        this.descEdit = (android.widget.EditText) bindings[2];
        this.titleEdit = (android.widget.EditText) bindings[1];
        this.rootScroll = (com.dorriza.dyzrg.ui.component.VerticalScrollView) bindings[0];
        this.rootScroll.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static IssueTwoBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_issue_two_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IssueTwoBinding(bindingComponent, view);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
    public final android.widget.Button commitButton;
    public final android.widget.EditText descEdit;
    public final android.widget.EditText titleEdit;
    /**
     * A single bit is enough since executeBindings has nothing to update; it only keeps
     * hasPendingBindings true until the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    /**
     * Every variable id is rejected, so setting any variable on this binding returns false.
     */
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
