/*
 * Hosts a screen's content inside a shared data-bound shell that holds a navigation bar, a loading
 * indicator and a container the subclass fills in setupContent. onCreate first restores the
 * navigation bar state if there is any. It then binds the bar, the loading model and a click
 * handler for the bar's left and right buttons, and only after that calls setupContent. Touch
 * dispatch hides the soft keyboard when a touch ends outside the focused text field. API errors
 * and responses are passed to ApiClient with this activity as context.
 */
package com.dorriza.base.ui.base;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.dorriza.base.R;
import com.dorriza.base.network.ApiClient;
import com.dorriza.base.network.error.ApiError;
import com.dorriza.base.binding.ActivityBaseBinding;
import com.dorriza.base.model.response.ApiResponse;
import com.dorriza.base.util.ToastUtils;
import com.dorriza.base.viewmodel.Loading;
import com.dorriza.base.viewmodel.NavigationBar;

import org.parceler.Parcels;

/**
 * 基础Activity,做一些基础配置的初始化等
 */
public abstract  class BaseActivity extends AppCompatActivity {

    /**
     * Set in onCreate and null before it.
     */
    public ActivityBaseBinding binding;

    /**
     * Replaced by the restored instance in onCreate before binding, so afterwards getNavigationBar
     * returns the bound object.
     */
    private NavigationBar navigationBar = new NavigationBar();
    /**
     * Not saved with instance state, unlike navigationBar.
     */
    private Loading loading = new Loading();
    private InputMethodManager inputMethodManager;

    /**
     * When false, dispatchTouchEvent skips the keyboard check and uses the default dispatch.
     */
    private boolean touchEnabled = true;

    protected abstract void setupContent(ViewGroup container, Bundle savedInstanceState);

    /**
     * Set as the shell's ui state, forwarding bar button clicks to the overridable
     * onClickLeftButton and onClickRightButton.
     */
    public class ClickHandler{

        public void onLeftClick(View view){
            onClickLeftButton(view);
        }

        public void onRightClick(View view){
            onClickRightButton(view);
        }
    }

    public void handleError(final ApiError error){
        ApiClient.handleError(this, error);
    }

    public void showToast(String message){
        ToastUtils.show(this, message);
    }

    /**
     * 处理输入框键盘点击
     */
    public boolean isTouchOutsideEditText(View v, MotionEvent event) {
        // The touch point is compared with the view's location in the window. An EditText at (100,
        // 200) sized 300x50 treats a touch at (150, 220) as inside and returns false, while (50,
        // 220) returns true. A null or non-EditText view returns false, so no keyboard is hidden.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    /**
     * 处理接口请求结果
     */
    public boolean handleApiResponse(ApiResponse data){
        return ApiClient.handleResponse(this, data);
    }

    protected void setTouchEnabled(boolean value){
        touchEnabled = value;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if(!touchEnabled){
            return super.dispatchTouchEvent(ev);
        }

        // Only finger-up actions are checked, so the keyboard is hidden when a tap ends, not when
        // it starts.
        if (ev.getAction() == MotionEvent.ACTION_UP
                || ev.getAction() == MotionEvent.ACTION_POINTER_UP) {
            View view = this.getCurrentFocus();
            if (isTouchOutsideEditText(view, ev) && inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            // After the keyboard check the event still goes through normal dispatch.
            return super.dispatchTouchEvent(ev);
        }

        // Other actions go to the window first, and onTouchEvent only receives events no view
        // consumed.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }

        return onTouchEvent(ev);
    }

    public InputMethodManager getInputMethodManager() {
        return inputMethodManager;
    }

    public void showLoading(){
        this.loading.show();
    }

    public void hideLoading(){
        this.loading.hide();
    }

    public NavigationBar getNavigationBar(){
        return navigationBar;
    }

    private void restoreState(Bundle savedInstanceState) {
        // Reads the key written by onSaveInstanceState; it runs before the binding exists, so the
        // restored bar is the one that gets bound.
        navigationBar = Parcels.unwrap(savedInstanceState.getParcelable("navigation_bar"));
    }


    /**
     * The default left-button action closes the screen; override it to change this.
     */
    public void onClickLeftButton(View view) {
        finish();
    }

    public void onClickRightButton(View view) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            restoreState(savedInstanceState);
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_base);
        binding.setNavigationBar(navigationBar);
        binding.setLoading(loading);
        binding.setUiState(new ClickHandler());

        // Fetched before setupContent so that subclasses can already use getInputMethodManager
        // there.
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        setupContent(binding.container, savedInstanceState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stored under the key restoreState reads; only the navigation bar is kept across
        // recreation.
        outState.putParcelable("navigation_bar", Parcels.wrap(navigationBar));
        super.onSaveInstanceState(outState);
    }
}
