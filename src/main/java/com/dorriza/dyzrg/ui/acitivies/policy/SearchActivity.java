/*
 * A search screen for articles. The header view holds the search field. Pressing the keyboard's
 * search action stores the typed text in keyword and calls autoRefresh, and loadData sends that
 * keyword with the current page to the policy search API. A blank keyword clears the shown results
 * without a request, and a load with a blank keyword ends through the data source's error path.
 * Tapping a result opens PolicyDetailActivity with the article as the "ARTICLE" extra, and the
 * header's back handler finishes the activity.
 */
package com.dorriza.dyzrg.ui.acitivies.policy;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.dorriza.base.network.error.ApiError;
import com.dorriza.base.ui.base.BaseListActivity;
import com.dorriza.dyzrg.R;
import com.dorriza.dyzrg.api.ApiServiceHolder;
import com.dorriza.dyzrg.databinding.PolicySearchBinding;
import com.dorriza.dyzrg.model.Article;
import com.dorriza.dyzrg.ui.adapter.PolicyAdapter;

public class SearchActivity extends BaseListActivity<Article> implements  TextView.OnEditorActionListener{

    /**
     * Assigned only in createHeaderView, so setupContent relies on that method having already run
     * when it calls setPresenter on it.
     */
    public PolicySearchBinding binding;
    /**
     * Starts empty, so a load that runs before any search goes through loadData's error branch.
     */
    private String keyword = "";
    private final PolicyAdapter resultAdapter = new PolicyAdapter();
    private EditText searchInput;

    private void openArticle(Article article) {
        Intent intent = new Intent(this, PolicyDetailActivity.class);
        intent.putExtra("ARTICLE", article);
        startActivity(intent);
    }

    @Override
    public View createHeaderView(ViewGroup parent) {
        // Inflated with attachToRoot set to false, so the view is only returned here and is not
        // added to parent.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.view_policy_search, parent, false);
        return binding.getRoot();
    }

    /**
     * Bound as the header layout's presenter in setupContent; the layout's back control calls
     * onBackClick.
     */
    public class SearchBackHandler {
        public void onBackClick(View view) {
            finish();
        }
    }

    private SearchBackHandler clickHandler = new SearchBackHandler();


    @Override
    protected void setupContent(ViewGroup container, Bundle savedInstanceState) {
        super.setupContent(container, savedInstanceState);
        setAdapter(resultAdapter);
        binding.setPresenter(clickHandler);
        searchInput = binding.searchEdit;
        searchInput.setOnEditorActionListener(this);
        searchInput.requestFocus();

        // Converts 10 dp to pixels; for example, a density of 2.0 gives a divider of 20 px.
        getListView().setDividerHeight((int) (10 * getResources().getDisplayMetrics().density));
        getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Article article = resultAdapter.getItem(position);
                openArticle(article);
            }
        });
    }

    @Override
    protected void loadData() {

        if (keyword.trim().equals("")) {
            // Ends this load through the error path, which shows the message and lets the list
            // load again, instead of searching for nothing.
            getDataSource().onError(new ApiError("请输入关键字", ApiError.ErrorType.BUSINESS));
            return;
        }

        performSearch();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the setting is already in place while the base class's
        // creation runs.
        getNavigationBar().showHeader = false;
        super.onCreate(savedInstanceState);
        // Fetched after super.onCreate; hideKeyboard checks it for null, so an early call only
        // clears focus.
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action is handled; for any other action the method returns false so the
        // default handling goes on.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            keyword = v.getText().toString();
            if (keyword.trim().equals("")) {
                // A blank keyword empties the list locally and sends no request.
                resultAdapter.getData().clear();
                resultAdapter.notifyDataSetChanged();
            }else{
                autoRefresh();
            }

            hideKeyboard();
            // Returning true marks the search action as consumed.
            return true;
        }
        return false;
    }

    private InputMethodManager inputMethodManager;

    public void hideKeyboard() {
        // searchInput is null until setupContent has run.
        if (searchInput == null) return;
        if (inputMethodManager != null)
            inputMethodManager.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
        searchInput.clearFocus();
    }

    public void performSearch() {
        // The data source is the callback, so the response for this page goes back into the base
        // list.
        ApiServiceHolder.getInstance(this).searchPolicies(getPage(), keyword).enqueue(getDataSource());
    }
}
