/*
 * Resets a forgotten password in two requests. setupContent inflates the layout into
 * BaseActivity's container and binds an ActionHandler and the DataHandler, whose observable
 * strings hold the phone, the code and the two password entries. phoneCode requests an SMS code
 * and, when handleApiResponse returns false, starts a 60 count on sendCodeView. password checks
 * that both entries match, sends phone, code and new password, and closes the screen on the same
 * condition.
 */
package com.dorriza.dyzrg.ui.acitivies;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.dorriza.base.model.response.DataResponse;
import com.dorriza.base.network.callback.BaseCallback;
import com.dorriza.base.network.error.ApiError;
import com.dorriza.base.ui.base.BaseActivity;
import com.dorriza.base.util.Md5Utils;
import com.dorriza.dyzrg.R;
import com.dorriza.dyzrg.api.ApiServiceHolder;
import com.dorriza.dyzrg.databinding.FoundPwdBinding;

import retrofit2.Response;

/**
 * 找回密码: a code sent to the phone (users/smscode), then the new password with that code
 * (users/password).
 */
public class FindPwdActivity extends BaseActivity {
    private final DataHandler dataHandler = new DataHandler();
    public FoundPwdBinding binding;

    @Override
    protected void setupContent(ViewGroup container, Bundle savedInstanceState) {
        getNavigationBar().title = "找回密码";
        // attachToRoot is true, so the inflated layout is added straight to the container.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_foundpwd, container, true);
        binding.setActionHandler(new ActionHandler());
        binding.setDataHandler(dataHandler);
    }

    public class ActionHandler {
        public void phoneCode(View view) {
            String phone = dataHandler.phone.get();
            // The phone is read at click time and sent together with its Md5Utils.md5 value.
            ApiServiceHolder.getInstance(FindPwdActivity.this).requestSmsCode(phone, Md5Utils.md5(phone))
                    .enqueue(new BaseCallback<DataResponse<Object>>() {
                        @Override
                        public void onSuccess(Response<?> resp, DataResponse<Object> response) {
                            if (!handleApiResponse(response)) {
                                // prepare(60) comes before start(); both run only when
                                // handleApiResponse returns false.
                                binding.sendCodeView.prepare(60);
                                binding.sendCodeView.start();
                            }
                        }

                        @Override
                        public void onError(ApiError error) {
                            // Failures reported as ApiError go to handleError.
                            handleError(error);
                        }
                    });
        }

        public void password(View view) {
            // TextUtils.equals also treats two nulls as equal, and both fields start as "", so two
            // empty entries pass this check.
            if (!TextUtils.equals(dataHandler.newPassword.get(), dataHandler.confirmPassword.get())) {
                showToast("两次输入的密码不一致");
                return;
            }
            ApiServiceHolder.getInstance(FindPwdActivity.this)
                    .resetPassword(dataHandler.phone.get(), dataHandler.code.get(), dataHandler.newPassword.get())
                    .enqueue(new BaseCallback<DataResponse<Object>>() {
                        @Override
                        public void onSuccess(Response<?> resp, DataResponse<Object> response) {
                            if (!handleApiResponse(response)) {
                                // The server's message is shown before finish closes the screen.
                                showToast(response.message);
                                finish();
                            }
                        }

                        @Override
                        public void onError(ApiError error) {
                            handleError(error);
                        }
                    });
        }
    }

    public static class DataHandler {
        /**
         * Every field starts as "" rather than null.
         */
        public ObservableField<String> phone = new ObservableField<>("");
        public ObservableField<String> code = new ObservableField<>("");
        public ObservableField<String> newPassword = new ObservableField<>("");
        public ObservableField<String> confirmPassword = new ObservableField<>("");
    }
}
