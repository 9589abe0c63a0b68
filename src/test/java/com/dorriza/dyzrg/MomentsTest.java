/*
 * Tests the moments screens. DynamicActivity with DYNAMIC_TYPE 1 shows the shared feed, and with 0
 * only the logged-in user's moments. Rows are read through the data binding stored in each row
 * view's tag. Tests click the like, comment, reply, delete and image controls and wait for the
 * list to show the server's answer. Clearing the session checks that a refused refresh or upload
 * leaves the screen usable for the next try.
 */
package com.dorriza.dyzrg;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.dorriza.base.Await;
import com.dorriza.dyzrg.databinding.CommunicationItemBinding;
import com.dorriza.dyzrg.databinding.ImagePreviewBinding;
import com.dorriza.dyzrg.ui.acitivies.ImagePreviewActivity;
import com.dorriza.dyzrg.ui.acitivies.dynamic.CommentActivity;
import com.dorriza.dyzrg.ui.acitivies.dynamic.DynamicActivity;
import com.dorriza.dyzrg.ui.acitivies.dynamic.PostDynamicActivity;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MomentsTest extends AppTest {

    @Before
    public void logIn() {
        login("13800000001", "123456");
    }

    private static DynamicActivity feed(int type) {
        DynamicActivity feed = Robolectric.buildActivity(DynamicActivity.class,
                new Intent().putExtra("DYNAMIC_TYPE", type)).setup().get();
        // Waits for laid-out rows, not only loaded data, because row() reads child views.
        Await.until(() -> feed.momentsBinding.lvComment.getChildCount() > 0);
        return feed;
    }

    private static CommunicationItemBinding row(DynamicActivity feed, int position) {
        // Idling first lets the list relayout after a data change. ListView children cover only
        // visible rows, so the first visible position is subtracted: with position 3 and first
        // visible 2, child 1 is read.
        idle();
        ListView list = feed.momentsBinding.lvComment;
        return (CommunicationItemBinding) list.getChildAt(position - list.getFirstVisiblePosition()).getTag();
    }

    private static void confirm() {
        // Presses the positive button of the latest dialog, then idles so the confirmed action is
        // posted.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void theSharedFeedShowsEachMoment() {
        DynamicActivity feed = feed(1);
        assertEquals(2, feed.momentsBinding.lvComment.getCount());
        List<String> newest = texts(row(feed, 0).getRoot());
        // The first two texts of a row are the author and the content, newest moment first.
        assertEquals(Arrays.asList("李红梅", "和平社区志愿服务活动顺利开展。"), newest.subList(0, 2));
        assertEquals(2, row(feed, 0).imagesView.getChildCount());
        // A moment with no likes hides its like container.
        assertEquals(View.GONE, row(feed, 0).likeContainer.getVisibility());
        List<String> mine = texts(row(feed, 1).getRoot());
        assertTrue(mine.containsAll(Arrays.asList("张建国", "今天走访了幸福社区的困难家庭。", "李红梅: 辛苦了！")));
        assertTrue(row(feed, 1).likeView.getText().toString().contains("李红梅"));
        // The shared feed hides the delete icon even on the logged-in user's own moment, whereas
        // feed 0 shows it.
        assertEquals(View.GONE, row(feed, 1).deleteIcon.getVisibility());
    }

    @Test
    public void aRefusedRefreshDoesNotBlockTheNext() {
        DynamicActivity feed = feed(0);
        // With the session cleared, the pull is refused with a login toast. Logging in as the
        // second test user and pulling again must reload the feed, so the refusal left the pull
        // usable.
        com.dorriza.base.paging.session.SessionManager.getInstance(feed).clearSession();
        pull(feed.momentsBinding.lvComment);
        Await.until(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        login("13800000002", "123456");
        pull(feed.momentsBinding.lvComment);
        Await.until(() -> "和平社区志愿服务活动顺利开展。".equals(row(feed, 0).contentView.getText().toString()));
    }

    @Test
    public void myMomentsCanBeDeletedAfterTheConfirmation() {
        DynamicActivity feed = feed(0);
        assertEquals(1, feed.momentsBinding.lvComment.getCount());
        assertEquals(View.VISIBLE, row(feed, 0).deleteIcon.getVisibility());
        // Deletion waits for the confirm dialog; the row leaves the adapter only after the server
        // answers.
        row(feed, 0).deleteIcon.performClick();
        confirm();
        Await.until(() -> feed.momentsBinding.lvComment.getAdapter().getCount() == 0);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void likeAndUnlike() {
        DynamicActivity feed = feed(1);
        // The like icon toggles: a first click adds the user to the like text, a second click
        // removes it.
        row(feed, 0).likeIcon.performClick();
        Await.until(() -> row(feed, 0).likeView.getText().toString().contains("张建国"));
        assertEquals(View.VISIBLE, row(feed, 0).likeContainer.getVisibility());
        row(feed, 0).likeIcon.performClick();
        Await.until(() -> !row(feed, 0).likeView.getText().toString().contains("张建国"));
    }

    @Test
    public void commentReplyAndDeleteMyComment() {
        DynamicActivity feed = feed(1);
        // The comment icon shows the comment bar. An empty send toasts, and a successful send
        // clears the input.
        row(feed, 0).commentIcon.performClick();
        assertEquals(View.VISIBLE, feed.momentsBinding.flComment.getVisibility());
        feed.momentsBinding.tvSend.performClick();
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        feed.momentsBinding.etComment.setText("为你们点赞");
        feed.momentsBinding.tvSend.performClick();
        Await.until(() -> texts(row(feed, 0).commentView).contains("张建国: 为你们点赞"));
        assertEquals("", feed.momentsBinding.etComment.getText().toString());

        // Tapping an existing comment sets the reply hint to its author. The reply then shows as
        // author, 回复, target, then text.
        row(feed, 1).commentView.getChildAt(0).performClick();
        assertEquals("回复:李红梅", feed.momentsBinding.etComment.getHint().toString());
        feed.momentsBinding.etComment.setText("谢谢");
        feed.momentsBinding.tvSend.performClick();
        Await.until(() -> texts(row(feed, 1).commentView).contains("张建国 回复 李红梅: 谢谢"));

        // Child 1 is the reply just posted by this user. Deleting it leaves only the original
        // comment.
        row(feed, 1).commentView.getChildAt(1).performClick();
        confirm();
        Await.until(() -> texts(row(feed, 1).commentView).equals(Arrays.asList("李红梅: 辛苦了！")));
    }

    @Test
    public void aTappedImageOpensThePreviewAtItWithDots() {
        DynamicActivity feed = feed(1);
        // Image 1 is tapped, so the preview opens at page 1 with one indicator dot per image. The
        // selected dot follows the page.
        row(feed, 0).imagesView.getChildAt(1).performClick();
        Intent intent = shadowOf(feed).getNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), intent.getComponent().getClassName());
        ImagePreviewActivity preview = Robolectric.buildActivity(ImagePreviewActivity.class, intent).setup().get();
        idle();
        ImagePreviewBinding binding = preview.previewBinding;
        assertEquals(2, binding.viewPager.getAdapter().getCount());
        assertEquals(1, binding.viewPager.getCurrentItem());
        assertEquals(2, binding.indicator.getChildCount());
        assertTrue(binding.indicator.getChildAt(1).isSelected());
        binding.viewPager.setCurrentItem(0);
        assertTrue(binding.indicator.getChildAt(0).isSelected());
    }

    @Test
    public void theCommentsOnMyMoments() {
        CommentActivity comments = Robolectric.buildActivity(CommentActivity.class).setup().get();
        // The comments screen lists the one comment made on this user's moments, with its author
        // and text.
        Await.until(() -> comments.getListView().getChildCount() == 1);
        assertTrue(texts(comments.getListView().getChildAt(0)).containsAll(Arrays.asList("李红梅", "辛苦了！")));
    }

    @Test
    public void postAMomentWithImages() throws IOException {
        PostDynamicActivity post = Robolectric.buildActivity(PostDynamicActivity.class).setup().get();
        idle();
        com.dorriza.dyzrg.databinding.PostDynamicBinding form = post.postBinding;
        // The title field is hidden, so content is the only required text.
        assertEquals(View.GONE, form.etTitle.getVisibility());
        form.btnSubmit.performClick();
        assertEquals("请输入发布内容", ShadowToast.getTextOfLatestToast());

        picture("a.png");
        picture("b.png");
        idle();
        // Child 0 of the image grid holds the add-image control. Tapping it requests permissions
        // with code 100 before the picker can start.
        form.gvImage.getChildAt(0).findViewById(R.id.ivImage).performClick();
        assertEquals(100, shadowOf(post).getLastRequestedPermission().requestCode);
        post.onRequestPermissionsResult(100, shadowOf(post).getLastRequestedPermission().requestedPermissions,
                new int[]{android.content.pm.PackageManager.PERMISSION_GRANTED, android.content.pm.PackageManager.PERMISSION_GRANTED});
        Intent pick = shadowOf(post).getNextStartedActivityForResult().intent;
        assertEquals(MatisseActivity.class.getName(), pick.getComponent().getClassName());
        MatisseActivity picker = Robolectric.buildActivity(MatisseActivity.class, pick).setup().get();
        ListView files = (ListView) ((android.view.ViewGroup) ((android.view.ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        shadowOf(files).performItemClick(0);
        shadowOf(files).performItemClick(1);
        ((android.view.ViewGroup) ((android.view.ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1).performClick();
        answer(post, picker, pick);
        // Both picks are added, growing the grid's adapter to three items.
        Await.until(() -> form.gvImage.getAdapter().getCount() == 3);

        form.etContent.setText("社区新貌");
        // The session is cleared so the upload is refused. The loading mask must then be hidden,
        // and a submit after logIn must finish the screen.
        com.dorriza.base.paging.session.SessionManager.getInstance(post).clearSession();
        form.btnSubmit.performClick();
        Await.until(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("a refused upload ends the loading", View.GONE, post.binding.loadingContainer.getVisibility());
        logIn();
        form.btnSubmit.performClick();
        Await.until(post::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        DynamicActivity feed = feed(0);
        // The user's own feed shows the new moment first, with its two images.
        assertEquals("社区新貌", row(feed, 0).contentView.getText().toString());
        assertEquals(2, row(feed, 0).imagesView.getChildCount());
    }
}
