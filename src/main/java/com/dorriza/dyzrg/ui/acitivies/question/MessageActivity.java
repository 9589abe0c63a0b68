/*
 * A paged list of question messages loaded from the server. Each row's binding gets a
 * MessageClickHandler, and a question click on a row opens QuestionDetailActivity with that
 * question as the "QUESTION" extra. setupContent attaches the adapter and calls autoRefresh, and
 * loadData asks for the current page and passes the response to the list's data source.
 */
package com.dorriza.dyzrg.ui.acitivies.question;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.dorriza.base.ui.base.BaseListActivity;
import com.dorriza.base.ui.adapter.BaseListAdapter;
import com.dorriza.dyzrg.R;
import com.dorriza.dyzrg.api.ApiServiceHolder;
import com.dorriza.dyzrg.databinding.MessageItemBinding;
import com.dorriza.dyzrg.model.TroubleAction;
import com.dorriza.dyzrg.model.TroubleDetail;

public class MessageActivity extends BaseListActivity<TroubleAction> {


    private class MessageAdapter extends BaseListAdapter<TroubleAction> {


        @Override
        protected int getLayoutId(int position) {
            return R.layout.view_item_message;
        }

        @Override
        protected void bindData(ViewDataBinding binding, TroubleAction data, int position) {
            ((MessageItemBinding)binding).setClickHandler(new MessageClickHandler());
            super.bindData(binding, data, position);
        }
    }

    public class MessageClickHandler {

        public void onQuestionClick(View view, TroubleDetail question) {
            openQuestion(question);
        }

    }

    public void openQuestion(TroubleDetail question) {
        Intent intent = new Intent(this, QuestionDetailActivity.class);
        intent.putExtra("QUESTION", question);
        startActivity(intent);
    }

    private final MessageAdapter adapter = new MessageAdapter();

    @Override
    protected void setupContent(ViewGroup container, Bundle savedInstanceState) {
        super.setupContent(container, savedInstanceState);
        // Thin dividers between rows, drawn in line_color.
        setDividerStyle(1.0, R.color.line_color);
        setAdapter(adapter);
        autoRefresh();
    }

    @Override
    protected void loadData() {

            // The data source is the callback, so the page's result goes straight back into the
            // base list.
            ApiServiceHolder.getInstance(this).getTroubleMessages(getPage()).enqueue(getDataSource());

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the title is in place while the base class's creation runs.
        getNavigationBar().title = "问题消息";
        super.onCreate(savedInstanceState);
    }

    }
