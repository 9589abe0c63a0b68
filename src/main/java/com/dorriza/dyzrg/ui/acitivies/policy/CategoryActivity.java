/*
 * Shows a paged list of Resident records fetched from the API and hands the tapped one back to the
 * caller. The base list activity drives paging: loadData requests the current page and passes the
 * result to the base data source, which fills the adapter. A tap ends the activity with RESULT_OK
 * and the chosen Resident in the result intent under "RESIDENT".
 */
package com.dorriza.dyzrg.ui.acitivies.policy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.dorriza.base.ui.adapter.BaseListAdapter;
import com.dorriza.base.ui.base.BaseListActivity;
import com.dorriza.dyzrg.R;
import com.dorriza.dyzrg.api.ApiServiceHolder;
import com.dorriza.dyzrg.model.Resident;

/**
 * 文件描述：选择户主界面
 */
public class CategoryActivity extends BaseListActivity<Resident> {

    /**
     * The same instance is attached to the list and read in the click handler, so a click position
     * is used directly as an index into this adapter's data.
     */
    final CategoryAdapter adapter = new CategoryAdapter();

    public class CategoryAdapter extends BaseListAdapter<Resident> {
        @Override
        protected int getLayoutId(int position) {
            return R.layout.view_item_category;
        }
    }

    private void finishWithResident(Resident resident) {
        Intent intent = new Intent();
        intent.putExtra("RESIDENT", resident);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void setupContent(ViewGroup rootView, Bundle savedInstanceState) {
        super.setupContent(rootView, savedInstanceState);
        setAdapter(adapter);
        autoRefresh();
        getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item is taken from the adapter field rather than parent.getAdapter(), so
                // position must equal the index in the adapter's own data list.
                Resident resident = adapter.getData().get(position);
                finishWithResident(resident);
            }
        });
    }

    @Override
    protected void loadData() {
        ApiServiceHolder.getInstance(this).getResidents(getPage()).enqueue(getDataSource());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title is assigned before super.onCreate runs, following the same order as the other
        // activities here.
        getNavigationBar().title = "户主列表";
        super.onCreate(savedInstanceState);
    }
}
