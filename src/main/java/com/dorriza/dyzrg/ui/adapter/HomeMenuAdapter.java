/*
 * Home screen grid of six fixed menu entries, each pairing a title, an icon and a target activity
 * class, with unread counts on two of them. The menu is built in the constructor. Counts are set
 * from a Statistics object or bumped one at a time, and every row binding gets the click handler
 * given to setCallback.
 */
package com.dorriza.dyzrg.ui.adapter;

import android.databinding.ViewDataBinding;

import com.dorriza.base.ui.adapter.BaseRecyclerAdapter;
import com.dorriza.dyzrg.R;
import com.dorriza.dyzrg.databinding.HomeItemBinding;
import com.dorriza.dyzrg.model.Statistics;
import com.dorriza.dyzrg.ui.acitivies.MainActivity;
import com.dorriza.dyzrg.ui.acitivies.WebViewActivity;
import com.dorriza.dyzrg.ui.acitivies.dynamic.DynamicActivity;
import com.dorriza.dyzrg.ui.acitivies.house.MyUserActivity;
import com.dorriza.dyzrg.ui.acitivies.policy.HonorActivity;
import com.dorriza.dyzrg.ui.acitivies.policy.PolicyActivity;
import com.dorriza.dyzrg.ui.acitivies.question.QuestionActivity;

public class HomeMenuAdapter extends BaseRecyclerAdapter<HomeMenuAdapter.MenuItem> {

    public HomeMenuAdapter() {
        initMenus();
    }

    private void initMenus() {
        String[] titles = new String[]{"党员交流园地", "政策百宝箱", "民生民困问题", "挂钩户资料", "活动风采展示", "党员志愿活动"};
        int[] icons = new int[]{R.drawable.ic_message2, R.drawable.ic_policy, R.drawable.ic_question2, R.drawable.ic_build, R.drawable.ic_honor, R.drawable.ic_volunteer};
        // titles, icons and targets are parallel: entry i takes element i of each, so all three
        // must keep the same length and order.
        Class[] targets = new Class[]{
                DynamicActivity.class,
                PolicyActivity.class,
                QuestionActivity.class,
                MyUserActivity.class,
                HonorActivity.class,
                WebViewActivity.class
        };
        for (int i = 0; i < titles.length; i++) {
            MenuItem menuItem = new MenuItem();
            menuItem.title = titles[i];
            menuItem.iconRes = icons[i];
            menuItem.targetClass = targets[i];
            getData().add(menuItem);
        }
    }

    public void updateMessageCounts(Statistics statistics) {
        // Index 0 is the DynamicActivity entry and index 2 the QuestionActivity entry; reordering
        // the arrays above moves these counts. Unlike the increment methods, this does not call
        // notifyDataSetChanged.
        getData().get(0).count = statistics.momentMessages;
        getData().get(2).count = statistics.troubleMessages;
    }


    /**
     * Stays null until setCallback is called, and rows bound before then get a null handler.
     */
    private MainActivity.ClickHandler callback;

    @Override
    protected int getLayoutId(int position) {
        return R.layout.view_item_home;
    }

    @Override
    protected void bindData(ViewDataBinding viewDataBinding, MenuItem item, int position) {
        ((HomeItemBinding) viewDataBinding).setCallback(callback);
        super.bindData(viewDataBinding, item, position);
    }

    public void setCallback(MainActivity.ClickHandler callback) {
        this.callback = callback;
    }

    public void incrementMomentCount() {
        // Adds one to the first entry's count and rebinds all rows, e.g. a count of 3 shows as 4.
        getData().get(0).count++;
        notifyDataSetChanged();
    }

    public void incrementTroubleCount() {
        getData().get(2).count++;
        notifyDataSetChanged();
    }

    public static class MenuItem {
        public String title;
        public int count;
        public int iconRes;
        public Class<?> targetClass;
    }

}
