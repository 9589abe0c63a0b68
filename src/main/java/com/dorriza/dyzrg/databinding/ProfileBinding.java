/*
 * Binds the profile layout to a ProfileActivity.DataHandler and a ProfileActivity.ClickHandler.
 * The handler's observable user fills the avatar and the text rows, and the handler also supplies
 * a version name. The click handler is wrapped in a reusable ProfileClickListener set on tvAction.
 * Setters and user changes OR bits into dirtyFlags and request a rebind; executeBindings takes and
 * clears the bits under the lock and refreshes only the view groups whose mask matches. One
 * observable slot exists, for the user field.
 */
package com.dorriza.dyzrg.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.allen.library.SuperTextView;
import com.dorriza.base.network.ApiClient;
import com.dorriza.base.ui.binding.ImageLoader;
import com.dorriza.dyzrg.R;
import com.dorriza.dyzrg.model.User;
import com.dorriza.dyzrg.ui.acitivies.user.ProfileActivity;
import com.dorriza.base.ui.binding.ViewBindingAdapter;
import com.dorriza.dyzrg.ui.view.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because every bound view is found by its binding tag and none by id.
     */
    private static final SparseIntArray sViewsWithIds;
    public final CircleImageView avatarImage;
    private ProfileActivity.ClickHandler listener;
    private ProfileActivity.DataHandler handler;
    /**
     * Created the first time a listener is bound and reused on later passes, with its target
     * replaced each time.
     */
    private ProfileClickListener clickListener;
    private long dirtyFlags;
    private final ScrollView rootScrollView;
    private final SuperTextView stvArea;
    private final TextView tvCompany;
    private final SuperTextView stvBirth;
    private final SuperTextView stvJoinTime;
    private final SuperTextView stvJob;
    public final TextView tvAction;
    public final TextView tvName;
    private final SuperTextView stvPhone;
    private final SuperTextView stvName;
    private final TextView tvVersion;
    private final SuperTextView stvSex;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ProfileBinding(final DataBindingComponent bindingComponent, final View view) {
        // The 1 declares one observable slot, local id 0, used for handler.user.
        super(bindingComponent, view, 1);
        this.dirtyFlags = -1L;
        // Holds 13 slots, all from tagged views; the casts below rely on this slot order, for
        // example slot 11 is tvAction and slot 12 is tvVersion.
        final Object[] os = ViewDataBinding.mapBindings(bindingComponent, view, 13, ProfileBinding.sIncludes, ProfileBinding.sViewsWithIds);
        this.avatarImage = (CircleImageView)os[1];
        this.avatarImage.setTag((Object)null);
        this.rootScrollView = (ScrollView)os[0];
        this.rootScrollView.setTag((Object)null);
        this.stvArea = (SuperTextView)os[10];
        this.stvArea.setTag((Object)null);
        this.tvCompany = (TextView)os[3];
        this.tvCompany.setTag((Object)null);
        this.tvName = (TextView)os[2];
        this.tvName.setTag((Object)null);
        this.tvVersion = (TextView)os[12];
        this.tvVersion.setTag((Object)null);
        this.stvBirth = (SuperTextView)os[7];
        this.stvBirth.setTag((Object)null);
        this.stvPhone = (SuperTextView)os[4];
        this.stvPhone.setTag((Object)null);
        this.stvName = (SuperTextView)os[5];
        this.stvName.setTag((Object)null);
        this.stvSex = (SuperTextView)os[6];
        this.stvSex.setTag((Object)null);
        this.stvJoinTime = (SuperTextView)os[8];
        this.stvJoinTime.setTag((Object)null);
        this.stvJob = (SuperTextView)os[9];
        this.stvJob.setTag((Object)null);
        this.tvAction = (TextView)os[11];
        this.tvAction.setTag((Object)null);
        this.setRootTag(view);
        // Sets bit 8 so the first pass fills every view and sets the click listener.
        this.invalidateAll();
    }

    public static ProfileBinding bind(final View view, final DataBindingComponent bindingComponent) {
        // Throws a RuntimeException naming the tag unless the root carries this layout's tag.
        if ("layout/activity_profile_0".equals(view.getTag())) {
            return new ProfileBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Reached via onFieldChange for slot 0; only fieldId 0 sets bit 1 and returns true.
     */
    private boolean onChangeUser(final ObservableField<User> field, final int fieldId) {
        final boolean changed = false;
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x1L;
                    return true;
                }
            }
            default: {
                return changed;
            }
        }
    }

    /**
     * Bit 4 triggers both the user group and the version group, because both masks 0xD and 0xC
     * include it. 7 matches the id in setVariable.
     */
    public void setHandler(final ProfileActivity.DataHandler handler) {
        this.handler = handler;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * Bit 2 only refreshes tvAction's click listener; 4 matches the id in setVariable.
     */
    public void setListener(final ProfileActivity.ClickHandler listener) {
        this.listener = listener;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        final boolean handled = true;
        switch (variableId) {
            default: {
                return false;
            }
            case 7: {
                this.setHandler((ProfileActivity.DataHandler)variable);
                return handled;
            }
            case 4: {
                this.setListener((ProfileActivity.ClickHandler)variable);
                return handled;
            }
        }
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            default: {
                return false;
            }
            case 0: {
                return this.onChangeUser((ObservableField<User>)object, fieldId);
            }
        }
    }

    @Override
    protected void executeBindings() {
        // dirty bits: 1 = user, 2 = listener, 4 = handler, 8 = initial binding
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String joinPartyTimeStr = null;
        final ProfileActivity.ClickHandler listener = this.listener;
        String birthStr = null;
        String name = null;
        String companyStr = null;
        String streetAndArea = null;
        final ProfileActivity.DataHandler handler = this.handler;
        String sexStr = null;
        String job = null;
        ProfileClickListener actionClickListener;
        // 0xA is listener or initial. When the listener is null, actionClickListener stays null
        // and tvAction's click listener is cleared.
        if ((0xAL & dirtyFlags) != 0x0L && listener != null) {
            if (this.clickListener == null) {
                this.clickListener = new ProfileClickListener();
            }
            // setListener returns the same object, so tvAction keeps one listener instance that
            // forwards to whichever handler was set last.
            actionClickListener = this.clickListener.setListener(listener);
        }
        else {
            actionClickListener = null;
        }
        String phone;
        String avatarUrl;
        String versionName;
        // 0xD is user, handler or initial. A change to the user alone (flags 1) runs this block
        // but not the version lookup.
        if ((0xDL & dirtyFlags) != 0x0L) {
            ObservableField<User> user;
            if (handler != null) {
                user = handler.user;
            }
            else {
                user = null;
            }
            // Passing null when there is no handler or no user field unregisters the earlier one.
            updateRegistration(0, user);
            User value;
            if (user != null) {
                value = user.get();
            }
            else {
                value = null;
            }
            String avatar;
            // With no user, avatar and phone become null and the other strings keep their null
            // defaults, so every row is set to null.
            if (value != null) {
                phone = value.phone;
                joinPartyTimeStr = value.getJoinPartyTimeStr();
                avatar = value.avatar;
                birthStr = value.getBirthStr();
                name = value.name;
                companyStr = value.getCompanyStr();
                streetAndArea = value.getStreetAndArea();
                sexStr = value.getSexStr();
                job = value.job;
            }
            else {
                avatar = null;
                phone = null;
            }
            avatarUrl = ApiClient.buildUrl(avatar);
            // Both bits of 0xC lie inside 0xD, so reading the version here covers every case. With
            // flags 1 it stays null, but tvVersion is not written on that pass either.
            if ((0xCL & dirtyFlags) != 0x0L && handler != null) {
                versionName = handler.getVersionName();
            }
            else {
                versionName = null;
            }
        }
        else {
            avatarUrl = null;
            versionName = null;
            phone = null;
        }
        if ((0xDL & dirtyFlags) != 0x0L) {
            // Passes the img_avatar drawable resource together with the built URL.
            ImageLoader.load(this.avatarImage, avatarUrl, getDrawableFromResource(this.avatarImage, R.drawable.img_avatar));
            ViewBindings.setText(this.stvArea, streetAndArea);
            TextViewBindingAdapter.setText(this.tvCompany, companyStr);
            ViewBindings.setText(this.stvPhone, phone);
            ViewBindings.setText(this.stvName, name);
            ViewBindings.setText(this.stvSex, sexStr);
            ViewBindings.setText(this.stvBirth, birthStr);
            ViewBindings.setText(this.stvJoinTime, joinPartyTimeStr);
            ViewBindings.setText(this.stvJob, job);
            // name feeds both the stvName row and the heading tvName.
            TextViewBindingAdapter.setText(this.tvName, name);
        }
        if ((0xCL & dirtyFlags) != 0x0L) {
            TextViewBindingAdapter.setText(this.tvVersion, versionName);
        }
        if ((0xAL & dirtyFlags) != 0x0L) {
            // Sets null when there is no listener, which removes any earlier one.
            this.tvAction.setOnClickListener((View.OnClickListener)actionClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0x0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 lies in 0xA, 0xC and 0xD, so one pass refreshes every view.
            this.dirtyFlags = 8L;
        }
        this.requestRebind();
    }

    /**
     * Adapts a ProfileActivity.ClickHandler to View.OnClickListener by forwarding each click to
     * onLogoutClick.
     */
    public static class ProfileClickListener implements View.OnClickListener {
        private ProfileActivity.ClickHandler listener;

        /**
         * Returns this, or null for a null handler, so the caller can pass the result straight to
         * setOnClickListener.
         */
        public ProfileClickListener setListener(final ProfileActivity.ClickHandler listener) {
            this.listener = listener;
            if (listener == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(final View view) {
            this.listener.onLogoutClick(view);
        }
    }
}
