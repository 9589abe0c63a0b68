/*
 * Declares three Retrofit calls. Login posts phone and password as form fields and answers with a
 * DataResponse of a map. Honors sends page and limit as query parameters and answers with a
 * PagedResponse. Nowhere is a bare GET read into a DataResponse.
 */
package com.dorriza.base;

import com.dorriza.base.model.response.DataResponse;
import com.dorriza.base.model.response.PagedResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/** Calls of the stand-in server that the base layer's tests make. */
public interface TestApi {
    @FormUrlEncoded
    @POST("users/login")
    Call<DataResponse<Map<String, Object>>> login(@Field("phone") String phone, @Field("password") String password);

    @GET("honors")
    Call<PagedResponse<Map<String, Object>>> honors(@Query("page") String page, @Query("limit") int limit);

    @GET("nowhere")
    Call<DataResponse<Object>> nowhere();
}
