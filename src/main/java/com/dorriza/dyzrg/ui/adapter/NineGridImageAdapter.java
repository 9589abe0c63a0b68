package com.dorriza.dyzrg.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.c.a.t;
import com.dorriza.base.network.ApiClient;
import com.dorriza.dyzrg.R;

import org.wiyi.ninegridview.a.a_2;

import java.util.List;

public class NineGridImageAdapter extends a_2<String> {

    public NineGridImageAdapter(Context context, List<String> dataList) {
        super(context, dataList);
    }

    /**
     * convertView is reused as the ImageView when given, otherwise b() supplies one. Item paths go
     * through ApiClient.buildUrl before loading.
     */
    @Override
    public View a(int position, View convertView) {
        ImageView imageView;

        if (convertView == null) {
            imageView = b();
        } else {
            imageView = (ImageView) convertView;
        }

        String item = a(position);
        String imageUrl = ApiClient.buildUrl(item);

        t picasso = t.a(imageView.getContext());

        picasso.a(imageUrl)
                .a(R.drawable.img_default)
                .a().c().a(imageView);

        return imageView;
    }

}
