/*
 * Logs a user in by phone and password and remembers the accounts that succeed. The two text
 * fields are bound to DataHandler. setupAccounts offers the stored phones in a dropdown and copies
 * the chosen phone's password into the bound field. LoginPresenter.onLoginClick reads both fields,
 * shows the loading view and calls UserSession.login, and the loading view is hidden on either
 * outcome. Only a response that handleApiResponse does not treat as handled saves the pair, opens
 * MainActivity and closes this screen.
 */
package com.dorriza.dyzrg.ui.acitivies;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.dorriza.base.model.response.DataResponse;
import com.dorriza.base.network.callback.BaseCallback;
import com.dorriza.base.network.error.ApiError;
import com.dorriza.base.ui.base.BaseActivity;
import com.dorriza.dyzrg.R;
import com.dorriza.dyzrg.data.StringMapStore;
import com.dorriza.dyzrg.data.UserSession;
import com.dorriza.dyzrg.databinding.ActivityLoginBinding;
import com.dorriza.dyzrg.model.User;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Response;

/**
 * 登录: phone and password go to users/login; the accounts that logged in here are offered
 * again, each with its password.
 */
public class LoginActivity extends BaseActivity {
    /**
     * Created with the activity, so the binding, the dropdown listener and the presenter all share
     * this one instance.
     */
    private final DataHandler dataHandler = new DataHandler();
    public ActivityLoginBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getNavigationBar().showHeader = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setupContent(ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_login, container, true);
        binding.setPresenter(new LoginPresenter());
        binding.setDataHandler(dataHandler);
        setupAccounts();
    }

    private void setupAccounts() {
        // Loaded once per setup; the listener below reads the same map, so an account saved later
        // shows up only when the screen is built again.
        final HashMap<String, String> accounts = StringMapStore.loadMap(this);
        binding.accountInput.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line,
                new ArrayList<>(accounts.keySet())));
        binding.accountInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter was built from the map's keys, so the clicked item is a phone and
                // the lookup gives its stored password.
                dataHandler.password.set(accounts.get(parent.getItemAtPosition(position)));
            }
        });
    }

    public class LoginPresenter {
        public void onLoginClick(View view) {
            // Read when the button is pressed; the fields start as empty strings, so an untouched
            // form sends two empty values.
            final String phone = dataHandler.account.get();
            final String password = dataHandler.password.get();
            showLoading();
            UserSession.getInstance(LoginActivity.this).login(LoginActivity.this, phone, password,
                    new BaseCallback<DataResponse<User>>() {
                        @Override
                        public void onSuccess(Response<?> resp, DataResponse<User> response) {
                            hideLoading();
                            if (!handleApiResponse(response)) {
                                // Saved only here, after a successful login, so a wrong password
                                // is never remembered; finishing after starting MainActivity keeps
                                // the login screen off the back stack.
                                StringMapStore.putEntry(LoginActivity.this, phone, password);
                                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                                finish();
                            }
                        }

                        @Override
                        public void onError(ApiError error) {
                            hideLoading();
                            handleError(error);
                        }
                    });
        }

        public void onForgotPasswordClick(View view) {
            startActivity(new Intent(LoginActivity.this, FindPwdActivity.class));
        }
    }

    public static class DataHandler {
        /**
         * Both start as empty strings rather than null, so the bound fields and the login request
         * never see null.
         */
        public ObservableField<String> account = new ObservableField<>("");
        public ObservableField<String> password = new ObservableField<>("");
    }
}
