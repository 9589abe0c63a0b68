/*
 * Stand-in for the pull-to-refresh library com.chanven.lib.cptr (not served): told by a
 * LoadMoreHandler that its content reached the end.
 */
package com.chanven.lib.cptr.loadmore;

public interface LoadMoreCallback {
    void onLoadMore();
}
