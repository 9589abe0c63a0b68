/*
 * Tests the household screens after logging in as the first test user. It covers the list of
 * linked residents, a resident's detail with call and text actions, and editing, adding and
 * deleting residents through the form. It also records a home visit with a photo and deletes a
 * visit record. Views are found by the text they show and driven by clicks, taps and dialog picks,
 * and results are handed back with answer. Network results are awaited with Await.until. The
 * server is reset before each test, so the two residents and two visit records there at start hold
 * in every test.
 */
package com.dorriza.dyzrg;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.dorriza.base.Await;
import com.dorriza.dyzrg.databinding.HomeRecordItemBinding;
import com.dorriza.dyzrg.model.Resident;
import com.dorriza.dyzrg.model.VisitRecord;
import com.dorriza.dyzrg.ui.acitivies.house.HouseRecordActivity;
import com.dorriza.dyzrg.ui.acitivies.house.JoinActivity;
import com.dorriza.dyzrg.ui.acitivies.house.ModifyHolderActivity;
import com.dorriza.dyzrg.ui.acitivies.house.MyUserActivity;
import com.dorriza.dyzrg.ui.acitivies.house.UserInfoActivity;
import com.dorriza.dyzrg.ui.acitivies.policy.CategoryActivity;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HouseholdsTest extends AppTest {

    @Before
    public void logIn() {
        login("13800000001", "123456");
    }

    /**
     * Reads names from the adapter rather than from row views, so rows off screen count too. Items
     * are either residents or visit records, and any other type fails the cast.
     */
    private static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            names.add(item instanceof Resident ? ((Resident) item).name : ((VisitRecord) item).resident.name);
        }
        return names;
    }

    private static View content(Activity activity) {
        // The screen's own layout is the first child of the BaseActivity container, so slot,
        // beside and shown search below it.
        return ((ViewGroup) ((com.dorriza.base.ui.base.BaseActivity) activity).binding.container).getChildAt(0);
    }


    private static void pickOption(int index) {
        // Clicks an item of the most recent AlertDialog, then idles so the handler the click posts
        // has run before the caller reads the form.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
        idle();
    }

    private static MyUserActivity households() {
        MyUserActivity list = Robolectric.buildActivity(MyUserActivity.class).setup().get();
        // Waits for at least two rows rather than exactly two, since after an add the list holds
        // three.
        Await.until(() -> list.getListView().getAdapter().getCount() >= 2);
        return list;
    }

    @Test
    public void myHouseholdsAndOneOfThemWithCallAndText() {
        MyUserActivity list = households();
        // The server's order is kept: the same two residents, in this order, at every test start.
        assertEquals(Arrays.asList("陈志明", "刘桂兰"), names(list.getListView()));
        // Position 1 is the second resident; the started detail screen must show that resident.
        shadowOf(list.getListView()).performItemClick(1);
        UserInfoActivity info = follow(list, UserInfoActivity.class);
        Await.until(() -> texts(content(info)).contains("刘桂兰"));
        // Besides the full name, the detail shows the name's first character alone, the phone,
        // sex, street and area joined by a space, and the note.
        assertTrue(texts(content(info)).containsAll(Arrays.asList("刘", "13900000001", "女", "东城街道 幸福社区", "独居老人")));
        // Binding slot 3 is the call action and slot 4 the text action. Calling starts ACTION_DIAL
        // with a tel: URI rather than placing the call.
        slot(content(info), 3).performClick();
        Intent dial = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000001", dial.getDataString());
        slot(content(info), 4).performClick();
        assertEquals("smsto:13900000001", shadowOf(info).getNextStartedActivity().getDataString());
        // The two clicks started one screen each, and the queue is empty after both have been
        // popped.
        assertEquals(null, shadowOf(info).getNextStartedActivity());
    }

    @Test
    public void anEmptyNumberSaysSo() {
        // Resident 4 has an empty phone, so the call action toasts instead of starting a dial
        // intent.
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class, new Intent().putExtra("RESIDENT_ID", 4)).setup().get();
        Await.until(() -> texts(content(info)).contains("周建华"));
        slot(content(info), 3).performClick();
        assertEquals("电话为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aResidentThatFailedToLoadIsNeitherCalledNorReturned() {
        // Resident 99 fails to load and the server-error toast appears. The call action then finds
        // no phone, the edit button starts nothing, and back finishes with RESULT_CANCELED.
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class, new Intent().putExtra("RESIDENT_ID", 99)).setup().get();
        Await.until(() -> "服务器出了点小问题".equals(ShadowToast.getTextOfLatestToast()));
        slot(content(info), 3).performClick();
        assertEquals("电话为空", ShadowToast.getTextOfLatestToast());
        info.onClickRightButton(null);
        assertEquals("nothing to edit", null, shadowOf(info).getNextStartedActivity());
        info.onBackPressed();
        assertTrue(info.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(info).getResultCode());
    }

    @Test
    public void aRecreatedResidentFormKeepsItsEditsAndAStreetWithoutItsAreaIsNotSaved() {
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class, new Intent().putExtra("RESIDENT_ID", 2)).setup().get();
        Await.until(() -> texts(content(info)).contains("陈志明"));
        info.onClickRightButton(null);
        // The edit request is passed through a parcel as a device would deliver it. The form
        // therefore gets a rebuilt copy of any extras, not the objects the detail screen put in.
        Intent request = shadowOf(info).getNextStartedActivityForResult().intent;
        org.robolectric.android.controller.ActivityController<ModifyHolderActivity> first =
                Robolectric.buildActivity(ModifyHolderActivity.class, marshalled(request)).setup();
        // The loading mask takes taps until the streets have loaded.
        Await.until(() -> first.get().binding.loadingContainer.getVisibility() == View.GONE);
        // Option 1 of the sex dialog is picked but never saved. Only the saved instance state can
        // carry it into the recreated form.
        tap(beside(content(first.get()), "性别"));
        pickOption(1);
        android.os.Bundle state = new android.os.Bundle();
        first.saveInstanceState(state);

        // A second activity is built from the same request and the marshalled saved state, so a
        // restore from a parcel is what keeps the edit.
        ModifyHolderActivity form = Robolectric.buildActivity(ModifyHolderActivity.class, marshalled(request)).setup(marshalled(state)).get();
        Await.until(() -> {
            // Idling on each poll lets posted main-looper work run before the sex text is read.
            idle();
            return "女".equals(((android.widget.TextView) beside(content(form), "性别")).getText().toString());
        });
        tap(beside(content(form), "性别"));
        // After recreation the sex dialog still offers both options, and the address dialog lists
        // two streets.
        assertEquals(2, ShadowAlertDialog.getLatestAlertDialog().getListView().getCount());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        tap(beside(content(form), "住址"));
        assertEquals(2, ShadowAlertDialog.getLatestAlertDialog().getListView().getCount());
        // Picking street 1 loads its areas. The dialog is then dismissed without an area, leaving
        // a street chosen with no area.
        pickOption(1);
        Await.until(() -> "光明社区".equals(ShadowAlertDialog.getLatestAlertDialog().getListView().getItemAtPosition(0)));
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        // The save must not store that lone street. The reloaded list shows the edited sex but the
        // old street and area.
        shown(content(form), "确定修改").performClick();
        Await.until(form::isFinishing);

        // households() builds a fresh list, so item 0 comes from the server, not from the form.
        Resident saved = (Resident) households().getListView().getAdapter().getItem(0);
        assertEquals(Arrays.asList("陈志明", "女", "东城街道 和平社区"), Arrays.asList(saved.name, saved.getSexStr(), saved.street + " " + saved.area));
    }

    @Test
    public void addAResidentWhoThenHeadsTheList() {
        MyUserActivity list = households();
        // The right button opens the form for a new resident. Peek leaves the intent queued so
        // follow can still pop and build it.
        list.onClickRightButton(null);
        Intent request = shadowOf(list).peekNextStartedActivityForResult().intent;
        ModifyHolderActivity form = follow(list, ModifyHolderActivity.class);
        idle();
        View root = content(form);
        // Submit checks fields in order. An empty form toasts for the name, and after name and
        // phone it toasts for street and area, so nothing is sent until both pass.
        shown(root, "新增挂钩户").performClick();
        assertEquals("请输入名称", ShadowToast.getTextOfLatestToast());
        shown(root, "姓名").setText("孙丽");
        shown(root, "电话").setText("13900000009");
        shown(root, "新增挂钩户").performClick();
        assertEquals("请选择街道和街区", ShadowToast.getTextOfLatestToast());
        tap(beside(root, "性别"));
        pickOption(1);
        tap(beside(root, "出生年月"));
        DatePickerDialog birth = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, so month 2 is March, and the saved birth reads
        // 1960-03.
        birth.updateDate(1960, 2, 1);
        birth.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        tap(beside(root, "住址"));
        pickOption(0);
        // Waits for the areas of street 0 to replace the street list, two of them with a known
        // first entry, before picking area 1.
        Await.until(() -> ShadowAlertDialog.getLatestAlertDialog().getListView().getCount() == 2
                && "幸福社区".equals(ShadowAlertDialog.getLatestAlertDialog().getListView().getItemAtPosition(0)));
        pickOption(1);
        shown(root, "备注").setText("需要定期探望");
        shown(root, "新增挂钩户").performClick();
        Await.until(form::isFinishing);
        // Handing the form's result to the list puts the new resident at the head without a
        // reload.
        answer(list, form, request);
        assertEquals("孙丽", names(list.getListView()).get(0));

        MyUserActivity again = households();
        // A fresh load confirms that the server stored the new resident first, ahead of the
        // original two.
        assertEquals(Arrays.asList("孙丽", "陈志明", "刘桂兰"), names(again.getListView()));
        Resident saved = (Resident) again.getListView().getAdapter().getItem(0);
        assertEquals(Arrays.asList("13900000009", "女", "1960-03", "东城街道 和平社区", "需要定期探望"),
                Arrays.asList(saved.phone, saved.getSexStr(), saved.getBirthStr(), saved.street + " " + saved.area, saved.desc));
    }

    @Test
    public void editAResidentThenDeleteIt() {
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class, new Intent().putExtra("RESIDENT_ID", 2)).setup().get();
        Await.until(() -> texts(content(info)).contains("陈志明"));
        info.onClickRightButton(null);
        Intent request = shadowOf(info).peekNextStartedActivityForResult().intent;
        ModifyHolderActivity form = follow(info, ModifyHolderActivity.class);
        idle();
        assertEquals("东城街道 和平社区", ((android.widget.TextView) beside(content(form), "住址")).getText().toString());
        // The phone field is found by the value it already shows, which confirms the form was
        // filled from the loaded resident.
        shown(content(form), "13900000002").setText("13900000022");
        shown(content(form), "确定修改").performClick();
        Await.until(form::isFinishing);
        // The result makes the detail screen refresh, so the new phone is shown after idling.
        answer(info, form, request);
        idle();
        assertTrue(texts(content(info)).contains("13900000022"));

        // A fresh form built from the same request runs the delete. The right button opens a
        // confirm dialog, and its positive button sends the delete.
        form = Robolectric.buildActivity(ModifyHolderActivity.class, request).setup().get();
        form.onClickRightButton(null);
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // form is reassigned above, so the lambda needs this effectively final copy.
        ModifyHolderActivity deleting = form;
        Await.until(() -> shadowOf(deleting).peekNextStartedActivity() != null);
        // After deleting, the form starts the household list rather than returning a result. The
        // list then shows only the remaining resident.
        Intent back = shadowOf(form).getNextStartedActivity();
        assertEquals(MyUserActivity.class.getName(), back.getComponent().getClassName());
        MyUserActivity list = Robolectric.buildActivity(MyUserActivity.class, back).setup().get();
        Await.until(() -> list.getListView().getAdapter().getCount() == 1);
        assertEquals(Arrays.asList("刘桂兰"), names(list.getListView()));
    }

    @Test
    public void recordAVisitThenDeleteARecord() throws IOException {
        JoinActivity join = Robolectric.buildActivity(JoinActivity.class).setup().get();
        idle();
        View form = content(join);
        // The visit date defaults to today, formatted by the app's own DateUtils.
        assertTrue(texts(form).contains(com.dorriza.dyzrg.ui.util.DateUtils.formatToday()));
        shown(form, "提交").performClick();
        // Submit checks the resident first and the photo second, each with its own toast.
        assertEquals("请选择入户户主", ShadowToast.getTextOfLatestToast());

        // Tapping the resident field opens CategoryActivity as a picker. Its row 0 pick is handed
        // back with answer.
        tap(shown(form, "户主"));
        Intent residentRequest = shadowOf(join).peekNextStartedActivityForResult().intent;
        CategoryActivity residents = follow(join, CategoryActivity.class);
        Await.until(() -> residents.getListView().getAdapter().getCount() == 2);
        shadowOf(residents.getListView()).performItemClick(0);
        answer(join, residents, residentRequest);
        shown(form, "提交").performClick();
        assertEquals("请选择照片", ShadowToast.getTextOfLatestToast());

        // The image picker lists pictures in the public Pictures folder, so a PNG is written there
        // first.
        picture("visit.png");
        // The photo button is the sibling just before the submit button in the same parent.
        View submit = shown(form, "提交");
        ((ViewGroup) submit.getParent()).getChildAt(((ViewGroup) submit.getParent()).indexOfChild(submit) - 1).performClick();
        // Request code 100 is answered with 0 for each permission, which is
        // PackageManager.PERMISSION_GRANTED. The screen then starts the image picker for a result.
        join.onRequestPermissionsResult(100, shadowOf(join).getLastRequestedPermission().requestedPermissions,
                new int[]{0, 0, 0});
        Intent pick = shadowOf(join).getNextStartedActivityForResult().intent;
        MatisseActivity picker = Robolectric.buildActivity(MatisseActivity.class, pick).setup().get();
        // In the picker's layout, child 0 is the file list and child 1 the confirm button.
        ViewGroup chooser = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        shadowOf((ListView) chooser.getChildAt(0)).performItemClick(0);
        chooser.getChildAt(1).performClick();
        answer(join, picker, pick);
        assertEquals(View.VISIBLE, join.findViewById(com.dorriza.dyzrg.R.id.ivPhoto).getVisibility());
        // A problem choice is needed too; with it set, submit succeeds and the screen finishes.
        tap(shown(form, "无问题"));
        shown(form, "提交").performClick();
        Await.until(join::isFinishing);
        assertEquals("入户记录已提交", ShadowToast.getTextOfLatestToast());

        HouseRecordActivity records = Robolectric.buildActivity(HouseRecordActivity.class).setup().get();
        ListView list = records.getListView();
        // Waits for both the adapter count and the laid-out children, since getChildAt below needs
        // real row views.
        Await.until(() -> list.getAdapter().getCount() == 3 && list.getChildCount() == 3);
        assertEquals("陈志明", names(list).get(0));
        // The new visit heads the list, and its photo was uploaded, so it holds a server path.
        assertTrue(((VisitRecord) list.getAdapter().getItem(0)).photo.startsWith("uploads/"));

        // The right button switches rows into delete mode, which shows each row's delete button.
        // The binding is read from the row view's tag.
        records.onClickRightButton(null);
        idle();
        HomeRecordItemBinding second = (HomeRecordItemBinding) list.getChildAt(1).getTag();
        VisitRecord gone = (VisitRecord) list.getAdapter().getItem(1);
        assertEquals(View.VISIBLE, second.deleteButton.getVisibility());
        second.deleteButton.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Await.until(() -> list.getAdapter().getCount() == 2);
        // The deleted record must be gone from both remaining positions, not only from position 1.
        assertTrue(!list.getAdapter().getItem(0).equals(gone) && !list.getAdapter().getItem(1).equals(gone));
    }
}
