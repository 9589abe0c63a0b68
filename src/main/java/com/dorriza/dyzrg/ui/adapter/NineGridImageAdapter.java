/*
 * Supplies image views for a nine-grid view, loading each item path from the server with Picasso.
 */
package com.dorriza.dyzrg.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.dorriza.base.network.ApiClient;
import com.dorriza.dyzrg.R;

import org.wiyi.ninegridview.NineGridAdapter;

import java.util.List;

public class NineGridImageAdapter extends NineGridAdapter<String> {

    public NineGridImageAdapter(Context context, List<String> dataList) {
        super(context, dataList);
    }

    /**
     * convertView is reused as the ImageView when given, otherwise generateImageView() supplies one. Item paths go
     * through ApiClient.buildUrl before loading.
     */
    @Override
    public View getView(int position, View convertView) {
        ImageView imageView;

        if (convertView == null) {
            imageView = generateImageView();
        } else {
            imageView = (ImageView) convertView;
        }

        String item = getItem(position);
        String imageUrl = ApiClient.buildUrl(item);

        Picasso picasso = Picasso.with(imageView.getContext());

        // img_default shows until the download ends; fit() waits until the view is measured and
        // scales to its size, and centerCrop fills it, cropping any overflow.
        picasso.load(imageUrl)
                .placeholder(R.drawable.img_default)
                .fit().centerCrop().into(imageView);

        return imageView;
    }

}
