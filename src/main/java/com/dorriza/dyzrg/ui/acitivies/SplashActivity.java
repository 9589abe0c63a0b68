/*
 * Shows the splash layout and waits two seconds. It then opens the main screen if UserSession
 * reports a login, or the login screen if not, and finishes itself either way. A Handler subclass
 * holds the activity weakly, and onDestroy drops its pending message.
 */
package com.dorriza.dyzrg.ui.acitivies;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;

import com.dorriza.base.ui.base.BaseActivity;
import com.dorriza.dyzrg.R;
import com.dorriza.dyzrg.data.UserSession;

import java.lang.ref.WeakReference;

public class SplashActivity extends BaseActivity {
    @Override
    protected void setupContent(ViewGroup parent, Bundle savedInstanceState) {
        DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_splash, parent, true);

        // Sends one empty message after 2000 ms. Its contents are ignored; only its arrival
        // matters.
        handler.sendMessageDelayed(Message.obtain(), 2000);
    }

    public void openLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);

        // Finishing keeps back navigation from returning to the splash.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getNavigationBar().showHeader = false;
        super.onCreate(savedInstanceState);
    }

    private final DelayHandler handler = new DelayHandler(this);

    private static class DelayHandler extends Handler {
        /**
         * A weak reference means a queued message does not keep the activity alive. When the
         * reference has been cleared, the message does nothing.
         */
        private final WeakReference<SplashActivity> activityRef;

        public DelayHandler(SplashActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (activityRef.get() != null) {
                if (UserSession.getInstance(activityRef.get()).isLoggedIn()) {
                    activityRef.get().openMain();
                } else {
                    activityRef.get().openLogin();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // A screen left before the delay ends opens nothing.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public void openMain() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);

        finish();
    }
}
