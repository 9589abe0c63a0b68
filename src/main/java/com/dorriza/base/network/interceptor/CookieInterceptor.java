/*
 * Adds the stored session as a Cookie header on every outgoing request.
 */
package com.dorriza.base.network.interceptor;

import android.content.Context;

import com.dorriza.base.paging.session.SessionManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CookieInterceptor implements Interceptor {

    private final Context appContext;

    public CookieInterceptor(Context context) {
        this.appContext = context.getApplicationContext();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // The session is read per request, so a newly stored session applies to the next call
        // without rebuilding the client.
        String session = SessionManager.getInstance(appContext).getSession();
        Request.Builder requestBuilder = chain.request().newBuilder();
        // addHeader appends, so any Cookie header already on the request stays alongside this one.
        requestBuilder.addHeader("Cookie", session);
        return chain.proceed(requestBuilder.build());
    }
}
