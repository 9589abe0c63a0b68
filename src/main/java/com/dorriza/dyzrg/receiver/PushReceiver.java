/*
 * Handles JPush broadcasts by action, and only custom messages lead to any output. Such a
 * message's JSON extra is parsed with Gson into a PushMessage. If the app is in the foreground, it
 * goes out as a local broadcast "ACTION_PUSH_MESSAGE" under the key "PUSH_MESSAGE". Otherwise a
 * system notification is posted, which opens MessageActivity for trouble messages and
 * CommentActivity for the rest. Registration and notification actions only read a value, and
 * unknown actions are logged.
 */
package com.dorriza.dyzrg.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.dorriza.dyzrg.App;
import com.dorriza.dyzrg.model.PushMessage;
import com.dorriza.dyzrg.ui.acitivies.dynamic.CommentActivity;
import com.dorriza.dyzrg.ui.acitivies.question.MessageActivity;
import com.dorriza.dyzrg.ui.util.NotificationUtils;

public class PushReceiver extends BroadcastReceiver {

    /**
     * Turns a custom message into either an in-app broadcast or a system notification. Nothing is
     * shown when the payload gives a null PushMessage.
     */
    private void showPushMessage(Context context, Bundle bundle) {
        // The cast requires the application class to be App; its isForeground() flag picks the
        // branch below.
        App app = (App) context.getApplicationContext();
        String message = bundle.getString(JPushInterface.EXTRA_EXTRA);
        // Gson gives null for a null or empty string, so a message without an extra falls to the
        // null check.
        PushMessage push = new Gson().fromJson(message, PushMessage.class);
        if (push != null) {

            // This intent is built on every path but used only in the background branch, where
            // setClass can retarget it and keep its extra.
            Intent notifyIntent = new Intent(context, MessageActivity.class);
            notifyIntent.putExtra("PUSH_MESSAGE", push);

            // While the app is visible, no notification is posted; the message goes only to local
            // receivers of "ACTION_PUSH_MESSAGE".
            if (app.isForeground()) {
                Intent broadcastIntent = new Intent("ACTION_PUSH_MESSAGE");
                broadcastIntent.putExtra("PUSH_MESSAGE", push);
                LocalBroadcastManager.getInstance(context).sendBroadcast(broadcastIntent);
            } else {
                // Trouble messages keep MessageActivity as the target; all other messages are
                // switched to CommentActivity.
                if (!push.isTrouble()) {
                    notifyIntent.setClass(context, CommentActivity.class);
                }
                NotificationUtils.showNotification(context, notifyIntent, push.title, push.content);
            }

        }
    }

    // 接收各种事件
    @Override
    public void onReceive(Context context, Intent intent) {
        // Every branch below compares the action with a JPush constant, so an intent with a null
        // action falls through to the log.
        Bundle bundle = intent.getExtras();
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            Log.d("JPush", "[PushReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_EXTRA));
            showPushMessage(context, bundle);
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            int notificationId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);


        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {


        } else {
            Log.d("JPush", "[PushReceiver] Unhandled intent - " + intent.getAction());
        }
    }

}
