/*
 * Robolectric tests of the policy screens: category tabs that each list their own articles,
 * keyword search, the article detail, the honors list and its detail, and the resident picker. A
 * login runs before each test, so every screen opens with a session; only the honors test logs
 * out, to check the redirect. Each test builds an activity with Robolectric, waits for its list to
 * fill and compares the rows that `titles` collects. Navigation is followed by reading the intent
 * one activity started and building the next activity from it.
 */
package com.dorriza.dyzrg;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;

import com.dorriza.base.Await;
import com.dorriza.dyzrg.model.Article;
import com.dorriza.dyzrg.model.Resident;
import com.dorriza.dyzrg.ui.acitivies.policy.CategoryActivity;
import com.dorriza.dyzrg.ui.acitivies.policy.HonorActivity;
import com.dorriza.dyzrg.ui.acitivies.policy.PolicyActivity;
import com.dorriza.dyzrg.ui.acitivies.policy.PolicyDetailActivity;
import com.dorriza.dyzrg.ui.acitivies.policy.SearchActivity;
import com.dorriza.dyzrg.ui.adapter.PolicyPagerAdapter;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Inherits `login`, `idle`, `texts`, `pull` and `awaitStarted`, which the tests call unqualified.
 */
public class PolicyTest extends AppTest {

    /**
     * Runs before every test, so each screen below starts logged in with the same account.
     */
    @Before
    public void logIn() {
        login("13800000001", "123456");
    }

    /** The rows' texts of a list, header rows left out. */
    private static java.util.List<String> titles(ListView list) {
        // The loop reads the adapter rather than the visible children, so rows not yet laid out
        // still count. Items of any type other than `Article` or `Resident`, such as header rows,
        // are skipped, so the size counts only real entries.
        java.util.List<String> titles = new java.util.ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof Article) {
                titles.add(((Article) item).title);
            } else if (item instanceof Resident) {
                titles.add(((Resident) item).name);
            }
        }
        return titles;
    }

    @Test
    public void oneTabPerCategoryEachListingItsPolicies() {
        PolicyActivity activity = Robolectric.buildActivity(PolicyActivity.class).setup().get();
        // The categories arrive asynchronously, so the test waits for both tabs before reading the
        // first tab's label.
        Await.until(() -> activity.binding.tabLayout.getTabCount() == 2);
        assertEquals("党建政策", activity.binding.tabLayout.getTabAt(0).getText().toString());
        PolicyPagerAdapter pages = (PolicyPagerAdapter) activity.binding.viewPager.getAdapter();
        // A fragment's list view is null until that fragment has created its view, and `titles`
        // would throw on it, so the null check must come first in the condition.
        Await.until(() -> pages.getFragments().get(0).getListView() != null
                && titles(pages.getFragments().get(0).getListView()).size() == 2);
        assertEquals(Arrays.asList("党员联系群众工作制度", "关于加强基层党组织建设的意见"), titles(pages.getFragments().get(0).getListView()));
        // After a pull-to-refresh the first tab must again hold exactly its two policies.
        pull(pages.getFragments().get(0).getListView());
        Await.until(() -> titles(pages.getFragments().get(0).getListView()).size() == 2);

        // Selecting the second tab must move the pager to page 1, whose fragment then loads its
        // single policy.
        activity.binding.tabLayout.getTabAt(1).select();
        assertEquals(1, activity.binding.viewPager.getCurrentItem());
        Await.until(() -> pages.getFragments().get(1).getListView() != null
                && titles(pages.getFragments().get(1).getListView()).size() == 1);
        assertEquals(Arrays.asList("城乡居民最低生活保障办法"), titles(pages.getFragments().get(1).getListView()));
    }

    @Test
    public void searchByKeywordAndABlankKeywordSaysSo() {
        PolicyActivity policies = Robolectric.buildActivity(PolicyActivity.class).setup().get();
        // The header's right button takes a view argument that is unused here, so null is passed.
        // The started intent is captured so the search screen can be built from it.
        policies.onClickRightButton(null);
        Intent intent = shadowOf(policies).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());

        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        ListView list = search.getListView();
        search.binding.searchEdit.setText("党员");
        // Fires the keyboard's search action directly, as pressing the search key would.
        search.binding.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Await.until(() -> titles(list).size() == 2);

        // A whitespace-only keyword must empty the list at once (checked without waiting). A pull
        // then shows the keyword prompt instead of loading, and the list stays empty.
        search.binding.searchEdit.setText("  ");
        search.binding.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(0, titles(list).size());
        pull(list);
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
        assertEquals(0, titles(list).size());

        // A real keyword after the blank one must search again and show only the matching policy.
        search.binding.searchEdit.setText("保障");
        search.binding.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Await.until(() -> titles(list).equals(Arrays.asList("城乡居民最低生活保障办法")));
    }

    @Test
    public void aPolicyShowsAtOnceThenFromTheServer() {
        // Only the fields the header shows are set locally. The screen must show these before any
        // server reply, then load the article body into the WebView.
        Article article = new Article();
        article.id = 2;
        article.title = "党员联系群众工作制度";
        article.category = "党建政策";
        article.createTime = 1546315200;
        PolicyDetailActivity detail = Robolectric.buildActivity(PolicyDetailActivity.class,
                new Intent().putExtra("ARTICLE", article)).setup().get();
        idle();
        assertEquals("政策详情", titleOf(detail).toString());
        assertTrue(texts(detail.binding.getRoot()).containsAll(Arrays.asList("党员联系群众工作制度", "2019-01", "党建政策")));
        // `getLastLoadData` stays null until the WebView has been given content, so it is checked
        // before its data is read.
        Await.until(() -> shadowOf(detail.binding.wvContent).getLastLoadData() != null
                && shadowOf(detail.binding.wvContent).getLastLoadData().data.contains("每名党员联系若干户居民"));

        // Without an `ARTICLE` extra the detail finishes during setup and shows a toast instead of
        // a page.
        PolicyDetailActivity missing = Robolectric.buildActivity(PolicyDetailActivity.class).setup().get();
        assertTrue(missing.isFinishing());
        assertEquals("文章不存在", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Takes child 1 of the base activity's header container as the title TextView, so this helper
     * breaks if the header's child order changes.
     */
    private static CharSequence titleOf(com.dorriza.base.ui.base.BaseActivity activity) {
        return ((android.widget.TextView) activity.binding.headerContainer.getChildAt(1)).getText();
    }

    @Test
    public void honorsListAndDetail() {
        HonorActivity honors = Robolectric.buildActivity(HonorActivity.class).setup().get();
        ListView list = honors.getListView();
        Await.until(() -> titles(list).size() == 3);
        assertEquals("和平社区获评文明社区", titles(list).get(0));
        // Clicking the first honor starts the same detail activity with `POLICY_TYPE` 1. With that
        // type the detail shows a different screen title and its own body.
        shadowOf(list).performItemClick(0);
        Intent intent = shadowOf(honors).getNextStartedActivity();
        assertEquals(1, intent.getIntExtra("POLICY_TYPE", 0));
        PolicyDetailActivity detail = Robolectric.buildActivity(PolicyDetailActivity.class, intent).setup().get();
        idle();
        assertEquals("活动详情", titleOf(detail).toString());
        assertTrue(texts(detail.binding.getRoot()).contains("区文明办"));
        Await.until(() -> shadowOf(detail.binding.wvContent).getLastLoadData().data.contains("共建共享美好家园"));

        // After logout, reopening the detail with the same intent must send the user to
        // `LoginActivity` with a login prompt instead of loading the page.
        com.dorriza.dyzrg.data.UserSession.getInstance(detail).logout(detail);
        PolicyDetailActivity lost = Robolectric.buildActivity(PolicyDetailActivity.class, intent).setup().get();
        assertEquals(com.dorriza.dyzrg.ui.acitivies.LoginActivity.class.getName(), awaitStarted(lost).getComponent().getClassName());
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pickAResident() {
        CategoryActivity picker = Robolectric.buildActivity(CategoryActivity.class).setup().get();
        ListView list = picker.getListView();
        Await.until(() -> titles(list).size() == 2);
        assertEquals(Arrays.asList("陈志明", "刘桂兰"), titles(list));
        // Clicking the second row must finish the picker with `RESULT_OK` and return the chosen
        // `Resident`, serialized under `RESIDENT`.
        shadowOf(list).performItemClick(1);
        assertTrue(picker.isFinishing());
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("刘桂兰", ((Resident) shadowOf(picker).getResultIntent().getSerializableExtra("RESIDENT")).name);
    }
}
