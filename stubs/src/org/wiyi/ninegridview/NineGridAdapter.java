/*
 * Stand-in for the image grid library org.wiyi.ninegridview (not served): hands the grid one
 * view per image.
 */
package org.wiyi.ninegridview;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

public abstract class NineGridAdapter<T> {
    private final Context context;
    private final List<T> data;

    public NineGridAdapter(Context context, List<T> data) {
        this.context = context;
        this.data = data;
    }

    public int getCount() {
        return data == null ? 0 : Math.min(data.size(), 9);
    }

    public T getItem(int position) {
        return data.get(position);
    }

    /** A square image view for a cell. */
    public ImageView generateImageView() {
        ImageView view = new ImageView(context);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return view;
    }

    public abstract View getView(int position, View convertView);
}
