/*
 * List adapter for Comment rows that inflates one fixed layout. It keeps the binding of the row
 * bound most recently, then leaves item binding to BaseListAdapter.
 */
package com.dorriza.dyzrg.ui.adapter;

import android.databinding.ViewDataBinding;

import com.dorriza.base.ui.adapter.BaseListAdapter;
import com.dorriza.dyzrg.R;
import com.dorriza.dyzrg.databinding.CommentQuestionItemBinding;
import com.dorriza.dyzrg.model.Comment;

public class CommentQuestionAdapter extends BaseListAdapter<Comment> {
    @Override
    protected int getLayoutId(int position) {
        return R.layout.view_item_coment_question;
    }

    /**
     * Overwritten on each bindData call, so it holds only the last row bound, not any fixed row.
     */
    CommentQuestionItemBinding binding;

    @Override
    protected void bindData(ViewDataBinding viewDataBinding, Comment item, int position) {
        binding = (CommentQuestionItemBinding) viewDataBinding;
        super.bindData(viewDataBinding, item, position);
    }
}
