/*
 * Drives page-by-page loading into a list view. A caller triggers loadNextPage or refresh, and the
 * subclass's requestData sends the request with getCallback as its callback. On success the
 * callback clears the view's list for the first page, appends the new items, then records the
 * page, total and page size from the response. The loading flag blocks a second request while one
 * is pending, and both callback paths clear it. setView must be called before any response
 * arrives, since the callback writes to the view.
 */
package com.dorriza.base.paging;

import retrofit2.Response;

import com.dorriza.base.model.response.PagedResponse;
import com.dorriza.base.network.ApiClient;
import com.dorriza.base.network.callback.BaseCallback;
import com.dorriza.base.network.error.ApiError;

import java.util.ArrayList;
import java.util.List;

public abstract class PagedPresenter<T> {
    private int currentPage;
    private PageView<T> view;
    private int pageSize;
    private int totalRecord;
    private boolean loading;

    private BaseCallback<PagedResponse<T>> callback = new BaseCallback<PagedResponse<T>>() {
        @Override
        public void onSuccess(Response<?> resp, PagedResponse<T> pagedResponse) {
            loading = false;
            // An error carried inside a successful response is routed to onError, so the subclass
            // sees it through onRequestError and the list and counters stay unchanged.
            if (!dispatchError(pagedResponse)) {
                // currentPage is not updated until below, so this still reflects the page before
                // this response; after refresh it is 0 and the old items are replaced.
                if (isFirstPage()) {
                    view.getData().clear();
                }
                ArrayList<T> data = pagedResponse.data;
                appendData(data);
                onRequestSuccess(pagedResponse);
                // Counters change only after onRequestSuccess, so inside that hook nextPage and
                // isFirstPage still describe the previous page.
                currentPage = pagedResponse.getPage();
                totalRecord = pagedResponse.getTotalRecord();
                pageSize = pagedResponse.getPageSize();
            }
        }

        @Override
        public void onError(ApiError error) {
            // Cleared here too, so a failed request does not block every later one.
            loading = false;
            onRequestError(error);
        }
    };

    private void appendData(ArrayList<T> data) {
        if (data != null) {
            view.addData(data);
            view.notifyDataChanged();
        }
    }

    // Forwards an error carried by the response to the callback; true if there was one.
    private boolean dispatchError(PagedResponse<T> pagedResponse) {
        ApiError apiError = ApiClient.toAppError(pagedResponse);
        boolean error = false;
        if (apiError != null) {
            callback.onError(apiError);
            error = true;
        }
        return error;
    }

    protected abstract void requestData();

    protected abstract void onRequestError(ApiError error);

    public void setView(PageView<T> view) {
        this.view = view;
    }

    protected abstract void onRequestSuccess(PagedResponse<T> pagedResponse);

    public void loadNextPage() {
        if (!loading) {
            loading = true;
            requestData();
        }
    }

    public void refresh() {
        // Resetting to page 0 makes the next success replace the list rather than append to it; if
        // a request is already loading, no new one starts.
        currentPage = 0;
        totalRecord = 0;
        loadNextPage();
    }

    public boolean hasMore() {
        // Example: page 2 with a page size of 20 and 45 records gives 40 < 45, so more remain; at
        // page 3, 60 < 45 is false. Right after refresh, totalRecord is 0, so this is false.
        return currentPage * pageSize < totalRecord;
    }

    public int nextPage() {
        return currentPage + 1;
    }

    public boolean isFirstPage() {
        return currentPage == 0;
    }

    public interface PageView<T> {
        void addData(List<T> data);

        List<T> getData();

        void notifyDataChanged();
    }

    public BaseCallback<PagedResponse<T>> getCallback() {
        return callback;
    }
}
