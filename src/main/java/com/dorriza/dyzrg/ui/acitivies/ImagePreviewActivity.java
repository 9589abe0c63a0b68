/*
 * Shows the images passed in the launching intent as full-screen pages that swipe sideways,
 * opening at a chosen page. setupContent inflates the layout into the base activity's container
 * and fills a pager adapter that uses one layout for every path. It then opens the pager at the
 * requested page and attaches the dot indicator, and the back button just finishes the screen.
 */
package com.dorriza.dyzrg.ui.acitivies;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.dorriza.base.ui.adapter.BasePagerAdapter;
import com.dorriza.base.ui.base.BaseActivity;
import com.dorriza.dyzrg.R;
import com.dorriza.dyzrg.databinding.ImagePreviewBinding;

import java.util.ArrayList;

/**
 * Full-screen images: the paths come as MULTI_IMAGES, the first one shown as photo_position.
 * The pages swipe, and the dots show which one is shown.
 */
public class ImagePreviewActivity extends BaseActivity {
    public ImagePreviewBinding previewBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the base class already sees the header turned off while it
        // builds the screen.
        getNavigationBar().showHeader = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setupContent(ViewGroup container, Bundle savedInstanceState) {
        previewBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_image_preview, container, true);
        ArrayList<String> images = getIntent().getStringArrayListExtra("MULTI_IMAGES");
        BasePagerAdapter<String> adapter = new BasePagerAdapter<String>() {
            @Override
            protected int getLayoutId(int position) {
                return R.layout.view_image_preview;
            }
        };
        // A missing extra becomes an empty list, so the adapter always gets a list and the pager
        // just shows no pages.
        adapter.setItems(images == null ? new ArrayList<String>() : images);
        previewBinding.viewPager.setAdapter(adapter);
        // false jumps straight to the page without a scroll animation; without the extra the first
        // image, index 0, is shown.
        previewBinding.viewPager.setCurrentItem(getIntent().getIntExtra("photo_position", 0), false);
        // Attached only after the adapter and start page are set, so the indicator is linked to
        // the filled pager.
        previewBinding.indicator.setViewPager(previewBinding.viewPager);
        previewBinding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
