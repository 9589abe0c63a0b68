/*
 * Stand-in for the image picker com.lzy.imagepicker (not served): the crop frame's shapes. This
 * stand-in does not crop.
 */
package com.lzy.imagepicker.view;

public class CropImageView {
    public enum Style {
        RECTANGLE
    }
}
