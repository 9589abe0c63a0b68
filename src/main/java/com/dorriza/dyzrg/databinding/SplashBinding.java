/*
 * Captures the views of the splash layout: four ImageViews found by id are exposed as public
 * fields for outside code to work with. The binding has no variables or observed fields, so each
 * binding pass only clears the dirty flag.
 */
package com.dorriza.dyzrg.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dorriza.dyzrg.R;

public class SplashBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ivImg1, ivPic2, ivText and ivLogo to slots 1 to 4; the root layout is the tagged view
     * in slot 0.
     */
    private static final SparseIntArray sViewsWithIds;
    public final ImageView ivImg1;
    public final ImageView ivLogo;
    public final ImageView ivPic2;
    public final ImageView ivText;
    private final RelativeLayout rootLayout;
    private long dirtyFlags;

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.ivImg1, 1);
        SplashBinding.sViewsWithIds.put(R.id.ivPic2, 2);
        SplashBinding.sViewsWithIds.put(R.id.ivText, 3);
        SplashBinding.sViewsWithIds.put(R.id.ivLogo, 4);
    }

    public SplashBinding(final DataBindingComponent bindingComponent, final View view) {
        // 0 observable slots, so onFieldChange always returns false.
        super(bindingComponent, view, 0);
        this.dirtyFlags = -1L;
        // The casts below rely on the slot numbers given in sViewsWithIds.
        final Object[] os = ViewDataBinding.mapBindings(bindingComponent, view, 5, SplashBinding.sIncludes, SplashBinding.sViewsWithIds);
        this.ivImg1 = (ImageView)os[1];
        this.ivLogo = (ImageView)os[4];
        this.ivPic2 = (ImageView)os[2];
        this.ivText = (ImageView)os[3];
        this.rootLayout = (RelativeLayout)os[0];
        this.rootLayout.setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    public static SplashBinding bind(final View view, final DataBindingComponent bindingComponent) {
        // Throws a RuntimeException showing the tag for any root that lacks this layout's tag.
        if ("layout/activity_splash_0".equals(view.getTag())) {
            return new SplashBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // There are no variables, so every id is unhandled.
        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only bit, and the pass it schedules just clears it.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
