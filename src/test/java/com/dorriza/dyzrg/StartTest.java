/*
 * Checks the app's first screens end to end: where the splash leads with and without a session,
 * login with a right and a wrong password, a password reset by SMS code, the dashboard's user and
 * badge counts, and the way back to login once the server no longer knows the session. Each test
 * builds a real activity with Robolectric, fills fields through its view binding and clicks.
 * Because replies come back asynchronously, it then advances the main looper or polls with
 * Await.until before it checks started intents, toasts, stored session and shown text. The server
 * field and the login, idle, awaitStarted and texts helpers are inherited from AppTest.
 */
package com.dorriza.dyzrg;

import android.content.Intent;

import com.dorriza.base.Await;
import com.dorriza.base.model.response.DataResponse;
import com.dorriza.base.network.callback.BaseCallback;
import com.dorriza.base.network.error.ApiError;
import com.dorriza.base.paging.session.SessionManager;
import com.dorriza.dyzrg.data.UserSession;
import com.dorriza.dyzrg.databinding.FoundPwdBinding;
import com.dorriza.dyzrg.model.User;
import com.dorriza.dyzrg.ui.acitivies.FindPwdActivity;
import com.dorriza.dyzrg.ui.acitivies.LoginActivity;
import com.dorriza.dyzrg.ui.acitivies.MainActivity;
import com.dorriza.dyzrg.ui.acitivies.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import retrofit2.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTest {

    /**
     * Runs a splash up to its handover. After 1900 ms of main-looper time nothing has started yet,
     * and after 200 ms more (2100 ms in all) the splash is finishing. The hand-off delay therefore
     * lies between 1.9 and 2.1 seconds, and the intent it started is returned.
     */
    private Intent afterSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void splashLeadsToLoginOnAFreshInstallAndToTheDashboardWithASession() {
        // With no session the splash opens login. After the inherited login helper signs in the
        // seed account, the same splash opens the dashboard instead.
        assertEquals(LoginActivity.class.getName(), afterSplash().getComponent().getClassName());
        login("13800000001", "123456");
        assertEquals(MainActivity.class.getName(), afterSplash().getComponent().getClassName());

        // A third splash is left with Back and destroyed before its delay ends. Three seconds of
        // looper time, longer than the 2.1 s handover, then give any queued start time to fire.
        org.robolectric.android.controller.ActivityController<SplashActivity> left =
                Robolectric.buildActivity(SplashActivity.class).setup();
        left.get().onBackPressed();
        left.pause().stop().destroy();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull("a splash left with Back opens nothing", shadowOf(left.get()).peekNextStartedActivity());
    }

    @Test
    public void loginKeepsTheSessionAndOpensTheDashboard() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        idle();
        activity.binding.accountInput.setText("13800000001");
        activity.binding.passwordInput.setText("123456");
        // loginText submits the form. awaitStarted returns the intent the activity started once
        // the reply has arrived.
        activity.binding.loginText.performClick();
        assertEquals(MainActivity.class.getName(), awaitStarted(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertEquals("张建国", UserSession.getInstance(activity).getUser().name);
        // The stored session must have the session= cookie form, which later requests send back.
        assertTrue(SessionManager.getInstance(activity).getSession().startsWith("session="));
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndStaysOnLogin() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        idle();
        activity.binding.accountInput.setText("13800000001");
        activity.binding.passwordInput.setText("wrong");
        activity.binding.loginText.performClick();
        // The toast must carry the server's message for a wrong password. It is polled because the
        // reply is asynchronous.
        Await.until(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(activity).peekNextStartedActivity());
        assertFalse(activity.isFinishing());
        assertFalse(UserSession.getInstance(activity).isLoggedIn());

        // The one-element array lets the anonymous callback hand its error back to the test.
        final ApiError[] failed = new ApiError[1];
        UserSession.getInstance(activity).wrapUserCallback(activity, new BaseCallback<DataResponse<User>>() {
            @Override
            public void onSuccess(Response<?> resp, DataResponse<User> body) {
                throw new AssertionError("an HTTP error is no login");
            }

            @Override
            public void onError(ApiError error) {
                failed[0] = error;
            }
        }).onResponse(null, Response.error(500, okhttp3.ResponseBody.create(null, "")));
        assertEquals(ApiError.ErrorType.HTTP, failed[0].getType());
        assertFalse(UserSession.getInstance(activity).isLoggedIn());
    }

    @Test
    public void theCodeSentToThePhoneResetsThePassword() {
        FindPwdActivity activity = Robolectric.buildActivity(FindPwdActivity.class).setup().get();
        idle();
        FoundPwdBinding binding = activity.binding;
        binding.phoneInput.setText("13800000002");
        binding.sendCodeView.performClick();
        // Asking for a code starts the resend countdown: the button shows 60s and stops taking
        // clicks.
        Await.until(() -> "60s".equals(binding.sendCodeView.getText().toString()));
        assertFalse(binding.sendCodeView.isClickable());

        binding.newPasswordInput.setText("654321");
        binding.confirmPasswordInput.setText("654321");
        // The code is read from the server object, not from a message, and typed into the code
        // field.
        codeInput(activity).setText(server.smsCodeOf("13800000002"));
        binding.confirmButton.performClick();
        // The activity finishing is the sign that the reset succeeded.
        Await.until(activity::isFinishing);

        // The new password now logs in with code 0, and the old one gets the same wrong-password
        // message as above.
        assertEquals(0, login("13800000002", "654321").code);
        assertEquals("密码错误", login("13800000002", "123456").message);
    }

    /**
     * Finds the code field by position, as the second child of the phone field's parent. If the
     * layout moves it, this lookup or the cast breaks.
     */
    private static android.widget.EditText codeInput(FindPwdActivity activity) {
        return (android.widget.EditText) ((android.view.ViewGroup) activity.binding.phoneInput.getParent()).getChildAt(1);
    }

    @Test
    public void theDashboardShowsTheUserAndTheBadgeCounts() {
        login("13800000001", "123456");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The counts arrive after the screen is built, so the test waits until "2", the first
        // count, is shown.
        Await.until(() -> texts(activity.mainBinding.getRoot()).contains("2"));
        java.util.List<String> shown = texts(activity.mainBinding.getRoot());
        // The first eight texts in view order: the name, the unit line, then a count and label for
        // each of three badges, all from the seed account 13800000001.
        assertEquals(java.util.Arrays.asList("张建国", "单位：幸福社区党支部", "2", "党员入户记录", "1", "我收集的问题", "1", "我发布的交流"), shown.subList(0, 8));
    }

    @Test
    public void aLostSessionLeadsToLogin() {
        login("13800000001", "123456");
        // Resetting the server makes it forget the session while the app still holds its cookie.
        // The dashboard's first request then finds no logged-in user.
        server.reset();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = awaitStarted(activity);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // CLEAR_TASK drops the dashboard from the back stack, so Back cannot return to it.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }
}
