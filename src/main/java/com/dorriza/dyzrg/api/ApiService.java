/*
 * Retrofit interface declaring the app's HTTP endpoints. It covers login, password reset and SMS
 * codes; troubles with categories, deadlines, transfer, solving and comments; policy and honor
 * articles; visit records; residents; moments with likes and comments; streets; picture uploads;
 * and profile updates. Each method returns an unexecuted Call, which the caller must enqueue or
 * execute. Paths are relative and resolve against the base URL of the Retrofit instance that
 * creates the service. Data is sent as form fields, query parameters, JSON bodies or multipart
 * parts, depending on the annotation each method carries.
 */
package com.dorriza.dyzrg.api;

import com.dorriza.base.model.response.DataResponse;
import com.dorriza.base.model.response.PagedResponse;
import com.dorriza.dyzrg.api.request.TroubleRequest;
import com.dorriza.dyzrg.api.request.UserUpdateRequest;
import com.dorriza.dyzrg.model.Article;
import com.dorriza.dyzrg.model.Category;
import com.dorriza.dyzrg.model.Comment;
import com.dorriza.dyzrg.model.Moment;
import com.dorriza.dyzrg.model.Organization;
import com.dorriza.dyzrg.model.PickerOption;
import com.dorriza.dyzrg.model.Resident;
import com.dorriza.dyzrg.model.Statistics;
import com.dorriza.dyzrg.model.TroubleAction;
import com.dorriza.dyzrg.model.TroubleDetail;
import com.dorriza.dyzrg.model.User;
import com.dorriza.dyzrg.model.VisitRecord;

import java.util.ArrayList;

import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiService {

    /**
     * Form-encoded POST that sends phone and password as fields. The DataResponse carries the
     * logged-in User, which is the only user returned by the authentication calls here.
     */
    @FormUrlEncoded
    @POST("users/login")
    Call<DataResponse<User>> login(@Field("phone") String phone, @Field("password") String password);


    /**
     * Form-encoded PUT carrying the phone, the SMS code the user received and the new password.
     * The payload is typed as Object, so callers only inspect the response envelope.
     */
    @FormUrlEncoded
    @PUT("users/password")
    Call<DataResponse<Object>> resetPassword(@Field("phone") String phone, @Field("code") String code,
                                             @Field("password") String password);


    /**
     * GET request, so phone and token travel as URL query parameters rather than in a body. The
     * payload is typed as Object because only the envelope is checked.
     */
    @GET("users/smscode")
    Call<DataResponse<Object>> requestSmsCode(@Query("phone") String phone, @Query("token") String token);

    /**
     * PUT with no body: both the trouble id and the new category id are sent as query parameters.
     * The category id would normally come from one of the entries returned by
     * getTroubleCategories.
     */
    @PUT("troubles/category")
    Call<DataResponse<Object>> updateTroubleCategory(@Query("trouble_id") long troubleId,
                                                     @Query("category_id") long categoryId);

    /**
     * 更新问题期限
     *
     * @param trouble_id 问题ID
     * @param deadline   过期时间
     * @return
     */
    @PUT("troubles/limit")
    Call<DataResponse<Object>> updateTroubleLimit(@Query("time") long deadline, @Query("trouble_id") long trouble_id);

    /**
     * 获取问题分类
     *
     * @return
     */
    @GET("troubles/categories")
    Call<DataResponse<ArrayList<Category>>> getTroubleCategories();

    /**
     * 获取问题处理人
     *
     * @return
     */
    @GET("troubles/users")
    Call<DataResponse<Organization>> getTroubleUsers();


    /**
     * 获取我相关的问题
     *
     * @param page
     * @param status
     * @return
     */
    @GET("troubles/me/related")
    Call<PagedResponse<TroubleDetail>> getRelatedTroubles(@Query("status") int status, @Query("page") int page);

    /**
     * 获取我所有的问题
     *
     * @param page
     * @param status
     * @return
     */
    @GET("troubles/me/all")
    Call<PagedResponse<TroubleDetail>> getAllTroubles(@Query("status") int status, @Query("page") int page);

    /**
     * 获取问题详情
     *
     * @param id
     * @return
     */
    @GET("troubles/{id}")
    Call<DataResponse<TroubleDetail>> getTrouble(@Path("id") long id);


    /**
     * Takes the id as a String, while getTrouble uses a long for the same troubles/{id} path. A
     * numeric id must be converted, for example 42L becomes "42", before calling.
     */
    @DELETE("troubles/{id}")
    Call<DataResponse<Object>> deleteTrouble(@Path("id") String id);


    /**
     * 创建问题
     *
     * @param trouble
     * @return
     */
    @Headers("Content-Type:application/json")
    @POST("troubles")
    Call<DataResponse<Object>> createTrouble(@Body TroubleRequest trouble);


    /**
     * 获取政策法规
     *
     * @param id
     * @return
     */
    @GET("policies/{id}")
    Call<DataResponse<Article>> getPolicy(@Path("id") String id);


    /**
     * 获取荣誉详情
     *
     * @param id
     * @return
     */
    @GET("honors/{id}")
    Call<DataResponse<Article>> getHonor(@Path("id") String id);

    /**
     * 获取政策法规分类
     *
     * @return
     */
    @GET("policies/categories")
    Call<DataResponse<ArrayList<Category>>> getPolicyCategories();

    /**
     * 获取政策法规列表
     *
     * @return
     */
    @GET("policies")
    Call<PagedResponse<Article>> getPoliciesByCategory(@Query("page") int page, @Query("category_id") long id);

    /**
     * 搜索政策法规
     *
     * @return
     */
    @GET("policies/search")
    Call<PagedResponse<Article>> searchPolicies(@Query("page") int page, @Query("keyword") String keyword);

    /**
     * 获取荣誉列表
     *
     * @return
     */
    @GET("honors")
    Call<PagedResponse<Article>> getHonors(@Query("page") int page);


    /**
     * Paged GET of visit records. It shares the users/records path with createUserRecord, which
     * POSTs multipart parts there, and with deleteUserRecord's users/records/{id}.
     */
    @GET("users/records")
    Call<PagedResponse<VisitRecord>> getUserRecords(@Query("page") int page);


    /**
     * 创建走访记录
     *
     * @return
     */
    @Multipart
    @POST("users/records")
    Call<DataResponse<Object>> createUserRecord(@Part("record_time") long time,
                                                @Part("resident_id") long resident_id,
                                                @Part("has_trouble") int has_trouble,
                                                @Part MultipartBody.Part picture);


    /**
     * 删除走访记录
     *
     * @return
     */
    @DELETE("users/records/{id}")
    Call<DataResponse<Object>> deleteUserRecord(@Path("id") long id);


    /**
     * 获取最新消息
     *
     * @param page
     * @return
     */
    @GET("troubles/me/messages")
    Call<PagedResponse<TroubleAction>> getTroubleMessages(@Query("page") int page);


    /**
     * 获取我的信息
     *
     * @return
     */
    @GET("users/badge")
    Call<DataResponse<Statistics>> getUserBadge();


    /**
     * 获取居民详细信息
     *
     * @param id
     * @return
     */
    @GET("residents/{id}")
    Call<DataResponse<Resident>> getResident(@Path("id") int id);


    /**
     * 上传单张图片
     *
     * @param picture
     * @return
     */
    @Multipart
    @POST("upload/picture")
    Call<DataResponse<ArrayList<String>>> uploadPicture(@Part MultipartBody.Part picture);


    /**
     * 上传多张图片
     *
     * @param pictures
     * @return
     */
    @Multipart
    @POST("upload/picture")
    Call<DataResponse<ArrayList<String>>> uploadPictures(@Part MultipartBody.Part[] pictures);


    /**
     * 获取动态
     *
     * @param page
     * @return
     */
    @GET("moments/all")
    Call<PagedResponse<Moment>> getAllMoments(@Query("page") int page);

    /**
     * 获取我的动态
     *
     * @param page
     * @return
     */
    @GET("moments/me")
    Call<PagedResponse<Moment>> getMyMoments(@Query("page") int page);

    /**
     * 点赞
     *
     * @param moment_id
     * @return
     */
    @POST("moments/{id}/like")
    Call<DataResponse<Object>> likeMoment(@Path("id") long moment_id);

    /**
     * 取消赞
     *
     * @param moment_id
     * @return
     */
    @DELETE("moments/{id}/like")
    Call<DataResponse<Object>> unlikeMoment(@Path("id") long moment_id);


    /**
     * 全部评论
     *
     * @param page
     * @return
     */
    @GET("moments/comments/all")
    Call<PagedResponse<Comment>> getAllMomentComments(@Query("page") int page);


    /**
     * 发表评论
     *
     * @param moment_id
     * @param content
     * @return
     */
    @FormUrlEncoded
    @POST("moments/{moment_id}/comments")
    Call<DataResponse<Comment>> addMomentComment(@Path("moment_id") String moment_id, @Field("content") String content,
                                                 @Field("reply_user_id") String reply_user_id);


    /**
     * 删除动态
     */
    @DELETE("moments/{id}")
    Call<DataResponse<Object>> deleteMoment(@Path("id") long id);


    /**
     * 删除评论
     *
     * @param id
     * @return
     */
    @DELETE("comments/{id}")
    Call<DataResponse<Object>> deleteComment(@Path("id") long id);


    /**
     * 获取街道
     *
     * @return
     */
    @GET("streets")
    Call<DataResponse<ArrayList<PickerOption>>> getStreets();

    /**
     * 获取小区,{@param id}为街道id
     *
     * @return
     */
    @GET("streets/{id}")
    Call<DataResponse<ArrayList<PickerOption>>> getStreet(@Path("id") String id);

    /**
     * 创建动态
     *
     * @param content
     * @param images
     * @return
     */
    @FormUrlEncoded
    @POST("moments")
    Call<DataResponse<Object>> createMoment(@Field("content") String content, @Field("images") String images);

    /**
     * 更新用户资料
     *
     * @param request
     * @return
     */
    @Headers("Content-Type:application/json")
    @PUT("users/me")
    Call<DataResponse<User>> updateUserProfile(@Body UserUpdateRequest request);

    /**
     * 新增居民
     *
     * @param resident
     * @return
     */
    @Headers("Content-Type:application/json")
    @POST("residents")
    Call<DataResponse<Resident>> createResident(@Body Resident resident);

    /**
     * 更新居民
     *
     * @param uid
     * @param resident
     * @return
     */
    @Headers("Content-Type:application/json")
    @PUT("residents/{uid}")
    Call<DataResponse<Resident>> updateResident(@Path("uid") String uid, @Body Resident resident);


    /**
     * Deletes by uid as a String, using the same residents/{uid} template as updateResident.
     * getResident instead takes an int id under residents/{id}.
     */
    @DELETE("residents/{uid}")
    Call<DataResponse<Object>> deleteResident(@Path("uid") String uid);

    /**
     * 获取用户的所有居民
     *
     * @param page
     * @return
     */
    @GET("residents")
    Call<PagedResponse<Resident>> getResidents(@Query("page") int page);


    /**
     * Form-encoded PUT sending status, content and trouble_id as fields. Status is passed through
     * as a plain int, and the reply payload is untyped.
     */
    @FormUrlEncoded
    @PUT("troubles/solve")
    Call<DataResponse<Object>> solveTrouble(@Field("status") int status, @Field("content") String content,
                                            @Field("trouble_id") long trouble_id);


    /**
     * 转发问题
     *
     * @param user_id
     * @param trouble_id
     * @return
     */
    @PUT("troubles/transfer")
    Call<DataResponse<Object>> transferTrouble(@Query("user_id") long user_id, @Query("trouble_id") long trouble_id);

    /**
     * Content goes as a form field and the trouble id fills the path. The argument order is
     * content first, then id, which is the reverse of addMomentComment. The reply carries the
     * created Comment.
     */
    @FormUrlEncoded
    @POST("troubles/{id}/comments")
    Call<DataResponse<Comment>> addTroubleComment(@Field("content") String content, @Path("id") long trouble_id);

}
