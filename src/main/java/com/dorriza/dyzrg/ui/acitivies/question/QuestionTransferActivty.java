/*
 * Lets the user hand a question over to another person. setupContent takes the TroubleDetail from
 * the "QUESTION" extra and the session user, fills an expandable contact list from getTroubleUsers
 * and adds a header with a search field. Tapping a child selects a user in the adapter, and the
 * assign button sends transferTrouble with that user's id and the question's id, closing with
 * RESULT_OK when the response is accepted. DataHandler holds the question, the loaded
 * organization, the keyword and the user; ViewModelHelper restores it in onCreate and saves it in
 * onSaveInstanceState.
 */
package com.dorriza.dyzrg.ui.acitivies.question;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ExpandableListView;
import android.widget.TextView;

import retrofit2.Response;

import com.dorriza.base.model.response.DataResponse;
import com.dorriza.base.network.callback.BaseCallback;
import com.dorriza.base.network.callback.DataCallback;
import com.dorriza.base.network.error.ApiError;
import com.dorriza.base.ui.base.BaseActivity;
import com.dorriza.base.viewmodel.ViewModelHelper;
import com.dorriza.dyzrg.R;
import com.dorriza.dyzrg.api.ApiServiceHolder;
import com.dorriza.dyzrg.databinding.TransferBinding;
import com.dorriza.dyzrg.databinding.ViewHeaderTransferBinding;
import com.dorriza.dyzrg.model.Organization;
import com.dorriza.dyzrg.model.TroubleDetail;
import com.dorriza.dyzrg.model.User;
import com.dorriza.dyzrg.data.UserSession;
import com.dorriza.dyzrg.ui.adapter.ContactExpandableAdapter;
import com.dorriza.dyzrg.ui.widgets.ClearEditText;

import org.parceler.Parcel;

public class QuestionTransferActivty extends BaseActivity implements TextView.OnEditorActionListener, ClearEditText.OnTextChangeListener {
    public TransferBinding binding;
    /**
     * Holds both the contact tree and the current selection that onAssignClick reads.
     */
    private final ContactExpandableAdapter adapter = new ContactExpandableAdapter();
    private DataHandler dataHandler;
    private InputMethodManager inputMethodManager;
    private ClearEditText searchEdit;

    /**
     * Bound to the layout through setHandler in setupContent, so the view calls onAssignClick.
     */
    public class TransferClickHandler{
        public void onAssignClick(View view){
            // With nobody selected there is nothing to send, so only a prompt is shown and no
            // request is made.
            if (adapter.getSelected() == null){
                showToast("请选择指派的人");
                return;
            }
            transferTrouble(adapter.getSelected().id, dataHandler.trouble.id);
        }
    }

    private void transferTrouble(long userId, long questionId){
        showLoading();
        ApiServiceHolder.getInstance(this).transferTrouble(userId, questionId).enqueue(new BaseCallback<DataResponse<Object>>() {
            @Override
            public void onSuccess(Response<?> resp, DataResponse<Object> response) {
                hideLoading();
                // The server message is shown and the screen closes with RESULT_OK only when
                // handleApiResponse returns false. The loading indicator is hidden in every case.
                if (!handleApiResponse(response)){
                    showToast(response.getMessage());
                    finishWithResult();
                }
            }

            @Override
            public void onError(ApiError error) {
                hideLoading();
                handleError(error);
            }
        });
    }

    private void finishWithResult(){
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void setupContent(ViewGroup contentView, Bundle data) {
        // dataHandler must already exist here; onCreate sets it before calling the base onCreate.
        dataHandler.trouble = (TroubleDetail) getIntent().getSerializableExtra("QUESTION");
        dataHandler.user = UserSession.getInstance(this).getUser();
        // Without a question there is nothing to transfer, so the screen closes before any view is
        // built.
        if (dataHandler.trouble == null) {
            showToast("问题不存在");
            finish();
        } else {
            binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_transfer, contentView, true);
            binding.expandableListView.setAdapter(adapter);
            binding.expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                    // Returning true consumes the click, so groups cannot be collapsed and stay
                    // open after expandAllGroups.
                    return true;
                }
            });
            // createHeaderView sets searchEdit, so it must run before the two listeners below are
            // attached to it.
            binding.expandableListView.addHeaderView(createHeaderView());
            searchEdit.setOnEditorActionListener(this);
            searchEdit.setOnTextChangeListener(this);
            binding.setHandler(new TransferClickHandler());
            loadTransferInfo(dataHandler.user);

            binding.expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                @Override
                public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                    // Children are User entries; the tapped one becomes the adapter's selection
                    // used by onAssignClick.
                    User relation = (User) parent.getExpandableListAdapter().getChild(groupPosition, childPosition);
                    adapter.setSelected(relation);
                    return true;
                }
            });

        }
    }

    private View createHeaderView(){
        ViewHeaderTransferBinding headerBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.view_header_transfer, null, false);
        searchEdit = headerBinding.mEtSearch;
        return headerBinding.getRoot();
    }

    @Override
    public void onTextChange(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        // Any edit, whatever the text, calls setRelations again with the cached organization and
        // user, then opens every group.
        adapter.setRelations(dataHandler.transfer, dataHandler.user);
        expandAllGroups();
    }

    private void expandAllGroups(){
        // The group count is read on each pass, so it reflects whatever setRelations just loaded.
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            binding.expandableListView.expandGroup(i);
        }
    }

    private void loadTransferInfo(User user){
        ApiServiceHolder.getInstance(this).getTroubleUsers()
                .enqueue(new DataCallback<Organization>() {
                    @Override
                    public void onError(ApiError error) {
                        hideLoading();
                        handleError(error);
                    }

                    @Override
                    protected void onData(Organization transfer) {
                        hideLoading();
                        adapter.setRelations(transfer, user);
                        // Cached so onTextChange can rebuild the tree without another request, and
                        // saved with the handler.
                        dataHandler.transfer = transfer;
                        expandAllGroups();
                    }
                });
    }

    public void searchTransferee() {
        // 1 means nobody matched the keyword
        switch (adapter.filterByName(dataHandler.keyword)) {
            case 1:
                showToast("没有搜索到该转交人");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getNavigationBar().title = "问题转交";
        // Set before the base onCreate runs, so any setupContent call made from there sees a
        // handler.
        this.dataHandler = ViewModelHelper.restore(savedInstanceState, DataHandler.class);
        super.onCreate(savedInstanceState);
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action is handled; returning false for other actions leaves
        // them to default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            dataHandler.keyword = v.getText().toString();
            // A keyword of only spaces, such as "  ", trims to "" and gets a prompt instead of a
            // search.
            if (dataHandler.keyword.trim().equals("")) {
                showToast("请输入内容");
            } else {
                searchTransferee();
            }
            hideKeyboard();
            return true;
        }
        return false;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saved so restore in onCreate can give the same state back after the activity is
        // recreated.
        ViewModelHelper.save(outState, dataHandler);
        super.onSaveInstanceState(outState);
    }

    public void hideKeyboard() {
        // searchEdit stays null until createHeaderView runs, which never happens when the question
        // is missing.
        if (searchEdit != null) {
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
            }
            searchEdit.clearFocus();
        }
    }

    @Parcel
    public static class DataHandler{
        public TroubleDetail trouble;
        public Organization transfer;
        public String keyword = "";
        public ObservableField<Boolean> isShowSearch = new ObservableField<>(Boolean.valueOf(false));
        public User user;
    }
}
