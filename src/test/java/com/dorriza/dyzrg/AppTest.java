package com.dorriza.dyzrg;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorriza.base.Await;
import com.dorriza.base.model.response.DataResponse;
import com.dorriza.base.network.callback.BaseCallback;
import com.dorriza.base.network.error.ApiError;
import com.dorriza.dyzrg.data.UserSession;
import com.dorriza.dyzrg.model.User;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;
import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app against a fresh stand-in server, logged out; helpers to log in as the app does and to
 * read what a screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected StubServer server;

    @Before
    public void resetApp() throws IOException {
        server = StubServer.start();
        server.reset();
        UserSession.getInstance(RuntimeEnvironment.getApplication()).logout(RuntimeEnvironment.getApplication());
    }

    /** Logs in through UserSession, as the login screen does; the answer's envelope. */
    protected DataResponse<User> login(String phone, String password) {
        final List<DataResponse<User>> answer = new ArrayList<>();
        UserSession.getInstance(RuntimeEnvironment.getApplication()).login(RuntimeEnvironment.getApplication(), phone, password,
                new BaseCallback<DataResponse<User>>() {
                    @Override
                    public void onSuccess(Response<?> resp, DataResponse<User> response) {
                        answer.add(response);
                    }

                    @Override
                    public void onError(ApiError error) {
                        throw new AssertionError(error.getMessage());
                    }
                });
        Await.until(() -> !answer.isEmpty());
        return answer.get(0);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen a click started, built and shown. */
    protected static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        org.junit.Assert.assertEquals(type.getName(), intent.getComponent().getClassName());
        return org.robolectric.Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The picker's answer handed back to the screen that asked. */
    protected static void answer(Activity caller, Activity picker, Intent request) {
        shadowOf(caller).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** A small PNG in the public Pictures folder, where the image pickers look. */
    protected static java.io.File picture(String name) throws IOException {
        java.io.File pictures = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        java.io.File file = new java.io.File(pictures, name);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The intent or saved state as a device hands it over: written to a parcel and read back. */
    protected static <T extends android.os.Parcelable> T marshalled(T value) {
        android.os.Parcel parcel = android.os.Parcel.obtain();
        parcel.writeParcelable(value, 0);
        parcel.setDataPosition(0);
        T copy = parcel.readParcelable(AppTest.class.getClassLoader());
        parcel.recycle();
        return copy;
    }

    /** The next screen the activity started, once it has. */
    protected static Intent awaitStarted(Activity activity) {
        Await.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * The view of binding slot n in a layout that lists its bound views in slot order (below the
     * root, or below the root's one plain wrapper).
     */
    protected static View slot(View root, int n) {
        ViewGroup group = (ViewGroup) root;
        if (group.getChildCount() == 1 && group.getChildAt(0).getTag() == null && !(root instanceof android.widget.LinearLayout)) {
            group = (ViewGroup) group.getChildAt(0);
        }
        return group.getChildAt(n - 1);
    }

    /** A finger pulls the list down by 300 pixels and lets go. */
    protected static void pull(android.widget.ListView list) {
        View frame = (View) list.getParent();
        long time = android.os.SystemClock.uptimeMillis();
        frame.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, android.view.MotionEvent.ACTION_DOWN, 100, 10, 0));
        frame.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + 10, android.view.MotionEvent.ACTION_MOVE, 100, 160, 0));
        frame.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + 20, android.view.MotionEvent.ACTION_MOVE, 100, 310, 0));
        frame.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + 30, android.view.MotionEvent.ACTION_UP, 100, 310, 0));
        idle();
    }

    /** A finger taps the middle of the view where the screen shows it, scrolled into sight first. */
    protected static void tap(View view) {
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        idle();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long time = android.os.SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** The first shown text view under the view that reads this text, or this hint while empty. */
    protected static TextView shown(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            CharSequence reads = textView.getText().length() > 0 ? textView.getText() : textView.getHint();
            return text.equals(String.valueOf(reads)) ? textView : null;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = shown(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The value that a row shows beside its label. */
    protected static View beside(View root, String label) {
        View labelView = shown(root, label);
        ViewGroup row = (ViewGroup) labelView.getParent();
        return row.getChildAt(row.indexOfChild(labelView) + 1);
    }

    /** Every text shown under the view, in layout order. */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
