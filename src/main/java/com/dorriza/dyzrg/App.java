/*
 * Application subclass that initialises JPush when created, then registers one ActivityTracker and
 * exposes its foreground check to the rest of the app.
 */
package com.dorriza.dyzrg;

import android.app.Application;

import cn.jpush.android.api.JPushInterface;

public class App extends Application {


    private void initialize(){
        initJPush();
    }

    private void initJPush() {
        JPushInterface.init(getApplicationContext());
    }

    private final ActivityTracker activityTracker=new ActivityTracker();

    public boolean isForeground(){
        return activityTracker.isForeground();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initialize();
        registerActivityLifecycleCallbacks(activityTracker);
    }
}
