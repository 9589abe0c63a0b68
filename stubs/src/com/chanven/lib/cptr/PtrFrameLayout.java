/*
 * Stand-in for the pull-to-refresh library com.chanven.lib.cptr (not served): the members the
 * app calls. A pull down on content at its top, or autoRefresh, starts a refresh through the
 * handler, and refreshComplete ends it; with load-more on, reaching the end of the list asks for
 * more until loadMoreComplete(false). It draws no header or footer.
 */
package com.chanven.lib.cptr;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.FrameLayout;

import com.chanven.lib.cptr.loadmore.LoadMoreCallback;
import com.chanven.lib.cptr.loadmore.LoadMoreHandler;
import com.chanven.lib.cptr.loadmore.LoadMoreLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.loadmore.RecyclerLoadMoreHandler;

public class PtrFrameLayout extends FrameLayout {
    private PtrDefaultHandler ptrHandler;
    private OnLoadMoreListener loadMoreListener;
    private LoadMoreHandler loadMoreHandler;
    private boolean loadMoreEnable;
    private boolean hasMore = true;
    private boolean refreshing;
    private boolean loadingMore;
    private float downY;
    private boolean pulling;

    public PtrFrameLayout(Context context) {
        super(context);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPtrHandler(PtrDefaultHandler handler) {
        this.ptrHandler = handler;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    public void setLoadMoreEnable(boolean enable) {
        loadMoreEnable = enable;
        if (enable) {
            hasMore = true;
        }
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        if (enable && loadMoreHandler == null && content != null) {
            loadMoreHandler = content instanceof RecyclerView ? new RecyclerLoadMoreHandler() : new ListLoadMoreHandler();
            loadMoreHandler.attach(content, null, null);
            loadMoreHandler.setScrollListener(content, new LoadMoreCallback() {
                @Override
                public void onLoadMore() {
                    if (loadMoreEnable && hasMore && !loadingMore && !refreshing && loadMoreListener != null) {
                        loadingMore = true;
                        loadMoreListener.loadMore();
                    }
                }
            });
        }
    }

    /**
     * The handler is called at once with no header animation; the library first scrolls its header
     * into view.
     */
    public void autoRefresh() {
        if (!refreshing && ptrHandler != null) {
            refreshing = true;
            ptrHandler.onRefreshBegin(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        track(event);
        return pulling;
    }

    /** A pull of at least 60dp starts a refresh when it is let go. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        track(event);
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            // The 60dp threshold is fixed here; the library measures the pull against its header's
            // height.
            if (pulling && event.getY() - downY >= 60 * getResources().getDisplayMetrics().density) {
                autoRefresh();
            }
            pulling = false;
        }
        return true;
    }

    private void track(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            pulling = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !pulling && !refreshing
                && event.getY() - downY > ViewConfiguration.get(getContext()).getScaledTouchSlop()
                && (getChildCount() == 0 || !getChildAt(0).canScrollVertically(-1))) {
            // A pull is allowed only when the first child cannot scroll up; the library asks its
            // handler's checkCanDoRefresh instead, which this handler type lacks.
            pulling = true;
        }
    }

    public void refreshComplete() {
        refreshing = false;
        loadingMore = false;
    }

    public void loadMoreComplete(boolean hasMore) {
        loadingMore = false;
        this.hasMore = hasMore;
    }

    /** Asks for more when a list stops scrolling with its last row shown. */
    private static class ListLoadMoreHandler implements LoadMoreHandler {
        @Override
        public void showFooter() {
        }

        @Override
        public void setScrollListener(View content, final LoadMoreCallback callback) {
            ((AbsListView) content).setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    if (scrollState == SCROLL_STATE_IDLE && view.getCount() > 0
                            && view.getLastVisiblePosition() >= view.getCount() - 1) {
                        callback.onLoadMore();
                    }
                }

                @Override
                public void onScroll(AbsListView view, int first, int visible, int total) {
                }
            });
        }

        @Override
        public boolean attach(View content, LoadMoreLayout.Attacher attacher, OnClickListener retryListener) {
            return false;
        }

        @Override
        public void hideFooter() {
        }
    }
}
