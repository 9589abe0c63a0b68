/*
 * Shows a pull-to-refresh list of comments from all moments. loadData requests the current page
 * from getAllMomentComments and passes the call to the base list's data source, and CommentAdapter
 * inflates every row from one layout.
 */
package com.dorriza.dyzrg.ui.acitivies.dynamic;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.ViewGroup;

import com.dorriza.base.ui.adapter.BaseListAdapter;
import com.dorriza.base.ui.base.BaseListActivity;
import com.dorriza.dyzrg.R;
import com.dorriza.dyzrg.api.ApiServiceHolder;
import com.dorriza.dyzrg.model.Comment;

/**
 * @Description: 党员评论
 */
public class CommentActivity extends BaseListActivity<Comment> {

    private final CommentAdapter commentAdapter = new CommentAdapter();

    @Override
    protected void setupContent(ViewGroup container, Bundle savedInstanceState) {
        super.setupContent(container, savedInstanceState);
        setAdapter(commentAdapter);
        setDividerStyle(0.5, R.color.line_color);

        // The refresh starts right after the adapter and divider are set, so the first page loads
        // without the user pulling.
        autoRefresh();
    }

    @Override
    protected void loadData() {
        ApiServiceHolder.getInstance(this)
                .getAllMomentComments(getPage())
                .enqueue(getDataSource());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title is assigned on the navigation bar before super.onCreate runs.
        getNavigationBar().title = "党员评论";
        super.onCreate(savedInstanceState);
    }


    /**
     * Every row uses view_item_comment. The position is ignored.
     */
    public static class CommentAdapter extends BaseListAdapter<Comment>{

        @Override
        protected int getLayoutId(int position) {
            return R.layout.view_item_comment;
        }

        @Override
        protected void bindData(ViewDataBinding binding, Comment item, int index) {
            // Adds nothing of its own; the Comment is bound entirely by the base adapter.
            super.bindData(binding, item, index);
        }

    }
}
