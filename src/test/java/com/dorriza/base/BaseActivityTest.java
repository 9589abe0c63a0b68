/*
 * Checks that BaseActivity's header and loading views follow the navigation bar fields and the
 * loading calls. TitledActivity sets only a title, during setupContent. After each change the main
 * looper is idled so the bound views update before they are read. The header's children are read
 * by index: 0 finishes the screen, 1 shows the title, and setting a right text shows child 3 and
 * hides child 2.
 */
package com.dorriza.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorriza.base.ui.base.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    public static class TitledActivity extends BaseActivity {
        @Override
        protected void setupContent(ViewGroup container, Bundle savedInstanceState) {
            // A plain field write during setup; the test expects it on screen once the looper has
            // run.
            getNavigationBar().title = "标题";
        }
    }

    private static void idle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void headerAndLoadingFollowTheirObservables() {
        TitledActivity activity = Robolectric.buildActivity(TitledActivity.class).setup().get();
        idle();
        ViewGroup header = activity.binding.headerContainer;
        assertEquals("标题", ((TextView) header.getChildAt(1)).getText().toString());
        assertEquals(View.GONE, activity.binding.loadingContainer.getVisibility());
        // With no right text set, child 3 starts hidden.
        assertEquals(View.GONE, header.getChildAt(3).getVisibility());

        activity.showLoading();
        idle();
        assertEquals(View.VISIBLE, activity.binding.loadingContainer.getVisibility());
        activity.hideLoading();
        idle();
        assertEquals(View.GONE, activity.binding.loadingContainer.getVisibility());

        activity.getNavigationBar().setRightText("编辑");
        idle();
        assertEquals("编辑", ((TextView) header.getChildAt(3)).getText().toString());
        assertEquals(View.VISIBLE, header.getChildAt(3).getVisibility());
        assertEquals(View.GONE, header.getChildAt(2).getVisibility());

        header.getChildAt(0).performClick();
        // Clicking child 0 finishes the activity.
        assertTrue(activity.isFinishing());
    }
}
