/*
 * Shows the policy categories as tabs, each backed by a PolicyFragment in a view pager.
 * setupContent inflates the layout and requests the categories. On success they are stored in the
 * DataHandler, and bindCategories rebuilds the tabs and fragments in one loop, in the same order,
 * so tab position N maps to pager page N. The DataHandler is restored from the saved Bundle before
 * super.onCreate and written back in onSaveInstanceState. The right navigation button opens
 * SearchActivity.
 */
package com.dorriza.dyzrg.ui.acitivies.policy;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;

import com.dorriza.base.network.callback.DataCallback;
import com.dorriza.base.network.error.ApiError;
import com.dorriza.base.ui.base.BaseActivity;
import com.dorriza.base.viewmodel.ViewModelHelper;
import com.dorriza.dyzrg.R;
import com.dorriza.dyzrg.api.ApiServiceHolder;
import com.dorriza.dyzrg.databinding.PolicyActivityBinding;
import com.dorriza.dyzrg.model.Category;
import com.dorriza.dyzrg.ui.adapter.PolicyPagerAdapter;

import java.util.ArrayList;

import org.parceler.Parcel;

/**
 * 文件描述：政策百宝箱界面
 */

public class PolicyActivity extends BaseActivity {
    /**
     * Restored in onCreate before super.onCreate, and then read by setupContent and
     * bindCategories.
     */
    private DataHandler dataHandler;

    public PolicyActivityBinding binding;

    private void bindCategories() {
        // Must be non-null here. The field starts as an empty list, and onData replaces it with
        // the list returned by the server.
        ArrayList<Category> categories = dataHandler.categories;

        // An empty list leaves any existing tabs and pager adapter as they are.
        if (categories.size() > 0) {
            PolicyPagerAdapter adapter = new PolicyPagerAdapter(getSupportFragmentManager());
            // Tabs and fragments are cleared together, so both end up with exactly one entry per
            // category. For example, 3 categories give tabs 0 to 2 and pages 0 to 2.
            binding.tabLayout.removeAllTabs();
            adapter.getFragments().clear();

            for (int index = 0; index < categories.size(); ++index) {
                Category category = categories.get(index);
                PolicyFragment fragment = PolicyFragment.newInstance(category);
                adapter.getFragments().add(fragment);
                TabLayout.Tab tab = binding.tabLayout.newTab().setText(category.name);
                binding.tabLayout.addTab(tab);
            }

            // Tab selection drives the pager. Passing false to setCurrentItem switches the page
            // without a scroll animation.
            binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    int position = tab.getPosition();
                    binding.viewPager.setCurrentItem(position, false);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });

            adapter.notifyDataSetChanged();
            binding.viewPager.setCurrentItem(0, false);
            binding.viewPager.setLocked(true);
            binding.viewPager.setAdapter(adapter);
        }
    }

    private void loadCategories() {
        ApiServiceHolder.getInstance(this).getPolicyCategories().enqueue(new DataCallback<ArrayList<Category>>() {
            @Override
            public void onError(ApiError error) {
                handleError(error);
            }

            @Override
            protected void onData(ArrayList<Category> data) {
                // Storing the server list in the DataHandler means a later onSaveInstanceState
                // persists it.
                dataHandler.categories = data;
                bindCategories();
            }
        });
    }

    @Override
    protected void setupContent(ViewGroup rootView, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_policy, rootView, true);
        binding.setDataHandler(dataHandler);
        loadCategories();
    }

    @Override
    public void onClickRightButton(View rightButton) {
        Intent intent = new Intent(this, SearchActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getNavigationBar().title = "政策百宝箱";
        getNavigationBar().showRight = true;
        getNavigationBar().rightIcon = R.drawable.ic_search_right;
        // Restored before super.onCreate, because setupContent binds this object into the layout.
        dataHandler = ViewModelHelper.restore(savedInstanceState, DataHandler.class);
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The DataHandler is put into the Bundle before super.onSaveInstanceState runs.
        ViewModelHelper.save(outState, dataHandler);
        super.onSaveInstanceState(outState);
    }

    @Parcel
    public static class DataHandler {
        public ArrayList<Category> categories = new ArrayList<>();
    }
}
