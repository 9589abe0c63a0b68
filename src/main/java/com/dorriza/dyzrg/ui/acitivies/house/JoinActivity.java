/*
 * Screen for recording a home visit: the user picks a resident, takes or chooses one photo,
 * toggles a mark flag and submits all of it as one multipart request. Form state lives in a
 * DataHandler bound to the layout; it is saved to the Bundle in onSaveInstanceState and restored
 * in setupContent. Two activity results feed it: request code 0 returns the resident from
 * CategoryActivity, and request code 100 returns the photo from the Matisse picker, which also
 * serves as the permission request code. validateAndSubmit checks the form, stamps the time and
 * hands the values to submitJoin.
 */
package com.dorriza.dyzrg.ui.acitivies.house;

import okhttp3.MultipartBody;

import android.Manifest;
import android.databinding.ObservableField;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import retrofit2.Response;

import com.squareup.picasso.Picasso;
import com.dorriza.base.model.response.DataResponse;
import com.dorriza.base.network.ApiClient;
import com.dorriza.base.network.callback.BaseCallback;
import com.dorriza.base.network.error.ApiError;
import com.dorriza.base.ui.base.BaseActivity;
import com.dorriza.base.viewmodel.ViewModelHelper;
import com.dorriza.dyzrg.R;
import com.dorriza.dyzrg.api.ApiServiceHolder;
import com.dorriza.dyzrg.databinding.JoinBinding;
import com.dorriza.dyzrg.model.Resident;
import com.dorriza.dyzrg.ui.acitivies.policy.CategoryActivity;
import com.dorriza.dyzrg.ui.util.BitmapUtils;
import com.dorriza.dyzrg.ui.util.DateUtils;

import java.io.File;
import java.util.List;

import org.parceler.Parcel;

public class JoinActivity extends BaseActivity {


    /**
     * Shared by the click handler, the activity results and state saving; it is set only once
     * setupContent has run.
     */
    private DataHandler dataHandler;

    private JoinBinding joinBinding;

    /**
     * Bound to the layout through setJoinPresenter; its methods forward layout events into the
     * activity.
     */
    public class JoinClickHandler {

        public void onMarkChanged(View v, boolean isMark) {
            // Keeps the bound isMark value in step with the switch, so validateAndSubmit reads the
            // latest choice.
            dataHandler.isMark.set(isMark);
        }

        public void onPickClick(View v) {

            requestStoragePermission();

        }

        public void onSubmitClick(View v) {

            validateAndSubmit();
        }

        public void onResidentClick(View v) {
            openResidentPicker();
        }

    }


    /**
     * isMark is sent as 1 or 0 and time in seconds; the screen closes only when handleApiResponse
     * returns false, which is the accepted case.
     */
    private void submitJoin(final int isMark, final long residentId, final long time, MultipartBody.Part file) {

        showLoading();

        ApiServiceHolder.getInstance(this).createUserRecord(time, residentId, isMark, file).enqueue(new BaseCallback<DataResponse<Object>>() {
            @Override
            public void onSuccess(Response<?> resp, DataResponse<Object> response) {
                hideLoading();
                if (!handleApiResponse(response)) {
                    showToast(response.message);
                    finish();
                }
            }

            @Override
            public void onError(ApiError error) {
                hideLoading();
                handleError(error);
            }
        });
    }

    @Parcel
    public static class DataHandler {
        /**
         * date and master start as a placeholder label; master is replaced with the resident's
         * name when one is picked.
         */
        public ObservableField<String> date = new ObservableField<>("请选择");
        public ObservableField<String> master = new ObservableField<>("请选择");

        public ObservableField<Boolean> isMark = new ObservableField<>(false);
        /**
         * timePresenter is refreshed to today's formatted date every time setupContent runs, so a
         * restored value is not kept.
         */
        public String timePresenter;
        public long time;
        /**
         * uri holds the path of the compressed photo; empty means there is no photo yet, and
         * validateAndSubmit rejects that.
         */
        public ObservableField<String> uri = new ObservableField<>("");
        /**
         * Set from the CategoryActivity result; it goes into saved state through serialization.
         */
        public Resident resident;

    }


    private void loadPreview(String path) {
        File file = new File(path);
        // fit() scales the image to the view's size, and the view is made visible only once a
        // photo exists.
        Picasso.with(this).load(file).fit().into(joinBinding.photoImage);
        joinBinding.photoImage.setVisibility(View.VISIBLE);
    }

    private void saveBitmap(String path) {

        // Decodes the whole file into memory and passes the bitmap to saveToGallery.
        Bitmap bitmap = BitmapFactory.decodeFile(path);

        BitmapUtils.saveToGallery(this, bitmap);
    }


    private void validateAndSubmit() {


        // The resident is checked first and the photo path second; the first one missing shows a
        // toast and stops the submit.
        if (dataHandler.resident == null) {
            showToast("请选择入户户主");
            return;
        }

        if (TextUtils.isEmpty(dataHandler.uri.get())) {
            showToast("请选择照片");
            return;
        }

        // Stored back on the handler, so the submitted time and the saved form state hold the same
        // Unix-seconds value.
        dataHandler.time = DateUtils.currentUnixSeconds();
        // Unboxes the Boolean, which starts as false and is only ever set to true or false by
        // onMarkChanged.
        int isMark = dataHandler.isMark.get() ? 1 : 0;
        long residentId = dataHandler.resident.id;
        // The photo path becomes a multipart file part under the field name "pic".
        MultipartBody.Part filePart = ApiClient.createFilePart("pic", dataHandler.uri.get());

        submitJoin(isMark, residentId, dataHandler.time, filePart);

    }

    private boolean hasStoragePermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    private void openResidentPicker() {
        // Request code 0 is matched in onActivityResult to read the chosen resident.
        startActivityForResult(new Intent(this, CategoryActivity.class), 0);
    }

    private void requestStoragePermission() {

        if (!hasStoragePermission()) {
            // CAMERA is requested along with storage because the picker below allows capturing a
            // photo; only read storage is checked beforehand.
            android.support.v4.app.ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
            }, 100);
        } else {
            pickImages();
        }


    }

    private void pickImages() {
        // Single-image picker with in-app capture, where captured files are shared through the
        // given FileProvider authority; the result returns under request code 100.
        com.zhihu.matisse.Matisse
                .from(this)
                .choose(com.zhihu.matisse.MimeType.ofImage())
                .maxSelectable(1)
                .capture(true)
                .captureStrategy(new com.zhihu.matisse.internal.entity.CaptureStrategy(true, "com.dorriza.dyzrg.fileprovider"))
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
        // timePresenter is set after the restore, so it always shows the current day.
        dataHandler = ViewModelHelper.restore(savedInstanceState, DataHandler.class);
        dataHandler.timePresenter = DateUtils.formatToday();

        joinBinding = android.databinding.DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_join, contentView, true);
        joinBinding.setDataHandler(dataHandler);
        joinBinding.setJoinPresenter(new JoinClickHandler());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK && requestCode == 100 && data != null) {

            List<String> imagePath = com.zhihu.matisse.Matisse.obtainPathResult(data);

            // Only the first selected path is used, matching maxSelectable(1); a failed
            // compression leaves uri at its previous value.
            String path = BitmapUtils.compressToCache(this, imagePath.get(0));

            if (!TextUtils.isEmpty(path)) {
                dataHandler.uri.set(path);
            }
            // Preview and gallery save read uri after the update, so the compressed copy is what
            // gets shown and saved.
            loadPreview(dataHandler.uri.get());
            saveBitmap(dataHandler.uri.get());
        }

        if (resultCode == Activity.RESULT_OK && requestCode == 0 && data != null) {
            // The resident arrives as a Serializable extra under "RESIDENT", and its name is shown
            // in the master field.
            dataHandler.resident = (Resident) data.getSerializableExtra("RESIDENT");
            dataHandler.master.set(dataHandler.resident.name);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getNavigationBar().title = "党员入户";
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        if (requestCode == 100) {
            // Only the first grant result, the write permission, decides whether the picker opens.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                pickImages();
            } else {
                showToast("无法获取SD卡写入权限");
            }
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saving the handler here is what lets setupContent restore the form after the activity is
        // recreated.
        ViewModelHelper.save(outState, dataHandler);
        super.onSaveInstanceState(outState);
    }
}
