/*
 * Adds a server-code check on top of BaseCallback so only a code-0 response reaches onData.
 */
package com.dorriza.base.network.callback;

import com.dorriza.base.model.response.DataResponse;
import com.dorriza.base.network.ApiClient;
import com.dorriza.base.network.error.ApiError;

import retrofit2.Response;

public abstract class DataCallback<T> extends BaseCallback<DataResponse<T>> {
    @Override
    public void onSuccess(Response<?> resp,DataResponse<T> o) {
        // A non-zero code arrives with a successful HTTP status, so it is routed to onError here.
        ApiError error=ApiClient.toAppError(o);
        if(error!=null){
            onError(error);
            return;
        }

        onData(o.data);
    }
    protected abstract void onData(T data);

}
