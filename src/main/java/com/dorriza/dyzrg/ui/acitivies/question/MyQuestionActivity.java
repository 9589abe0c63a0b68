/*
 * Lists the user's own questions page by page and lets them be deleted or opened. A click routed
 * through the row's MyQuestionClickHandler asks for confirmation, then deletes the question on the
 * server and removes its row locally when the response passes. Tapping the row itself opens
 * QuestionDetailActivity for a result. If the detail screen returns a question with a non-zero
 * solvedStatus, the adapter updates that question's row.
 */
package com.dorriza.dyzrg.ui.acitivies.question;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import retrofit2.Response;

import com.dorriza.base.model.response.DataResponse;
import com.dorriza.base.network.callback.BaseCallback;
import com.dorriza.base.network.error.ApiError;
import com.dorriza.base.ui.base.BaseListActivity;
import com.dorriza.dyzrg.api.ApiServiceHolder;
import com.dorriza.dyzrg.model.TroubleDetail;
import com.dorriza.dyzrg.ui.adapter.QuestionAdapter;

public class MyQuestionActivity extends BaseListActivity<TroubleDetail> {



    /**
     * Null until setupContent creates it, so nothing may use it earlier.
     */
    private QuestionAdapter adapter;

    /**
     * Passed to the adapter through setListener; its question click opens the delete dialog rather
     * than the detail screen.
     */
    public class MyQuestionClickHandler {

        public void onQuestionClick(View view, TroubleDetail question) {
            showDeleteDialog(question);
        }

    }

    /**
     * The question is final so the button listener can use it when the dialog is confirmed.
     */
    private void showDeleteDialog(final TroubleDetail question) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("点击确定删除该问题");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The delete request runs asynchronously, so the dialog is dismissed right away
                // without waiting for the response.
                deleteQuestion(question);
                dialog.dismiss();
            }
        });

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        });

        builder.show();

    }

    private void openQuestionDetail(TroubleDetail question) {
        Intent intent = new Intent(this, QuestionDetailActivity.class);
        intent.putExtra("QUESTION", question);
        // Request code 1 is not checked in onActivityResult, which handles any RESULT_OK result
        // that carries data.
        startActivityForResult(intent, 1);
    }

    private void deleteQuestion(final TroubleDetail question) {
        showLoading();

        // The numeric id is turned into a string by concatenating it with an empty string.
        ApiServiceHolder.getInstance(this).deleteTrouble(question.id + "").enqueue(new BaseCallback<DataResponse<Object>>() {
            @Override
            public void onSuccess(Response<?> resp, DataResponse<Object> response) {
               // The loading indicator is hidden on both the success path and the error path.
               hideLoading();

                // The row is removed only when handleApiResponse returns false. The list is
                // changed locally without reloading from the server.
                if(!handleApiResponse(response)) {
                    showToast(response.message);
                    adapter.removeQuestion(question);
                    adapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onError(ApiError error) {
               hideLoading();
                handleError(error);
            }
        });
    }

    private void onQuestionReturned(TroubleDetail question) {
        // A solvedStatus of 0 leaves the list unchanged; any other value replaces the row through
        // the adapter.
        if (question.solvedStatus != 0) {
            adapter.updateQuestion(question);
        }

    }



    @Override
    protected void setupContent(ViewGroup container, Bundle savedInstanceState) {
        super.setupContent(container, savedInstanceState);
        // Made here, once the activity has its context.
        adapter = new QuestionAdapter(true, this);
        adapter.setListener(new MyQuestionClickHandler());
        setAdapter(adapter);
        autoRefresh();
        getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item comes from the list view's own adapter. position and isMine are written
                // onto the object before it is passed, so they travel with it in the "QUESTION"
                // extra.
                TroubleDetail troubleDetail = (TroubleDetail) parent.getAdapter().getItem(position);
                troubleDetail.position = position;
                troubleDetail.isMine = true;
                openQuestionDetail(troubleDetail);
            }
        });
    }

    @Override
    protected void loadData() {
        // The first argument is always 0 here, and the second is the page the base list is
        // loading.
        ApiServiceHolder.getInstance(this).getAllTroubles(0,getPage()).enqueue(getDataSource());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so any RESULT_OK result that carries data is treated as a
        // returned question.
        if (resultCode == RESULT_OK && data != null) {
            // A result without a "QUESTION" extra yields null, which onQuestionReturned
            // dereferences.
            TroubleDetail troubleDetail = (TroubleDetail) data.getSerializableExtra("QUESTION");
            onQuestionReturned(troubleDetail);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getNavigationBar().title = "我收集的问题";
        super.onCreate(savedInstanceState);
    }


}
