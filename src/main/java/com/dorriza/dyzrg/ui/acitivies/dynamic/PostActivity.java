/*
 * Base screen for composing a post with text and up to nine images; subclasses supply whether it
 * is a question, the placeholder text and what submitting does. setupContent restores a
 * DataHandler, fills its flags from the subclass, binds it to the layout and wires up the grid and
 * the submit button. Tapping add in the grid checks storage permission and then opens the Matisse
 * picker; the permission request and the picker both use request code 100, told apart by which
 * callback receives it. Picked paths are compressed in a background AsyncTask and appended to the
 * adapter's image list, which submitPost later receives along with the bound title and content.
 */
package com.dorriza.dyzrg.ui.acitivies.dynamic;

import android.Manifest;
import android.databinding.ObservableField;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.dorriza.base.ui.base.BaseActivity;
import com.dorriza.base.viewmodel.ViewModelHelper;
import com.dorriza.dyzrg.R;
import com.dorriza.dyzrg.databinding.PostDynamicBinding;
import com.dorriza.dyzrg.ui.adapter.ImageGridAdapter;
import com.dorriza.dyzrg.ui.util.BitmapUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

public abstract class PostActivity extends BaseActivity {

    public PostDynamicBinding postBinding;

    private ImageGridAdapter adapter;

    /**
     * Holds the form state shared by the layout binding, the submit click and the subclass; it is
     * assigned in setupContent, so nothing may read it before that runs.
     */
    private DataHandler dataHandler;

    private void setupViews(PostDynamicBinding binding) {

        adapter = new ImageGridAdapter();
        adapter.setListener(new ImageGridAdapter.OnImageActionListener() {
            @Override
            public void onDelete(View view, int position) {

            }

            @Override
            public void onAdd(View view, int position) {
                // Adding an image starts the permission check; the picker opens directly when
                // permission is already granted.
                requestStoragePermission();

            }
        });
        binding.gvImage.setAdapter(adapter);

        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Title and content are read from the bound observable fields at click time, so
                // whatever was typed into the layout is submitted, together with the adapter's
                // current image paths.
                submitPost(dataHandler.title.get(), dataHandler.content.get(), adapter.getImages());
            }
        });

        // Uses the same isQuestion() choice as the navigation title set in onCreate, so the button
        // and the title agree.
        binding.btnSubmit.setText(isQuestion() ? "提交问题" : "发布交流");

    }

    /**
     * Only read access is checked; when it is granted, the permission request below is skipped
     * entirely.
     */
    private boolean hasStoragePermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    private void requestStoragePermission() {

        if (!hasStoragePermission()) {
            // Request code 100 is matched in onRequestPermissionsResult, which opens the picker
            // when the first result is granted.
            android.support.v4.app.ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            }, 100);
        } else {
            pickImages();
        }


    }

    private void pickImages() {
        // Multi-select image picker capped at nine images; its result returns to onActivityResult
        // under request code 100 as a list of paths.
        com.zhihu.matisse.Matisse
                .from(this)
                .choose(com.zhihu.matisse.MimeType.ofImage())
                .countable(true)
                .maxSelectable(9)
                .restrictOrientation(-1)
                .thumbnailScale(0.85f)
                .imageEngine(new com.zhihu.matisse.engine.impl.PicassoEngine())
                .theme(R.style.Matisse_Dracula)
                .thumbnailScale(0.7f)
                .countable(false)
                .forResult(100);
    }

    @Override
    protected void setupContent(ViewGroup contentView, Bundle savedInstanceState) {
        // The handler is restored from the saved-state bundle, then isQuestion and placeHolder are
        // overwritten from the subclass so they always reflect the concrete screen.
        dataHandler = ViewModelHelper.restore(savedInstanceState, DataHandler.class);

        dataHandler.isQuestion = isQuestion();
        dataHandler.placeHolder = getPlaceHolder();

        // Inflation comes after the handler is filled, so setHandler binds a complete object
        // before setupViews attaches listeners.
        postBinding = android.databinding.DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_post_dynamic, contentView, true);
        postBinding.setHandler(dataHandler);
        setupViews(postBinding);
    }

    protected abstract void submitPost(String title, String content, ArrayList<String> images);

    protected abstract boolean isQuestion();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful pick that carries data is handled; cancelling the picker changes
        // nothing.
        if (resultCode == Activity.RESULT_OK && requestCode == 100 && data != null) {

            List<String> imagePath = com.zhihu.matisse.Matisse.obtainPathResult(data);

            // The loading indicator stays up until ImageResolveTask hides it in onPostExecute.
            showLoading();
            new ImageResolveTask(this).execute(imagePath);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getNavigationBar().title = isQuestion() ? "提交问题" : "发布交流";
        setTouchEnabled(false);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        if (requestCode == 100) {
            // Only the first grant result is checked; given the order of the request, that is the
            // write permission.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                pickImages();
            } else {
                showToast("无法获取SD卡写入权限");
            }
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    protected abstract String getPlaceHolder();

    // Processes the picked images off the main thread and adds the results to the grid.
    private static class ImageResolveTask extends AsyncTask<List<String>, Object, List<String>> {

        /**
         * Held weakly so that a task still compressing does not keep a closed activity alive; both
         * callbacks stop early once it has been collected.
         */
        private final WeakReference<PostActivity> activityRef;

        private ImageResolveTask(PostActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }


        @Override
        protected List<String> doInBackground(List<String>... lists) {
            PostActivity activity = activityRef.get();

            if (activity == null) {
                return null;
            }

            // execute is called with a single list, so only lists[0] is used.
            List<String> paths = lists[0];

            List<String> results = new ArrayList<>();

            for (int index = 0; index < paths.size(); index++) {
                // Each image is compressed into the cache, and paths that come back empty are
                // dropped; three picked images with one failure add two entries.
                String path = BitmapUtils.compressToCache(activity, paths.get(index));

                if (!TextUtils.isEmpty(path)) {
                    results.add(path);
                }
            }

            return results;
        }

        @Override
        protected void onPostExecute(List<String> paths) {
            super.onPostExecute(paths);

            PostActivity activity = activityRef.get();

            // A null result means the activity was gone during the background work, so nothing is
            // added.
            if (activity == null || paths == null) {
                return;
            }

            activity.hideLoading();

            // Appends to the list the adapter already holds, so earlier picks stay and the new
            // ones follow them.
            activity.adapter.getImages().addAll(paths);
            activity.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Form state for the post screen; PostActivity$DataHandler$$Parcelable writes and reads it
     * field by field in a fixed order, so any new field has to be handled there as well.
     */
    @Parcel
    public static class DataHandler {
        public boolean isQuestion = false;
        public String placeHolder = "";
        public ObservableField<String> title = new ObservableField<>("");
        public ObservableField<String> content = new ObservableField<>("");
    }
}
