/*
 * Splits Retrofit results into onSuccess and onError, turning HTTP failures, empty bodies and
 * transport errors into typed ApiErrors.
 */
package com.dorriza.base.network.callback;

import com.dorriza.base.network.error.ApiError;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class BaseCallback<T> implements Callback<T> {
    private ApiError mapHttpError(Response<T> response) {
        String message = "未知错误";
        // Only 404 and 500 get their own text; any other failing status keeps the generic message,
        // all typed HTTP.
        switch (response.code()) {
            case 404:
                message = "请求资源不存在";
                break;
            case 500:
                message = "服务器出了点小问题";
                break;
        }
        return new ApiError(message, ApiError.ErrorType.HTTP);
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // isSuccessful covers status codes 200 to 299.
        if (response.isSuccessful()) {
            T resp = response.body();
            // A success status with no body goes to onError, so onSuccess never receives null.
            if (resp == null) {
                onError(new ApiError("unknow error. body is null", ApiError.ErrorType.UNKNOW));
                return;
            }

            onSuccess(response,resp);
        } else {
            onError(mapHttpError(response));
        }
    }


    public abstract void onSuccess(Response<?> resp,T t);

    public abstract void onError(ApiError error);

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // The throwable's message may be null.
        onError(new ApiError(t.getMessage(), ApiError.ErrorType.NETWORK));
    }
}
