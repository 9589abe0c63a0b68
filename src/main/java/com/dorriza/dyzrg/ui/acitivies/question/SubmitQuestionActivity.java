/*
 * Sends a new question (Trouble) from the PostActivity form. The base form calls submitPost, which
 * checks the title, the content and the type, resident, category and urgency carried in the
 * "QUESTION" extra. With no images the question is sent straight away; otherwise the images are
 * uploaded first and their returned URLs go into the request. On an accepted response a toast
 * shows and MainActivity comes up with FLAG_ACTIVITY_CLEAR_TOP. dataHandler keeps the post across
 * recreation through ViewModelHelper.
 */
package com.dorriza.dyzrg.ui.acitivies.question;

import okhttp3.MultipartBody;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import retrofit2.Response;

import com.dorriza.base.model.response.DataResponse;
import com.dorriza.base.network.callback.BaseCallback;
import com.dorriza.base.network.error.ApiError;
import com.dorriza.base.viewmodel.ViewModelHelper;
import com.dorriza.dyzrg.api.ApiServiceHolder;
import com.dorriza.dyzrg.api.request.TroubleRequest;
import com.dorriza.dyzrg.model.Trouble;
import com.dorriza.dyzrg.ui.acitivies.MainActivity;
import com.dorriza.dyzrg.ui.acitivies.dynamic.PostActivity;
import com.dorriza.dyzrg.ui.util.ImageParts;
import com.dorriza.dyzrg.ui.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;

import org.parceler.Parcel;

public class SubmitQuestionActivity extends PostActivity {

    @Parcel
    public static class DataHandler{
        /**
         * Starts as a new Trouble, but setupContent replaces it with the intent's extra.
         */
        public Trouble post = new Trouble();
    }

    private DataHandler dataHandler;

    private void submitQuestion(String title, String content, String images){
        TroubleRequest troubleRequest = new TroubleRequest();
        // category and resident are read here without checks; validateAndSubmit has already turned
        // away null for both.
        troubleRequest.category_id = dataHandler.post.category.id;
        troubleRequest.resident_id = dataHandler.post.resident.id;
        troubleRequest.title = title;
        troubleRequest.content = content;
        troubleRequest.urgency_level = dataHandler.post.urgencyLevel;
        // Milliseconds become whole seconds by integer division: 1,234,567 ms gives 1,234.
        troubleRequest.record_time = new Date().getTime()/1000;
        troubleRequest.images = images;
        // The post's status is sent as the request type.
        troubleRequest.type = dataHandler.post.status;
        showLoading();
        ApiServiceHolder.getInstance(this).createTrouble(troubleRequest)
                .enqueue(new BaseCallback<DataResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<?> resp, DataResponse<Object> response) {
                        hideLoading();
                        // Only an accepted response shows the server message and goes to the main
                        // screen; otherwise this screen stays open.
                        if (!handleApiResponse(response)){
                            showToast(response.getMessage());
                            openMain();
                        }
                    }

                    @Override
                    public void onError(ApiError error) {
                        hideLoading();
                        handleError(error);
                    }
                });
    }

    /**
     * Loading is hidden when the upload answers. On success submitQuestion shows it again, and its
     * own callback hides it.
     */
    private void uploadImagesThenSubmit(final String title, final String content, MultipartBody.Part[] files){
        showLoading();
        ApiServiceHolder.getInstance(this).uploadPictures(files)
                .enqueue(new BaseCallback<DataResponse<ArrayList<String>>>() {
                    @Override
                    public void onSuccess(Response<?> resp, DataResponse<ArrayList<String>> response) {
                        hideLoading();
                        if (!handleApiResponse(response)){
                            // URLs are joined with commas, so ["a.jpg","b.jpg"] becomes
                            // "a.jpg,b.jpg".
                            String imageStr = StringUtils.join(response.data, ",");
                            submitQuestion(title, content, imageStr);
                        }
                    }

                    @Override
                    public void onError(ApiError error) {
                        hideLoading();
                        handleError(error);
                    }
                });
    }

    private void openMain(){
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP removes the activities above an existing MainActivity in the task, this form
        // included, instead of stacking a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    protected void setupContent(ViewGroup contentView, Bundle data) {
        super.setupContent(contentView, data);
        // Runs after the base setup and overwrites any restored post with the one from the intent.
        dataHandler.post = (Trouble) getIntent().getSerializableExtra("QUESTION");
    }

    @Override
    protected String getPlaceHolder() {
        return "请详细填写问题的所在地以及问题的简单描述\n如:xxx先生/女士反馈了xxx社区的xx街/巷xxxxx问题";
    }

    @Override
    protected void submitPost(String title, String content, ArrayList<String> images) {
        doSubmit(title, content, images);
    }

    private void doSubmit(String title, final String content, final ArrayList<String> images){
        validateAndSubmit(title, content, images);
    }

    public void validateAndSubmit(final String title, final String content, final ArrayList<String> imagesList){
        if (TextUtils.isEmpty(title)){
            showToast("请输入标题");
            return;
        }else if (TextUtils.isEmpty(content)){
            showToast("请输入问题描述");
            return;
        } else if (dataHandler.post.status == -1){
            showToast("获取问题类型失败，请返回上一页");
            return;
        } else if (dataHandler.post.resident == null){
            showToast("获取用户类型失败，请返回上一页");
            return;
        }else if (dataHandler.post.category == null){
            showToast("获取问题类型失败，请返回上一页");
            return;
        }else if (dataHandler.post.urgencyLevel == -1){
            showToast("获取问题紧急程度失败，请返回上一页");
            return;
        }

        // An empty list skips the upload and sends an empty images value.
        if (imagesList.size() <= 0){
            submitQuestion(title, content, "");
        }else {
            // images are uploaded first, the question is submitted with the returned urls
            MultipartBody.Part[] images = ImageParts.buildImageParts(imagesList);
            uploadImagesThenSubmit(title, content, images);
        }

    }

    @Override
    protected boolean isQuestion() {
        // Tells the PostActivity base that this form is for a question.
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Restored before the base onCreate so the handler exists by the time setupContent runs.
        this.dataHandler = ViewModelHelper.restore(savedInstanceState, DataHandler.class);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        ViewModelHelper.save(outState, dataHandler);
        super.onSaveInstanceState(outState);
    }
}
