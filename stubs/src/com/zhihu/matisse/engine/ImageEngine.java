/*
 * Stand-in for the image picker com.zhihu.matisse (not served): loads thumbnails; the
 * stand-in's list shows file names and loads none.
 */
package com.zhihu.matisse.engine;

public interface ImageEngine {
}
