/*
 * Stand-in for the image picker com.zhihu.matisse (not served): the choice's settings. Only the
 * limit is used; the rest shape the real library's screen.
 */
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;

import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.ui.MatisseActivity;

import java.util.Set;

public final class SelectionCreator {
    private final Activity activity;
    private int maxSelectable = 1;

    SelectionCreator(Activity activity) {
        this.activity = activity;
    }

    public SelectionCreator choose(Set<MimeType> types) {
        return this;
    }

    public SelectionCreator countable(boolean countable) {
        return this;
    }

    /**
     * Unlike Matisse, which throws for a limit below one, this stub takes any value; with 0, the
     * chooser unticks every row that is tapped.
     */
    public SelectionCreator maxSelectable(int maxSelectable) {
        this.maxSelectable = maxSelectable;
        return this;
    }

    public SelectionCreator capture(boolean enable) {
        return this;
    }

    public SelectionCreator captureStrategy(CaptureStrategy strategy) {
        return this;
    }

    public SelectionCreator restrictOrientation(int orientation) {
        return this;
    }

    public SelectionCreator thumbnailScale(float scale) {
        return this;
    }

    public SelectionCreator imageEngine(ImageEngine engine) {
        return this;
    }

    public SelectionCreator theme(int theme) {
        return this;
    }

    public void forResult(int requestCode) {
        Intent intent = new Intent(activity, MatisseActivity.class).putExtra(MatisseActivity.EXTRA_LIMIT, maxSelectable);
        activity.startActivityForResult(intent, requestCode);
    }
}
