package com.dorriza.dyzrg.databinding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorriza.base.network.ApiClient;
import com.dorriza.base.ui.binding.ImageLoader;
import com.dorriza.dyzrg.R;
import com.dorriza.dyzrg.model.Statistics;
import com.dorriza.dyzrg.model.User;
import com.dorriza.dyzrg.ui.acitivies.MainActivity;

/**
 * Binding for the layout tagged "layout/activity_main_0". Dirty bits: 0x1 is the user observable
 * (local field 0), 0x2 the badge observable (local field 1), 0x4 the presenter, 0x8 the data
 * handler, and 0x10 the pass requested by i().
 */
public class ActivityMainBinding extends android.databinding.ViewDataBinding {

    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    
    /**
     * Slots 16–18 are found by these ids, keep their tags, and receive no bound values.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
    static {
        sViewsWithIds.put(R.id.fl_main_container, 16);
        sViewsWithIds.put(R.id.ivHeader, 17);
        sViewsWithIds.put(R.id.recyclerView, 18);
    }
    
    public final RelativeLayout profileContainer;
    
    public final de.hdodenhof.circleimageview.CircleImageView vipAvatar;
    
    public final de.hdodenhof.circleimageview.CircleImageView badgeAvatar;
    
    public final de.hdodenhof.circleimageview.CircleImageView avatarImage;
    
    public final FrameLayout headerContainer;
    
    public final FrameLayout fragmentContainer;
    
    public final ImageView headerImage;
    
    private final TextView recordsText;
    
    private final TextView troublesText;
    
    private final TextView momentsText;
    
    public final RecyclerView recyclerView;
    
    public final TextView editProfileText;
    
    public final TextView logoutText;
    
    public final TextView nameText;
    
    public final TextView companyText;
    
    public final TextView walletText;
    
    private final LinearLayout ordersRow;
    
    private final LinearLayout historyRow;
    
    private final LinearLayout settingsRow;
    
    private MessagesClickListener messagesListener;
    
    private SettingsClickListener settingsListener;
    
    private FavoritesClickListener favoritesListener;
    
    private OrdersClickListener ordersListener;
    
    private CouponsClickListener couponsListener;
    
    private HistoryClickListener historyListener;
    
    private EditProfileClickListener editProfileListener;
    
    private LogoutClickListener logoutListener;
    
    private WalletClickListener walletListener;
    
    private MainActivity.ClickHandler presenter;
    
    private MainActivity.DataHandler dataHandler;
    
    /**
     * All ones until the constructor's call to i() replaces it with 0x10.
     */
    private long mDirtyFlags = -1;
    public ActivityMainBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 2 local observable fields: user as id 0 and badge as id 1.
        super(bindingComponent, root, 2);
        // 19 slots: slots 0–15 are tagged views cast below, and slots 16–18 come from
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.profileContainer = (RelativeLayout) bindings[11];
        this.profileContainer.setTag(null);
        this.vipAvatar = (de.hdodenhof.circleimageview.CircleImageView) bindings[10];
        this.vipAvatar.setTag(null);
        this.badgeAvatar = (de.hdodenhof.circleimageview.CircleImageView) bindings[12];
        this.badgeAvatar.setTag(null);
        this.avatarImage = (de.hdodenhof.circleimageview.CircleImageView) bindings[1];
        this.avatarImage.setTag(null);
        this.headerContainer = (FrameLayout) bindings[0];
        this.headerContainer.setTag(null);
        this.fragmentContainer = (FrameLayout) bindings[16];
        this.headerImage = (ImageView) bindings[17];
        this.ordersRow = (LinearLayout) bindings[4];
        this.ordersRow.setTag(null);
        this.recordsText = (TextView) bindings[5];
        this.recordsText.setTag(null);
        this.historyRow = (LinearLayout) bindings[6];
        this.historyRow.setTag(null);
        this.troublesText = (TextView) bindings[7];
        this.troublesText.setTag(null);
        this.settingsRow = (LinearLayout) bindings[8];
        this.settingsRow.setTag(null);
        this.momentsText = (TextView) bindings[9];
        this.momentsText.setTag(null);
        this.recyclerView = (RecyclerView) bindings[18];
        this.editProfileText = (TextView) bindings[15];
        this.editProfileText.setTag(null);
        this.logoutText = (TextView) bindings[14];
        this.logoutText.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.companyText = (TextView) bindings[3];
        this.companyText.setTag(null);
        this.walletText = (TextView) bindings[13];
        this.walletText.setTag(null);
        setRootTag(root);
        // Leaves only 0x10 set. Every mask in b() contains it, so the first pass binds all views
        // and listeners.
        invalidateAll();
    }
    public static ActivityMainBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null or different tag throws, so only a root inflated from the matching layout is
        // accepted.
        if (!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainBinding(bindingComponent, view);
    }
    /**
     * Handles local field 0, registered with dataHandler.user in b(). Bit 0x1 redraws the avatar,
     * name and company (mask 0x19). Only fieldId 0 marks the binding dirty.
     */
    private boolean onChangeUser(android.databinding.ObservableField<User> DataHandlerUser, int fieldId) {
        switch (fieldId) {
            case 0:
            {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Handles local field 1, registered with dataHandler.badge. Bit 0x2 redraws the three counters
     * (mask 0x1a).
     */
    private boolean onChangeBadge(android.databinding.ObservableField<Statistics> DataHandlerBadge, int fieldId) {
        switch (fieldId) {
            case 0:
            {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x8 is in both 0x19 and 0x1a, so a new handler re-registers both observables and redraws
     * both groups.
     */
    public void setDataHandler(MainActivity.DataHandler DataHandler) {
        this.dataHandler = DataHandler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    /**
     * Bit 0x4 falls only in mask 0x14, so it rebuilds the click listeners and nothing else.
     */
    public void setPresenter(MainActivity.ClickHandler ClickHandler) {
        this.presenter = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 4 :
                setPresenter((MainActivity.ClickHandler) variable);
                break;
            case 7 :
                setDataHandler((MainActivity.DataHandler) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUser((android.databinding.ObservableField<User>) object, fieldId);
            case 1 :
                return onChangeBadge((android.databinding.ObservableField<Statistics>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change that arrives during this pass
        // sets its bit again for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorriza.dyzrg.ui.acitivies.MainActivity.ClickHandler presenter = this.presenter;
        java.lang.String userName = null;
        java.lang.String userCompany = null;
        java.lang.String avatarUrl = null;
        java.lang.String records = null;
        java.lang.String troubles = null;
        java.lang.String moments = null;
        com.dorriza.dyzrg.databinding.ActivityMainBinding.SettingsClickListener settingsListenerPresenter = null;
        com.dorriza.dyzrg.databinding.ActivityMainBinding.OrdersClickListener ordersListenerPresenter = null;
        com.dorriza.dyzrg.ui.acitivies.MainActivity.DataHandler dataHandler = this.dataHandler;
        com.dorriza.dyzrg.databinding.ActivityMainBinding.MessagesClickListener messagesListenerPresenter = null;
        com.dorriza.dyzrg.databinding.ActivityMainBinding.CouponsClickListener couponsListenerPresenter = null;
        com.dorriza.dyzrg.databinding.ActivityMainBinding.FavoritesClickListener favoritesListenerPresenter = null;
        com.dorriza.dyzrg.databinding.ActivityMainBinding.EditProfileClickListener editProfileListenerPresenter = null;com.dorriza.dyzrg.databinding.ActivityMainBinding.HistoryClickListener historyListenerPresenter = null;
        com.dorriza.dyzrg.databinding.ActivityMainBinding.LogoutClickListener logoutListenerPresenter = null;com.dorriza.dyzrg.databinding.ActivityMainBinding.WalletClickListener walletListenerPresenter = null;

        // 0x14 = 0x10 | 0x4, so listeners are rebuilt on the first pass and whenever the presenter
        // is replaced.
        long dirtyFlagsCount = dirtyFlags & 0x14L;
        boolean dirtyFlagsCountPresenterJavaLangObjectNull = false;
        dirtyFlagsCountPresenterJavaLangObjectNull = (dirtyFlagsCount) != (0);
        if (dirtyFlagsCountPresenterJavaLangObjectNull) {
            dirtyFlagsCountPresenterJavaLangObjectNull = (presenter) != (null);
        }
        // All nine listeners are created lazily, kept for later passes, and re-pointed at the
        // current presenter. With a null presenter they all stay null, and every click listener
        // below is removed.
        if (dirtyFlagsCountPresenterJavaLangObjectNull) {
            SettingsClickListener settingsListener = this.settingsListener;
            if (settingsListener == null) {
                settingsListener = new SettingsClickListener();
                this.settingsListener = settingsListener;
            }
            SettingsClickListener settingsListenerPresenterSetValue = settingsListener.setValue(presenter);
            MessagesClickListener messagesListener = this.messagesListener;
            if (messagesListener == null) {
                messagesListener = new MessagesClickListener();
                this.messagesListener = messagesListener;
            }
            MessagesClickListener messagesListenerPresenterSetValue = messagesListener.setValue(presenter);
            FavoritesClickListener favoritesListener = this.favoritesListener;
            if (favoritesListener == null) {
                favoritesListener = new FavoritesClickListener();
                this.favoritesListener = favoritesListener;
            }
            FavoritesClickListener favoritesListenerPresenterSetValue = favoritesListener.setValue(presenter);
            OrdersClickListener ordersListener = this.ordersListener;
            if (ordersListener == null) {
                ordersListener = new OrdersClickListener();
                this.ordersListener = ordersListener;
            }
            OrdersClickListener ordersListenerPresenterSetValue = ordersListener.setValue(presenter);
            CouponsClickListener couponsListener = this.couponsListener;
            if (couponsListener == null) {
                couponsListener = new CouponsClickListener();
                this.couponsListener = couponsListener;
            }
            CouponsClickListener couponsListenerPresenterSetValue = couponsListener.setValue(presenter);
            HistoryClickListener historyListener = this.historyListener;
            if (historyListener == null) {
                historyListener = new HistoryClickListener();
                this.historyListener = historyListener;
            }
            HistoryClickListener historyListenerPresenterSetValue = historyListener.setValue(presenter);
            EditProfileClickListener editProfileListener = this.editProfileListener;
            if (editProfileListener == null) {
                editProfileListener = new EditProfileClickListener();
                this.editProfileListener = editProfileListener;
            }
            EditProfileClickListener editProfileListenerPresenterSetValue = editProfileListener.setValue(presenter);
            LogoutClickListener logoutListener = this.logoutListener;
            if (logoutListener == null) {
                logoutListener = new LogoutClickListener();
                this.logoutListener = logoutListener;
            }
            LogoutClickListener logoutListenerPresenterSetValue = logoutListener.setValue(presenter);
            WalletClickListener walletListener = this.walletListener;
            if (walletListener == null) {
                walletListener = new WalletClickListener();
                this.walletListener = walletListener;
            }
            WalletClickListener walletListenerPresenterSetValue = walletListener.setValue(presenter);

            settingsListenerPresenter = settingsListenerPresenterSetValue;
            messagesListenerPresenter = messagesListenerPresenterSetValue;
            favoritesListenerPresenter = favoritesListenerPresenterSetValue;
            ordersListenerPresenter = ordersListenerPresenterSetValue;
            couponsListenerPresenter = couponsListenerPresenterSetValue;
            historyListenerPresenter = historyListenerPresenterSetValue;
            editProfileListenerPresenter = editProfileListenerPresenterSetValue;
            logoutListenerPresenter = logoutListenerPresenterSetValue;
            walletListenerPresenter = walletListenerPresenterSetValue;
        }

        // 0x1b = 0x10 | 0x8 | 0x2 | 0x1 covers both groups below. A presenter-only change (0x4)
        // skips reading the handler.
        long dirtyFlagsUserBadge = dirtyFlags & 0x1bL;
        if (dirtyFlagsUserBadge != 0) {
            long dirtyFlagsUser = dirtyFlags & 0x19L;
            if (dirtyFlagsUser != 0) {
                            // read DataHandler.user
                        android.databinding.ObservableField<com.dorriza.dyzrg.model.User> dataHandlerUser = null;
                        if (dataHandler != null) {
                            dataHandlerUser = dataHandler.user;
                        }
                // Registered even when null, so field 0 always tracks the user of the current
                // handler.
                updateRegistration(0, dataHandlerUser);
                
                        // read DataHandler.user.get()
                        com.dorriza.dyzrg.model.User dataHandlerUserGet = null;
                        if (dataHandlerUser != null) {
                            dataHandlerUserGet = dataHandlerUser.get();
                        }
                        java.lang.String dataHandlerUserAvatar = null;
                        // With no user, name and company stay null and buildUrl receives null.
                        if (dataHandlerUserGet != null) {
                            // read DataHandler.user.get().avatar
                            dataHandlerUserAvatar = dataHandlerUserGet.avatar;
                            // read DataHandler.user.get().name
                            userName = dataHandlerUserGet.name;
                            // read DataHandler.user.get().getCompanyStr()
                            userCompany = dataHandlerUserGet.getCompanyStr();
                        }
                        // read ApiClient.buildUrl(DataHandler.user.get().avatar)
                        avatarUrl = ApiClient.buildUrl(dataHandlerUserAvatar);
            }
            long dirtyFlagsBadge = dirtyFlags & 0x1aL;
            if (dirtyFlagsBadge != 0) {
                            // read DataHandler.badge
                        android.databinding.ObservableField<com.dorriza.dyzrg.model.Statistics> dataHandlerBadge = null;
                        if (dataHandler != null) {
                            dataHandlerBadge = dataHandler.badge;
                        }
                // Registered even when null, so field 1 always tracks the badge of the current
                // handler.
                updateRegistration(1, dataHandlerBadge);
                
                        // read DataHandler.badge.get()
                        com.dorriza.dyzrg.model.Statistics dataHandlerBadgeGet = null;
                        if (dataHandlerBadge != null) {
                            dataHandlerBadgeGet = dataHandlerBadge.get();
                        }
                        
                        // With no statistics, all three counters are written as null.
                        if (dataHandlerBadgeGet != null) {
                            // read DataHandler.badge.get().getRecords()
                            records = dataHandlerBadgeGet.getRecords();
                            // read DataHandler.badge.get().getMoments()
                            moments = dataHandlerBadgeGet.getMoments();
                            // read DataHandler.badge.get().getTroubles()
                            troubles = dataHandlerBadgeGet.getTroubles();
                        }
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // Click targets: profileContainer and badgeAvatar share one listener that calls
            // onHideOverlay. vipAvatar calls onShowOverlay, avatarImage onProfileClick, ordersRow
            // onHouseClick, historyRow onMyQuestionsClick, settingsRow onDynamicListClick,
            // editProfileText onPostDynamicClick, logoutText onJoinClick, and walletText
            // onPostQuestionClick.
            this.profileContainer.setOnClickListener(favoritesListenerPresenter);
            this.vipAvatar.setOnClickListener(couponsListenerPresenter);
            this.badgeAvatar.setOnClickListener(favoritesListenerPresenter);
            this.avatarImage.setOnClickListener(messagesListenerPresenter);
            this.ordersRow.setOnClickListener(ordersListenerPresenter);
            this.historyRow.setOnClickListener(historyListenerPresenter);
            this.settingsRow.setOnClickListener(settingsListenerPresenter);
            this.editProfileText.setOnClickListener(editProfileListenerPresenter);
            this.logoutText.setOnClickListener(logoutListenerPresenter);
            this.walletText.setOnClickListener(walletListenerPresenter);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Loads the URL built from user.avatar into avatarImage, passing R.drawable.img_avatar
            // through a(...) as the third argument.
            ImageLoader.load(this.avatarImage, avatarUrl, getDrawableFromResource(this.avatarImage, R.drawable.img_avatar));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, userName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.companyText, userCompany);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The counters change only under mask 0x1a, so a user update does not rewrite them.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.recordsText, records);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.troublesText, troubles);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.momentsText, moments);
        }
    }

    // Reports whether any bindings are still dirty.
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    // Marks every binding dirty and schedules a rebind.
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
    
    
    
    /**
     * Each listener holds the presenter from its last setValue. setValue returns null for a null
     * presenter, so in this binding an attached listener never calls through null.
     */
    public static class MessagesClickListener implements android.view.View.OnClickListener{
        private MainActivity.ClickHandler value;
        public MessagesClickListener setValue(MainActivity.ClickHandler value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onProfileClick(view);
        }
    }public static class SettingsClickListener implements android.view.View.OnClickListener{
        private MainActivity.ClickHandler value;
        public SettingsClickListener setValue(MainActivity.ClickHandler value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onDynamicListClick(view);
        }
    }public static class FavoritesClickListener implements android.view.View.OnClickListener{
        private MainActivity.ClickHandler value;
        public FavoritesClickListener setValue(MainActivity.ClickHandler value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onHideOverlay(view);
        }
    }public static class OrdersClickListener implements android.view.View.OnClickListener{
        private MainActivity.ClickHandler value;
        public OrdersClickListener setValue(MainActivity.ClickHandler value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onHouseClick(view);
        }
    }public static class CouponsClickListener implements android.view.View.OnClickListener{
        private MainActivity.ClickHandler value;
        public CouponsClickListener setValue(MainActivity.ClickHandler value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onShowOverlay(view);
        }
    }public static class HistoryClickListener implements android.view.View.OnClickListener{
        private MainActivity.ClickHandler value;
        public HistoryClickListener setValue(MainActivity.ClickHandler value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onMyQuestionsClick(view);
        }
    }public static class EditProfileClickListener implements android.view.View.OnClickListener{
        private MainActivity.ClickHandler value;
        public EditProfileClickListener setValue(MainActivity.ClickHandler value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onPostDynamicClick(view);
        }
    }public static class LogoutClickListener implements android.view.View.OnClickListener{
        private MainActivity.ClickHandler value;
        public LogoutClickListener setValue(MainActivity.ClickHandler value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onJoinClick(view);
        }
    }public static class WalletClickListener implements android.view.View.OnClickListener{
        private MainActivity.ClickHandler value;
        public WalletClickListener setValue(MainActivity.ClickHandler value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onPostQuestionClick(view);
        }
    }
}
