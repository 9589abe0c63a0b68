/*
 * Shows the logged-in user's profile and the app version, and offers editing and logout. The
 * DataHandler view model is restored in onCreate, saved in onSaveInstanceState, and refilled from
 * UserSession on every onResume, so edits made on another screen appear on return. Logout goes
 * through a confirmation dialog, clears the push alias and session, then replaces the whole task
 * with the login screen.
 */
package com.dorriza.dyzrg.ui.acitivies.user;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.dorriza.base.ui.base.BaseActivity;
import com.dorriza.base.viewmodel.ViewModelHelper;
import com.dorriza.dyzrg.R;
import com.dorriza.dyzrg.databinding.ProfileBinding;
import com.dorriza.dyzrg.model.User;
import com.dorriza.dyzrg.data.UserSession;
import com.dorriza.dyzrg.ui.acitivies.LoginActivity;
import com.dorriza.base.util.AppInfo;
import com.dorriza.dyzrg.ui.util.PushUtils;

import org.parceler.Parcel;

public class ProfileActivity extends BaseActivity {
    private ClickHandler clickHandler = new ClickHandler();
    private DataHandler data;
    public ProfileBinding binding;

    private void refreshUserInfo() {
        // notifyChange makes the bound views refresh even when set found the value unchanged.
        data.user.set(UserSession.getInstance(this).getUser());
        binding.setHandler(data);
        data.user.notifyChange();
        data.versionNum = AppInfo.getVersionName(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // data is restored first because refreshUserInfo in onResume dereferences it.
        data = ViewModelHelper.restore(savedInstanceState, DataHandler.class);
        getNavigationBar().title = "我的资料";
        getNavigationBar().rightIcon = R.drawable.ic_edit_white;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshUserInfo();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        ViewModelHelper.save(outState, data);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void setupContent(ViewGroup parent, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_profile, parent, true);
        binding.tvName.getPaint().setFakeBoldText(true);
        binding.setListener(clickHandler);
    }

    private void logout() {
        PushUtils.clearAlias(this);//清空推送别名
        UserSession.getInstance(this).logout(this);

        Intent intent = new Intent(this, LoginActivity.class);
        // CLEAR_TASK together with NEW_TASK discards every activity in the current task, so Back
        // cannot return to the profile after logout.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();

    }

    public void openModifyUser() {
        Intent intent = new Intent(this, ModifyUserActivity.class);
        // The current User goes as an extra. onActivityResult does no extra handling, since
        // onResume reloads the session user on return anyway.
        intent.putExtra("USER",data.user.get());
        startActivityForResult(intent,0);
    }

    @Override
    public void onClickRightButton(View view) {
        super.onClickRightButton(view);
        openModifyUser();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Bound to the layout through setListener; the logout button only opens the confirmation
     * dialog.
     */
    public class ClickHandler {
        public void onLogoutClick(View view) {
            showLogoutDialog();
        }
    }

    public void showLogoutDialog() {
        new AlertDialog.Builder(this).setTitle("退出登录")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        logout();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).show();
    }




    /**
     * Parceler-annotated so ViewModelHelper can store it in the saved-state Bundle; user starts as
     * an empty User, and getVersionName prefixes the version for display.
     */
    @Parcel
    public static class DataHandler {

        public ObservableField<User> user = new ObservableField<>(new User());
        public String versionNum;

        public String getVersionName(){
            return "版本号: "+versionNum;
        }
    }
}
