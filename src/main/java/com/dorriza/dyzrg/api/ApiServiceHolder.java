/*
 * Lazily builds one ApiService through ApiClient on first use and returns that same service
 * afterwards. The context passed on the first call is the one used to build it.
 */
package com.dorriza.dyzrg.api;

import android.content.Context;

import com.dorriza.base.network.ApiClient;

public class ApiServiceHolder {

    private static ApiServiceHolder instance;


    private ApiService service;
    public static ApiService getInstance(Context context){
        if(instance==null){
            synchronized (ApiServiceHolder.class){
                instance=new ApiServiceHolder(context);
            }
        }
        return instance.service;
    }

    private ApiServiceHolder(Context context){
        service= ApiClient.createService(context, ApiService.class);
    }

}
