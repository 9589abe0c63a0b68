/*
 * A two-tab screen of question lists backed by a ViewPager. Each tab gets a QuestionListFragment
 * built from its index, and selecting a tab switches the page without animation. A RESULT_OK
 * result that carries data is passed to every fragment through onQuestionUpdated. The header
 * handler's message click opens MessageActivity, and the back view finishes the activity.
 */
package com.dorriza.dyzrg.ui.acitivies.question;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;

import com.dorriza.base.ui.base.BaseActivity;
import com.dorriza.dyzrg.R;
import com.dorriza.dyzrg.databinding.QuestionBinding;
import com.dorriza.dyzrg.model.TroubleDetail;
import com.dorriza.dyzrg.ui.adapter.QuestionPagerAdapter;

import java.util.ArrayList;

public class QuestionActivity extends BaseActivity {
    /**
     * One fragment per tab, in tab order; onActivityResult also uses it to reach every page.
     */
    final ArrayList<QuestionListFragment> fragments = new ArrayList<>();

    public class QuestionMessageHandler {

        public void onMessageClick(View view) {
            openMessages();
        }

    }

    private void setupTabs(final QuestionBinding binding) {

        TabLayout tabLayout = binding.tabLayout;

        //加载ViewPager
        QuestionPagerAdapter adapter = new QuestionPagerAdapter(getSupportFragmentManager());

        String[] tabTitles = new String[]{"待处理", "已完成"};

        for (int i = 0; i < tabTitles.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(tabTitles[i]));
            // The fragment's index matches its tab: 0 for the first tab and 1 for the second.
            fragments.add(QuestionListFragment.newInstance(i));
        }

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Passing false switches the page without a smooth scroll.
                binding.viewPager.setCurrentItem(tab.getPosition(),false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The pages are set on the adapter before it is attached to the ViewPager.
        adapter.setPages(fragments);
        binding.viewPager.setLocked(true);
        binding.viewPager.setAdapter(adapter);
    }

    @Override
    protected void setupContent(ViewGroup container, Bundle savedInstanceState) {
        QuestionBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_question, container, true);
        binding.setHandler(new QuestionMessageHandler());
        setupTabs(binding);
    }

    public void openMessages() {
        Intent intent = new Intent(this, MessageActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, and every fragment receives the same returned question.
        if (resultCode == RESULT_OK && data != null) {
            TroubleDetail troubleDetail = (TroubleDetail) data.getSerializableExtra("QUESTION");
            for (QuestionListFragment fragment : fragments) {
                fragment.onQuestionUpdated(troubleDetail);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the setting is in place while the base class's creation
        // runs.
        getNavigationBar().showHeader = false;
        super.onCreate(savedInstanceState);
    }

}
