/*
 * Robolectric tests of the profile screen and its edit form. Before each test the user logs in and
 * a `ProfileActivity` is opened. `rows` slices that screen's texts into label/value pairs. The
 * tests cover a logout that needs confirmation, editing through pickers with a new avatar, a form
 * that keeps its edits across recreation, and an edit screen with no user. Saved edits are checked
 * by building a fresh `ProfileActivity` and comparing its rows.
 */
package com.dorriza.dyzrg;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dorriza.base.Await;
import com.dorriza.base.paging.session.SessionManager;
import com.dorriza.dyzrg.data.UserSession;
import com.dorriza.dyzrg.model.User;
import com.dorriza.dyzrg.ui.acitivies.LoginActivity;
import com.dorriza.dyzrg.ui.acitivies.user.ModifyUserActivity;
import com.dorriza.dyzrg.ui.acitivies.user.ProfileActivity;
import com.lzy.imagepicker.ui.ImageGridActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProfileTest extends AppTest {
    /**
     * The edit tests replace this with a freshly built screen, so `rows` reads the reloaded
     * values, not the instance opened before the edit.
     */
    private ProfileActivity profile;

    @Before
    public void openProfile() {
        login("13800000001", "123456");
        profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        idle();
    }

    /** The values of the profile's rows: phone, name, sex, birth, join date, job, area. */
    private List<String> rows() {
        // The slice starts at the phone label (inclusive) and ends before the logout text
        // (exclusive), so labels and values alternate: index 4 is the sex label and index 5 its
        // value. If either text is missing, `indexOf` returns -1 and `subList` throws.
        List<String> shown = texts(profile.binding.getRoot());
        return shown.subList(shown.indexOf("手机号"), shown.indexOf("退出登录"));
    }

    @Test
    public void theProfileShowsTheSavedUser() {
        assertEquals(Arrays.asList("手机号", "13800000001", "姓名", "张建国", "性别", "男", "出生年月", "1975-01",
                "入党时间", "2000-01-01", "职务", "支部书记", "所在社区", "东城街道 幸福社区"), rows());
        // The version text lies outside the sliced range, so it is checked against the whole
        // screen.
        assertTrue(texts(profile.binding.getRoot()).contains("版本号: 1.0"));
    }

    @Test
    public void logOutAfterTheConfirmationOnly() {
        // The action view opens a confirmation dialog. The negative button must keep the session
        // and start nothing.
        profile.binding.tvAction.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(UserSession.getInstance(profile).isLoggedIn());
        assertNull(shadowOf(profile).getNextStartedActivity());

        profile.binding.tvAction.performClick();
        // The positive button must log out, empty the stored session string and start
        // `LoginActivity`.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(UserSession.getInstance(profile).isLoggedIn());
        assertEquals("", SessionManager.getInstance(profile).getSession());
        Intent login = shadowOf(profile).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Only these two bits are masked and compared, so the login intent may carry other flags.
        // Clearing the task leaves no profile screen to return to with back.
        int leavesNoScreenBelow = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals(leavesNoScreenBelow, login.getFlags() & leavesNoScreenBelow);
    }

    private static void pickOption(int index) {
        // Picks a list option by index in the most recently shown alert dialog, which is the one
        // the preceding tap opened.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
    }

    /**
     * The month is zero-based, as `DatePicker` expects: `pickDate(1976, 4, 1)` shows as 1976-05 on
     * the profile, and `pickDate(2001, 6, 1)` as 2001-07-01.
     */
    private static void pickDate(int year, int month, int day) {
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void editTheProfileWithPickersAndANewAvatar() throws IOException {
        profile.onClickRightButton(null);
        Intent edit = shadowOf(profile).getNextStartedActivity();
        ModifyUserActivity form = Robolectric.buildActivity(ModifyUserActivity.class, edit).setup().get();
        // An empty form has no texts, so the test waits until the user's data has been bound.
        Await.until(() -> !texts(form.binding.getRoot()).isEmpty());
        idle();
        View root = form.binding.getRoot();

        tap(beside(root, "性别"));
        pickOption(1);
        tap(beside(root, "出生日期"));
        pickDate(1976, 4, 1);
        tap(beside(root, "入党时间"));
        pickDate(2001, 6, 1);
        // Choosing a street loads that street's areas into a second dialog. The test waits until
        // that dialog lists two areas, with the expected one first, before picking the second. The
        // location then reads the street and area joined by a space.
        tap(beside(root, "所在街道"));
        pickOption(1);
        Await.until(() -> ShadowAlertDialog.getLatestAlertDialog().getListView().getCount() == 2
                && "光明社区".equals(ShadowAlertDialog.getLatestAlertDialog().getListView().getItemAtPosition(0)));
        pickOption(1);
        idle();
        assertEquals("西城街道 团结社区", form.binding.tvLocation.getText().toString());

        picture("me.png");
        tap(beside(root, "头像"));
        Intent pick = shadowOf(form).getNextStartedActivity();
        assertEquals(ImageGridActivity.class.getName(), pick.getComponent().getClassName());
        Activity picker = Robolectric.buildActivity(ImageGridActivity.class, pick).setup().get();
        // The picker's own views are found by type instead of by id: the first `ListView` and the
        // first `Button` in a depth-first walk of its decor view.
        android.widget.ListView list = findList(picker.getWindow().getDecorView());
        list.performItemClick(list.getChildAt(0), 0, 0);
        findButton(picker.getWindow().getDecorView()).performClick();
        answer(form, picker, pick);

        shown(root, "保存").performClick();
        Await.until(form::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        User saved = UserSession.getInstance(form).getUser();
        // The saved avatar must be a path under `uploads/`, not the local file, which shows the
        // picture went through the upload before the user was saved.
        assertTrue(saved.avatar.startsWith("uploads/"));

        profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        idle();
        assertEquals(Arrays.asList("手机号", "13800000001", "姓名", "张建国", "性别", "女", "出生年月", "1976-05",
                "入党时间", "2001-07-01", "职务", "支部书记", "所在社区", "西城街道 团结社区"), rows());
    }

    @Test
    public void aRecreatedFormKeepsItsEditsAndAStreetWithoutItsAreaIsNotSaved() {
        profile.onClickRightButton(null);
        Intent edit = shadowOf(profile).getNextStartedActivity();
        // The controller is kept, not just the activity, because `saveInstanceState` is called on
        // it below.
        org.robolectric.android.controller.ActivityController<ModifyUserActivity> first =
                Robolectric.buildActivity(ModifyUserActivity.class, marshalled(edit)).setup();
        Await.until(() -> !texts(first.get().binding.getRoot()).isEmpty());
        // The loading mask takes taps until the streets have loaded.
        Await.until(() -> ((com.dorriza.base.ui.base.BaseActivity) first.get()).binding.loadingContainer.getVisibility() == View.GONE);
        tap(beside(first.get().binding.getRoot(), "性别"));
        pickOption(1);
        // The state is saved after the sex edit, so the rebuilt form must show the edited value
        // rather than the one loaded from the server.
        android.os.Bundle state = new android.os.Bundle();
        first.saveInstanceState(state);

        // `setup` with a bundle passes the saved state to the new activity as it is created.
        ModifyUserActivity form = Robolectric.buildActivity(ModifyUserActivity.class, marshalled(edit)).setup(marshalled(state)).get();
        idle();
        View root = form.binding.getRoot();
        Await.until(() -> !texts(root).isEmpty());
        idle();
        assertEquals("女", ((TextView) beside(root, "性别")).getText().toString());
        tap(beside(root, "性别"));
        // Two options in the restored form's sex picker show its option list was rebuilt.
        assertEquals(2, ShadowAlertDialog.getLatestAlertDialog().getListView().getCount());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        // A street is picked, but its area dialog is dismissed without a choice. Saving must then
        // keep the old location while still saving the sex edit.
        tap(beside(root, "所在街道"));
        assertEquals(2, ShadowAlertDialog.getLatestAlertDialog().getListView().getCount());
        pickOption(1);
        Await.until(() -> "光明社区".equals(ShadowAlertDialog.getLatestAlertDialog().getListView().getItemAtPosition(0)));
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        idle();

        shown(root, "保存").performClick();
        Await.until(form::isFinishing);
        profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        idle();
        // Indices 4 and 5 of `rows` are the sex label and its value.
        assertEquals(Arrays.asList("性别", "女"), rows().subList(4, 6));
        // The last row is the location value, which must be unchanged because no area was picked.
        assertEquals("东城街道 幸福社区", rows().get(rows().size() - 1));
    }

    /**
     * Depth-first search that also checks the view itself. It returns the first `ListView` found
     * in child order, or null when the subtree has none.
     */
    private static android.widget.ListView findList(View view) {
        if (view instanceof android.widget.ListView) {
            return (android.widget.ListView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.widget.ListView found = findList(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Same depth-first walk as `findList`, returning the first `Button`, or null.
     */
    private static View findButton(View view) {
        if (view instanceof android.widget.Button) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = findButton(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void editingWithoutAUserSaysSoAndCloses() {
        // Built with no intent extras, the form has no user to edit, so it finishes at once with a
        // toast.
        ModifyUserActivity form = Robolectric.buildActivity(ModifyUserActivity.class).setup().get();
        assertTrue(form.isFinishing());
        assertEquals("用户不存在", ShadowToast.getTextOfLatestToast());
    }
}
