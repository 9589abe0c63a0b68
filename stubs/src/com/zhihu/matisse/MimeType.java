/*
 * Stand-in for the image picker com.zhihu.matisse (not served): the kinds of file to choose.
 */
package com.zhihu.matisse;

import java.util.EnumSet;
import java.util.Set;

public enum MimeType {
    JPEG, PNG, GIF, WEBP;

    public static Set<MimeType> ofImage() {
        return EnumSet.allOf(MimeType.class);
    }
}
