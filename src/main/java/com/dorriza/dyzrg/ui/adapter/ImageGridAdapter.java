/*
 * Grid adapter for up to nine picked image paths, followed by one add tile while there is room.
 * Each image cell shows a 70 dp thumbnail and a delete button, and the add tile shows the upload
 * icon with its delete button hidden. Taps are passed to an OnImageActionListener, and a delete
 * also removes the path and refreshes the grid.
 */
package com.dorriza.dyzrg.ui.adapter;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dorriza.dyzrg.R;
import com.dorriza.dyzrg.ui.util.BitmapUtils;

import java.util.ArrayList;

public class ImageGridAdapter extends BaseAdapter {
    private ArrayList<String> images = new ArrayList<>();

    static class ViewHolder {
        public ImageView image, deleteButton;
    }

    private void loadThumbnail(ImageView imageView, String imageName) {
        Resources resources = imageView.getContext().getResources();
        // 70 dp in pixels: at density 2.0 this is 140, so the file is decoded sampled for a 140 by
        // 140 target.
        int size = (int) (resources.getDisplayMetrics().density * 70);
        Bitmap bitmap = BitmapUtils.decodeSampledBitmap(imageName, size, size);
        imageView.setImageBitmap(bitmap);
    }

    private boolean isAddButtonPosition(int position) {
        // The add tile is the slot just past the last image, index images.size(); with no images
        // that is index 0.
        return (images.size() == 0 && position == 0) || position == images.size();
    }

    public ArrayList<String> getImages() {
        // Returns the live list, so paths added here appear after notifyDataSetChanged.
        return images;
    }

    private int maxCount = 9;

    private OnImageActionListener listener;

    public void setListener(OnImageActionListener listener) {
        this.listener = listener;
    }

    public interface OnImageActionListener {
        void onDelete(View imageView, int position);

        void onAdd(View imageView, int position);

    }

    @Override
    public int getCount() {
        int count = images.size();
        // Example: 4 images give 5 cells, the last being the add tile; at 9 images the count stays
        // 9 and no add tile appears.
        if (count < maxCount) {
            return count + 1;
        } else {
            return count;
        }
    }

    @Override
    public Object getItem(int position) {
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;

        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_upload_image, null, false);
            viewHolder.deleteButton = convertView.findViewById(R.id.ivDelete);
            viewHolder.image = convertView.findViewById(R.id.ivImage);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Listeners are set again on each call because a recycled view may now show another
        // position; each captures this call's position.
        viewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onDelete(v, position);
                // The listener runs before the path is removed, so it still sees the list
                // unchanged at that position.
                images.remove(position);
                notifyDataSetChanged();
            }
        });

        viewHolder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on an image cell do nothing; only the add tile reports onAdd.
                if (isAddButtonPosition(position) && listener != null)
                    listener.onAdd(v, position);
            }
        });

        if (isAddButtonPosition(position)) {
            viewHolder.image.setImageResource(R.drawable.ic_upload_picture);
            // INVISIBLE keeps the button's space in the layout, unlike GONE.
            viewHolder.deleteButton.setVisibility(View.INVISIBLE);
        } else {
            String imageName = (String) getItem(position);
            loadThumbnail(viewHolder.image, imageName);
            viewHolder.deleteButton.setVisibility(View.VISIBLE);
        }

        return convertView;
    }
}
