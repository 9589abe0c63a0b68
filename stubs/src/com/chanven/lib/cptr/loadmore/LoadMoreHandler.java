/*
 * Stand-in for the pull-to-refresh library com.chanven.lib.cptr (not served): watches one kind
 * of content for its end and shows or hides its footer.
 */
package com.chanven.lib.cptr.loadmore;

import android.view.View;

public interface LoadMoreHandler {
    void showFooter();

    void setScrollListener(View content, LoadMoreCallback callback);

    boolean attach(View content, LoadMoreLayout.Attacher attacher, View.OnClickListener retryListener);

    void hideFooter();
}
