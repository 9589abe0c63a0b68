/*
 * A form for posting a question. Its state lives in DataHandler, which is restored through
 * ViewModelHelper and bound to the layout. Category and resident pickers are started for a result
 * and fill the form in onActivityResult, and the urgency grid stores the tapped position. On
 * submit, the resident, category and urgency are checked in that order. The form values are then
 * copied into the Trouble in post, which is sent to SubmitQuestionActivity as the "QUESTION"
 * extra.
 */
package com.dorriza.dyzrg.ui.acitivies.question;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.dorriza.base.ui.base.BaseActivity;
import com.dorriza.base.viewmodel.ViewModelHelper;
import com.dorriza.dyzrg.R;
import com.dorriza.dyzrg.databinding.IssueOneBinding;
import com.dorriza.dyzrg.model.Category;
import com.dorriza.dyzrg.model.Resident;
import com.dorriza.dyzrg.model.Trouble;
import com.dorriza.dyzrg.model.User;
import com.dorriza.dyzrg.data.UserSession;
import com.dorriza.dyzrg.ui.adapter.UrgencyAdapter;
import com.dorriza.dyzrg.ui.util.DateUtils;

import org.parceler.Parcel;

public class PostQuestionActivity extends BaseActivity {

    private final UrgencyAdapter urgencyAdapter = new UrgencyAdapter();

    /**
     * Set in setupContent; the click handlers and the grid listener use it without a null check.
     */
    private DataHandler dataHandler;


    public class PostQuestionClickHandler {

        /**
         * Sets the value directly; unlike onNowToggled, this path does not go through setNow's
         * level check.
         */
        public void onNowChanged(View view, boolean now) {
            dataHandler.isNow.set(now);
        }

        public void onSubmitClick(View view) {
            validateAndSubmit();
        }

        public void onNowToggled(View view, boolean isChecked) {
            setNow(isChecked);
        }

        public void onResidentClick(View view) {
            openResidentPicker();
        }

        public  void onCategoryClick(View view) {
            openCategoryPicker();
        }
    }

    private void setupBinding(IssueOneBinding binding) {
        binding.setPresenter(new PostQuestionClickHandler());
        binding.gdLevelGrid.setAdapter(urgencyAdapter);
        binding.gdLevelGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The selected cell is highlighted, and the stored level is the grid position, so
                // the first cell gives 0. The level stays -1 until a cell is tapped.
                UrgencyAdapter.UrgencyLevel level = urgencyAdapter.getData().get(position);
                urgencyAdapter.setSelected(level);
                dataHandler.urgencyLevel = position;
            }
        });
        // Filled in before the handler is bound, so the layout shows today's date from the start.
        dataHandler.timePresenter = DateUtils.formatToday();
        binding.setDataHandler(dataHandler);
    }

    private void openCategoryPicker() {
        Intent intent = new Intent(this, CategoryActivity.class);
        // Request code 100 selects the category branch in onActivityResult.
        startActivityForResult(intent, 100);
    }

    private void openResidentPicker() {
        Intent intent = new Intent(this, com.dorriza.dyzrg.ui.acitivies.policy.CategoryActivity.class);
        // Request code 0 selects the branch that reads the "RESIDENT" extra.
        startActivityForResult(intent, 0);
    }

    private void submitQuestion() {
        Intent intent = new Intent(this, SubmitQuestionActivity.class);
        // The form is copied into post only at submit time. status becomes 0 when isNow holds true
        // and 1 otherwise.
        dataHandler.post.category = dataHandler.category.get();
        dataHandler.post.resident = dataHandler.resident;
        dataHandler.post.status = dataHandler.isNow.get() ? 0 : 1;
        dataHandler.post.urgencyLevel = dataHandler.urgencyLevel;
        intent.putExtra("QUESTION", dataHandler.post);

        startActivity(intent);
    }

    @Override
    protected void setupContent(ViewGroup container, Bundle savedInstanceState) {
        // Restored before the layout is bound, because setupBinding writes into it and hands it to
        // the binding.
        dataHandler = ViewModelHelper.restore(savedInstanceState, DataHandler.class);
        IssueOneBinding binding = DataBindingUtil.inflate(getLayoutInflater(),R.layout.activity_issue_one, container, true);
        setupBinding(binding);
    }

    public void setNow(boolean isNow) {
        User user = UserSession.getInstance(this).getUser();
        // users at level 3 or 4 have no superior, so the choice is reverted
        if (user.level == 3||user.level == 4) {
            showToast("找不到您的上级，问题无法提交");
            // Stores the opposite of the requested value, so the bound control goes back; for
            // example, choosing true leaves isNow false.
            dataHandler.isNow.set(!isNow);
            return;
        }

        dataHandler.isNow.set(isNow);

    }

    public void validateAndSubmit() {
        // The checks stop at the first failure, show a message and return without submitting.
        if (dataHandler.resident == null) {
            showToast("请选择入户户主");
            return;
        }

        // The default Category in DataHandler is built with this exact name, including the
        // trailing space, so a match means no category has been picked yet.
        if (dataHandler.category.get().name.equals("请选择 ")) {
            showToast("请选择问题类别");
            return;
        }

        // -1 is the initial value and means no urgency cell has been tapped.
        if (dataHandler.urgencyLevel == -1) {
            showToast("请选择问题紧急程度");
            return;
        }

        submitQuestion();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && dataHandler != null && requestCode == 100) {
            Category category = (Category) data.getSerializableExtra("CATEGORY");
            dataHandler.category.set(category);
        }

        if (resultCode == RESULT_OK && requestCode == 0 && dataHandler != null) {
            dataHandler.resident = (Resident) data.getSerializableExtra("RESIDENT");
            // The bound master field shows the chosen resident's name in place of the default
            // text.
            dataHandler.master.set(dataHandler.resident.name);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getNavigationBar().title = "发布问题";
        super.onCreate(savedInstanceState);

    }

    @Parcel
    public static class DataHandler {

        public  Resident resident;

        /**
         * These defaults are what validateAndSubmit tests against to tell whether the user has
         * made a choice.
         */
        public ObservableField<Category> category = new ObservableField<>( new Category("请选择 "));
        public ObservableField<Boolean> isNow = new ObservableField<>(true);
        public ObservableField<String> master = new ObservableField<>("请选择");
        public Trouble post = new Trouble();
        public int urgencyLevel = -1;
        public String timePresenter;
    }

}
