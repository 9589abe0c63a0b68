/*
 * Builds the home screen only when UserSession reports a login, and otherwise starts the login
 * screen. The layout gets ClickHandler as its presenter and DataHandler as its bound data, and
 * taps on the menu grid go through HomeMenuAdapter to openMenuItem. DataHandler is restored from
 * and saved to the Bundle through ViewModelHelper, while onResume refreshes its user and asks the
 * server for badge counts. PushReceiver, registered on the local broadcast bus, turns each push
 * into a count increment on the adapter.
 */
package com.dorriza.dyzrg.ui.acitivies;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.dorriza.base.network.error.ApiError;
import com.dorriza.base.network.callback.DataCallback;
import com.dorriza.base.ui.adapter.BaseRecyclerAdapter;
import com.dorriza.base.ui.base.BaseActivity;
import com.dorriza.base.viewmodel.ViewModelHelper;
import com.dorriza.dyzrg.R;
import com.dorriza.dyzrg.api.ApiServiceHolder;
import com.dorriza.dyzrg.data.UserSession;
import com.dorriza.dyzrg.model.PushMessage;
import com.dorriza.dyzrg.model.Statistics;
import com.dorriza.dyzrg.model.User;
import com.dorriza.dyzrg.databinding.ActivityMainBinding;
import com.dorriza.dyzrg.ui.adapter.HomeMenuAdapter;
import com.dorriza.dyzrg.ui.component.SpacingItemDecoration;
import com.dorriza.dyzrg.ui.acitivies.dynamic.CommentActivity;
import com.dorriza.dyzrg.ui.acitivies.dynamic.DynamicActivity;
import com.dorriza.dyzrg.ui.acitivies.dynamic.PostDynamicActivity;
import com.dorriza.dyzrg.ui.acitivies.house.HouseRecordActivity;
import com.dorriza.dyzrg.ui.acitivies.house.JoinActivity;
import com.dorriza.dyzrg.ui.acitivies.question.MessageActivity;
import com.dorriza.dyzrg.ui.acitivies.question.MyQuestionActivity;
import com.dorriza.dyzrg.ui.acitivies.question.PostQuestionActivity;
import com.dorriza.dyzrg.ui.acitivies.question.QuestionActivity;
import com.dorriza.dyzrg.ui.acitivies.user.ProfileActivity;

import java.lang.ref.WeakReference;
import java.util.Locale;
import java.util.Set;

import org.parceler.Parcel;

/**
 * Home screen with a two-row menu grid, badge counts, an overlay of posting shortcuts and live
 * count updates from local push broadcasts. Without a session it sends the user to login instead
 * of building the layout.
 */
public class MainActivity extends BaseActivity {
    /**
     * Holds the menu entries and their counts. loadBadge replaces the counts and push broadcasts
     * increment them.
     */
    private final HomeMenuAdapter adapter = new HomeMenuAdapter();
    private final ClickHandler clickHandler = new ClickHandler();
    private PushReceiver pushReceiver;
    /**
     * Restored in onCreate before super.onCreate, bound in setupContent, and saved with the Bundle
     * in onSaveInstanceState.
     */
    private DataHandler dataHandler;
    /**
     * Null until setupContent inflates the layout for a logged-in user. The overlay methods use it
     * directly.
     */
    public ActivityMainBinding mainBinding;

    private void navigateToLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        // CLEAR_TASK together with NEW_TASK starts login in a fresh task, which removes this
        // screen and everything below it from the back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void registerPushReceiver() {
        // The action string must match the one PushReceiver checks, or incoming broadcasts are
        // ignored.
        IntentFilter intentFilter = new IntentFilter("ACTION_PUSH_MESSAGE");
        LocalBroadcastManager.getInstance(this).registerReceiver(pushReceiver, intentFilter);
    }

    /**
     * The Parcelable wrapper assigns badge and user directly and builds this class with its
     * no-argument constructor, so renaming or hiding them breaks saving and restoring.
     */
    @Parcel
    public static class DataHandler {
        public ObservableField<Statistics> badge = new ObservableField<>();
        public ObservableField<User> user = new ObservableField<>();
    }

    private void setupRecyclerView(ActivityMainBinding binding) {
        // Two rows that scroll sideways: items fill each column top to bottom before the next
        // column starts.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.HORIZONTAL, false));
        // The spacing is 10 dp converted to pixels. For example, density 3.0 gives 30 px. The cast
        // truncates, so density 2.625 gives 26.
        binding.recyclerView.addItemDecoration(new SpacingItemDecoration((int) (getResources().getDisplayMetrics().density * 10)));
        binding.recyclerView.setAdapter(adapter);
        // Buttons inside an item call ClickHandler, while a tap on the whole item opens its target
        // screen through openMenuItem.
        adapter.setCallback(clickHandler);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter<?> adapter, View view, int position) {
                openMenuItem((HomeMenuAdapter.MenuItem) adapter.getItem(position));
            }
        });
    }

    public static class PushReceiver extends BroadcastReceiver {
        /**
         * Held weakly so a registered receiver does not keep a destroyed activity alive. If the
         * reference has been cleared, the broadcast is dropped.
         */
        private WeakReference<MainActivity> activityRef;

        public PushReceiver(MainActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("ACTION_PUSH_MESSAGE")) {
                MainActivity activity = activityRef.get();
                if (activity != null) {
                    // The sender must put a PushMessage under "PUSH_MESSAGE". handlePushMessage reads
                    // it without a null check.
                    PushMessage pushMessage = (PushMessage) intent.getSerializableExtra("PUSH_MESSAGE");
                    activity.handlePushMessage(pushMessage);
                }
            }
        }
    }

    /**
     * Each push adds one to exactly one adapter counter, chosen by isTrouble.
     */
    private void handlePushMessage(PushMessage pushMessage) {
        //问题消息
        if (pushMessage.isTrouble()) {
            adapter.incrementTroubleCount();
        } else {
            adapter.incrementMomentCount();
        }
    }

    /**
     * Presenter set on the layout binding. Its methods receive clicks from the layout and from
     * menu item buttons. Shortcuts that leave the overlay (join, post dynamic) also fade it out,
     * while my questions and the dynamic list do not.
     */
    public class ClickHandler {
        public void onHouseClick(View view) {
            openHouseRecord();
        }

        /**
         * A button on a menu item opens the matching side screen: the dynamic entry opens comments
         * and the question entry opens messages. Other entries do nothing here.
         */
        public void onEntryClick(View view, HomeMenuAdapter.MenuItem menuItem) {
            if (menuItem.targetClass == DynamicActivity.class) {
                openComments();
            } else if (menuItem.targetClass == QuestionActivity.class) {
                openMessages();
            }
        }

        public void onProfileClick(View view) {
            openProfile();
        }

        public void onShowOverlay(View view) {
            showOverlay();
        }

        public void onHideOverlay(View view) {
            hideOverlay();
        }

        public void onJoinClick(View view) {
            openJoin();
            hideOverlay();
        }

        public void onPostDynamicClick(View view) {
            openPostDynamic();
            hideOverlay();
        }

        public void onMyQuestionsClick(View view) {
            openMyQuestions();
        }

        public void onDynamicListClick(View view) {
            openDynamicList();
        }

        public void onPostQuestionClick(View view) {
            openPostQuestion();
        }
    }

    private void bindPushAlias(User activeUser) {
        // The alias ties push delivery to this account. For example, a user with id 42 is
        // registered as user_42.
        JPushInterface.setAlias(this, String.format(Locale.getDefault(), "user_%s", activeUser.id), new TagAliasCallback() {
            @Override
            public void gotResult(int code, String alias, Set<String> tags) {
                // A non-zero result code means the alias was not set. The failure is logged, the
                // user sees a toast, and no retry follows.
                if (code != 0) {
                    Log.e("tag", "注册失败" + alias);
                    showToast("无法获取推送信息");
                }
            }
        });
    }

    private void openMenuItem(HomeMenuAdapter.MenuItem menuItem) {
        // The target screen comes from the menu item. Only the dynamic list and web view targets
        // get extras, and DYNAMIC_TYPE 1 here differs from the 0 used by openDynamicList.
        Intent intent = new Intent(this, menuItem.targetClass);
        if (menuItem.targetClass == DynamicActivity.class) {
            intent.putExtra("DYNAMIC_TYPE", 1);
        }else if (menuItem.targetClass == WebViewActivity.class) {
            intent.putExtra("link", "http://wxcs.gdzyz.cn/citiesService.do?cityid=440100");
            intent.putExtra("title", "党员志愿活动");
        }
        startActivity(intent);
    }

    private void loadBadge() {
        ApiServiceHolder.getInstance(this).getUserBadge().enqueue(new DataCallback<Statistics>() {
            @Override
            public void onError(ApiError error) {
                // Loading is hidden on both outcomes, so a failed request does not leave the
                // indicator showing.
                hideLoading();
                handleError(error);
            }

            @Override
            protected void onData(Statistics statistics) {
                hideLoading();
                // The counts go both to the bound DataHandler and to the adapter. The whole list
                // is redrawn because any item's count may have changed.
                dataHandler.badge.set(statistics);
                adapter.updateMessageCounts(statistics);
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void openHouseRecord() {
        Intent intent = new Intent(this, HouseRecordActivity.class);
        startActivity(intent);
    }

    private void openProfile() {
        Intent intent = new Intent(this, ProfileActivity.class);
        startActivity(intent);
    }

    private void showOverlay() {
        // The container must be visible before the fade-in, since changing alpha on a GONE view
        // shows nothing.
        mainBinding.overlayContainer.setVisibility(View.VISIBLE);
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mainBinding.overlayContainer, "alpha", 0f, 1f);
        objectAnimator.setDuration(200);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.start();
    }

    private void hideOverlay() {
        // The view stays visible and still takes touches during the 300 ms fade. It becomes GONE
        // only when the animation ends.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mainBinding.overlayContainer, "alpha", 1f, 0f);
        objectAnimator.setDuration(300);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mainBinding.overlayContainer.setVisibility(View.GONE);
            }
        });
        objectAnimator.start();
    }

    private void openMessages() {
        Intent intent = new Intent(this, MessageActivity.class);
        startActivity(intent);
    }

    private void openComments() {
        Intent intent = new Intent(this, CommentActivity.class);
        startActivity(intent);
    }

    @Override
    protected void setupContent(ViewGroup parent, Bundle savedInstanceState) {
        pushReceiver = new PushReceiver(this);

        // The user is read before the login check but is used only on the logged-in path, to bind
        // the push alias.
        User user = UserSession.getInstance(this).getUser();
        // Without a session nothing is inflated. mainBinding stays null, no alias is bound and the
        // receiver is never registered.
        if (!UserSession.getInstance(this).isLoggedIn()) {
            navigateToLogin();
        } else {
            bindPushAlias(user);
            mainBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_main, parent, true);
            // Fake bold thickens the name through the text paint rather than through a bold
            // typeface.
            mainBinding.nameText.getPaint().setFakeBoldText(true);

            setupRecyclerView(mainBinding);

            mainBinding.setPresenter(clickHandler);
            mainBinding.setDataHandler(dataHandler);

            registerPushReceiver();
        }

    }

    public void openJoin() {
        startActivity(new Intent(this, JoinActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getNavigationBar().showHeader = false;
        // dataHandler is assigned before super.onCreate, so it is set before the base activity's
        // creation work runs. setupContent binds it into the layout.
        dataHandler = ViewModelHelper.restore(savedInstanceState, DataHandler.class);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Unregistering ends delivery to handlePushMessage once this screen is destroyed.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(pushReceiver);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // Badge counts are requested on every return to this screen, not only on the first start.
        loadBadge();

        User user = UserSession.getInstance(this).getUser();
        dataHandler.user.set(user);
        // ObservableField.set notifies only when the reference changes, so passing the same
        // session User object again would not refresh the bound views. notifyChange forces the
        // refresh.
        dataHandler.user.notifyChange();
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        // Keeps badge and user across recreation. onCreate reads them back through
        // ViewModelHelper.restore.
        ViewModelHelper.save(bundle, dataHandler);
        super.onSaveInstanceState(bundle);
    }

    public void openPostDynamic() {
        startActivity(new Intent(this, PostDynamicActivity.class));
    }

    public void openMyQuestions() {
        startActivity(new Intent(this, MyQuestionActivity.class));
    }

    public void openDynamicList() {
        Intent intent = new Intent(this, DynamicActivity.class);
        intent.putExtra("DYNAMIC_TYPE", 0);
        startActivity(intent);
    }

    public void openPostQuestion() {
        startActivity(new Intent(this, PostQuestionActivity.class));
        // Posting a question leaves the overlay, so it is faded out, as with join and post
        // dynamic.
        hideOverlay();
    }
}
