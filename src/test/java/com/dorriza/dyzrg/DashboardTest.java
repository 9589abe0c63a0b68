/*
 * Tests the main dashboard after logging in as the first test user. Each tile and header counter
 * is clicked, and the intent it starts is checked by target class and extras. The quick-create
 * overlay is opened, used and seen to close. Setup waits until the screen shows loaded text before
 * any test looks up tiles. The web and test screens are then built from their intents and checked.
 */
package com.dorriza.dyzrg;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dorriza.base.Await;
import com.dorriza.dyzrg.ui.acitivies.MainActivity;
import com.dorriza.dyzrg.ui.acitivies.TestActivity;
import com.dorriza.dyzrg.ui.acitivies.WebViewActivity;
import com.dorriza.dyzrg.ui.acitivies.dynamic.CommentActivity;
import com.dorriza.dyzrg.ui.acitivies.dynamic.DynamicActivity;
import com.dorriza.dyzrg.ui.acitivies.dynamic.PostDynamicActivity;
import com.dorriza.dyzrg.ui.acitivies.house.HouseRecordActivity;
import com.dorriza.dyzrg.ui.acitivies.house.JoinActivity;
import com.dorriza.dyzrg.ui.acitivies.house.MyUserActivity;
import com.dorriza.dyzrg.ui.acitivies.policy.HonorActivity;
import com.dorriza.dyzrg.ui.acitivies.policy.PolicyActivity;
import com.dorriza.dyzrg.ui.acitivies.question.MessageActivity;
import com.dorriza.dyzrg.ui.acitivies.question.MyQuestionActivity;
import com.dorriza.dyzrg.ui.acitivies.question.PostQuestionActivity;
import com.dorriza.dyzrg.ui.acitivies.question.QuestionActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DashboardTest extends AppTest {
    private MainActivity main;

    @Before
    public void openDashboard() {
        login("13800000001", "123456");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Building MainActivity starts its loads asynchronously. Polling until the text "2"
        // appears anywhere under the root means server answers are bound before tiles are read or
        // clicked.
        Await.until(() -> texts(main.mainBinding.getRoot()).contains("2"));
    }

    /**
     * findViewHolderForAdapterPosition returns null for a position the RecyclerView has not laid
     * out, so reaching past the visible tiles would throw here.
     */
    private View tile(int position) {
        RecyclerView.ViewHolder holder = main.mainBinding.recyclerView.findViewHolderForAdapterPosition(position);
        return holder.itemView;
    }

    /**
     * performClick runs the listener synchronously, and getNextStartedActivity pops the intent
     * from the shadow's queue, so each call consumes one start. A click that starts nothing yields
     * null, and the caller's getComponent then fails.
     */
    private Intent opened(View view) {
        view.performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * Intents carry the component as a class name string, so the expected class is compared by
     * name.
     */
    private static void assertOpens(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void eachTileOpensItsScreenAndItsCountOpensItsMessages() {
        Intent moments = opened(tile(0));
        assertOpens(DynamicActivity.class, moments);
        // The shared-feed tile passes DYNAMIC_TYPE 1. The -1 default makes a missing extra fail,
        // and the header's own-moments counter below passes 0 to the same screen.
        assertEquals(1, moments.getIntExtra("DYNAMIC_TYPE", -1));
        assertOpens(PolicyActivity.class, opened(tile(1)));
        assertOpens(QuestionActivity.class, opened(tile(2)));
        assertOpens(MyUserActivity.class, opened(tile(3)));
        assertOpens(HonorActivity.class, opened(tile(4)));
        Intent web = opened(tile(5));
        assertOpens(WebViewActivity.class, web);
        assertEquals("党员志愿活动", web.getStringExtra("title"));
        // The link is checked only for its scheme prefix; theWebPageShowsItsTitleAndLoadsItsLink
        // checks that the page loads this exact value.
        assertTrue(web.getStringExtra("link").startsWith("http://"));

        // The unread counts from users/badge: one comment on my moment, one trouble message.
        assertEquals(java.util.Arrays.asList("党员交流园地", "1"), texts(tile(0)));
        // The policy tile has no count, and texts skips views that are not VISIBLE, so only its
        // label is read.
        assertEquals(java.util.Arrays.asList("政策百宝箱"), texts(tile(1)));
        // Child 1 of a tile is its count. Clicking it opens a different screen than the tile does:
        // comments for the moments tile, messages for the trouble tile.
        assertOpens(CommentActivity.class, opened(((android.view.ViewGroup) tile(0)).getChildAt(1)));
        assertOpens(MessageActivity.class, opened(((android.view.ViewGroup) tile(2)).getChildAt(1)));
    }

    @Test
    public void headerCountersAndTheQuickCreateOverlay() {
        View root = main.mainBinding.getRoot();
        assertOpens(HouseRecordActivity.class, opened(counter(0)));
        assertOpens(MyQuestionActivity.class, opened(counter(1)));
        Intent mine = opened(counter(2));
        assertOpens(DynamicActivity.class, mine);
        assertEquals(0, mine.getIntExtra("DYNAMIC_TYPE", -1));

        // The overlay stays hidden until this button is pressed, so it is pressed before each
        // quick-create choice.
        main.mainBinding.showOverlayButton.performClick();
        assertEquals(View.VISIBLE, main.mainBinding.overlayContainer.getVisibility());
        assertEquals(java.util.Arrays.asList("发布问题", "党员入户", "发布交流"), texts(main.mainBinding.overlayContainer));
        assertOpens(PostQuestionActivity.class, opened(main.mainBinding.postQuestionText));
        // After a choice, the overlay turns GONE only once 300 ms of main-looper time pass, so the
        // clock is advanced before checking.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        assertEquals(View.GONE, main.mainBinding.overlayContainer.getVisibility());
        main.mainBinding.showOverlayButton.performClick();
        assertOpens(JoinActivity.class, opened(main.mainBinding.joinText));
        main.mainBinding.showOverlayButton.performClick();
        assertOpens(PostDynamicActivity.class, opened(main.mainBinding.postDynamicText));
    }

    /** Records, my troubles and my moments, in the row under the user. */
    private View counter(int index) {
        // Child 0 of the root is the header column, and its child 1 is the counter row. Index 0 is
        // records, 1 my troubles and 2 my moments.
        android.view.ViewGroup column = (android.view.ViewGroup) ((android.view.ViewGroup) main.mainBinding.getRoot()).getChildAt(0);
        return ((android.view.ViewGroup) column.getChildAt(1)).getChildAt(index);
    }

    @Test
    public void theWebPageShowsItsTitleAndLoadsItsLink() {
        Intent intent = opened(tile(5));
        // The intent from the volunteer tile is handed straight to WebViewActivity, so its title
        // and link extras drive the page.
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        idle();
        // Child 1 of the header container is the title text.
        assertEquals("党员志愿活动", ((android.widget.TextView) web.binding.headerContainer.getChildAt(1)).getText().toString());
        // ShadowWebView records the last URL passed to loadUrl, which must equal the tile's link
        // extra.
        ShadowWebView webView = shadowOf((android.webkit.WebView) web.findViewById(R.id.wvWeb));
        assertEquals(intent.getStringExtra("link"), webView.getLastLoadedUrl());
    }

    @Test
    public void theTestScreenShowsItsLayout() {
        TestActivity test = Robolectric.buildActivity(TestActivity.class).setup().get();
        // The screen's content is the first child of the BaseActivity container.
        assertTrue(test.binding.container.getChildAt(0) instanceof com.dorriza.dyzrg.ui.component.MyScrollerView);
    }
}
