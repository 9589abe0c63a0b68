/*
 * Tests how the app reacts to a push custom message. `push` broadcasts the push SDK's
 * message-received action with a JSON extra whose `type` names the kind of message. With a user
 * logged in and the main screen open, a message updates the count on its type's tile. With no
 * activity started, each message instead posts a notification whose content intent opens that
 * type's list.
 */
package com.dorriza.dyzrg;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.dorriza.base.Await;
import com.dorriza.dyzrg.ui.acitivies.MainActivity;
import com.dorriza.dyzrg.ui.acitivies.dynamic.CommentActivity;
import com.dorriza.dyzrg.ui.acitivies.question.MessageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PushTest extends AppTest {

    /** A custom message as the push SDK hands it to the app. */
    private static void push(String type) {
        Context app = RuntimeEnvironment.getApplication();
        // `setPackage` keeps the broadcast to this app's receivers. The JSON's `type` is the only
        // part the tests vary: "trouble" or "moment".
        Intent intent = new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"type\":\"" + type + "\",\"title\":\"新消息\",\"content\":\"内容\"}");
        app.sendBroadcast(intent);
        idle();
    }

    @Test
    public void aMessageInTheForegroundRaisesTheMatchingTileCount() {
        // The handling under test lives in the app's own `App` class, so the test first checks
        // that the environment runs it.
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        login("13800000001", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until some tile on the main screen shows a count of 2 before any push is sent.
        Await.until(() -> texts(main.mainBinding.getRoot()).contains("2"));
        RecyclerView tiles = main.mainBinding.recyclerView;
        push("trouble");
        idle();
        // The trouble message's tile is at adapter position 2 and the moment message's at position
        // 0; after each push, that tile's texts must be its label and a count of 2.
        assertEquals(Arrays.asList("民生民困问题", "2"), texts(tiles.findViewHolderForAdapterPosition(2).itemView));
        push("moment");
        idle();
        assertEquals(Arrays.asList("党员交流园地", "2"), texts(tiles.findViewHolderForAdapterPosition(0).itemView));
    }

    @Test
    public void aMessageInTheBackgroundPostsANotificationThatOpensItsList() {
        // No login and no activity here, so both messages must become notifications, one each.
        push("trouble");
        push("moment");
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        java.util.List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(2, posted.size());
        java.util.Set<String> opened = new java.util.HashSet<>();
        for (Notification notification : posted) {
            opened.add(shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        }
        // Comparing sets ignores the order in which the two notifications were posted.
        assertEquals(new java.util.HashSet<>(Arrays.asList(MessageActivity.class.getName(), CommentActivity.class.getName())), opened);
    }
}
