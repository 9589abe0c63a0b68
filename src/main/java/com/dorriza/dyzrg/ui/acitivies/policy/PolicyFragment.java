/*
 * Shows one tab's paged list of policy articles for a single Category. newInstance stores the
 * category in the arguments. loadData reads it back on every page load and requests the current
 * page for category.id, sending nothing when the category is absent. onCreateView configures
 * dividers, a non-selectable header, the click listener and the adapter before returning the view.
 * Tapping a row opens PolicyDetailActivity with the article and no POLICY_TYPE.
 */
package com.dorriza.dyzrg.ui.acitivies.policy;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dorriza.base.ui.fragment.BaseListFragment;
import com.dorriza.dyzrg.R;
import com.dorriza.dyzrg.api.ApiServiceHolder;
import com.dorriza.dyzrg.model.Article;
import com.dorriza.dyzrg.model.Category;
import com.dorriza.dyzrg.ui.adapter.PolicyAdapter;

import org.parceler.Parcel;

/**
 * 文件描述：政策百宝箱列表
 */

public class PolicyFragment extends BaseListFragment<Article> {

    private final PolicyAdapter articleAdapter = new PolicyAdapter();

    /**
     * The category travels in the arguments bundle under "CATEGORY", the same key
     * loadData reads back.
     */
    public static PolicyFragment newInstance(Category category) {
        Bundle args = new Bundle();
        args.putSerializable("CATEGORY", category);
        PolicyFragment fragment = new PolicyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void openDetail(Article article) {
        Intent intent = new Intent(getActivity(), PolicyDetailActivity.class);
        intent.putExtra("ARTICLE", article);
        startActivity(intent);
    }

    private void setupListView() {
        // This needs the view built by super.onCreateView, which is why setupListView is called
        // after it.
        ListView listView = getListView();

        listView.setDivider(ContextCompat.getDrawable(getActivity(), R.color.background));
        // The 10dp divider is converted to pixels and truncated. For example, a density of 2.0
        // gives 20 px, and 1.5 gives 15 px.
        listView.setDividerHeight((int) (10 * getResources().getDisplayMetrics().density));

        // The header is added before setAdapter and marked not selectable. It sits at position 0
        // and takes no clicks.
        listView.addHeaderView(createDividerHeader(), null, false);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Because the header sits at position 0, the item is read through
                // parent.getAdapter(). That adapter offsets positions past the header, so the
                // tapped row maps to its own article.
                Article article = (Article) parent.getAdapter().getItem(position);
                openDetail(article);
            }
        });
        setAdapter(articleAdapter);
        setupList();
    }

    private View createDividerHeader() {
        return LayoutInflater.from(getActivity()).inflate(R.layout.view_line_10dp, null, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        setupListView();
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void loadData() {
        Category category = (Category) getArguments().getSerializable("CATEGORY");
        // With no category in the arguments, no request is made and the list stays as it is.
        if (category != null) {
            int page = getPage();
            ApiServiceHolder.getInstance(getActivity()).getPoliciesByCategory(page, category.id).enqueue(getDataSource());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }

    @Parcel
    public static class DataHandler {
    }
}
