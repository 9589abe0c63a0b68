/*
 * Shows a paged list of TroubleDetail items for one question type and keeps it in step with
 * changes made elsewhere. newInstance stores the type in the arguments, onAttach makes the
 * adapter, and onCreateView reads the type back, wires item clicks and hands the adapter to the
 * base list. loadData asks the API for the current page of that type and passes the reply to the
 * base class's data source. A tapped item opens QuestionDetailActivity, and onQuestionUpdated lets
 * a caller push a changed item back into the list.
 */
package com.dorriza.dyzrg.ui.acitivies.question;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.dorriza.base.ui.fragment.BaseListFragment;
import com.dorriza.dyzrg.api.ApiServiceHolder;
import com.dorriza.dyzrg.model.TroubleDetail;
import com.dorriza.dyzrg.ui.adapter.QuestionAdapter;

public class QuestionListFragment extends BaseListFragment<TroubleDetail> {
    /**
     * Made in onAttach only while still null, so a later re-attach reuses the same adapter and its
     * items.
     */
    private QuestionAdapter adapter;
    /**
     * Set from the "QUESTION_TYPE" argument in onCreateView; it picks both the API query in
     * loadData and the branch taken in updateList.
     */
    private int questionType;

    public static QuestionListFragment newInstance(int questionType) {
        Bundle args = new Bundle();
        QuestionListFragment fragment = new QuestionListFragment();
        args.putInt("QUESTION_TYPE", questionType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The adapter is made once the fragment has its activity, which newInstance cannot give.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (adapter == null) {
            adapter = new QuestionAdapter(false, context);
        }
    }

    private void openDetail(TroubleDetail dataItem) {
        Intent intent = new Intent(getActivity(), QuestionDetailActivity.class);
        // The item goes over whole as the "QUESTION" extra, carrying the position and isMine
        // values set on tap.
        intent.putExtra("QUESTION", dataItem);
        startActivityForResult(intent, 1);
    }

    /**
     * Only types 0 and 1 react. In type 0, a solvedStatus of 1 or 2 removes the item and 3 updates
     * it in place. In type 1, a status of 1 or 2 moves it to the top. Anything else leaves the
     * list unchanged.
     */
    private void updateList(TroubleDetail newItem){
        switch (questionType) {
            case 0:
                if (newItem.solvedStatus == 1 || newItem.solvedStatus == 2){
                    adapter.removeQuestion(newItem);
                }else if (newItem.solvedStatus == 3){
                    adapter.updateQuestion(newItem);
                }
                break;
            case 1:
                if (newItem.solvedStatus == 1 || newItem.solvedStatus == 2){
                    //addItem
                    adapter.removeQuestion(newItem);
                    // Writing straight into the adapter's list does not tell the view, so
                    // notifyDataSetChanged must follow or the new top row would not be drawn.
                    adapter.getData().add(0, newItem);
                    adapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TroubleDetail troubleDetail = adapter.getItem(position);
                // These fields are set on the adapter's own item, so the row in the list keeps
                // them after the tap as well.
                troubleDetail.position = position;
                troubleDetail.isMine = false;
                openDetail(troubleDetail);
            }
        });
        // A missing argument falls back to type 0. The type is read before setAdapter and
        // setupList run.
        questionType = getArguments().getInt("QUESTION_TYPE", 0);
        setAdapter(adapter);
        setupList();
        return view;
    }

    public void onQuestionUpdated(TroubleDetail newDetail){
        this.updateList(newDetail);
    }

    @Override
    protected void loadData() {
        // The page number comes from the base class, so each call fetches whichever page it is
        // tracking.
        ApiServiceHolder.getInstance(getActivity()).getRelatedTroubles(questionType, getPage())
                .enqueue(getDataSource());
    }

    @Override
    public void onRefresh() {
        // Only delegates; all refresh behaviour is the base class's.
        super.onRefresh();
    }

}
