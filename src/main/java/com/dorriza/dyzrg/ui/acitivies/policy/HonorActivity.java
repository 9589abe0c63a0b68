/*
 * Lists activity articles page by page, with a header view above the list, and opens
 * PolicyDetailActivity for a tapped article. loadData asks for the current page of honors and
 * passes the result to the base class data source. createHeaderView supplies the header view.
 * setupList runs after super.onCreate, so the list view exists by the time the divider, adapter
 * and click listener are attached to it.
 */
package com.dorriza.dyzrg.ui.acitivies.policy;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.dorriza.base.ui.base.BaseListActivity;
import com.dorriza.dyzrg.R;
import com.dorriza.dyzrg.api.ApiServiceHolder;
import com.dorriza.dyzrg.databinding.HonorHeaderBinding;
import com.dorriza.dyzrg.model.Article;
import com.dorriza.dyzrg.ui.adapter.MemberAdapter;

public class HonorActivity extends BaseListActivity<Article> {
    private final MemberAdapter adapter = new MemberAdapter();

    /**
     * Sends POLICY_TYPE 1. PolicyDetailActivity treats any nonzero type as an activity: the title
     * is "活动详情" and the detail comes from loadActivityDetail.
     */
    private void openDetail(Article article) {
        Intent intent = new Intent(this, PolicyDetailActivity.class);
        intent.putExtra("ARTICLE", article);
        intent.putExtra("POLICY_TYPE", 1);
        startActivity(intent);
    }

    private void setupList() {
        setDividerStyle(10.0, R.color.background);
        setAdapter(adapter);
        autoRefresh();
        getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The lookup goes through parent.getAdapter(), so position is read against the
                // adapter the list view actually holds, including any header offset it adds.
                Article article = (Article) parent.getAdapter().getItem(position);
                openDetail(article);
            }
        });
    }

    private View inflateHeader() {
        // The layout is inflated with no parent and attachToRoot false, so createHeaderView's
        // caller decides where the returned root view is placed.
        HonorHeaderBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.view_header_honor, null, false);
        return binding.getRoot();
    }

    @Override
    public View createHeaderView(ViewGroup rootView) {
        return inflateHeader();
    }

    @Override
    protected void loadData() {
        int page = getPage();
        ApiServiceHolder.getInstance(this).getHonors(page).enqueue(getDataSource());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getNavigationBar().title = "活动风采展示";
        super.onCreate(savedInstanceState);
        setupList();
    }
}
