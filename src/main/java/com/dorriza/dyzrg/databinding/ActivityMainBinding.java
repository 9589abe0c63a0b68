/*
 * Binds the main screen's layout to a click handler and a data handler from MainActivity, tracking
 * pending work in the bit mask mDirtyFlags. Setters and observable callbacks only set bits and
 * request a rebind. executeBindings() takes and clears the mask, reads the user and badge
 * observables, and updates only the views whose masks match. The user value drives the avatar
 * image, name and company; the badge value fills three count texts. Nine reusable listener
 * objects, one per handler method, forward clicks from ten views to the current click handler.
 */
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
 * handler, and 0x10 the pass requested by invalidateAll().
 */
public class ActivityMainBinding extends android.databinding.ViewDataBinding {

    
    /**
     * No included layouts.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    
    /**
     * Maps view ids to slots 16 to 18; the constructor reads those slots but leaves their tags as
     * they are.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
    static {
        sViewsWithIds.put(R.id.fl_main_container, 16);
        sViewsWithIds.put(R.id.ivHeader, 17);
        sViewsWithIds.put(R.id.recyclerView, 18);
    }
    
    /**
     * Clicks here and on hideOverlayButton reach the same hide-overlay listener.
     */
    public final RelativeLayout overlayContainer;
    
    public final de.hdodenhof.circleimageview.CircleImageView showOverlayButton;
    
    public final de.hdodenhof.circleimageview.CircleImageView hideOverlayButton;
    
    public final de.hdodenhof.circleimageview.CircleImageView avatarImage;
    
    public final FrameLayout rootLayout;
    
    public final FrameLayout flMainContainer;
    
    public final ImageView headerImage;
    
    /**
     * Only executeBindings() writes it, with the badge's getRecords() value under mask 0x1a.
     */
    private final TextView recordsText;
    
    /**
     * Written with the badge's getTroubles() value under mask 0x1a.
     */
    private final TextView troublesText;
    
    /**
     * Written with the badge's getMoments() value under mask 0x1a.
     */
    private final TextView momentsText;
    
    public final RecyclerView recyclerView;
    
    public final TextView postDynamicText;
    
    public final TextView joinText;
    
    public final TextView nameText;
    
    public final TextView companyText;
    
    public final TextView postQuestionText;
    
    /**
     * Its clicks reach the handler's onHouseClick.
     */
    private final LinearLayout recordsRow;
    
    /**
     * Its clicks reach onMyQuestionsClick.
     */
    private final LinearLayout troublesRow;
    
    /**
     * Its clicks reach onDynamicListClick.
     */
    private final LinearLayout momentsRow;
    
    /**
     * This and the eight listener fields below are created on the first pass that has a presenter
     * and then reused; later passes only swap the handler they forward to.
     */
    private ProfileClickListener profileListener;
    
    private DynamicListClickListener dynamicListListener;
    
    private HideOverlayClickListener hideOverlayListener;
    
    private HouseClickListener houseListener;
    
    private ShowOverlayClickListener showOverlayListener;
    
    private MyQuestionsClickListener myQuestionsListener;
    
    private PostDynamicClickListener postDynamicListener;
    
    private JoinClickListener joinListener;
    
    private PostQuestionClickListener postQuestionListener;
    
    /**
     * Set through variable id 4; a change raises bit 0x4.
     */
    private MainActivity.ClickHandler presenter;
    
    /**
     * Set through variable id 7; its user and badge observables become local fields 0 and 1.
     */
    private MainActivity.DataHandler dataHandler;
    
    /**
     * All ones until the constructor's call to invalidateAll() replaces it with 0x10.
     */
    private long mDirtyFlags = -1;
    public ActivityMainBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of local observable slots, used for the user and badge observables.
        super(bindingComponent, root, 2);
        // Nineteen slots: 0 to 15 located by view tags, 16 to 18 through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.overlayContainer = (RelativeLayout) bindings[11];
        this.overlayContainer.setTag(null);
        this.showOverlayButton = (de.hdodenhof.circleimageview.CircleImageView) bindings[10];
        this.showOverlayButton.setTag(null);
        this.hideOverlayButton = (de.hdodenhof.circleimageview.CircleImageView) bindings[12];
        this.hideOverlayButton.setTag(null);
        this.avatarImage = (de.hdodenhof.circleimageview.CircleImageView) bindings[1];
        this.avatarImage.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.flMainContainer = (FrameLayout) bindings[16];
        this.headerImage = (ImageView) bindings[17];
        this.recordsRow = (LinearLayout) bindings[4];
        this.recordsRow.setTag(null);
        this.recordsText = (TextView) bindings[5];
        this.recordsText.setTag(null);
        this.troublesRow = (LinearLayout) bindings[6];
        this.troublesRow.setTag(null);
        this.troublesText = (TextView) bindings[7];
        this.troublesText.setTag(null);
        this.momentsRow = (LinearLayout) bindings[8];
        this.momentsRow.setTag(null);
        this.momentsText = (TextView) bindings[9];
        this.momentsText.setTag(null);
        this.recyclerView = (RecyclerView) bindings[18];
        this.postDynamicText = (TextView) bindings[15];
        this.postDynamicText.setTag(null);
        this.joinText = (TextView) bindings[14];
        this.joinText.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.companyText = (TextView) bindings[3];
        this.companyText.setTag(null);
        this.postQuestionText = (TextView) bindings[13];
        this.postQuestionText.setTag(null);
        // Stores this binding on the root view so it can be found from that view.
        setRootTag(root);
        // Leaves only 0x10 set. Every mask in executeBindings() contains it, so the first pass
        // binds all views and listeners.
        invalidateAll();
    }
    /**
     * Accepts only a root tagged with this layout's tag string; any other tag, null included,
     * throws with the actual tag in the message.
     */
    public static ActivityMainBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainBinding(bindingComponent, view);
    }
    /**
     * Handles local field 0, registered with dataHandler.user in executeBindings(). Bit 0x1 redraws
     * the avatar, name and company (mask 0x19). Only fieldId 0 marks the binding dirty.
     */
    private boolean onChangeUser(android.databinding.ObservableField<User> DataHandlerUser, int fieldId) {
        switch (fieldId) {
            case 0:
            {
                // Only records the bit; the rebind is scheduled by the caller once this returns
                // true.
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Handles local field 1, the badge observable. Bit 0x2 passes only mask 0x1a, so a badge
     * update rewrites the three count texts and leaves the user views alone; fieldIds other than 0
     * return false.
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
     * Bit 0x8 lies in both 0x19 and 0x1a, so a new handler re-registers both observables and
     * refreshes user and badge views, while the click listeners (0x14) stay unchanged. Id 7
     * matches the one setVariable() routes here.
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
     * Bit 0x4 passes only mask 0x14, so a new handler rewires all ten click targets and no text.
     */
    public void setPresenter(MainActivity.ClickHandler ClickHandler) {
        this.presenter = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Id 4 goes to setPresenter and id 7 to setDataHandler; any other id changes nothing and
     * returns false.
     */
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

    /**
     * Slot 0 is the user observable and slot 1 the badge observable, matching the
     * updateRegistration calls in executeBindings().
     */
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
        // Takes and zeroes the pending bits in one locked step, so a change during this pass sets
        // fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorriza.dyzrg.ui.acitivies.MainActivity.ClickHandler presenter = this.presenter;
        // Each local is only assigned under the mask that later writes it to a view, so a value
        // left null by a failing mask is never written out.
        java.lang.String userName = null;
        java.lang.String userCompany = null;
        java.lang.String avatarUrl = null;
        java.lang.String records = null;
        java.lang.String troubles = null;
        java.lang.String moments = null;
        com.dorriza.dyzrg.databinding.ActivityMainBinding.DynamicListClickListener dynamicListListenerPresenter = null;
        com.dorriza.dyzrg.databinding.ActivityMainBinding.HouseClickListener houseListenerPresenter = null;
        com.dorriza.dyzrg.ui.acitivies.MainActivity.DataHandler dataHandler = this.dataHandler;
        com.dorriza.dyzrg.databinding.ActivityMainBinding.ProfileClickListener profileListenerPresenter = null;
        com.dorriza.dyzrg.databinding.ActivityMainBinding.ShowOverlayClickListener showOverlayListenerPresenter = null;
        com.dorriza.dyzrg.databinding.ActivityMainBinding.HideOverlayClickListener hideOverlayListenerPresenter = null;
        com.dorriza.dyzrg.databinding.ActivityMainBinding.PostDynamicClickListener postDynamicListenerPresenter = null;com.dorriza.dyzrg.databinding.ActivityMainBinding.MyQuestionsClickListener myQuestionsListenerPresenter = null;
        com.dorriza.dyzrg.databinding.ActivityMainBinding.JoinClickListener joinListenerPresenter = null;com.dorriza.dyzrg.databinding.ActivityMainBinding.PostQuestionClickListener postQuestionListenerPresenter = null;

        long dirtyFlagsCount = dirtyFlags & 0x14L;
        boolean dirtyFlagsCountPresenterJavaLangObjectNull = false;
        // True only when the presenter or full-pass bit is set and a handler exists; otherwise all
        // nine listener locals stay null.
        dirtyFlagsCountPresenterJavaLangObjectNull = (dirtyFlagsCount) != (0);
        if (dirtyFlagsCountPresenterJavaLangObjectNull) {
            dirtyFlagsCountPresenterJavaLangObjectNull = (presenter) != (null);
        }
        if (dirtyFlagsCountPresenterJavaLangObjectNull) {
            DynamicListClickListener dynamicListListener = this.dynamicListListener;
            if (dynamicListListener == null) {
                dynamicListListener = new DynamicListClickListener();
                this.dynamicListListener = dynamicListListener;
            }
            // The handler is non-null here, so each setValue returns its listener.
            DynamicListClickListener dynamicListListenerPresenterSetValue = dynamicListListener.setValue(presenter);
            ProfileClickListener profileListener = this.profileListener;
            if (profileListener == null) {
                profileListener = new ProfileClickListener();
                this.profileListener = profileListener;
            }
            ProfileClickListener profileListenerPresenterSetValue = profileListener.setValue(presenter);
            HideOverlayClickListener hideOverlayListener = this.hideOverlayListener;
            if (hideOverlayListener == null) {
                hideOverlayListener = new HideOverlayClickListener();
                this.hideOverlayListener = hideOverlayListener;
            }
            HideOverlayClickListener hideOverlayListenerPresenterSetValue = hideOverlayListener.setValue(presenter);
            HouseClickListener houseListener = this.houseListener;
            if (houseListener == null) {
                houseListener = new HouseClickListener();
                this.houseListener = houseListener;
            }
            HouseClickListener houseListenerPresenterSetValue = houseListener.setValue(presenter);
            ShowOverlayClickListener showOverlayListener = this.showOverlayListener;
            if (showOverlayListener == null) {
                showOverlayListener = new ShowOverlayClickListener();
                this.showOverlayListener = showOverlayListener;
            }
            ShowOverlayClickListener showOverlayListenerPresenterSetValue = showOverlayListener.setValue(presenter);
            MyQuestionsClickListener myQuestionsListener = this.myQuestionsListener;
            if (myQuestionsListener == null) {
                myQuestionsListener = new MyQuestionsClickListener();
                this.myQuestionsListener = myQuestionsListener;
            }
            MyQuestionsClickListener myQuestionsListenerPresenterSetValue = myQuestionsListener.setValue(presenter);
            PostDynamicClickListener postDynamicListener = this.postDynamicListener;
            if (postDynamicListener == null) {
                postDynamicListener = new PostDynamicClickListener();
                this.postDynamicListener = postDynamicListener;
            }
            PostDynamicClickListener postDynamicListenerPresenterSetValue = postDynamicListener.setValue(presenter);
            JoinClickListener joinListener = this.joinListener;
            if (joinListener == null) {
                joinListener = new JoinClickListener();
                this.joinListener = joinListener;
            }
            JoinClickListener joinListenerPresenterSetValue = joinListener.setValue(presenter);
            PostQuestionClickListener postQuestionListener = this.postQuestionListener;
            if (postQuestionListener == null) {
                postQuestionListener = new PostQuestionClickListener();
                this.postQuestionListener = postQuestionListener;
            }
            PostQuestionClickListener postQuestionListenerPresenterSetValue = postQuestionListener.setValue(presenter);

            dynamicListListenerPresenter = dynamicListListenerPresenterSetValue;
            profileListenerPresenter = profileListenerPresenterSetValue;
            hideOverlayListenerPresenter = hideOverlayListenerPresenterSetValue;
            houseListenerPresenter = houseListenerPresenterSetValue;
            showOverlayListenerPresenter = showOverlayListenerPresenterSetValue;
            myQuestionsListenerPresenter = myQuestionsListenerPresenterSetValue;
            postDynamicListenerPresenter = postDynamicListenerPresenterSetValue;
            joinListenerPresenter = joinListenerPresenterSetValue;
            postQuestionListenerPresenter = postQuestionListenerPresenterSetValue;
        }

        // 0x1b splits into 0x19 for the user side and 0x1a for the badge side; both include the
        // handler bit 0x8 and the full-pass bit 0x10.
        long dirtyFlagsUserBadge = dirtyFlags & 0x1bL;
        if (dirtyFlagsUserBadge != 0) {
            long dirtyFlagsUser = dirtyFlags & 0x19L;
            if (dirtyFlagsUser != 0) {
                            // read DataHandler.user
                        android.databinding.ObservableField<com.dorriza.dyzrg.model.User> dataHandlerUser = null;
                        if (dataHandler != null) {
                            dataHandlerUser = dataHandler.user;
                        }
                // Moves local field 0 onto the current user observable, or releases it when there
                // is none, so later user changes arrive as onFieldChange slot 0.
                updateRegistration(0, dataHandlerUser);
                
                        // read DataHandler.user.get()
                        com.dorriza.dyzrg.model.User dataHandlerUserGet = null;
                        if (dataHandlerUser != null) {
                            dataHandlerUserGet = dataHandlerUser.get();
                        }
                        java.lang.String dataHandlerUserAvatar = null;
                        // With no user, name and company stay null and ApiClient.buildUrl still
                        // runs, receiving a null avatar string.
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
            // Example: a badge change sets only 0x2; 0x1b and 0x1a pass while 0x19 fails, so the
            // user observable is neither read nor re-registered.
            long dirtyFlagsBadge = dirtyFlags & 0x1aL;
            if (dirtyFlagsBadge != 0) {
                            // read DataHandler.badge
                        android.databinding.ObservableField<com.dorriza.dyzrg.model.Statistics> dataHandlerBadge = null;
                        if (dataHandler != null) {
                            dataHandlerBadge = dataHandler.badge;
                        }
                // Same for local field 1 and the badge observable.
                updateRegistration(1, dataHandlerBadge);
                
                        // read DataHandler.badge.get()
                        com.dorriza.dyzrg.model.Statistics dataHandlerBadgeGet = null;
                        if (dataHandlerBadge != null) {
                            dataHandlerBadgeGet = dataHandlerBadge.get();
                        }
                        
                        // Without a badge value the three strings stay null and the count texts
                        // receive null.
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
        // With no handler every listener local is null, which clears click handling on all ten
        // views.
        if ((dirtyFlags & 0x14L) != 0) {

            this.overlayContainer.setOnClickListener(hideOverlayListenerPresenter);
            this.showOverlayButton.setOnClickListener(showOverlayListenerPresenter);
            this.hideOverlayButton.setOnClickListener(hideOverlayListenerPresenter);
            this.avatarImage.setOnClickListener(profileListenerPresenter);
            this.recordsRow.setOnClickListener(houseListenerPresenter);
            this.troublesRow.setOnClickListener(myQuestionsListenerPresenter);
            this.momentsRow.setOnClickListener(dynamicListListenerPresenter);
            this.postDynamicText.setOnClickListener(postDynamicListenerPresenter);
            this.joinText.setOnClickListener(joinListenerPresenter);
            this.postQuestionText.setOnClickListener(postQuestionListenerPresenter);
        }
        // The avatar, name and company are written together, even when only one of their sources
        // changed.
        if ((dirtyFlags & 0x19L) != 0) {

            // Loads the URL built from user.avatar into avatarImage, passing R.drawable.img_avatar
            // through getDrawableFromResource as the third argument.
            ImageLoader.load(this.avatarImage, avatarUrl, getDrawableFromResource(this.avatarImage, R.drawable.img_avatar));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, userName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.companyText, userCompany);
        }
        // Runs for a badge change, a new handler or a full pass.
        if ((dirtyFlags & 0x1aL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.recordsText, records);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.troublesText, troubles);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.momentsText, moments);
        }
    }

    // Reports whether any bindings are still dirty.
    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the setters use; false right after executeBindings() takes the
        // bits, until something sets one again.
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    // Marks every binding dirty and schedules a rebind.
    public void invalidateAll() {
        // Assigns rather than ORs, so earlier pending bits are overwritten; the full-pass bit
        // already selects all their work.
        synchronized(this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
    
    
    
    /**
     * Forwards clicks to onProfileClick of the held handler; attached only to avatarImage.
     */
    public static class ProfileClickListener implements android.view.View.OnClickListener{
        private MainActivity.ClickHandler value;
        public ProfileClickListener setValue(MainActivity.ClickHandler value) {
            this.value = value;
            // A null handler yields null, which setOnClickListener takes as removing click
            // handling.
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Relies on a non-null handler; the binding attaches this listener only after setValue
            // returned it for one.
            this.value.onProfileClick(view);
        }
    }public static class DynamicListClickListener implements android.view.View.OnClickListener{
        /**
         * Forwards to onDynamicListClick; attached to momentsRow.
         */
        private MainActivity.ClickHandler value;
        public DynamicListClickListener setValue(MainActivity.ClickHandler value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onDynamicListClick(view);
        }
    }public static class HideOverlayClickListener implements android.view.View.OnClickListener{
        /**
         * Forwards to onHideOverlay; shared by overlayContainer and hideOverlayButton.
         */
        private MainActivity.ClickHandler value;
        public HideOverlayClickListener setValue(MainActivity.ClickHandler value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onHideOverlay(view);
        }
    }public static class HouseClickListener implements android.view.View.OnClickListener{
        /**
         * Forwards to onHouseClick; attached to recordsRow.
         */
        private MainActivity.ClickHandler value;
        public HouseClickListener setValue(MainActivity.ClickHandler value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onHouseClick(view);
        }
    }public static class ShowOverlayClickListener implements android.view.View.OnClickListener{
        /**
         * Forwards to onShowOverlay; attached to showOverlayButton.
         */
        private MainActivity.ClickHandler value;
        public ShowOverlayClickListener setValue(MainActivity.ClickHandler value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onShowOverlay(view);
        }
    }public static class MyQuestionsClickListener implements android.view.View.OnClickListener{
        /**
         * Forwards to onMyQuestionsClick; attached to troublesRow.
         */
        private MainActivity.ClickHandler value;
        public MyQuestionsClickListener setValue(MainActivity.ClickHandler value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onMyQuestionsClick(view);
        }
    }public static class PostDynamicClickListener implements android.view.View.OnClickListener{
        /**
         * Forwards to onPostDynamicClick; attached to postDynamicText.
         */
        private MainActivity.ClickHandler value;
        public PostDynamicClickListener setValue(MainActivity.ClickHandler value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onPostDynamicClick(view);
        }
    }public static class JoinClickListener implements android.view.View.OnClickListener{
        /**
         * Forwards to onJoinClick; attached to joinText.
         */
        private MainActivity.ClickHandler value;
        public JoinClickListener setValue(MainActivity.ClickHandler value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onJoinClick(view);
        }
    }public static class PostQuestionClickListener implements android.view.View.OnClickListener{
        /**
         * Forwards to onPostQuestionClick; attached to postQuestionText.
         */
        private MainActivity.ClickHandler value;
        public PostQuestionClickListener setValue(MainActivity.ClickHandler value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onPostQuestionClick(view);
        }
    }
}
