/*
 * Stand-in for the image picker com.lzy.imagepicker (not served): the picker's settings, read by
 * its ImageGridActivity.
 */
package com.lzy.imagepicker;

import com.lzy.imagepicker.loader.ImageLoader;
import com.lzy.imagepicker.view.CropImageView;

public class ImagePicker {
    private static final ImagePicker INSTANCE = new ImagePicker();

    ImageLoader imageLoader;
    CropImageView.Style style;
    boolean multiMode = true;
    /**
     * showCamera and crop start false here; the library defaults both to true.
     */
    boolean showCamera;
    boolean crop;
    int selectLimit = 9;
    int focusWidth;
    int focusHeight;
    int outPutX;
    int outPutY;

    public static ImagePicker getInstance() {
        return INSTANCE;
    }

    public int getSelectLimit() {
        // In single mode this gives 1; the library returns selectLimit unchanged.
        return multiMode ? selectLimit : 1;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setStyle(CropImageView.Style style) {
        this.style = style;
    }

    public void setMultiMode(boolean multiMode) {
        this.multiMode = multiMode;
    }

    public void setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
    }

    public void setCrop(boolean crop) {
        this.crop = crop;
    }

    public void setSelectLimit(int selectLimit) {
        this.selectLimit = selectLimit;
    }

    public void setFocusWidth(int focusWidth) {
        this.focusWidth = focusWidth;
    }

    public void setFocusHeight(int focusHeight) {
        this.focusHeight = focusHeight;
    }

    public void setOutPutX(int outPutX) {
        this.outPutX = outPutX;
    }

    public void setOutPutY(int outPutY) {
        this.outPutY = outPutY;
    }
}
