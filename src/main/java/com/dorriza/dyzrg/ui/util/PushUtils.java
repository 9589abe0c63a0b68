package com.dorriza.dyzrg.ui.util;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

public class PushUtils {
    /** Stops pushes to this device's user: the alias is set to empty. */
    public static void clearAlias(Context context) {
        JPushInterface.setAlias(context, "", null);
    }
}
