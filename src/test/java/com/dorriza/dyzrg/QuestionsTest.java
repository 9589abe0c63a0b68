/*
 * Robolectric tests of the trouble screens: pending and finished tabs, the user's own list with
 * delete, the detail with its picture, comments, resolving, deadline, category change and
 * transfer, the message list, and two-step posting. A login runs before each test. `detail` opens
 * trouble 1 and waits until the server's copy appears in the header. `newProcess` uses reflection
 * to clear the `UserSession` singleton while keeping the saved user. Screens started for a result
 * are followed by peeking the started intent, building the target with `follow` and returning its
 * result with `answer`.
 */
package com.dorriza.dyzrg;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.dorriza.base.Await;
import com.dorriza.dyzrg.databinding.MessageItemBinding;
import com.dorriza.dyzrg.databinding.QuestionItemBinding;
import com.dorriza.dyzrg.model.Comment;
import com.dorriza.dyzrg.model.TroubleDetail;
import com.dorriza.dyzrg.ui.acitivies.ImagePreviewActivity;
import com.dorriza.dyzrg.ui.acitivies.MainActivity;
import com.dorriza.dyzrg.ui.acitivies.question.CategoryActivity;
import com.dorriza.dyzrg.ui.acitivies.question.MessageActivity;
import com.dorriza.dyzrg.ui.acitivies.question.MyQuestionActivity;
import com.dorriza.dyzrg.ui.acitivies.question.PostQuestionActivity;
import com.dorriza.dyzrg.ui.acitivies.question.QuestionActivity;
import com.dorriza.dyzrg.ui.acitivies.question.QuestionDetailActivity;
import com.dorriza.dyzrg.ui.acitivies.question.QuestionListFragment;
import com.dorriza.dyzrg.ui.acitivies.question.QuestionTransferActivty;
import com.dorriza.dyzrg.ui.acitivies.question.SubmitQuestionActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class QuestionsTest extends AppTest {

    @Before
    public void logIn() {
        login("13800000001", "123456");
    }

    /**
     * Only `TroubleDetail` rows are counted; other adapter items are skipped.
     */
    private static List<String> titles(ListView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof TroubleDetail) {
                titles.add(((TroubleDetail) item).title);
            }
        }
        return titles;
    }

    /** The detail of trouble 1, once the server's copy is shown. */
    private static QuestionDetailActivity detail() {
        // Only the id is set, so every other field the screen shows must come from the server;
        // waiting for the title proves that reply arrived.
        TroubleDetail trouble = new TroubleDetail();
        trouble.id = 1;
        QuestionDetailActivity detail = Robolectric.buildActivity(QuestionDetailActivity.class,
                new Intent().putExtra("QUESTION", trouble)).setup().get();
        Await.until(() -> texts(detail.headerBinding.getRoot()).contains("楼道灯坏了"));
        idle();
        return detail;
    }

    private static List<String> header(QuestionDetailActivity detail) {
        return texts(detail.headerBinding.getRoot());
    }



    /** The app as a new process starts it: the user saved in this run's files, no session object yet. */
    private static void newProcess() throws ReflectiveOperationException {
        // The user is read before the static `instance` field is cleared, because afterwards the
        // in-memory session is gone. It is stored again through `setUser`, and the field is
        // cleared a second time, so no live session object remains and the next `getInstance` call
        // finds none in memory.
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        java.lang.reflect.Field session = com.dorriza.dyzrg.data.UserSession.class.getDeclaredField("instance");
        session.setAccessible(true);
        com.dorriza.dyzrg.model.User user = com.dorriza.dyzrg.data.UserSession.getInstance(app).getUser();
        session.set(null, null);
        com.dorriza.dyzrg.data.UserSession.getInstance(app).setUser(user);
        session.set(null, null);
    }

    @Test
    public void pendingAndFinishedTabs() throws ReflectiveOperationException {
        // A tab made before its activity exists finds the user once attached.
        newProcess();
        QuestionActivity activity = Robolectric.buildActivity(QuestionActivity.class).setup().get();
        idle();
        QuestionListFragment[] tabs = new QuestionListFragment[2];
        // Each fragment's `QUESTION_TYPE` argument is used as its array index, so type 0 is the
        // pending tab and type 1 the finished tab. Any other value would throw
        // `ArrayIndexOutOfBoundsException`.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            tabs[fragment.getArguments().getInt("QUESTION_TYPE")] = (QuestionListFragment) fragment;
        }
        Await.until(() -> titles(tabs[0].getListView()).equals(Arrays.asList("楼道灯坏了"))
                && titles(tabs[1].getListView()).equals(Arrays.asList("邻居噪音扰民")));
        pull(tabs[0].getListView());
        Await.until(() -> titles(tabs[0].getListView()).equals(Arrays.asList("楼道灯坏了")));

        // Back from a finished trouble's detail changes neither tab.
        tabs[1].onQuestionUpdated((TroubleDetail) tabs[1].getListView().getAdapter().getItem(0));
        tabs[0].onQuestionUpdated((TroubleDetail) tabs[1].getListView().getAdapter().getItem(0));
        assertEquals(Arrays.asList("楼道灯坏了"), titles(tabs[0].getListView()));
        assertEquals(Arrays.asList("邻居噪音扰民"), titles(tabs[1].getListView()));
    }

    @Test
    public void myCollectedTroublesAndDeletingTheRightOne() throws ReflectiveOperationException {
        newProcess();
        MyQuestionActivity activity = Robolectric.buildActivity(MyQuestionActivity.class).setup().get();
        ListView list = activity.getListView();
        // Both rows must be laid out, because the delete icon is read from the binding stored as
        // the second row's tag. Confirming deletes that second trouble and must leave only the
        // first.
        Await.until(() -> titles(list).equals(Arrays.asList("邻居噪音扰民", "楼道灯坏了")) && list.getChildCount() == 2);
        ((QuestionItemBinding) list.getChildAt(1).getTag()).expandIcon.performClick();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Await.until(() -> titles(list).equals(Arrays.asList("邻居噪音扰民")));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theDetailShowsTheTroubleAndHandsBackTheFreshCopy() {
        QuestionDetailActivity detail = detail();
        assertTrue(header(detail).containsAll(Arrays.asList("楼道灯坏了", "环境卫生", "3栋2单元楼道灯不亮。", "张建国", "刘", "刘桂兰")));
        // The trouble has a single picture, so the grid holds one child.
        assertEquals(1, detail.headerBinding.mImageGrid.getChildCount());
        android.widget.ImageView picture = (android.widget.ImageView) detail.headerBinding.mImageGrid.getChildAt(0);
        // The check compares the exact class, not `instanceof`, so any drawable type other than
        // plain `BitmapDrawable`, such as one a finished load sets, ends the wait.
        Await.until(() -> {
            // Picasso hands a finished picture over after a delay, so the clock moves on; until
            // then the view shows the plain placeholder bitmap.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return picture.getDrawable().getClass() != android.graphics.drawable.BitmapDrawable.class;
        });
        // Tapping the picture opens the preview with the trouble's image paths under
        // `MULTI_IMAGES`.
        detail.headerBinding.mImageGrid.getChildAt(0).performClick();
        Intent preview = shadowOf(detail).getNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(Arrays.asList("uploads/seed-1.png"), preview.getStringArrayListExtra("MULTI_IMAGES"));

        // Back must return `RESULT_OK` with the server's copy under `QUESTION`. Its content proves
        // this, since the local copy had only an id.
        detail.onBackPressed();
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(detail).getResultCode());
        assertEquals("3栋2单元楼道灯不亮。", ((TroubleDetail) shadowOf(detail).getResultIntent().getSerializableExtra("QUESTION")).content);
    }

    @Test
    public void commentThroughTheReplyDialog() {
        QuestionDetailActivity detail = detail();
        // Opens the reply dialog from the detail's second footer.
        slot(detail.binding.footer2.getRoot(), 6).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // An empty reply only shows the prompt for a comment; nothing is sent.
        dialog.findViewById(R.id.tvPositive).performClick();
        assertEquals("请输入该问题的处理意见", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.tvContent)).setText("已联系物业");
        // With the session cleared, the server refuses the comment, and the list must still hold
        // its single entry.
        com.dorriza.base.paging.session.SessionManager.getInstance(detail).clearSession();
        dialog.findViewById(R.id.tvPositive).performClick();
        Await.until(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("a refused comment is not listed", 1, detail.binding.listView.getAdapter().getCount());
        // Logs in again directly, and the same dialog's button must now add the comment at index
        // 1.
        logIn();
        dialog.findViewById(R.id.tvPositive).performClick();
        Await.until(() -> detail.binding.listView.getAdapter().getCount() == 2);
        assertEquals("已联系物业", ((Comment) detail.binding.listView.getAdapter().getItem(1)).content);
        assertEquals("添加评论成功", ShadowToast.getTextOfLatestToast());

        // A second comment from a fresh dialog. A newly opened detail must then show the same two
        // comments in the same order, so both were stored on the server.
        slot(detail.binding.footer2.getRoot(), 6).performClick();
        Dialog second = ShadowDialog.getLatestDialog();
        ((EditText) second.findViewById(R.id.tvContent)).setText("物业已派人维修");
        second.findViewById(R.id.tvPositive).performClick();
        Await.until(() -> detail.binding.listView.getAdapter().getCount() == 3);
        QuestionDetailActivity reloaded = detail();
        Await.until(() -> reloaded.binding.listView.getAdapter().getCount() == 3);
        for (int i = 1; i < 3; i++) {
            assertEquals(((Comment) detail.binding.listView.getAdapter().getItem(i)).content,
                    ((Comment) reloaded.binding.listView.getAdapter().getItem(i)).content);
        }
    }

    @Test
    public void resolveWithAReason() {
        QuestionDetailActivity detail = detail();
        // The confirm button sits in the unsolved view. Without a reason it only shows a prompt.
        // With a reason, the resolved footer appears, the action footer hides, and the header
        // shows the reason.
        View confirm = shown(unsolved(detail), "解决问题");
        confirm.performClick();
        assertEquals("请输入原因", ShadowToast.getTextOfLatestToast());
        detail.reasonInput.setText("已更换灯泡");
        confirm.performClick();
        Await.until(() -> detail.binding.footer.getRoot().getVisibility() == View.VISIBLE
                && texts(slot(slot(detail.headerBinding.getRoot(), 10), 1)).contains("已更换灯泡"));
        assertEquals("问题已解决", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, detail.binding.footer2.getRoot().getVisibility());
    }

    /**
     * Child 1 of the header part at slot 10, so this helper depends on the header layout's order.
     */
    private static View unsolved(QuestionDetailActivity detail) {
        return ((ViewGroup) slot(detail.headerBinding.getRoot(), 10)).getChildAt(1);
    }

    @Test
    public void setTheDeadline() {
        QuestionDetailActivity detail = detail();
        assertEquals(View.VISIBLE, detail.binding.footer2.deadlineView.getVisibility());
        detail.binding.footer2.deadlineView.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The date is three days after today's real date. `Calendar.MONTH` is zero-based like
        // `DatePicker`'s month, so the value is passed unchanged.
        Calendar inThreeDays = Calendar.getInstance();
        inThreeDays.add(Calendar.DAY_OF_MONTH, 3);
        picker.updateDate(inThreeDays.get(Calendar.YEAR), inThreeDays.get(Calendar.MONTH), inThreeDays.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Await.until(() -> "处理时限已设置".equals(ShadowToast.getTextOfLatestToast()));
        // The unsolved view must show the remaining-days phrase with 3, and the "no deadline" text
        // must be gone; `shown` gives null when a text is absent.
        Await.until(() -> java.util.Collections.indexOfSubList(texts(unsolved(detail)), Arrays.asList("离问题处理时限还有", "3", "天")) >= 0);
        assertEquals(null, shown(unsolved(detail), "未设置处理时限"));
    }

    @Test
    public void aTroubleWithoutADeadlineSaysSoAndCountsNoDays() {
        // Inflates the header directly with a `DataHandler` but no trouble, so the bindings see no
        // data. The texts are then the no-deadline text, the pending status, the two buttons, and
        // an empty day count.
        com.dorriza.dyzrg.databinding.ViewHeaderQdetailTwoBinding header = android.databinding.DataBindingUtil.inflate(
                android.view.LayoutInflater.from(org.robolectric.RuntimeEnvironment.getApplication()), R.layout.view_header_qdetail_two, null, false);
        header.setDataHandler(new QuestionDetailActivity.DataHandler());
        header.executePendingBindings();
        assertEquals(Arrays.asList("未设置处理时限", "待解决", "关闭问题", "解决问题", ""), texts(header.getRoot()));
    }

    @Test
    public void changeTheCategory() {
        QuestionDetailActivity detail = detail();
        // `peek` leaves the started intent queued, so `follow` can still build the picker from it.
        // The request is kept so `answer` can reply to it.
        detail.onClickRightButton(null);
        Intent request = shadowOf(detail).peekNextStartedActivityForResult().intent;
        CategoryActivity categories = follow(detail, CategoryActivity.class);
        // The category list is the container's first child and gets its adapter only after
        // loading, so the adapter is checked for null before it is counted.
        ListView list = (ListView) ((ViewGroup) categories.binding.container).getChildAt(0);
        Await.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        shadowOf(list).performItemClick(1);
        answer(detail, categories, request);
        Await.until(() -> header(detail).contains("邻里纠纷"));
    }

    @Test
    public void handTheTroubleToSomeoneElse() {
        QuestionDetailActivity detail = detail();
        assertEquals(View.VISIBLE, detail.binding.footer2.transferView.getVisibility());
        detail.binding.footer2.transferView.performClick();
        Intent request = shadowOf(detail).peekNextStartedActivityForResult().intent;
        QuestionTransferActivty transfer = follow(detail, QuestionTransferActivty.class);
        ExpandableListView people = transfer.binding.expandableListView;
        Await.until(() -> people.getExpandableListAdapter().getGroupCount() == 2);

        // Searching leaves one group, whose first child must be the matching user.
        EditText search = transfer.findViewById(R.id.etSearch);
        search.setText("王");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        assertEquals(1, people.getExpandableListAdapter().getGroupCount());
        assertEquals("王志强", ((com.dorriza.dyzrg.model.User) people.getExpandableListAdapter().getChild(0, 0)).name);
        // The position is a flat position, which counts group rows as well as child rows.
        people.performItemClick(new View(transfer), 2, 0);
        slot(transfer.binding.getRoot(), 1).performClick();
        Await.until(transfer::isFinishing);
        answer(detail, transfer, request);
        // Once the transfer is answered, the detail must hide its transfer button.
        Await.until(() -> detail.binding.footer2.transferView.getVisibility() == View.GONE);
    }

    @Test
    public void theTroubleMessagesOpenTheirTrouble() {
        // One trouble message is listed. Tapping its slot 8 must open the detail for trouble 1.
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();
        ListView list = messages.getListView();
        Await.until(() -> list.getChildCount() == 1);
        assertTrue(texts(list.getChildAt(0)).containsAll(Arrays.asList("李红梅", "请尽快处理", "楼道灯坏了")));
        slot(list.getChildAt(0), 8).performClick();
        Intent open = shadowOf(messages).getNextStartedActivity();
        assertEquals(QuestionDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(1, ((TroubleDetail) open.getSerializableExtra("QUESTION")).id);
    }

    @Test
    public void postATroubleInTwoSteps() throws java.io.IOException {
        // Each "next" tap shows the prompt for the first missing field, in the order resident,
        // category, urgency, so the test fills them in that order and checks each prompt.
        PostQuestionActivity post = Robolectric.buildActivity(PostQuestionActivity.class).setup().get();
        idle();
        View form = ((ViewGroup) post.binding.container).getChildAt(0);
        shown(form, "下一步").performClick();
        assertEquals("请选择入户户主", ShadowToast.getTextOfLatestToast());

        tap(shown(form, "户主"));
        Intent residentRequest = shadowOf(post).peekNextStartedActivityForResult().intent;
        // Residents are picked with the policy package's `CategoryActivity`, which is a different
        // class from the imported question `CategoryActivity` used for categories below.
        com.dorriza.dyzrg.ui.acitivies.policy.CategoryActivity residents = follow(post, com.dorriza.dyzrg.ui.acitivies.policy.CategoryActivity.class);
        Await.until(() -> residents.getListView().getAdapter().getCount() == 2);
        shadowOf(residents.getListView()).performItemClick(1);
        answer(post, residents, residentRequest);
        shown(form, "下一步").performClick();
        assertEquals("请选择问题类别", ShadowToast.getTextOfLatestToast());

        tap(shown(form, "问题类别"));
        Intent categoryRequest = shadowOf(post).peekNextStartedActivityForResult().intent;
        CategoryActivity categories = follow(post, CategoryActivity.class);
        ListView list = (ListView) ((ViewGroup) categories.binding.container).getChildAt(0);
        Await.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        shadowOf(list).performItemClick(2);
        answer(post, categories, categoryRequest);
        shown(form, "下一步").performClick();
        assertEquals("请选择问题紧急程度", ShadowToast.getTextOfLatestToast());

        tap(shown(form, "自行处理"));
        android.widget.GridView urgency = form.findViewById(R.id.gdLevel);
        // `idle` runs before the click so the urgency grid has children to click.
        idle();
        urgency.performItemClick(urgency.getChildAt(0), 0, 0);
        shown(form, "下一步").performClick();
        SubmitQuestionActivity submit = follow(post, SubmitQuestionActivity.class);
        idle();
        assertEquals(View.VISIBLE, submit.postBinding.etTitle.getVisibility());
        submit.postBinding.btnSubmit.performClick();
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        submit.postBinding.etTitle.setText("独居老人需要探望");
        submit.postBinding.etContent.setText("刘桂兰行动不便，需要每周探望。");
        ((com.dorriza.dyzrg.ui.adapter.ImageGridAdapter) submit.postBinding.gvImage.getAdapter()).getImages().add(picture("door.png").getPath());
        // With the session cleared, the upload is refused and the loading mask must be hidden
        // again. `getNextStartedActivity` then removes whatever the refusal started, so the later
        // check reads only the next start.
        com.dorriza.base.paging.session.SessionManager.getInstance(submit).clearSession();
        submit.postBinding.btnSubmit.performClick();
        Await.until(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("a refused upload ends the loading", View.GONE, submit.binding.loadingContainer.getVisibility());
        shadowOf(submit).getNextStartedActivity();
        logIn();
        submit.postBinding.btnSubmit.performClick();
        // A successful submit starts `MainActivity` with a success toast.
        Await.until(() -> shadowOf(submit).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(submit).getNextStartedActivity().getComponent().getClassName());
        assertEquals("问题提交成功", ShadowToast.getTextOfLatestToast());

        MyQuestionActivity mine = Robolectric.buildActivity(MyQuestionActivity.class).setup().get();
        // The new trouble is listed first of three. Urgency option 0 sets a deadline one day after
        // creation: 24 × 60 × 60 = 86400 seconds between `createTime` and `endTime`.
        Await.until(() -> titles(mine.getListView()).size() == 3);
        assertEquals("独居老人需要探望", titles(mine.getListView()).get(0));
        TroubleDetail posted = (TroubleDetail) mine.getListView().getAdapter().getItem(0);
        assertEquals("特急 has a day", 86400, posted.endTime - posted.createTime);
    }
}
