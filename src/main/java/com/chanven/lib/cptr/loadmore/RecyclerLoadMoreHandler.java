/*
 * Adds a load-more footer to a RecyclerView and fires a load-more callback when scrolling stops at
 * the bottom of the list. attach must run first: it takes the adapter as a FooterAdapter and,
 * through the attacher, hands over a provider that inflates the footer view. showFooter and
 * hideFooter later add and remove that same view through the adapter. setScrollListener registers
 * a separate ScrollListener that only watches scroll-state changes and never touches the footer.
 */
package com.chanven.lib.cptr.loadmore;

import android.content.Context;
import android.os.Build;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

public class RecyclerLoadMoreHandler implements LoadMoreHandler {
    /**
     * Must be implemented by the RecyclerView's adapter so the footer can be added and removed.
     */
    public interface FooterAdapter {
        void addFooter(View view);

        void removeFooter(View view);
    }

    private FooterAdapter footerAdapter;

    private View footerView;

    @Override
    public void showFooter() {
        // footerView stays null until the attacher calls createView, so before that showing the
        // footer does nothing.
        if (footerView != null) {
            footerAdapter.addFooter(footerView);
        }
    }

    @Override
    public void setScrollListener(View content, @NonNull LoadMoreCallback listener) {
        RecyclerView recyclerView = (RecyclerView) content;
        // Each call adds one more listener, so calling this twice fires onLoadMore twice for one
        // stop.
        recyclerView.addOnScrollListener(new ScrollListener(listener));
    }

    @Override
    public boolean attach(
            View content, LoadMoreLayout.Attacher attacher,
            View.OnClickListener retryListener) {
        RecyclerView recyclerView = (RecyclerView) content;
        RecyclerView.Adapter adapter = recyclerView.getAdapter();

        // The adapter must already be set on the RecyclerView and implement FooterAdapter; a null
        // adapter also fails this check and throws.
        if (!(adapter instanceof FooterAdapter)) {
            throw new UnsupportedOperationException(
                    "To use RecyclerView in PtfFramelayout must be implement HaeaderAndFooter interface");

        }

        footerAdapter = (FooterAdapter) adapter;

        if (attacher != null) {
            Context context = recyclerView.getContext();
            attacher.attach(new LoadMoreLayout.FooterProvider() {
                @Override
                public View createView(@LayoutRes int footerRes) {
                    // Passing recyclerView as parent with attachToRoot false gives the footer
                    // layout params for the list without adding it as a direct child; the adapter
                    // adds it instead.
                    footerView = LayoutInflater.from(context).inflate(footerRes, recyclerView,
                            false);
                    return addFooter(footerView);
                }

                public View addFooter(View footerView) {
                    footerAdapter.addFooter(footerView);
                    return footerView;

                }
            }, retryListener);
            // True only when an attacher was given; without one no footer can ever be created.
            return true;
        }

        return false;
    }

    private static class ScrollListener extends RecyclerView.OnScrollListener {
        private LoadMoreCallback listener;

        public ScrollListener(LoadMoreCallback listener) {
            this.listener = listener;
        }

        private boolean isAtBottom(RecyclerView recyclerView) {
            return !this.canScrollDown(recyclerView);
        }

        private boolean canScrollDown(RecyclerView recyclerView) {
            boolean res = true;
            // Below API 14 the view also counts as scrollable while scrollY is less than its
            // height.
            if (Build.VERSION.SDK_INT < 14) {
                if (ViewCompat.canScrollVertically(recyclerView, 1) || recyclerView.getScrollY() < recyclerView.getHeight()) {
                    res = true;
                } else {
                    res = false;
                }
            } else {
                res = ViewCompat.canScrollVertically(recyclerView, 1);
            }

            return res;
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // State 0 is the idle state, so loading is requested once when a drag or fling ends at
            // the bottom, not on every scrolled pixel.
            if (newState == 0 && this.isAtBottom(recyclerView) && this.listener != null) {
                this.listener.onLoadMore();
            }
        }
    }

    @Override
    public void hideFooter() {
        // Removal relies on footerAdapter from attach and on the same footerView instance that was
        // added.
        if (footerView != null) {
            footerAdapter.removeFooter(footerView);
        }
    }
}
