/*
 * Tracks whether the app is in the foreground using activity lifecycle callbacks. Started
 * activities raise a counter and stopped ones lower it, while resume and pause set and clear a
 * focus flag. isForeground reports true when either signal shows an activity is visible. Start,
 * resume, stop and destroy events are logged with the current count.
 */
package com.dorriza.dyzrg;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    //这里统计所有Activity的数量，如果数量<=0说明App退到后台了
    private int startedCount;
    //这里统计所有Activity是否获取到焦点，如果获取到焦点说明App在前台
    private boolean resumed;


    /**
     * The counter covers the gap between screens. When A pauses and B starts, resumed is briefly
     * false but startedCount is 2, then 1 after A stops, so the result stays true.
     */
    public boolean isForeground(){
        return resumed||(startedCount>0);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
        Log.d(activity.toString()+" onStart:",startedCount+"");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumed=true;
        Log.d(activity.toString()+" onResume:",startedCount+"");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        resumed=false;
    }

    @Override
    public void onActivityStopped(Activity activity) {
       startedCount--;
        Log.d(activity.toString()+" onStop:",startedCount+"");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Log.d(activity.toString()+" onDestroy:",startedCount+"");
    }
}
