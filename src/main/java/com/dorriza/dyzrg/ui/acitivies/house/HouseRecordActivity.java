/*
 * Paged list of the user's visit records, with an edit mode that reveals a delete control on each
 * row. loadData fetches the current page and hands the result to the base list's data source, and
 * autoRefresh triggers the first load. The right navigation button toggles editMode in the adapter
 * and rebinds every row. A delete runs from the row's click handler through a confirmation dialog
 * to a server call. The row is removed locally only when the server accepts the delete.
 */
package com.dorriza.dyzrg.ui.acitivies.house;

import android.databinding.ViewDataBinding;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import retrofit2.Response;

import com.dorriza.base.model.response.DataResponse;
import com.dorriza.base.network.callback.BaseCallback;
import com.dorriza.base.network.error.ApiError;
import com.dorriza.base.ui.adapter.BaseListAdapter;
import com.dorriza.base.ui.base.BaseListActivity;
import com.dorriza.dyzrg.R;
import com.dorriza.dyzrg.api.ApiServiceHolder;
import com.dorriza.dyzrg.databinding.HomeRecordItemBinding;
import com.dorriza.dyzrg.model.VisitRecord;

public class HouseRecordActivity extends BaseListActivity<VisitRecord> {

    /**
     * A single adapter instance is shared by the list, the edit toggle and deleteRecord, which
     * edits its data directly.
     */
    private final RecordAdapter adapter = new RecordAdapter();

    private class RecordAdapter extends BaseListAdapter<VisitRecord> {

        /**
         * Read on every bind; it starts false, which matches the right-button text set in
         * onCreate.
         */
        private boolean editMode;


        @Override
        protected int getLayoutId(int position) {
            return R.layout.view_item_homerecord;
        }

        @Override
        protected void bindData(ViewDataBinding binding, VisitRecord data, int position) {

            HomeRecordItemBinding itemBinding = (HomeRecordItemBinding) binding;

            // Every bind sets delete visibility from the current mode, so a full rebind is enough
            // to switch all rows.
            itemBinding.setShowDelete(editMode);
            itemBinding.setClickHandler(new DeleteClickHandler());
            super.bindData(binding, data, position);

        }
    }


    private void configureView() {
        setDividerStyle(0.5, R.color.background);
        setAdapter(adapter);
    }

    @Override
    protected void setupContent(ViewGroup contentView, Bundle savedInstanceState) {

        super.setupContent(contentView, savedInstanceState);
        configureView();
        // The first page loads right after setup.
        autoRefresh();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    public class DeleteClickHandler {
        public void onDeleteClick(View itemView, final VisitRecord data) {
            confirmDelete(data);
        }
    }

    /**
     * Nothing is deleted until the positive button is pressed; the negative button only dismisses
     * the dialog.
     */
    public void confirmDelete(final VisitRecord data){

        new AlertDialog.Builder(this).setMessage("删除记录?").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                deleteRecord(data);
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    public void deleteRecord(final VisitRecord data) {
        showLoading();

        ApiServiceHolder.getInstance(this).deleteUserRecord(data.id).enqueue(new BaseCallback<DataResponse<Object>>() {
            @Override
            public void onSuccess(Response<?> resp, DataResponse<Object> response) {
                hideLoading();
                // handleApiResponse returning false is the accepted case; only then is the bound
                // record removed from the adapter's list and the list redrawn.
                if (!handleApiResponse(response)) {
                    showToast(response.getMessage());
                    adapter.getData().remove(data);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(ApiError error) {
                hideLoading();
                handleError(error);
            }
        });
    }

    @Override
    protected void loadData() {
        int page = getPage();
        // getDataSource supplies the callback that delivers this page to the base list.
        ApiServiceHolder.getInstance(this).getUserRecords(page).enqueue(getDataSource());
    }

    @Override
    public void onClickRightButton(View view) {
        // The button text and editMode flip together, so the label always offers the opposite
        // action.
        if (!adapter.editMode) {
            getNavigationBar().setRightText("取消");
            adapter.editMode = true;
        } else {
            getNavigationBar().setRightText("编辑");
            adapter.editMode = false;
        }

        // Rebinding all rows applies the new mode to the delete control on each visible item.
        adapter.notifyDataSetChanged();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getNavigationBar().title = "党员入户记录";
        getNavigationBar().rightText = "编辑";
        super.onCreate(savedInstanceState);
    }

}
