/*
 * List adapter that shows Article items in a policy row layout, with binding left to
 * BaseListAdapter.
 */
package com.dorriza.dyzrg.ui.adapter;

import com.dorriza.base.ui.adapter.BaseListAdapter;
import com.dorriza.dyzrg.R;
import com.dorriza.dyzrg.model.Article;

public class PolicyAdapter extends BaseListAdapter<Article> {

    @Override
    protected int getLayoutId(int position) {
        return R.layout.view_item_policy;
    }

}
