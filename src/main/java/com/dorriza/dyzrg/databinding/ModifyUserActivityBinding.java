/*
 * Binds the profile-editing screen's seventeen located views to two variables, a click handler and
 * a data handler, and copies edits from four text fields back into the user object. Setters and
 * observable-field callbacks OR bits into mDirtyFlags and request a rebind. executeBindings() then
 * takes and clears those bits under the lock and updates only the view groups whose masks match.
 * The user and location holders are registered again each time they are read, so their later
 * changes arrive in onFieldChange under local ids 0 and 1. Click listeners are cached per instance
 * and pointed at the current click handler, while the four inverse text listeners are attached on
 * each full rebind, including the first.
 */
package com.dorriza.dyzrg.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dorriza.base.ui.binding.ImageLoader;
import com.dorriza.base.network.ApiClient;
import com.dorriza.dyzrg.R;
import com.dorriza.dyzrg.model.User;

/**
 * Instances come from the constructor or from bind(), which first checks the root view's layout
 * tag.
 */
public class ModifyUserActivityBinding extends android.databinding.ViewDataBinding {

    /**
     * Null because mapBindings is given no included layouts for this screen.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots for views that are found by id rather than by binding tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    /**
     * Filled by ImageLoader with the address built from the user's avatar whenever a pass hits
     * mask 0x19.
     */
    public final de.hdodenhof.circleimageview.CircleImageView ivAvatar;

    public final EditText etJob;

    public final EditText etPhone;

    /**
     * Found by id in slot 16; no binding in executeBindings() sets anything on it.
     */
    public final ImageView ivNext;

    /**
     * Shows the location holder's value, refreshed under mask 0x1a.
     */
    public final TextView tvLocation;

    public final TextView tvJoinPartyTime;

    public final TextView tvSex;
    /**
     * Slot 0, the root of the layout.
     */
    private final ScrollView svContent;

    private final RelativeLayout rlAvatar;

    private final EditText etCompany;

    private final LinearLayout llStreet;

    private final TextView tvSave;

    private final EditText etName;

    private final LinearLayout llSex;

    private final LinearLayout llBirth;

    private final TextView tvBirth;

    private final LinearLayout llJoinPartyTime;

    /**
     * Click handler that the six cached click listeners forward to; it is read once at the start
     * of each pass.
     */
    private com.dorriza.dyzrg.ui.acitivies.user.ModifyUserActivity.ClickHandler mActivity;

    /**
     * Source of the user and location holders. The inverse text listeners read this field at each
     * text change, so edits go to whichever handler is current, even before the next pass runs.
     */
    private com.dorriza.dyzrg.ui.acitivies.user.ModifyUserActivity.DataHandler mDataHandler;

    /**
     * This and the five listener fields below are created on first use and then reused, with
     * init() re-pointing them at the current click handler.
     */
    private ModifyUserActivityBinding.StreetClickListener mStreetClickListener;

    private ModifyUserActivityBinding.AvatarClickListener mAvatarClickListener;

    private ModifyUserActivityBinding.BirthdayClickListener mBirthdayClickListener;

    private ModifyUserActivityBinding.SaveClickListener mSaveClickListener;

    private ModifyUserActivityBinding.SexClickListener mSexClickListener;

    private ModifyUserActivityBinding.JoinPartyTimeClickListener mJoinPartyTimeClickListener;

    // dirty bits: 0x1 user, 0x2 location, 0x4 activity, 0x8 data handler, 0x10 all
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 16 is the highest index, which is why mapBindings is asked for 17 slots.
        sViewsWithIds.put(R.id.ivNext, 16);
    }

    public ModifyUserActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 2 matches the two local field ids handled in onFieldChange: 0 for the user
        // holder and 1 for the location holder.
        super(bindingComponent, root, 2);
        // Walks the view tree once and fills 17 slots by binding tag or through sViewsWithIds. The
        // casts below assume the layout puts each view type at the slot named.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.ivAvatar = (de.hdodenhof.circleimageview.CircleImageView) bindings[2];
        // Clears the tag that marked this view for lookup. ivNext is skipped because it was found
        // by id.
        this.ivAvatar.setTag(null);
        this.etJob = (EditText) bindings[12];
        this.etJob.setTag(null);
        this.etPhone = (EditText) bindings[3];
        this.etPhone.setTag(null);
        this.ivNext = (ImageView) bindings[16];
        this.svContent = (ScrollView) bindings[0];
        this.svContent.setTag(null);
        this.rlAvatar = (RelativeLayout) bindings[1];
        this.rlAvatar.setTag(null);
        this.etCompany = (EditText) bindings[11];
        this.etCompany.setTag(null);
        this.llStreet = (LinearLayout) bindings[13];
        this.llStreet.setTag(null);
        this.tvSave = (TextView) bindings[15];
        this.tvSave.setTag(null);
        this.etName = (EditText) bindings[4];
        this.etName.setTag(null);
        this.llSex = (LinearLayout) bindings[5];
        this.llSex.setTag(null);
        this.llBirth = (LinearLayout) bindings[7];
        this.llBirth.setTag(null);
        this.tvBirth = (TextView) bindings[8];
        this.tvBirth.setTag(null);
        this.llJoinPartyTime = (LinearLayout) bindings[9];
        this.llJoinPartyTime.setTag(null);
        this.tvLocation = (TextView) bindings[14];
        this.tvLocation.setTag(null);
        this.tvJoinPartyTime = (TextView) bindings[10];
        this.tvJoinPartyTime.setTag(null);
        this.tvSex = (TextView) bindings[6];
        this.tvSex.setTag(null);
        // Passes the View parameter, linking the root view to this binding.
        setRootTag(root);
        // Replaces the -1 start value with the single full-rebind bit 0x10. Every mask in
        // executeBindings() includes that bit, so the first pass binds everything and attaches the
        // text listeners.
        invalidateAll();
    }

    /**
     * Reads under the same lock the writers use. Any nonzero value, including the -1 start value,
     * counts as pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, because 0x10 on its own already passes every test in
            // executeBindings().
            mDirtyFlags = 16L;
        }
        // Schedules executeBindings() rather than running it here, so several setter calls before
        // the next frame collapse into one pass.
        requestRebind();
    }

    /**
     * Handles changes to the user holder. Field id 0 sets bit 0x1 and returns true, which makes
     * the base class request a rebind. Any other field id is ignored and returns false.
     */
    private boolean onChangeDataHandlerUser(android.databinding.ObservableField<User> DataHandlerUser, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same as the user case, but for the location holder, with bit 0x2.
     */
    private boolean onChangeDataHandlerLocation(android.databinding.ObservableField<String> DataHandlerLocation, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches on the local id given to updateRegistration in executeBindings(): 0 for the user
     * holder, 1 for the location holder. Unknown ids return false. The casts rely on those
     * registrations holding these types.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataHandlerUser((android.databinding.ObservableField<User>) object, fieldId);
            case 1 :
                return onChangeDataHandlerLocation((android.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Sets bit 0x8 and raises property 7, the id that setVariable routes here. 0x8 is in both
     * 0x19 and 0x1a, so the user fields and the location are both read again.
     */
    public void setDataHandler(com.dorriza.dyzrg.ui.acitivies.user.ModifyUserActivity.DataHandler DataHandler) {
        this.mDataHandler = DataHandler;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        // Without this call the new handler's data would not reach the views until some other
        // change caused a pass.
        super.requestRebind();
    }

    /**
     * Sets bit 0x4, which only the listener masks (0x14) test. Property 4 is the id routed here by
     * setVariable.
     */
    public void setActivity(com.dorriza.dyzrg.ui.acitivies.user.ModifyUserActivity.ClickHandler Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Returns false for ids other than 4 and 7, so the caller can tell that the variable is not in
     * this layout. A value of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 4 :
                setActivity((com.dorriza.dyzrg.ui.acitivies.user.ModifyUserActivity.ClickHandler) variable);
                return true;
            case 7 :
                setDataHandler((com.dorriza.dyzrg.ui.acitivies.user.ModifyUserActivity.DataHandler) variable);
                return true;
        }
        return false;
    }

    /**
     * The bits are copied and cleared under the lock, so a change that arrives during this pass
     * sets fresh bits and causes another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataHandlerUserPhone = null;
        java.lang.String dataHandlerUserJob = null;
        java.lang.String dataHandlerLocationGetValue = null;
        User dataHandlerUser = null;
        java.lang.String dataHandlerUserCompany = null;
        // Both handlers are read once into locals, so every step in this pass sees the same
        // objects even if a setter runs meanwhile.
        com.dorriza.dyzrg.ui.acitivies.user.ModifyUserActivity.ClickHandler activity = mActivity;
        java.lang.String dataHandlerUserAvatar = null;
        java.lang.String dataHandlerUserAvatarUrl = null;
        java.lang.String dataHandlerUserBirthStr = null;
        java.lang.String dataHandlerUserName = null;
        com.dorriza.dyzrg.ui.acitivies.user.ModifyUserActivity.DataHandler dataHandler = mDataHandler;
        java.lang.String dataHandlerUserJoinPartyTimeStr = null;
        java.lang.String dataHandlerUserSexStr = null;
        android.databinding.ObservableField<java.lang.String> dataHandlerLocation = null;

        ModifyUserActivityBinding.SaveClickListener activityOnSaveClickAndroidViewViewOnClickListener = null;
        ModifyUserActivityBinding.SexClickListener activityOnSexClickAndroidViewViewOnClickListener = null;
        ModifyUserActivityBinding.JoinPartyTimeClickListener activityOnJoinPartyTimeClickAndroidViewViewOnClickListener = null;
        ModifyUserActivityBinding.StreetClickListener activityOnStreetClickAndroidViewViewOnClickListener = null;
        ModifyUserActivityBinding.AvatarClickListener activityOnAvatarClickAndroidViewViewOnClickListener = null;
        ModifyUserActivityBinding.BirthdayClickListener activityOnBirthdayClickAndroidViewViewOnClickListener = null;

        // Worked example: after only setActivity(), dirtyFlags is 0x4. Then 0x4 & 0x14 passes
        // here, while 0x1b, 0x19 and 0x1a all give 0, so only the click listeners are rebuilt and
        // attached.
        if ((dirtyFlags & 0x14L) != 0) {
            // With a null handler the six locals stay null, and the setOnClickListener calls
            // further down clear every click listener.
            if (activity != null) {
                // init() returns this for a non-null handler, so the cached instance survives and
                // only its target changes.
                if (mSaveClickListener == null) {
                    mSaveClickListener = new ModifyUserActivityBinding.SaveClickListener();
                    mSaveClickListener = mSaveClickListener.init(activity);
                } else {
                    mSaveClickListener = mSaveClickListener.init(activity);
                }
                if (mSexClickListener == null) {
                    mSexClickListener = new ModifyUserActivityBinding.SexClickListener();
                    mSexClickListener = mSexClickListener.init(activity);
                } else {
                    mSexClickListener = mSexClickListener.init(activity);
                }
                if (mJoinPartyTimeClickListener == null) {
                    mJoinPartyTimeClickListener = new ModifyUserActivityBinding.JoinPartyTimeClickListener();
                    mJoinPartyTimeClickListener = mJoinPartyTimeClickListener.init(activity);
                } else {
                    mJoinPartyTimeClickListener = mJoinPartyTimeClickListener.init(activity);
                }
                if (mStreetClickListener == null) {
                    mStreetClickListener = new ModifyUserActivityBinding.StreetClickListener();
                    mStreetClickListener = mStreetClickListener.init(activity);
                } else {
                    mStreetClickListener = mStreetClickListener.init(activity);
                }
                if (mAvatarClickListener == null) {
                    mAvatarClickListener = new ModifyUserActivityBinding.AvatarClickListener();
                    mAvatarClickListener = mAvatarClickListener.init(activity);
                } else {
                    mAvatarClickListener = mAvatarClickListener.init(activity);
                }
                if (mBirthdayClickListener == null) {
                    mBirthdayClickListener = new ModifyUserActivityBinding.BirthdayClickListener();
                    mBirthdayClickListener = mBirthdayClickListener.init(activity);
                } else {
                    mBirthdayClickListener = mBirthdayClickListener.init(activity);
                }


                activityOnSaveClickAndroidViewViewOnClickListener = mSaveClickListener;
                activityOnSexClickAndroidViewViewOnClickListener = mSexClickListener;
                activityOnJoinPartyTimeClickAndroidViewViewOnClickListener = mJoinPartyTimeClickListener;
                activityOnStreetClickAndroidViewViewOnClickListener = mStreetClickListener;
                activityOnAvatarClickAndroidViewViewOnClickListener = mAvatarClickListener;
                activityOnBirthdayClickAndroidViewViewOnClickListener = mBirthdayClickListener;
            }
        }
        // 0x1b is the union of the two inner masks, 0x19 and 0x1a.
        if ((dirtyFlags & 0x1bL) != 0) {



            // Worked example: a change in the user holder gives 0x1. Then 0x1 & 0x19 = 0x1, so the
            // user branch runs, and 0x1 & 0x1a = 0, so the location is not read again.
            if ((dirtyFlags & 0x19L) != 0) {
                android.databinding.ObservableField<User> dataHandlerUser2 = null;
                if (dataHandler != null) {
                    // read DataHandler.user
                    dataHandlerUser2 = dataHandler.user;
                }
                // Registers the holder, or null, under local id 0 on every read. Replacing the
                // data handler therefore moves the callback to the new holder, and a null handler
                // drops it.
                updateRegistration(0, dataHandlerUser2);


                if (dataHandlerUser2 != null) {
                    // read DataHandler.user.get()
                    dataHandlerUser = dataHandlerUser2.get();
                }


                // When there is no user, every string stays null and the setText calls below
                // receive null.
                if (dataHandlerUser != null) {
                    // read DataHandler.user.get().joinPartyTime
                    dataHandlerUserJoinPartyTimeStr = dataHandlerUser.getJoinPartyTimeStr();
                    // read DataHandler.user.get().phone
                    dataHandlerUserPhone = dataHandlerUser.phone;
                    // read DataHandler.user.get().birth
                    dataHandlerUserBirthStr = dataHandlerUser.getBirthStr();
                    // read DataHandler.user.get().sex
                    dataHandlerUserSexStr = dataHandlerUser.getSexStr();
                    // read DataHandler.user.get().job
                    dataHandlerUserJob = dataHandlerUser.job;
                    // read DataHandler.user.get().company
                    dataHandlerUserCompany = dataHandlerUser.company;
                    // read DataHandler.user.get().avatar
                    dataHandlerUserAvatar = dataHandlerUser.avatar;
                    // read DataHandler.user.get().name
                    dataHandlerUserName = dataHandlerUser.name;
                }
                // turn the avatar into the address the image view loads
                dataHandlerUserAvatarUrl = ApiClient.buildUrl(dataHandlerUserAvatar);
            }
            // Worked example: a change in the location holder gives 0x2, which passes 0x1a but not
            // 0x19, so only the location is read and only tvLocation is updated.
            if ((dirtyFlags & 0x1aL) != 0) {
                if (dataHandler != null) {
                    // read DataHandler.location
                    dataHandlerLocation = dataHandler.location;
                }
                // Registers the location holder, or null, under local id 1, matching case 1 in
                // onFieldChange.
                updateRegistration(1, dataHandlerLocation);


                // A null holder leaves the value null, so tvLocation gets null text.
                if (dataHandlerLocation != null) {
                    // read DataHandler.location.getValue()
                    dataHandlerLocationGetValue = dataHandlerLocation.get();
                }
            }
        }
        // Uses the same mask as the block that builds the listeners, so views are touched only
        // when the listeners may have changed.
        if ((dirtyFlags & 0x14L) != 0) {

            this.rlAvatar.setOnClickListener(activityOnAvatarClickAndroidViewViewOnClickListener);
            this.llSex.setOnClickListener(activityOnSexClickAndroidViewViewOnClickListener);
            this.llBirth.setOnClickListener(activityOnBirthdayClickAndroidViewViewOnClickListener);
            this.llStreet.setOnClickListener(activityOnStreetClickAndroidViewViewOnClickListener);
            this.llJoinPartyTime.setOnClickListener(activityOnJoinPartyTimeClickAndroidViewViewOnClickListener);
            this.tvSave.setOnClickListener(activityOnSaveClickAndroidViewViewOnClickListener);
        }
        // All eight views share mask 0x19, so one user change rewrites every one of them,
        // including the four EditTexts whose typed text flows back through the inverse listeners.
        if ((dirtyFlags & 0x19L) != 0) {

            // Called with the built address even when the user is null, because buildUrl runs
            // outside the null check.
            ImageLoader.load(this.ivAvatar, dataHandlerUserAvatarUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etJob, dataHandlerUserJob);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, dataHandlerUserPhone);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etCompany, dataHandlerUserCompany);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etName, dataHandlerUserName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvBirth, dataHandlerUserBirthStr);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvJoinPartyTime, dataHandlerUserJoinPartyTimeStr);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSex, dataHandlerUserSexStr);
        }
        // The location has its own mask, so it can refresh without touching the user views.
        if ((dirtyFlags & 0x1aL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocation, dataHandlerLocationGetValue);
        }
        // Only the full-rebind bit 0x10 passes here, so the watchers are attached on
        // invalidateAll() passes and not on every data change. The last argument is the inverse
        // listener, and the three nulls leave the before, during and after hooks unset.
        if ((dirtyFlags & 0x10L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etJob, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mJobListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mPhoneListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCompany, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mCompanyListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etName, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mNameListener);
        }
    }
    /**
     * Copies etJob's text into the current user's job field. Field initializers run right after
     * the superclass constructor, so this listener exists before invalidateAll() is called in the
     * constructor. It is a plain field write, so nothing is notified: bit 0x1 is not set and no
     * pass follows from it.
     */
    private android.databinding.InverseBindingListener mJobListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of DataHandler.user.get().job
            //         is DataHandler.user.get().job = callbackArg_0
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etJob);
            // DataHandler
            com.dorriza.dyzrg.ui.acitivies.user.ModifyUserActivity.DataHandler dataHandler = mDataHandler;
            // DataHandler != null
            boolean dataHandlerJavaLangObjectNull = false;
            // DataHandler.user.get()
            User dataHandlerUserGet = null;
            // DataHandler.user
            android.databinding.ObservableField<User> dataHandlerUser = null;
            // DataHandler.user != null
            boolean dataHandlerUserJavaLangObjectNull = false;
            // DataHandler.user.get() != null
            boolean dataHandlerUserGetJavaLangObjectNull = false;



            // Each link in the chain is checked in turn. A missing handler, holder or user ends
            // the callback and drops the typed text.
            dataHandlerJavaLangObjectNull = (dataHandler) != (null);
            if (dataHandlerJavaLangObjectNull) {


                dataHandlerUser = dataHandler.user;

                dataHandlerUserJavaLangObjectNull = (dataHandlerUser) != (null);
                if (dataHandlerUserJavaLangObjectNull) {




                    dataHandlerUserGet = dataHandlerUser.get();

                    dataHandlerUserGetJavaLangObjectNull = (dataHandlerUserGet) != (null);
                    if (dataHandlerUserGetJavaLangObjectNull) {




                        // Writes to the object currently held, so a later replacement of the user
                        // in the holder does not receive this edit.
                        dataHandlerUserGet.job = ((java.lang.String) (callbackArg_0));
                    }
                }
            }
        }
    };
    /**
     * Same path as the job listener, but it reads etPhone and writes the phone field.
     */
    private android.databinding.InverseBindingListener mPhoneListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of DataHandler.user.get().phone
            //         is DataHandler.user.get().phone = callbackArg_0
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etPhone);
            // DataHandler
            com.dorriza.dyzrg.ui.acitivies.user.ModifyUserActivity.DataHandler dataHandler = mDataHandler;
            // DataHandler != null
            boolean dataHandlerJavaLangObjectNull = false;
            // DataHandler.user.get()
            User dataHandlerUserGet = null;
            // DataHandler.user
            android.databinding.ObservableField<User> dataHandlerUser = null;
            // DataHandler.user != null
            boolean dataHandlerUserJavaLangObjectNull = false;
            // DataHandler.user.get() != null
            boolean dataHandlerUserGetJavaLangObjectNull = false;



            dataHandlerJavaLangObjectNull = (dataHandler) != (null);
            if (dataHandlerJavaLangObjectNull) {


                dataHandlerUser = dataHandler.user;

                dataHandlerUserJavaLangObjectNull = (dataHandlerUser) != (null);
                if (dataHandlerUserJavaLangObjectNull) {




                    dataHandlerUserGet = dataHandlerUser.get();

                    dataHandlerUserGetJavaLangObjectNull = (dataHandlerUserGet) != (null);
                    if (dataHandlerUserGetJavaLangObjectNull) {




                        dataHandlerUserGet.phone = ((java.lang.String) (callbackArg_0));
                    }
                }
            }
        }
    };
    /**
     * Same path as the job listener, but it reads etCompany and writes the company field.
     */
    private android.databinding.InverseBindingListener mCompanyListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of DataHandler.user.get().company
            //         is DataHandler.user.get().company = callbackArg_0
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etCompany);
            // DataHandler
            com.dorriza.dyzrg.ui.acitivies.user.ModifyUserActivity.DataHandler dataHandler = mDataHandler;
            // DataHandler != null
            boolean dataHandlerJavaLangObjectNull = false;
            // DataHandler.user.get()
            User dataHandlerUserGet = null;
            // DataHandler.user
            android.databinding.ObservableField<User> dataHandlerUser = null;
            // DataHandler.user != null
            boolean dataHandlerUserJavaLangObjectNull = false;
            // DataHandler.user.get() != null
            boolean dataHandlerUserGetJavaLangObjectNull = false;



            dataHandlerJavaLangObjectNull = (dataHandler) != (null);
            if (dataHandlerJavaLangObjectNull) {


                dataHandlerUser = dataHandler.user;

                dataHandlerUserJavaLangObjectNull = (dataHandlerUser) != (null);
                if (dataHandlerUserJavaLangObjectNull) {




                    dataHandlerUserGet = dataHandlerUser.get();

                    dataHandlerUserGetJavaLangObjectNull = (dataHandlerUserGet) != (null);
                    if (dataHandlerUserGetJavaLangObjectNull) {




                        dataHandlerUserGet.company = ((java.lang.String) (callbackArg_0));
                    }
                }
            }
        }
    };
    /**
     * Same path as the job listener, but it reads etName and writes the name field.
     */
    private android.databinding.InverseBindingListener mNameListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of DataHandler.user.get().name
            //         is DataHandler.user.get().name = callbackArg_0
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etName);
            // DataHandler
            com.dorriza.dyzrg.ui.acitivies.user.ModifyUserActivity.DataHandler dataHandler = mDataHandler;
            // DataHandler != null
            boolean dataHandlerJavaLangObjectNull = false;
            // DataHandler.user.get()
            User dataHandlerUserGet = null;
            // DataHandler.user
            android.databinding.ObservableField<User> dataHandlerUser = null;
            // DataHandler.user != null
            boolean dataHandlerUserJavaLangObjectNull = false;
            // DataHandler.user.get() != null
            boolean dataHandlerUserGetJavaLangObjectNull = false;



            dataHandlerJavaLangObjectNull = (dataHandler) != (null);
            if (dataHandlerJavaLangObjectNull) {


                dataHandlerUser = dataHandler.user;

                dataHandlerUserJavaLangObjectNull = (dataHandlerUser) != (null);
                if (dataHandlerUserJavaLangObjectNull) {




                    dataHandlerUserGet = dataHandlerUser.get();

                    dataHandlerUserGetJavaLangObjectNull = (dataHandlerUserGet) != (null);
                    if (dataHandlerUserGetJavaLangObjectNull) {




                        dataHandlerUserGet.name=((java.lang.String) (callbackArg_0));
                    }
                }
            }
        }
    };
    /**
     * Accepts only a root view whose tag is this layout's tag. Any other tag, including null,
     * throws, and the message names the tag found.
     */
    public static ModifyUserActivityBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_modify_user_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ModifyUserActivityBinding(bindingComponent, view);
    }

    /**
     * init() stores the handler and returns null for a null one, which lets the caller clear the
     * click instead of attaching a listener with nothing to call. The same pattern holds for the
     * five listener classes below.
     */
    public static class AvatarClickListener implements android.view.View.OnClickListener{
        private com.dorriza.dyzrg.ui.acitivies.user.ModifyUserActivity.ClickHandler value;
        public AvatarClickListener init(com.dorriza.dyzrg.ui.acitivies.user.ModifyUserActivity.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is set, because executeBindings() calls init() only with a non-null handler.
            this.value.onAvatarClick(arg0);
        }
    }
    /**
     * Forwards clicks to the handler's birthday method, with the same init() contract as the
     * avatar listener.
     */
    public static class BirthdayClickListener implements android.view.View.OnClickListener{
        private com.dorriza.dyzrg.ui.acitivies.user.ModifyUserActivity.ClickHandler value;
        public BirthdayClickListener init(com.dorriza.dyzrg.ui.acitivies.user.ModifyUserActivity.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBirthdayClick(arg0);
        }
    }
    /**
     * Forwards clicks on the street row to the handler's street method.
     */
    public static class StreetClickListener implements android.view.View.OnClickListener{
        private com.dorriza.dyzrg.ui.acitivies.user.ModifyUserActivity.ClickHandler value;
        public StreetClickListener init(com.dorriza.dyzrg.ui.acitivies.user.ModifyUserActivity.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onStreetClick(arg0);
        }
    }
    /**
     * Forwards clicks on the sex row to the handler's sex method.
     */
    public static class SexClickListener implements android.view.View.OnClickListener{
        private com.dorriza.dyzrg.ui.acitivies.user.ModifyUserActivity.ClickHandler value;
        public SexClickListener init(com.dorriza.dyzrg.ui.acitivies.user.ModifyUserActivity.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSexClick(arg0);
        }
    }
    /**
     * Forwards clicks on the join-party-time row to the handler's matching method.
     */
    public static class JoinPartyTimeClickListener implements android.view.View.OnClickListener{
        private com.dorriza.dyzrg.ui.acitivies.user.ModifyUserActivity.ClickHandler value;
        public JoinPartyTimeClickListener init(com.dorriza.dyzrg.ui.acitivies.user.ModifyUserActivity.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onJoinPartyTimeClick(arg0);
        }
    }
    /**
     * Forwards clicks on the save button to the handler's save method.
     */
    public static class SaveClickListener implements android.view.View.OnClickListener{
        private com.dorriza.dyzrg.ui.acitivies.user.ModifyUserActivity.ClickHandler value;
        public SaveClickListener init(com.dorriza.dyzrg.ui.acitivies.user.ModifyUserActivity.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSaveClick(arg0);
        }
    }
}
