/*
 * Shows question categories fetched from the server and returns the one the user taps to the
 * caller. The tapped category goes back as the "CATEGORY" extra with RESULT_OK, which
 * PostQuestionActivity reads for its request code 100. setupContent inflates the layout, starts
 * the request and then attaches the adapter. A loading indicator is shown while the request runs
 * and is hidden on both success and error.
 */
package com.dorriza.dyzrg.ui.acitivies.question;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.dorriza.base.network.callback.DataCallback;
import com.dorriza.base.network.error.ApiError;
import com.dorriza.base.ui.base.BaseActivity;
import com.dorriza.base.ui.adapter.BaseListAdapter;
import com.dorriza.dyzrg.R;
import com.dorriza.dyzrg.api.ApiServiceHolder;
import com.dorriza.dyzrg.databinding.CategoryBinding;
import com.dorriza.dyzrg.model.Category;

import java.util.ArrayList;

public class CategoryActivity extends BaseActivity {

    private final CategoryAdapter adapter = new CategoryAdapter();

    private void setupList(CategoryBinding binding) {
        binding.listView.setAdapter(adapter);
        binding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position given by the list view indexes straight into the adapter's data.
                Category item = adapter.getItem(position);
                finishWithCategory(item);
            }
        });
    }

    private void finishWithCategory(Category category) {
        Intent data = new Intent();
        data.putExtra("CATEGORY", category);
        // The result is set before finish so the caller's onActivityResult receives it.
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Every row uses the same layout; binding the row data is left to BaseListAdapter.
     */
    private static class CategoryAdapter extends BaseListAdapter<Category> {
        @Override
        protected int getLayoutId(int position) {
            return R.layout.view_item_category_question;
        }
    }

    private void loadCategories() {
        showLoading();
        ApiServiceHolder.getInstance(this).getTroubleCategories().enqueue(new DataCallback<ArrayList<Category>>() {
            @Override
            public void onError(ApiError error) {
                hideLoading();
                handleError(error);
            }

            @Override
            protected void onData(ArrayList<Category> data) {
                hideLoading();
                // Appends to whatever the adapter already holds; loadCategories is called only
                // once, from setupContent.
                adapter.getData().addAll(data);
                adapter.notifyDataSetChanged();
            }
        });
    }


    @Override
    protected void setupContent(ViewGroup container, Bundle savedInstanceState) {
        CategoryBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_category, container, true);
        // The request starts before the list is wired up, but the adapter is a final field that
        // already exists, so the callback has somewhere to put the data.
        loadCategories();
        setupList(binding);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title is set before super.onCreate so it is in place while the base class's creation
        // runs.
        getNavigationBar().title = "问题类别";
        super.onCreate(savedInstanceState);
    }

}
