/*
 * Stamps each request with the app's version code, version name and a fixed plathom value of 0.
 */
package com.dorriza.base.network.interceptor;

import android.content.Context;

import com.dorriza.base.util.AppInfo;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class VersionInterceptor implements Interceptor {
    private final int versionCode;
    private final String versionName;

    public VersionInterceptor(Context context) {
        // Version values are read once at construction and reused for every request.
        versionCode = AppInfo.getVersionCode(context);
        versionName = AppInfo.getVersionName(context);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder requestBuilder = chain.request().newBuilder();
        // header() replaces any existing value of the same name, so each of these headers appears
        // once per request.
        requestBuilder.header("version", String.valueOf(versionCode));
        requestBuilder.header("version_name", versionName);
        requestBuilder.header("plathom", "0");
        return chain.proceed(requestBuilder.build());

    }
}
