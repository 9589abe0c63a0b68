/*
 * Builds Retrofit services and multipart file parts, and turns server responses and errors into
 * user feedback. createService builds a fresh OkHttp client with version and cookie interceptors
 * and a snake_case Gson converter on every call. toAppError maps a response code to an ApiError.
 * handleError and handleResponse show that error as a toast and send a lost-login error to the
 * login screen.
 */
package com.dorriza.base.network;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.GsonBuilder;
import com.dorriza.base.model.response.ApiResponse;
import com.dorriza.base.network.error.ApiError;
import com.dorriza.base.network.interceptor.CookieInterceptor;
import com.dorriza.base.network.interceptor.VersionInterceptor;
import com.dorriza.base.util.ToastUtils;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    public static MultipartBody.Part createFilePart(String key, String path) {
        // The extension comes from the path text, e.g. "photo.jpg" gives "jpg", and the platform
        // table maps it to a MIME type.
        String extension = MimeTypeMap.getFileExtensionFromUrl(path);
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        // An unknown or empty extension falls back to a generic multipart type instead of a null
        // media type.
        if(TextUtils.isEmpty(mimeType)){
            mimeType = "multipart/form-data";
        }
        File file = new File(path);

        RequestBody requestBody = RequestBody.create(MediaType.parse(mimeType), file);

        // The part's filename is the last path segment, not the full path.
        return MultipartBody.Part.createFormData(key, file.getName(), requestBody);
    }


    public static ApiError toAppError(ApiResponse resp) {
        ApiError error = null;
        // Code 0 means success and yields null; code 1 is a lost login; any other non-zero code,
        // e.g. 5, is a business error carrying the server's message.
        if (resp.getCode() != 0) {
            ApiError.ErrorType type = ApiError.ErrorType.BUSINESS;
            if (resp.getCode() == 1) {
                type = ApiError.ErrorType.NOLOGIN;
            }
            error = new ApiError(resp.getMessage(), type);
        }
        return error;
    }

    public static <T> T createService(Context context, Class<T> serviceClass) {
        // Each call builds a new Retrofit and OkHttpClient; the application context keeps the
        // interceptors from holding an Activity.
        return createRetrofit(context.getApplicationContext()).create(serviceClass);
    }

    /**
     * The server's address: the system property dyzrg.api.host, else http://api.example/.
     */
    private static String host() {
        return System.getProperty("dyzrg.api.host", "http://api.example/");
    }

    public static String buildUrl(String path) {
        String url;
        // A null or empty path returns the host itself.
        if (TextUtils.isEmpty(path)) {
            url = host();
        } else if (path.contains("http://") || path.contains("https://")) {
            url = path;
        } else {
            url = host() + path;
        }
        return url;
    }

    /**
     * Opens the login screen in place of the whole task, so Back cannot return to a screen that
     * needs the lost session.
     */
    private static void redirectToLogin(Activity activity) {
        Intent intent = new Intent();
        intent.setClassName(activity, "com.dorriza.dyzrg.ui.acitivies.LoginActivity");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    public static void handleError(Context context, ApiError error) {
        String message = error.getMessage();
        if (error.getType() == ApiError.ErrorType.NOLOGIN) {
            // The redirect needs an Activity to start from; other contexts only get the toast.
            if (context instanceof Activity) {
                redirectToLogin((Activity) context);
            }
        } else if (error.getType() == ApiError.ErrorType.NETWORK) {
            message = "网络连接出问题了";
        } else if (error.getType() == ApiError.ErrorType.UNKNOW) {
            message = "未知错误";
        }
        ToastUtils.show(context, message);
    }

    public static boolean handleResponse(Context context, ApiResponse resp) {
        // Returns true when the response carried a non-zero code, after the error has been shown.
        ApiError error = toAppError(resp);
        boolean anyError = false;
        if (error != null) {
            ApiClient.handleError(context, error);
            anyError = true;
        }

        return anyError;
    }

    private static Interceptor[] createInterceptors(Context context) {
        return new Interceptor[]{
                new VersionInterceptor(context.getApplicationContext()),
                new CookieInterceptor(context.getApplicationContext())
        };
    }

    private static Retrofit createRetrofit(Context context) {
        Interceptor[] interceptors = createInterceptors(context);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();

            // Service paths resolve under host() + "app/", while buildUrl works from the host
            // alone.
            retrofitBuilder.baseUrl(host() + "app/");

        GsonBuilder gsonBuilder = new GsonBuilder();
        // Java field names such as userName map to JSON keys such as user_name in both directions.
        gsonBuilder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gsonBuilder.create()));

        // Interceptors run in array order, so the version headers are added before the cookie.
        for (Interceptor interceptor : interceptors) {
            builder.addInterceptor(interceptor);
        }
        // Connecting may take up to 10 seconds and each read up to 30 before the call fails.
        builder.connectTimeout(10L, TimeUnit.SECONDS);
        builder.readTimeout(30L, TimeUnit.SECONDS);
        retrofitBuilder.client(builder.build());

        return retrofitBuilder.build();
    }


}
