/*
 * Stand-in for the pull-to-refresh library com.chanven.lib.cptr (not served): the types through
 * which a load-more footer is put into the content.
 */
package com.chanven.lib.cptr.loadmore;

import android.view.View;

public interface LoadMoreLayout {
    interface Attacher {
        void attach(FooterProvider provider, View.OnClickListener retryListener);
    }

    interface FooterProvider {
        View createView(int layoutRes);
    }
}
