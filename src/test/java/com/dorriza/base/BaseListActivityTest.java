/*
 * Drives BaseListActivity through paging, refresh and a failed load, using a list of honors
 * fetched from the stub server two at a time. setUp logs in so the honors calls carry a session
 * cookie. HonorListActivity counts each request it starts and each answer it gets before passing
 * the answer on to the base class's data source. Loading more is triggered by calling the list's
 * scroll listener directly, and Await waits for the counts or item totals each step expects.
 */
package com.dorriza.base;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.dorriza.base.network.ApiClient;
import com.dorriza.base.network.callback.BaseCallback;
import com.dorriza.base.network.error.ApiError;
import com.dorriza.base.paging.session.SessionManager;
import com.dorriza.base.ui.adapter.BaseListAdapter;
import com.dorriza.base.ui.base.BaseListActivity;
import com.dorriza.base.model.response.DataResponse;
import com.dorriza.base.model.response.PagedResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.Map;

import retrofit2.Response;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BaseListActivityTest {

    /** A list of honors, two a page, as the app's list screens are built. */
    public static class HonorListActivity extends BaseListActivity<Map<String, Object>> {
        /**
         * Static because Robolectric creates the activity itself; each test sets it before
         * building one.
         */
        static TestApi api;
        /**
         * Counted as loadData starts a call, while answers count once per reply, success or
         * failure, so the two differ while a call is in flight.
         */
        int requests;
        int answers;

        @Override
        protected void setupContent(ViewGroup container, Bundle savedInstanceState) {
            super.setupContent(container, savedInstanceState);
            setAdapter(new BaseListAdapter<Map<String, Object>>() {
                @Override
                protected int getLayoutId(int position) {
                    return R.layout.view_item_text;
                }

                @Override
                protected void bindData(ViewDataBinding binding, Map<String, Object> item, int position) {
                    binding.setVariable(BR.item, item.get("title"));
                    binding.executePendingBindings();
                }
            });
            // Starts the first load during setup, which is why one request exists as soon as the
            // activity is built.
            autoRefresh();
        }

        @Override
        protected void loadData() {
            requests++;
            // Taken when the request starts and reused when it answers, so the reply goes to the
            // source for this request.
            final BaseCallback<PagedResponse<Map<String, Object>>> source = getDataSource();
            // Page size 2: with the stub's three honors, the pages hold 2, 1 and then 0 items.
            api.honors(String.valueOf(getPage()), 2).enqueue(new BaseCallback<PagedResponse<Map<String, Object>>>() {
                @Override
                public void onSuccess(Response<?> resp, PagedResponse<Map<String, Object>> body) {
                    answers++;
                    source.onSuccess(resp, body);
                }

                @Override
                public void onError(ApiError error) {
                    answers++;
                    source.onError(error);
                }
            });
        }
    }

    private TestApi api;

    @Before
    public void setUp() throws IOException {
        StubServer.start().reset();
        api = ApiClient.createService(RuntimeEnvironment.getApplication(), TestApi.class);
        HonorListActivity.api = api;
        // Needed because the stub refuses honors without a session, which would turn every load
        // into an error.
        login();
    }

    private void login() {
        final boolean[] done = new boolean[1];
        api.login("13800000001", "123456").enqueue(new BaseCallback<DataResponse<Map<String, Object>>>() {
            @Override
            public void onSuccess(Response<?> resp, DataResponse<Map<String, Object>> body) {
                SessionManager.getInstance(RuntimeEnvironment.getApplication()).saveCookies(resp);
                done[0] = true;
            }

            @Override
            public void onError(ApiError error) {
                throw new AssertionError(error.getMessage());
            }
        });
        Await.until(() -> done[0]);
    }

    private static void reachEnd(ListView list) {
        // Calls the list's own scroll listener with the idle state, as when a user stops scrolling
        // at the end of the list.
        shadowOf(list).getOnScrollListener().onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    @Test
    public void pagesAppendUntilTheLastAndRefreshReplaces() {
        ActivityController<HonorListActivity> controller = Robolectric.buildActivity(HonorListActivity.class).setup();
        HonorListActivity activity = controller.get();
        ListView list = activity.getListView();
        // The first page fills the list with two items.
        Await.until(() -> list.getAdapter().getCount() == 2);
        assertEquals("暂无数据显示", ((TextView) list.getEmptyView().findViewById(R.id.tvDesc)).getText().toString());

        reachEnd(list);
        // The second page appends its one item: 2 + 1 gives 3.
        Await.until(() -> list.getAdapter().getCount() == 3);
        assertEquals(2, activity.requests);

        // hasMore() still holds the counters of the page before while a page is handled, so
        // one more, empty page is asked for before loading more stops.
        reachEnd(list);
        Await.until(() -> activity.answers == 3);
        reachEnd(list);
        // Runs any posted work before counting, so a late fourth request would show up.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("no page after the last", 3, activity.requests);
        // The empty page adds nothing.
        assertEquals(3, list.getAdapter().getCount());

        activity.autoRefresh();
        // Refresh goes back to the first page and replaces the three items with its two.
        Await.until(() -> activity.requests == 4 && list.getAdapter().getCount() == 2);

        BaseListAdapter<Map<String, Object>> adapter = (BaseListAdapter<Map<String, Object>>) list.getAdapter();
        // Passing the adapter its own list must keep the items; a copy that first cleared the
        // target would leave 0.
        adapter.setItems(adapter.getData());
        assertEquals(2, adapter.getCount());
    }

    @Test
    public void aFailedRequestDoesNotBlockTheNextRefresh() throws IOException {
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // Points new services at a port where nothing listens; the service built next is the one
        // that uses it.
        System.setProperty(StubServer.HOST_PROPERTY, "http://127.0.0.1:" + closedPort + "/");
        HonorListActivity.api = ApiClient.createService(RuntimeEnvironment.getApplication(), TestApi.class);
        StubServer.start();
        HonorListActivity activity = Robolectric.buildActivity(HonorListActivity.class).setup().get();
        Await.until(() -> activity.requests == 1);
        // The failed first load reports the network error as a toast.
        Await.until(() -> "网络连接出问题了".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));

        HonorListActivity.api = api;
        // With the working api back, a refresh loads normally, so the earlier failure left nothing
        // blocking; the list reaches 2 items on the second request.
        activity.autoRefresh();
        Await.until(() -> activity.getListView().getAdapter().getCount() == 2);
        assertEquals(2, activity.requests);
    }
}
