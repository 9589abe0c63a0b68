/*
 * Shows a paged ListView with pull-to-refresh and load-more inside the base activity's container.
 * Pulling down calls the presenter's refresh and reaching the end calls loadNextPage, and the
 * presenter's requestData then runs the subclass's loadData. getPage and getDataSource expose the
 * presenter's next page number and callback for that request. The presenter's error and success
 * hooks end the refresh or load-more state on the layout. setAdapter registers the adapter as the
 * presenter's page view.
 */
package com.dorriza.base.ui.base;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.dorriza.base.R;
import com.dorriza.base.network.callback.BaseCallback;
import com.dorriza.base.network.error.ApiError;
import com.dorriza.base.binding.ListViewBinding;
import com.dorriza.base.model.response.PagedResponse;
import com.dorriza.base.paging.PagedPresenter;
import com.dorriza.base.ui.adapter.BaseListAdapter;
import com.dorriza.base.util.EmptyViews;

/**
 * 带上拉加载、下拉刷新的ListView
 */
public abstract class BaseListActivity<T> extends BaseActivity {

    private PtrFrameLayout refreshLayout;
    private ListView listView;

    private final PagedPresenter<T> loadHelper = new PagedPresenter<T>() {
        @Override
        protected void requestData() {
            loadData();
        }

        @Override
        protected void onRequestError(ApiError error) {
            // Stops the refresh indicator before reporting the error so the pull header does not
            // stay open.
            refreshLayout.refreshComplete();
            handleError(error);
        }

        @Override
        protected void onRequestSuccess(PagedResponse<T> result) {
            // On the first page the load-more switch is reset and the pull header closed; later
            // pages end load-more with hasMore from the presenter.
            if (isFirstPage()) {
                refreshLayout.setLoadMoreEnable(isLoadMoreEnabled());
                refreshLayout.refreshComplete();
            } else {
                refreshLayout.loadMoreComplete(hasMore());
            }
        }
    };

    /**
     * A null from createHeaderView leaves the top container untouched; a view is added and the
     * container shown.
     */
    private void addHeaderView(ListViewBinding binding){
        View view = createHeaderView(binding.topContainer);
        if(view != null){
            binding.topContainer.addView(view);
            binding.topContainer.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Same rule for the footer: the bottom container is shown only when a view is returned.
     */
    private void addFooterView(ListViewBinding binding){
        View view = createFooterView(binding.bottomContainer);
        if(view != null){
            binding.bottomContainer.addView(view);
            binding.bottomContainer.setVisibility(View.VISIBLE);
        }
    }

    public View createHeaderView(ViewGroup parent){
        return null;
    }

    public View createFooterView(ViewGroup parent){
        return null;
    }

    /**
     * color is passed to getDrawable, so it is a drawable resource id. size is in dp, so 1.5 at
     * density 2 gives 3 px, with the int cast truncating any fraction.
     */
    public void setDividerStyle(double size, int color){
        listView.setDivider(ContextCompat.getDrawable(this, color));
        listView.setDividerHeight((int) (size * getResources().getDisplayMetrics().density));
    }

    @Override
    protected void setupContent(ViewGroup container, Bundle savedInstanceState) {
        ListViewBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.view_list, container, true);
        addHeaderView(binding);
        addFooterView(binding);
        // listView and refreshLayout exist only after setupContent. setDividerStyle, setAdapter
        // and autoRefresh must not be called before super.onCreate.
        listView = binding.listView;
        // The empty view is created in the binding's root and shown by the ListView in place of
        // rows when the adapter is empty.
        View view = createEmptyView((ViewGroup) binding.getRoot());
        if(view != null){
            listView.setEmptyView(view);
        }
        refreshLayout = binding.refreshLayout;
        // Load-more is set from isLoadMoreEnabled here and again after every first-page success.
        refreshLayout.setLoadMoreEnable(isLoadMoreEnabled());
        refreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadHelper.refresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                loadHelper.loadNextPage();
            }
        });
    }

    protected abstract void loadData();

    /**
     * The page number for loadData to request next, taken from the presenter.
     */
    public int getPage(){
        return loadHelper.nextPage();
    }

    protected boolean isLoadMoreEnabled(){
        return true;
    }

    public void autoRefresh(){
        refreshLayout.autoRefresh();
    }

    public void refreshComplete(){
        refreshLayout.refreshComplete();
    }

    /**
     * Must follow setupContent, which sets listView; the adapter becomes the presenter's page view
     * so loaded pages are delivered to it.
     */
    public void setAdapter(BaseListAdapter<T> adapter) {
        loadHelper.setView(adapter);
        listView.setAdapter(adapter);
    }

    /**
     * Override to supply a different empty view, or return null to set none.
     */
    protected View createEmptyView(ViewGroup parent){
        return EmptyViews.createEmptyView(parent);
    }

    public BaseCallback<PagedResponse<T>> getDataSource(){
        return loadHelper.getCallback();
    }

    public ListView getListView(){
        return listView;
    }
}
