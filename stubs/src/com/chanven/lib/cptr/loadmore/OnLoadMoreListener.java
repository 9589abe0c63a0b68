/*
 * Stand-in for the pull-to-refresh library com.chanven.lib.cptr (not served): asked for the
 * next page.
 */
package com.chanven.lib.cptr.loadmore;

public interface OnLoadMoreListener {
    void loadMore();
}
