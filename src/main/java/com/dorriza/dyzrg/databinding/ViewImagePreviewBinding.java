/*
 * Loads one image into a PhotoView from a path. setImageUrl records the path and sets a dirty bit,
 * and executeBindings turns the path into a full URL with ApiClient.buildUrl and hands it to
 * ImageLoader. The PhotoView is the root itself, so there are no ids or includes.
 */
package com.dorriza.dyzrg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.dorriza.base.network.ApiClient;
import com.dorriza.base.ui.binding.ImageLoader;

import uk.co.senab.photoview.PhotoView;

public class ViewImagePreviewBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No id-only views exist, so both tables stay null and mapBindings fills the single slot
        // with the root.
        sViewsWithIds = null;
    }

    // views
    private final PhotoView mImage;
    // variables
    private String mImageUrl;

    // dirty bits: 0x1 imageUrl, 0x2 full rebind
    private long mDirtyFlags = -1L;

    public ViewImagePreviewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mImage = ((PhotoView) bindings[0]);
        this.mImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ViewImagePreviewBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if ("layout/view_image_preview_0".equals(view.getTag())) {
            return new ViewImagePreviewBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Bit 0x1 is within the 0x3 mask, so each call reloads the image on the next pass. Id 10 must
     * match setVariable.
     */
    public void setImageUrl(String ImageUrl) {
        this.mImageUrl = ImageUrl;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 10:
                setImageUrl((String) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
        String imageUrl = mImageUrl;
        String fullImageUrl = null;

        // Runs on a path change or a full rebind; under either bit the path goes through buildUrl
        // before loading, even when it is null.
        if ((dirtyFlags & 0x3L) != 0) {
            fullImageUrl = ApiClient.buildUrl(imageUrl);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageLoader.load(this.mImage, fullImageUrl);
        }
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

    /**
     * Sets only bit 0x2, which the 0x3 mask includes, so the next pass loads the image even if
     * setImageUrl was never called.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
