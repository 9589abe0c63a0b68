/*
 * Holds the policy screen's tab strip and pager and accepts a data handler, but binds no data:
 * executeBindings() only clears the dirty bits.
 */
package com.dorriza.dyzrg.databinding;

import android.view.View;
import android.widget.LinearLayout;

import com.dorriza.base.ui.components.FixedViewPager;
import com.dorriza.dyzrg.R;
import com.dorriza.dyzrg.ui.acitivies.policy.PolicyActivity;

public class PolicyActivityBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    public final android.support.design.widget.TabLayout tabLayout;

    public final FixedViewPager viewPager;
    private final LinearLayout root;

    private PolicyActivity.DataHandler mDataHandler;

    /**
     * Starts at -1, so hasPendingBindings() reports true before the first pass. invalidateAll() in
     * the constructor replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        sViewsWithIds = new android.util.SparseIntArray();
        // The tab strip and pager are found by id at slots 1 and 2, while the root at slot 0 is
        // found by its tag.
        sViewsWithIds.put(R.id.tabLayout, 1);
        sViewsWithIds.put(R.id.viewpager, 2);
    }

    public PolicyActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 0 because no observable fields are tracked; onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // Three slots, because the highest index used is 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.tabLayout = (android.support.design.widget.TabLayout) bindings[1];
        this.viewPager = (FixedViewPager) bindings[2];
        setRootTag(root);
        invalidateAll();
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

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so no field change can reach this binding.
        return false;
    }

    /**
     * Only stores the handler. It sets no dirty bit and requests no pass, and executeBindings()
     * reads nothing from it.
     */
    public void setDataHandler(PolicyActivity.DataHandler DataHandler) {
        this.mDataHandler = DataHandler;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // Variable id 7 is the only one this layout accepts; other ids return false.
            case 7 :
                setDataHandler((PolicyActivity.DataHandler) variable);
                return true;
        }
        return false;
    }

    /**
     * Clearing the field is what lets hasPendingBindings() return false after a pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Accepts only a root view tagged with this layout's tag; any other tag, including null,
     * throws.
     */
    public static PolicyActivityBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_policy_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PolicyActivityBinding(bindingComponent, view);
    }

}
