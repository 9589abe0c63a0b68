package com.dorriza.base.ui.binding;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Image adapters of the binding classes: urls are loaded with Picasso, the drawable shows while
 * loading and when the load fails.
 */
public class ImageLoader {

    public static void load(ImageView view, String url) {
        load(view, url, null);
    }

    public static void load(ImageView view, String url, Drawable placeholder) {
        RequestCreator request = Picasso.with(view.getContext()).load(url);
        if (placeholder != null) {
            request.placeholder(placeholder).error(placeholder);
        }
        if (view instanceof CircleImageView) {
            // CircleImageView cannot draw Picasso's fade-in drawable.
            request.noFade();
        }
        request.into(view);
    }

    /** Shows the drawable resource; 0 clears the image. */
    public static void setImageResource(ImageView view, int resId) {
        view.setImageResource(resId);
    }
}
