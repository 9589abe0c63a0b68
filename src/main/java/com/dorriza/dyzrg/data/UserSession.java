/*
 * Holds the logged-in user as a process-wide singleton, caching it in memory and persisting it
 * with SerializeUtils to user.dat in the app's files directory. login sends the credentials
 * through the API with a wrapper from wrapUserCallback. On a response with a body, the wrapper
 * saves cookies through SessionManager and calls setUser before passing the result to the caller.
 * logout undoes this by clearing cookies, deleting the file and dropping the cache. isLoggedIn
 * checks only the in-memory cache, which the constructor fills from the file.
 */
package com.dorriza.dyzrg.data;

import android.content.Context;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.dorriza.base.model.response.DataResponse;
import com.dorriza.base.network.error.ApiError;
import com.dorriza.base.network.callback.BaseCallback;
import com.dorriza.base.paging.session.SessionManager;
import com.dorriza.base.util.SerializeUtils;
import com.dorriza.dyzrg.api.ApiServiceHolder;
import com.dorriza.dyzrg.model.User;

import java.io.File;

public class UserSession {

   /**
    * Null means no user; getUser goes back to the file whenever this is null.
    */
   private User cachedUser;

    private static UserSession instance;
    private String userFilePath;

    /**
     * Loads the saved user here, so isLoggedIn is already true after a restart if user.dat held a
     * user.
     */
    private UserSession(Context context) {
        userFilePath = context.getFilesDir().getAbsolutePath() + "/user.dat";

        cachedUser = getUser();
    }

    /**
     * Keeps only the application context, so the singleton does not hold on to the caller's
     * context.
     */
    public static UserSession getInstance(Context context) {
        if (instance == null) {
            synchronized (UserSession.class) {
                instance = new UserSession(context.getApplicationContext());
            }
        }
        return instance;
    }

    /**
     * Returns false both when the file is absent and when deletion fails; logout ignores the
     * result.
     */
    private boolean deleteUserFile() {
        File file = new File(userFilePath);
        if (file.exists()) {
            return file.delete();
        }
        return false;
    }

    /**
     * 保存 cookie 和返回的用户信息后再转交给外部回调
     */
    public Callback<DataResponse<User>> wrapUserCallback(Context context, BaseCallback<DataResponse<User>> callback) {
        // Cookies and the user are stored before onSuccess runs, so the caller already sees the
        // logged-in state. Failures, HTTP errors and empty bodies among them, go to onError
        // through BaseCallback without touching the session.
        return new Callback<DataResponse<User>>() {
            @Override
            public void onResponse(Call<DataResponse<User>> call, Response<DataResponse<User>> response) {
                if (response.body() == null) {
                    callback.onResponse(call, response);
                    return;
                }
                // Cookies are stored first, then the body's data field is persisted and cached. A
                // null data field leaves cachedUser null, so isLoggedIn reports false even though
                // onSuccess still runs.
                SessionManager.getInstance(context).saveCookies(response);
                UserSession.this.setUser(response.body().data);

                callback.onSuccess(response, response.body());
            }

            @Override
            public void onFailure(Call<DataResponse<User>> call, Throwable t) {
                // Only the throwable's message is kept, tagged as a network error.
                callback.onError(new ApiError(t.getMessage(), ApiError.ErrorType.NETWORK));
            }
        };
    }

    /**
     * Serves the cache first. On a miss it reads the file and caches the result; a null result
     * makes the next call read the file again.
     */
    public User getUser() {
        if (cachedUser != null) {
            return cachedUser;
        }

        cachedUser = (User) SerializeUtils.readObject(userFilePath);
        return cachedUser;
    }

    /**
     * Returns at once; the result reaches callback asynchronously through the wrapper.
     */
    public void login(Context context, String phone, String pwd, BaseCallback<DataResponse<User>> callback) {
        Callback<DataResponse<User>> userCallback = wrapUserCallback(context, callback);
        ApiServiceHolder.getInstance(context).login(phone, pwd).enqueue(userCallback);
    }

    /**
     * Writes the file before updating the cache, so a later getUser call or a new instance sees
     * the same user.
     */
    public void setUser(User user) {
        SerializeUtils.writeObject(userFilePath, user);
        cachedUser = user;
    }

    /**
     * After this call, isLoggedIn returns false until setUser or a successful login.
     */
    public void logout(Context context) {
        SessionManager.getInstance(context).clearSession();
        deleteUserFile();
        cachedUser = null;
    }

    public boolean isLoggedIn() {
        return cachedUser != null;
    }
}
