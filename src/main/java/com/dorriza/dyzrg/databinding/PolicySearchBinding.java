/*
 * Binds the policy search bar, whose only bound action is the back button; its clicks go to the
 * SearchActivity.SearchBackHandler presenter. The search EditText and title layout are public
 * fields for callers to use directly. setPresenter marks bit 0x1, and executeBindings then
 * re-points or clears the back button listener.
 */
package com.dorriza.dyzrg.databinding;

import com.dorriza.dyzrg.R;

public class PolicySearchBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // These views have an id but no bound expression. mapBindings places them at indices 2 and
        // 3, which the constructor reads as tabTitle and searchEdit.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tabTitle, 2);
        sViewsWithIds.put(R.id.etSearch, 3);
    }

    // views
    public final android.widget.EditText searchEdit;
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.ImageView backButton;
    public final android.widget.RelativeLayout tabTitle;
    // variables
    private com.dorriza.dyzrg.ui.acitivies.policy.SearchActivity.SearchBackHandler presenter;
    // listeners
    private PolicySearchClickListener clickListener;
    /**
     * Bits: 0x1 is the presenter and 0x2 a full invalidation; executeBindings tests them together
     * as 0x3.
     */
    private long mDirtyFlags = -1L;

    public PolicySearchBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // 0 means no observable fields are registered, so onFieldChange always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // Views found by id keep their tags; only the root and backButton have theirs cleared.
        this.searchEdit = (android.widget.EditText) bindings[3];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backButton = (android.widget.ImageView) bindings[1];
        this.backButton.setTag(null);
        this.tabTitle = (android.widget.RelativeLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Id 4 matches notifyPropertyChanged in setPresenter; any other id is rejected.
        if (4 == variableId) {
            setPresenter((com.dorriza.dyzrg.ui.acitivies.policy.SearchActivity.SearchBackHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPresenter(com.dorriza.dyzrg.ui.acitivies.policy.SearchActivity.SearchBackHandler presenter) {
        this.presenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PolicySearchClickListener clickListenerSetValue = null;
        com.dorriza.dyzrg.ui.acitivies.policy.SearchActivity.SearchBackHandler presenter = this.presenter;


        // A null presenter leaves the value null, so the back button's listener is removed; the
        // listener instance is created once and reused.
        if ((dirtyFlags & 0x3L) != 0 && presenter != null) {
            if (clickListener == null) {
                clickListener = new PolicySearchClickListener();
            }
            clickListenerSetValue = clickListener.setValue(presenter);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.backButton.setOnClickListener(clickListenerSetValue);
        }
    }
    // Listener Stub Implementations
    public static class PolicySearchClickListener implements android.view.View.OnClickListener {
        private com.dorriza.dyzrg.ui.acitivies.policy.SearchActivity.SearchBackHandler value;

        /**
         * Returns null for a null handler so no listener is attached; onClick dereferences value.
         */
        public PolicySearchClickListener setValue(com.dorriza.dyzrg.ui.acitivies.policy.SearchActivity.SearchBackHandler value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the back button click to the presenter's onBackClick.
            this.value.onBackClick(arg0);
        }
    }

    public static PolicySearchBinding bind(android.view.View root, android.databinding.DataBindingComponent bindingComponent) {
        // Any root tag other than this layout's marker, including null, throws.
        if (!"layout/view_policy_search_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new PolicySearchBinding(bindingComponent, root);
    }
}
