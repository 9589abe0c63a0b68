/*
 * Checks ApiClient against a local stub server: how answer envelopes become ApiError types, how
 * the session cookie is saved and sent, and how HTTP and connection failures are reported. errorOf
 * reduces any call to one ApiError or null, reading the body of a successful answer through
 * toAppError. login saves the cookies of its answer through SessionManager so later calls count as
 * logged in. Both helpers wait with Await because the callbacks arrive through the main looper.
 */
package com.dorriza.base;

import android.content.Context;

import com.dorriza.base.model.response.DataResponse;
import com.dorriza.base.model.response.PagedResponse;
import com.dorriza.base.network.ApiClient;
import com.dorriza.base.network.callback.BaseCallback;
import com.dorriza.base.network.callback.DataCallback;
import com.dorriza.base.network.error.ApiError;
import com.dorriza.base.paging.session.SessionManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    private Context context;
    private TestApi api;

    @Before
    public void setUp() throws IOException {
        // Reset before each test so a result doesn't depend on which test ran before.
        StubServer.start().reset();
        context = RuntimeEnvironment.getApplication();
        api = ApiClient.createService(context, TestApi.class);
    }

    /** The error that a call ends with, or null when its envelope says ok. */
    private static <T> ApiError errorOf(Call<T> call) {
        // One-element arrays because the anonymous callback can only capture final locals but must
        // hand back its result.
        final ApiError[] error = new ApiError[1];
        final boolean[] done = new boolean[1];
        call.enqueue(new BaseCallback<T>() {
            @Override
            public void onSuccess(Response<?> resp, T body) {
                // The body is read as an ApiResponse envelope, so an answer with HTTP success but
                // an error code still becomes an ApiError.
                error[0] = ApiClient.toAppError((com.dorriza.base.model.response.ApiResponse) body);
                done[0] = true;
            }

            @Override
            public void onError(ApiError e) {
                error[0] = e;
                done[0] = true;
            }
        });
        Await.until(() -> done[0]);
        return error[0];
    }

    /** Logs in as the app does: the session cookie of the answer is saved. */
    private Map<?, ?> login() {
        final Map<?, ?>[] user = new Map<?, ?>[1];
        api.login("13800000001", "123456").enqueue(new DataCallback<Map<String, Object>>() {
            @Override
            public void onSuccess(Response<?> resp, DataResponse<Map<String, Object>> body) {
                // Saved before super.onSuccess, which leads to onData, so the cookie is in place
                // by the time the test sees the user.
                SessionManager.getInstance(context).saveCookies(resp);
                super.onSuccess(resp, body);
            }

            @Override
            protected void onData(Map<String, Object> data) {
                user[0] = data;
            }

            @Override
            public void onError(ApiError error) {
                throw new AssertionError(error.getMessage());
            }
        });
        Await.until(() -> user[0] != null);
        return user[0];
    }

    @Test
    public void envelopeCodesAndTheSessionCookie() {
        ApiError wrong = errorOf(api.login("13800000001", "bad"));
        assertEquals(ApiError.ErrorType.BUSINESS, wrong.getType());
        assertEquals("密码错误", wrong.getMessage());

        // Must run before login(): without a session cookie the stub refuses honors and the error
        // is NOLOGIN.
        assertEquals(ApiError.ErrorType.NOLOGIN, errorOf(api.honors("1", 10)).getType());

        assertEquals("张建国", login().get("name"));

        // The same call as above now carries the saved cookie, so it ends without error.
        assertNull(errorOf(api.honors("1", 10)));
    }

    @Test
    public void severalSetCookiesAreKeptApart() {
        // A hand-made raw response with two Set-Cookie headers, so no server is needed.
        okhttp3.Response raw = new okhttp3.Response.Builder()
                .request(new okhttp3.Request.Builder().url("http://localhost/").build())
                .protocol(okhttp3.Protocol.HTTP_1_1).code(200).message("OK")
                .addHeader("Set-Cookie", "session=abc").addHeader("Set-Cookie", "lang=zh").build();
        SessionManager.getInstance(context).saveCookies(Response.success("", raw));
        // Both cookies survive, in header order, joined by a semicolon and a space.
        assertEquals("session=abc; lang=zh", SessionManager.getInstance(context).getSession());
    }

    @Test
    public void httpErrorsAndNoNetwork() throws IOException {
        ApiError missing = errorOf(api.nowhere());
        // A failing HTTP status is reported as HTTP, not as a network error.
        assertEquals(ApiError.ErrorType.HTTP, missing.getType());
        assertEquals("请求资源不存在", missing.getMessage());

        login();
        // Logged in first so the failure comes from the page value rather than the session; a page
        // that isn't a number makes the stub fail on its side.
        ApiError broken = errorOf(api.honors("first", 10));
        assertEquals(ApiError.ErrorType.HTTP, broken.getType());
        assertEquals("服务器出了点小问题", broken.getMessage());

        int closedPort;
        // Binds a free port and closes it at once, so a connection to that port finds nothing
        // listening.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty(StubServer.HOST_PROPERTY, "http://127.0.0.1:" + closedPort + "/");
        try {
            // A new service is built after the host property changes, since the api field still
            // points at the stub.
            ApiError offline = errorOf(ApiClient.createService(context, TestApi.class).nowhere());
            assertEquals(ApiError.ErrorType.NETWORK, offline.getType());
            // handleError is what shows the toast; the error type alone doesn't.
            ApiClient.handleError(context, offline);
            assertEquals("网络连接出问题了", ShadowToast.getTextOfLatestToast());
        } finally {
            // In finally so it runs even when an assertion above fails.
            StubServer.start();
        }
    }
}
