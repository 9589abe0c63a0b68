/*
 * Concrete post screen for a non-question post: it checks the content, uploads any images first,
 * then creates the post with the addresses the server returns. submitPost either calls
 * submitDynamic directly or goes through uploadImages, which calls submitDynamic on success. Each
 * network step shows loading and hides it in both its success and error callbacks.
 */
package com.dorriza.dyzrg.ui.acitivies.dynamic;

import okhttp3.MultipartBody;

import android.text.TextUtils;

import retrofit2.Response;

import com.dorriza.base.model.response.DataResponse;
import com.dorriza.base.network.callback.BaseCallback;
import com.dorriza.base.network.error.ApiError;
import com.dorriza.dyzrg.api.ApiServiceHolder;
import com.dorriza.dyzrg.ui.util.ImageParts;
import com.dorriza.dyzrg.ui.util.StringUtils;

import java.util.ArrayList;

public class PostDynamicActivity extends PostActivity {


    /**
     * images is a comma-separated string of uploaded addresses, or empty when the post has no
     * images.
     */
    private void submitDynamic(String content, String images) {

        showLoading();

        ApiServiceHolder.getInstance(this).createMoment(content, images).enqueue(new BaseCallback<DataResponse<Object>>() {
            @Override
            public void onSuccess(Response<?> resp, DataResponse<Object> response) {
                hideLoading();

                // handleApiResponse returning false is the accepted case: the server's message is
                // shown and the screen closes.
                if (!handleApiResponse(response)) {
                    showToast(response.getMessage());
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


    private void uploadImages(String content, MultipartBody.Part[] parts) {

        showLoading();

        ApiServiceHolder.getInstance(this).uploadPictures(parts).enqueue(new BaseCallback<DataResponse<ArrayList<String>>>() {
            @Override
            public void onSuccess(final Response<?> resp, DataResponse<ArrayList<String>> response) {
                hideLoading();

                // Example: returned addresses ["a.jpg", "b.jpg"] become "a.jpg,b.jpg" for
                // createMoment, and loading is shown again by submitDynamic.
                if (!handleApiResponse(response)) {

                    // The uploaded image addresses are sent with the post as one comma-separated value.
                    String images = StringUtils.join(response.data, ",");

                    submitDynamic(content, images);
                }

            }

            @Override
            public void onError(ApiError error) {
                hideLoading();
                handleError(error);
            }
        });

    }

    @Override
    protected void submitPost(String title, String content, ArrayList<String> images) {

        // The title argument is not used here; only content and images are checked.
        if (TextUtils.isEmpty(content)) {
            showToast("请输入发布内容");
            return;
        }

        if (images == null) {
            showToast("请至少选择一张图片");
            return;
        }

        // An empty list skips the upload step and posts with an empty image string.
        if (images.size() <= 0) {
            submitDynamic(content, "");
            return;
        }

        // Each local image path becomes one multipart part of the upload request.
        MultipartBody.Part[] parts = ImageParts.buildImageParts(images);

        uploadImages(content, parts);
    }

    @Override
    protected boolean isQuestion() {
        return false;
    }

    @Override
    protected String getPlaceHolder() {
        return "填写发布交流的内容";
    }

}
