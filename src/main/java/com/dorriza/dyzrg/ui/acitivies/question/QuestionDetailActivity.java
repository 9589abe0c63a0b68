/*
 * Shows one question together with its comments, and lets the user comment, resolve or reject with
 * a reason, set a deadline, change category or transfer. The question arrives as the "QUESTION"
 * intent extra and is placed in a DataHandler whose observable fields are bound into both the main
 * layout and the list header. A fresh copy is then fetched, and onQuestionLoaded refreshes those
 * fields, the comment adapter and the image grid. Each action calls the API, and most reload the
 * question on success. The DataHandler is restored in onCreate and saved in onSaveInstanceState.
 * Back and the left button return the current question as the result.
 */
package com.dorriza.dyzrg.ui.acitivies.question;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;

import retrofit2.Response;

import com.dorriza.base.model.response.DataResponse;
import com.dorriza.base.network.callback.BaseCallback;
import com.dorriza.base.network.callback.DataCallback;
import com.dorriza.base.network.error.ApiError;
import com.dorriza.base.ui.base.BaseActivity;
import com.dorriza.base.viewmodel.ViewModelHelper;
import com.dorriza.dyzrg.R;
import com.dorriza.dyzrg.api.ApiServiceHolder;
import com.dorriza.dyzrg.databinding.QuestionDetailBinding;
import com.dorriza.dyzrg.databinding.ViewHeaderQdetailBinding;
import com.dorriza.dyzrg.model.Category;
import com.dorriza.dyzrg.model.Comment;
import com.dorriza.dyzrg.model.TroubleDetail;
import com.dorriza.dyzrg.model.User;
import com.dorriza.dyzrg.data.UserSession;
import com.dorriza.dyzrg.ui.acitivies.ImagePreviewActivity;
import com.dorriza.dyzrg.ui.adapter.CommentQuestionAdapter;
import com.dorriza.dyzrg.ui.adapter.NineGridImageAdapter;
import com.dorriza.dyzrg.ui.component.ReplyDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.parceler.Parcel;
import org.wiyi.ninegridview.NineGridView;

public class QuestionDetailActivity extends BaseActivity {
    /**
     * Reason field inside the header layout; submitReasonFromInput reads its text for resolve and
     * reject.
     */
    public EditText reasonInput;
    /**
     * Created by showReasonDialog and dismissed by addComment only after the server accepts the
     * comment, so a failed post leaves it open.
     */
    private ReplyDialog reasonDialog;
    private final CommentQuestionAdapter commentAdapter = new CommentQuestionAdapter();
    /**
     * Shared by both bindings and by every callback; it must exist before setupContent runs,
     * because loadFromIntent dereferences it.
     */
    private DataHandler dataHandler;
    public ViewHeaderQdetailBinding headerBinding;
    public QuestionDetailBinding binding;

    /**
     * 初始化问题界面
     */
    @Override
    protected void setupContent(ViewGroup contentLayout, Bundle savedInstanceState) {
        // Steps run in this order: the intent seeds dataHandler, the header is built with it, then
        // bindings are set; headerBinding only exists after addHeader, which is why the bold-text
        // line comes last.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_question_detail, contentLayout, true);

        loadFromIntent();

        addHeader(binding.listView);

        binding.listView.setAdapter(commentAdapter);

        binding.setDataHandler(dataHandler);
        binding.setClickHandler(new QuestionActions());

        headerBinding.mTvFirstName.getPaint().setFakeBoldText(true);
    }

    /**
     * 显示已解决的文本
     */
    private void showSolvedIfNeeded(int solvedStatus) {
        // Statuses 1 and 2 are the solved states here, the same pair updateTranslateVisibility
        // hides transfer for; other statuses leave the flag unchanged rather than clearing it.
        if (solvedStatus == 1 || solvedStatus == 2) {
            dataHandler.isShowSolved.set(true);
        }
    }

    /**
     * Bound as clickHandler in both layouts; reject submits action 2 and resolve submits action 1
     * with the typed reason.
     */
    public class QuestionActions {

        public void onTransferClick(View button) {
            openTransfer();
        }

        public void onReasonClick(View button) {
            showReasonDialog();
        }

        public void onRejectClick(View button) {
            submitReasonFromInput(2);
        }

        public void onResolveClick(View button) {
            submitReasonFromInput(1);
        }

        public void onDeadlineClick(View button) {
            checkAndPickDate();
        }
    }

    private void addComment(long id, String content) {
        ApiServiceHolder.getInstance(this)
                .addTroubleComment(content, id)
                .enqueue(new BaseCallback<DataResponse<Comment>>() {
                    @Override
                    public void onSuccess(Response<?> resp, DataResponse<Comment> response) {
                        hideLoading();
                        // A refused comment is reported, and neither listed nor counted.
                        if (handleApiResponse(response)) {
                            return;
                        }
                        reasonDialog.dismiss();
                        showToast("添加评论成功");
                        // The new comment goes to position 0 so it appears at the top of the list.
                        commentAdapter.getData().add(0, response.data);
                        commentAdapter.notifyDataSetChanged();
                        // The count is bumped locally instead of reloading, e.g. 4 becomes 5.
                        int count = dataHandler.commentCount.get() + 1;
                        dataHandler.commentCount.set(count);
                    }

                    @Override
                    public void onError(ApiError error) {
                        hideLoading();
                        handleError(error);
                    }
                });

    }

    private void addHeader(ListView listView) {
        // Passing false makes the header row unselectable, so list item clicks ignore it.
        listView.addHeaderView(createHeaderView(), null, false);
    }

    private void submitReasonFromInput(int action) {
        StringBuilder builder = new StringBuilder(100000);
        // Trimming means input made only of spaces counts as empty and triggers the prompt below.
        builder.append(reasonInput.getText().toString().trim());

        if (TextUtils.isEmpty(builder.toString())) {
            showToast("请输入原因");
        } else {
            submitReason(dataHandler.trouble.get().id, action, builder.toString());
        }

    }

    private void loadQuestion(long id) {
        // Both callbacks hide the loading indicator; only a successful fetch reaches
        // onQuestionLoaded.
        showLoading();
        ApiServiceHolder.getInstance(this)
                .getTrouble(id)
                .enqueue(new DataCallback<TroubleDetail>() {

                    @Override
                    public void onError(ApiError error) {
                        hideLoading();
                        handleError(error);
                    }

                    @Override
                    protected void onData(TroubleDetail trouble) {
                        hideLoading();
                        onQuestionLoaded(trouble);
                    }
                });
    }

    private void postComment(String content) {
        // Empty or null text is refused locally; otherwise the comment is posted against the
        // current question's id.
        if (TextUtils.isEmpty(content)) {
            showToast("评论内容不能为空");
        } else {
            addComment(dataHandler.trouble.get().id, content);
        }
    }

    @Parcel
    public static class DataHandler {
        public User user;

        public ObservableField<TroubleDetail> trouble = new ObservableField<>(new TroubleDetail());

        public List<Comment> comments = new ArrayList<>();

        /**
         * Kept separate from the list so addComment can increment it without a reload;
         * onQuestionLoaded resets it to the server's comment count.
         */
        public ObservableField<Integer> commentCount = new ObservableField<>(0);

        public ObservableField<Boolean> isShowSolved = new ObservableField<>(false);

        public ObservableField<Boolean> isShowTranslate = new ObservableField<>(false);

        public ObservableField<String> date = new ObservableField<>();

        public ObservableField<Boolean> isEnd = new ObservableField<>(false);
    }


    private void openImagePreview(TroubleDetail trouble) {
        Intent intent = new Intent(this, ImagePreviewActivity.class);
        // The whole image list is passed, whichever grid cell was tapped.
        intent.putStringArrayListExtra("MULTI_IMAGES", trouble.images);
        startActivity(intent);
    }

    private void returnToList() {
        Intent intent;
        // The result intent targets the list the question came from, and carries the possibly
        // updated question back.
        if (dataHandler.trouble.get().isMine) {
            intent = new Intent(this, MyQuestionActivity.class);
        } else {
            intent = new Intent(this, QuestionActivity.class);
        }

        intent.putExtra("QUESTION", dataHandler.trouble.get());

        setResult(RESULT_OK, intent);

        finish();
    }

    private void loadFromIntent() {
        // A missing extra shows a message and finishes; the else branch seeds state only when a
        // question exists.
        TroubleDetail trouble = (TroubleDetail) getIntent().getSerializableExtra("QUESTION");
        if (trouble == null) {
            showToast("问题不存在");
            finish();
        } else {
            dataHandler.trouble.set(trouble);
            if (dataHandler.trouble.get().comments != null) {
                // Comments carried by the passed question are shown at once, before the fresh copy
                // arrives.
                commentAdapter.setItems(dataHandler.trouble.get().comments);
                commentAdapter.notifyDataSetChanged();
            }
            dataHandler.user = UserSession.getInstance(this).getUser();

            showSolvedIfNeeded(dataHandler.trouble.get().solvedStatus);

            // The network copy then replaces this one through onQuestionLoaded.
            loadQuestion(dataHandler.trouble.get().id);
        }
    }

    private View createHeaderView() {
        headerBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.view_header_qdetail, null, false);
        headerBinding.setDataHandler(dataHandler);
        headerBinding.setClickHandler(new QuestionActions());
        // The grid starts with the passed question's images; onQuestionLoaded installs a new
        // adapter once the server copy arrives.
        headerBinding.mImageGrid.setAdapter(new NineGridImageAdapter(this, dataHandler.trouble.get().images));
        headerBinding.mImageGrid.setOnImageClickListener(new NineGridView.OnImageClickListener() {
            @Override
            public void onImageClick(int index, View v) {
                openImagePreview(dataHandler.trouble.get());
            }
        });
        reasonInput = headerBinding.getRoot().findViewById(R.id.etReason);
        reasonInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While a finger is on the reason field, the enclosing list is told not to steal
                // the gesture, so the field can scroll its own text.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_UP:
                        // ACTION_MASK strips the pointer index bits; on release the list may
                        // intercept again.
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }
                // Returning false lets the EditText still handle the touch itself.
                return false;
            }
        });

        return headerBinding.getRoot();
    }

    private void checkAndPickDate() {
        // The picker opens only for a question that is neither solved nor closed.
        if (!dataHandler.trouble.get().isSolvedOrClose()) {
            showDatePicker();
        } else {
            showToast("问题已关闭或解决");
        }
    }

    public void setDeadline(long timestamp) {
        showLoading();
        // The picker gives milliseconds and the API takes seconds, e.g. 90,500 ms is sent as 90.
        ApiServiceHolder.getInstance(this)
                .updateTroubleLimit(timestamp / 1000, dataHandler.trouble.get().id)
                .enqueue(new BaseCallback<DataResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<?> resp, DataResponse<Object> response) {
                        hideLoading();
                        if (!handleApiResponse(response)) {
                            // Transfer is shown at once; the reload that follows recomputes it
                            // through updateTranslateVisibility.
                            dataHandler.isShowTranslate.set(true);
                            showToast(response.getMessage());
                            loadQuestion(dataHandler.trouble.get().id);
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
     * 提交操作原因
     */
    public void submitReason(long id, int action, String reason) {
        showLoading();
        ApiServiceHolder.getInstance(this)
                .solveTrouble(action, reason, id)
                .enqueue(new BaseCallback<DataResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<?> resp, DataResponse<Object> response) {
                        hideLoading();
                        if (!handleApiResponse(response)) {
                            showToast(response.getMessage());
                            // A successful resolve or reject marks the question solved and fetches
                            // it again.
                            markSolvedAndReload();
                        }
                    }

                    @Override
                    public void onError(ApiError error) {
                        hideLoading();
                        handleError(error);
                    }
                });
    }

    public void changeCategory(Category category) {
        showLoading();
        // Sends the current question id with the category picked in CategoryActivity, then reloads
        // on success.
        ApiServiceHolder.getInstance(this)
                .updateTroubleCategory(dataHandler.trouble.get().id, category.id)
                .enqueue(new BaseCallback<DataResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<?> resp, DataResponse<Object> response) {
                        hideLoading();
                        if (!handleApiResponse(response)) {
                            showToast(response.getMessage());
                            loadQuestion(dataHandler.trouble.get().id);
                        }
                    }

                    @Override
                    public void onError(ApiError error) {
                        hideLoading();
                        handleError(error);
                    }
                });
    }

    public void onQuestionLoaded(TroubleDetail trouble) {
        dataHandler.trouble.set(trouble);
        // The count is taken from the fetched comment list, replacing any local increments.
        dataHandler.commentCount.set(trouble.comments.size());
        commentAdapter.setItems(trouble.comments);
        commentAdapter.notifyDataSetChanged();
        updateTranslateVisibility(trouble);
        // A new adapter is installed because the image list may differ from the one the header was
        // built with.
        headerBinding.mImageGrid.setAdapter(new NineGridImageAdapter(getApplicationContext(), trouble.images));
        updateEndState();
    }

    public void updateTranslateVisibility(TroubleDetail trouble) {
        // Statuses 1 and 2 always hide transfer; status 0 shows it to the asker, and status 3 to
        // the user it was transferred to, e.g. status 3 with transferUserId 7 and current user 7
        // gives true.
        if (trouble.solvedStatus == 1 || trouble.solvedStatus == 2) {
            dataHandler.isShowTranslate.set(false);
        } else if (trouble.solvedStatus == 0 && trouble.user.id == dataHandler.user.id) {
//            发送者可转
            dataHandler.isShowTranslate.set(true);
        } else if (trouble.solvedStatus == 3 && trouble.transferUserId == dataHandler.user.id) {
//            被转发者可转
            dataHandler.isShowTranslate.set(true);
        } else {
            dataHandler.isShowTranslate.set(false);
        }
    }

    public void openTransfer() {
        Intent intent = new Intent(this, QuestionTransferActivty.class);
        intent.putExtra("QUESTION", dataHandler.trouble.get());
        // Request code 0 has no branch of its own; any RESULT_OK below reloads the question.
        startActivityForResult(intent, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 is the category picker started from the right button.
        if (resultCode == RESULT_OK && requestCode == 100 && data != null) {
            changeCategory((Category) data.getSerializableExtra("CATEGORY"));
        }
        // This runs for every OK result, so a category change reloads here and again after
        // changeCategory succeeds.
        if (resultCode == RESULT_OK) {
            loadQuestion(dataHandler.trouble.get().id);
        }
    }

    @Override
    public void onBackPressed() {
        returnToList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getNavigationBar().title = "问题详情";
        getNavigationBar().rightText = "修改分类";

        // Restored before super.onCreate so the state object exists before the base class sets up
        // content.
        dataHandler = ViewModelHelper.restore(savedInstanceState, DataHandler.class);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saved before super so the state is in the bundle along with the view state.
        ViewModelHelper.save(outState, this.dataHandler);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onClickRightButton(View button) {
        Intent intent = new Intent(this, CategoryActivity.class);
        // Uses request code 100, which onActivityResult routes to changeCategory.
        startActivityForResult(intent, 100);
    }

    @Override
    public void onClickLeftButton(View button) {
        returnToList();
    }

    public void showReasonDialog() {
        // Submitting this dialog posts a comment; the field keeps it so addComment can close it
        // after success.
        reasonDialog = new ReplyDialog(this) {
            @Override
            protected void onSubmit(android.support.v7.app.AlertDialog dialog, String msg) {
                postComment(msg);
            }
        };
        reasonDialog.show();
    }

    public void markSolvedAndReload() {
        // Shows the solved label right away instead of waiting for the reload.
        dataHandler.isShowSolved.set(true);
        loadQuestion(dataHandler.trouble.get().id);
    }

    public void updateEndState() {
        // No end time means not ended; a set end time counts as ended except for role 3, e.g. an
        // end time with role 1 gives true.
        if (dataHandler.trouble.get().endTime == 0) {
            dataHandler.isEnd.set(false);
        } else if (dataHandler.trouble.get().endTime != 0 && dataHandler.user.role == 3) {
            dataHandler.isEnd.set(false);
        } else {
            dataHandler.isEnd.set(true);
        }
    }


    public void showDatePicker() {
        final Calendar calendar = Calendar.getInstance();

        final int year = calendar.get(Calendar.YEAR);
        final int month = calendar.get(Calendar.MONTH);
        // The preselected day is one past today; month is zero-based in both Calendar and
        // DatePicker.
        final int day = calendar.get(Calendar.DAY_OF_MONTH) + 1;
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
                // Only the date changes here, so the timestamp keeps the time of day when the
                // picker was opened.
                calendar.set(selectedYear, selectedMonth, selectedDay);

                setDeadline(calendar.getTimeInMillis());
            }
        }, year, month, day);
        datePickerDialog.getDatePicker().updateDate(year, month, day);
        // The minimum is the moment the picker opened, so past dates cannot be chosen.
        datePickerDialog.getDatePicker().setMinDate(calendar.getTime().getTime());
        datePickerDialog.show();
    }
}
