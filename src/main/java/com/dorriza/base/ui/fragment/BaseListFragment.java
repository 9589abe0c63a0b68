/*
 * Shows a paged list with pull to refresh and load more, inflated from view_list. The anonymous
 * PagedPresenter owns the paging state and calls requestData. Subclasses answer requestData in
 * loadData by requesting getPage() and passing getDataSource() as the callback. The presenter's
 * success and error hooks then end the refresh or load-more indicators. Calls must follow the
 * order onCreateView, setAdapter, setupList: the views are null before onCreateView, and setupList
 * starts loading.
 */
package com.dorriza.base.ui.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.dorriza.base.R;
import com.dorriza.base.binding.ListViewBinding;
import com.dorriza.base.model.response.PagedResponse;
import com.dorriza.base.network.ApiClient;
import com.dorriza.base.network.callback.BaseCallback;
import com.dorriza.base.network.error.ApiError;
import com.dorriza.base.paging.PagedPresenter;
import com.dorriza.base.ui.adapter.BaseListAdapter;
import com.dorriza.base.util.EmptyViews;

/**
 * The fragment twin of BaseListActivity: a paged list with pull to refresh and load more.
 * loadData requests the page getPage() names and hands the answer to getDataSource().
 */
public abstract class BaseListFragment<T> extends Fragment {
    private PtrFrameLayout refreshLayout;
    private ListView listView;

    private final PagedPresenter<T> loadHelper = new PagedPresenter<T>() {
        @Override
        protected void requestData() {
            loadData();
        }

        @Override
        protected void onRequestError(ApiError error) {
            // Only the pull indicator is stopped here; ApiClient.handleError reports the error
            // against the hosting activity.
            refreshLayout.refreshComplete();
            ApiClient.handleError(getActivity(), error);
        }

        @Override
        protected void onRequestSuccess(PagedResponse<T> result) {
            // On the first page, load more is enabled again and the pull indicator stops. A later
            // page ends the load-more footer and passes hasMore() to it.
            if (isFirstPage()) {
                refreshLayout.setLoadMoreEnable(true);
                refreshLayout.refreshComplete();
            } else {
                refreshLayout.loadMoreComplete(hasMore());
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the root and the framework adds it to
        // the container.
        ListViewBinding binding = DataBindingUtil.inflate(inflater, R.layout.view_list, container, false);
        listView = binding.listView;
        // The empty view sits inside the binding's root; ListView shows it in place of rows
        // whenever the adapter is empty.
        listView.setEmptyView(EmptyViews.createEmptyView((ViewGroup) binding.getRoot()));
        refreshLayout = binding.refreshLayout;
        refreshLayout.setLoadMoreEnable(true);
        refreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                onRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                loadHelper.loadNextPage();
            }
        });
        return binding.getRoot();
    }

    protected abstract void loadData();

    /** Loads the first page again. */
    public void onRefresh() {
        loadHelper.refresh();
    }

    /** Starts loading the list; call it after setAdapter. */
    public void setupList() {
        // autoRefresh starts a refresh through the handler set in onCreateView, which reaches
        // loadHelper.refresh and from there loadData.
        refreshLayout.autoRefresh();
    }

    public void setAdapter(BaseListAdapter<T> adapter) {
        loadHelper.setView(adapter);
        listView.setAdapter(adapter);
    }

    public ListView getListView() {
        return listView;
    }

    public int getPage() {
        return loadHelper.nextPage();
    }

    public BaseCallback<PagedResponse<T>> getDataSource() {
        return loadHelper.getCallback();
    }
}
