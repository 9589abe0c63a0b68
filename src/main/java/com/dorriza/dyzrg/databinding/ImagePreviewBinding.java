/*
 * Wraps an image preview layout: a FrameLayout root holding a back ImageView, a FixedViewPager and
 * a CircleIndicator, all exposed as public fields for callers to use directly. No variables or
 * observed fields are bound, so executeBindings only clears the dirty flags. bind verifies the
 * root's tag, and the constructor then collects the four views and requests an initial rebind.
 */
package com.dorriza.dyzrg.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dorriza.base.ui.components.FixedViewPager;
import com.dorriza.dyzrg.R;

import me.relex.circleindicator.CircleIndicator;

public class ImagePreviewBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These three views have no binding tag, so mapBindings finds them by id and stores them
        // at indexes 1 to 3, while the root fills index 0.
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.viewpager, 2);
        sViewsWithIds.put(R.id.indicator, 3);
    }

    public final FrameLayout frameLayout;
    public final CircleIndicator indicator;
    public final ImageView backButton;
    public final FixedViewPager viewPager;
    private long bindingFlags;

    public ImagePreviewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings;
        bindingFlags = -1L;
        // The count of 4 must cover the highest index in the id table plus the root.
        bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        frameLayout = (FrameLayout) bindings[0];
        frameLayout.setTag(null);
        // Views found by id carry no mapping tag, so unlike the root their tags are left alone.
        indicator = (CircleIndicator) bindings[3];
        backButton = (ImageView) bindings[1];
        viewPager = (FixedViewPager) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public static ImagePreviewBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_image_preview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ImagePreviewBinding(bindingComponent, view);
    }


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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = bindingFlags;
            bindingFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.bindingFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.bindingFlags = 1;
        }
        requestRebind();
    }

}
