/*
 * Wraps the policy text list item layout without variables or bound expressions. It maps the date
 * and source TextViews by id and exposes them as public fields for the caller to fill in. The
 * dirty flag serves only so that hasPendingBindings reports the first pass; executeBindings just
 * clears it.
 */
package com.dorriza.dyzrg.databinding;

import com.dorriza.dyzrg.R;

public class PolicyTextItemBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These land at indices 1 and 2 of the mapped array; index 0 is the root layout.
        sViewsWithIds.put(R.id.tvDate, 1);
        sViewsWithIds.put(R.id.tvSource, 2);
    }

    // views
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView dateText;
    public final android.widget.TextView sourceText;
    private long mDirtyFlags = -1L;

    public PolicyTextItemBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dateText = (android.widget.TextView) bindings[1];
        this.sourceText = (android.widget.TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // The only bit; it selects no view work and just marks a pass as pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables: every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to update; clearing the flags only makes hasPendingBindings return
        // false.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static PolicyTextItemBinding bind(android.view.View root, android.databinding.DataBindingComponent bindingComponent) {
        // Any root tag other than this layout's marker, including null, throws.
        if (!"layout/view_item_policy_text_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new PolicyTextItemBinding(bindingComponent, root);
    }
}
