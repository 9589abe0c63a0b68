/*
 * Stand-in for the image picker com.zhihu.matisse (not served): the Picasso image engine.
 */
package com.zhihu.matisse.engine.impl;

import com.zhihu.matisse.engine.ImageEngine;

public class PicassoEngine implements ImageEngine {
}
