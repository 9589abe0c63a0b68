/*
 * Binds a policy article's title and creation time into two text views and exposes the name view
 * and the web view for the screen code. setDetail() ORs bit 0x2 and requests a rebind.
 * executeBindings() clears the bits and, when 0x2 or the full bit 0x4 is set, copies the article's
 * fields into the views, or null when there is no article. No observable is registered, so changes
 * made inside the Article appear only after setDetail() or invalidateAll() runs again.
 */
package com.dorriza.dyzrg.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorriza.dyzrg.R;
import com.dorriza.dyzrg.model.Article;
import com.dorriza.dyzrg.ui.component.MyScrollerView;

public class PolicyDetailActivityBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    public final TextView tvName;

    public final WebView wvContent;
    private final com.dorriza.dyzrg.ui.component.MyScrollerView scrollView;

    private final LinearLayout llContent;

    private final TextView tvTitle;

    private final TextView tvCreateTime;

    private boolean mVisible;

    private Article mDetail;

    // dirty bits: 0x2 detail, 0x4 all
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        sViewsWithIds = new android.util.SparseIntArray();
        // The name view and web view are found by id at slots 4 and 5. The other four views are
        // found by binding tag.
        sViewsWithIds.put(R.id.tvName, 4);
        sViewsWithIds.put(R.id.wvContent, 5);
    }

    public PolicyDetailActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero local field ids, because the Article is read directly rather than observed.
        super(bindingComponent, root, 0);
        // Six slots, because the highest index used is 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.scrollView = (MyScrollerView) bindings[0];
        this.scrollView.setTag(null);
        this.llContent = (LinearLayout) bindings[1];
        this.llContent.setTag(null);
        this.tvTitle = (TextView) bindings[2];
        this.tvTitle.setTag(null);
        this.tvCreateTime = (TextView) bindings[3];
        this.tvCreateTime.setTag(null);
        this.tvName = (TextView) bindings[4];
        this.wvContent = (WebView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Accepts only a root view tagged with this layout's tag; any other tag, including null,
     * throws.
     */
    public static PolicyDetailActivityBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_policy_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PolicyDetailActivityBinding(bindingComponent, view);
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
            // Sets only the full-rebind bit 0x4, which the 0x6 mask in executeBindings() includes.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so this always returns false.
        return false;
    }

    /**
     * Sets bit 0x2 and raises property 7. Here id 7 carries an Article, so setVariable casts to
     * Article.
     */
    public void setDetail(Article Detail) {
        this.mDetail = Detail;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        // Schedules a pass so the new title and time reach their views.
        super.requestRebind();
    }
    public void setVisible(boolean Visible) {
        this.mVisible = Visible;
    }

    /**
     * Id 8 unboxes a Boolean, so passing null for it throws NullPointerException. Ids other than 7
     * and 8 return false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 7 :
                setDetail((Article) variable);
                return true;
            case 8 :
                setVisible(((Boolean) variable).booleanValue());
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String detailTitle = null;
        Article detail = mDetail;
        java.lang.String detailCreateTime = null;

        // Worked example: after setDetail() the bits are 0x2, and 0x2 & 0x6 = 0x2, so the fields
        // are read. After the constructor the bits are 0x4, which also passes; with no article
        // yet, both views then get null text.
        if ((dirtyFlags & 0x6L) != 0) {



                if (detail != null) {
                    // read detail.title
                    detailTitle = detail.title;
                    // read detail.getCreateTime()
                    detailCreateTime = detail.getCreateTime();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Title and time are always written together, because both sit under the same mask.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, detailTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCreateTime, detailCreateTime);
        }
    }
}
