/*
 * Binds the base activity layout to three variables: a NavigationBar, a click handler and a
 * Loading object. The layout holds a header with left icon, title, right icon or right text, a
 * content container and a loading overlay. Setters and observed field changes only OR bits into
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and updates
 * only the views whose masks match. The NavigationBar and the Loading object's showLoading field
 * are observed under local ids 0 and 1, so their changes come back through onFieldChange; all flag
 * access is guarded by synchronized(this).
 */
package com.dorriza.base.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dorriza.dyzrg.R;

public class ActivityBaseBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // flContainer is found by its id and lands at index 7 of the bindings array; the other
        // views are located through binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.flContainer, 7);
    }
    // views
    public final android.widget.FrameLayout container;
    public final android.widget.FrameLayout loadingContainer;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.ImageView leftIconView;
    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    private final android.widget.ImageView rightIconView;
    @NonNull
    private final android.widget.TextView rightTextView;
    public final android.widget.RelativeLayout headerContainer;
    // variables
    private com.dorriza.base.viewmodel.NavigationBar navigationBar;
    private com.dorriza.base.ui.base.BaseActivity.ClickHandler uiState;
    private com.dorriza.base.viewmodel.Loading loading;
    // listeners
    private com.dorriza.base.binding.ActivityBaseBinding.LeftClickListener leftClickListener;
    private com.dorriza.base.binding.ActivityBaseBinding.RightClickListener rightClickListener;

    public ActivityBaseBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the count of locally observed fields, matching the ids 0 and 1 passed to
        // updateRegistration.
        super(bindingComponent, root, 2);
        // mapBindings fills an array of 8 views; the index each view lands at is fixed by the
        // layout, so the casts below depend on it.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.container = (android.widget.FrameLayout) bindings[7];
        this.loadingContainer = (android.widget.FrameLayout) bindings[6];
        // Binding tags are cleared once the views are found; container is not cleared because it
        // was located by id, not by tag.
        this.loadingContainer.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.leftIconView = (android.widget.ImageView) bindings[2];
        this.leftIconView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[3];
        this.titleView.setTag(null);
        this.rightIconView = (android.widget.ImageView) bindings[4];
        this.rightIconView.setTag(null);
        this.rightTextView = (android.widget.TextView) bindings[5];
        this.rightTextView.setTag(null);
        this.headerContainer = (android.widget.RelativeLayout) bindings[1];
        this.headerContainer.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with bit 11 alone, which every mask in
        // executeBindings contains.
        invalidateAll();
    }

    public static ActivityBaseBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted, so a view from another layout fails here
        // rather than at a wrong cast.
        if (!"layout/activity_base_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBaseBinding(bindingComponent, view);
    }

    public void invalidateAll() {
        synchronized(this) {
                // Bit 11 (0x800) is part of every mask tested in executeBindings, so setting it
                // alone forces every view to refresh.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bits set only by observed field changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unmatched ids return false, telling the caller this binding has no such variable.
        if (13 == variableId) {
            setNavigationBar((com.dorriza.base.viewmodel.NavigationBar) variable);
        }
        else if (4 == variableId) {
            setUiState((com.dorriza.base.ui.base.BaseActivity.ClickHandler) variable);
        }
        else if (12 == variableId) {
            setLoading((com.dorriza.base.viewmodel.Loading) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNavigationBar(@Nullable com.dorriza.base.viewmodel.NavigationBar navigationBar) {
        // Registering under local id 0 subscribes to the new NavigationBar's property changes and
        // drops the subscription to the previous object; setUiState and setLoading register
        // nothing here.
        updateRegistration(0, navigationBar);
        this.navigationBar = navigationBar;
        synchronized(this) {
            // 0x1 is in every navigationBar mask, so replacing the object rereads all header
            // values; for example 0x1 & 0x901 is non-zero, so the title is reapplied.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public void setUiState(@Nullable com.dorriza.base.ui.base.BaseActivity.ClickHandler uiState) {
        this.uiState = uiState;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setLoading(@Nullable com.dorriza.base.viewmodel.Loading loading) {
        // The showLoading field of the new object is registered later in executeBindings, not
        // here.
        this.loading = loading;
        synchronized(this) {
            // 0x8 matches only mask 0x80a, which rereads loading.showLoading and the overlay
            // visibility.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the NavigationBar and 1 the showLoading field; any other id returns false,
        // so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeNavigationBar((com.dorriza.base.viewmodel.NavigationBar) object, fieldId);
            case 1 :
                return onChangeShowLoading((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNavigationBar(com.dorriza.base.viewmodel.NavigationBar NavigationBar, int fieldId) {
        // Each property sets only its own bit, so only its view is refreshed: a title change (25)
        // sets 0x100, which only mask 0x901 contains, so just titleView is updated; field id 0
        // sets 0x1, which covers all header masks.
        switch (fieldId) {
            case 11: { // leftIcon
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 18: { // rightText
                synchronized(this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            }
            case 25: { // title
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
            case 23: { // showLeft
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case 22: { // showHeader
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 17: { // rightIcon
                synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
            case 0: { // all properties
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 2: { // background
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeShowLoading(android.databinding.ObservableField<java.lang.Boolean> ShowLoading, int fieldId) {
        switch (fieldId) {
            // Only field id 0, a change of the observable value itself, marks the loading flag.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means changes arriving while views are
            // updated set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorriza.base.viewmodel.NavigationBar navigationBar = this.navigationBar;
        com.dorriza.base.ui.base.BaseActivity.ClickHandler uiState = this.uiState;
        com.dorriza.base.viewmodel.Loading loading = this.loading;
        // These defaults (null text, 0 resource, false) are what the views receive when
        // navigationBar or loading is null, so clearing a variable resets its views.
        java.lang.String navigationBarRightText = null;
        java.lang.String navigationBarTitle = null;
        int navigationBarLeftIcon = 0;
        boolean navigationBarShowLeft = false;
        int navigationBarShowHeaderViewVISIBLEViewGONE = 0;
        int navigationBarRightIcon = 0;
        int navigationBarBackground = 0;
        java.lang.Boolean showLoading = null;
        boolean navigationBarRightTextNotNull = false;
        boolean navigationBarRightTextNull = false;
        android.databinding.ObservableField<java.lang.Boolean> showLoading1 = null;

        com.dorriza.base.binding.ActivityBaseBinding.LeftClickListener uiStateOnLeftClickAndroidViewViewOnClickListener = null;
        com.dorriza.base.binding.ActivityBaseBinding.RightClickListener uiStateOnRightClickAndroidViewViewOnClickListener = null;
        boolean androidDatabindingDynamicUtilSafeUnboxShowLoading = false;

        // 0x804 matches a new uiState (0x4) or a full invalidate (0x800).
        if ((dirtyFlags & 0x804L) != 0) {

                if (uiState != null) {
                    // read uiState click listeners
                    if (leftClickListener == null) {
                        // Listener objects are created once and reused; setValue only swaps the
                        // handler they call.
                        leftClickListener = new com.dorriza.base.binding.ActivityBaseBinding.LeftClickListener();
                    }
                    uiStateOnLeftClickAndroidViewViewOnClickListener = leftClickListener.setValue(uiState);

                    if (rightClickListener == null) {
                        rightClickListener = new com.dorriza.base.binding.ActivityBaseBinding.RightClickListener();
                    }
                    uiStateOnRightClickAndroidViewViewOnClickListener = rightClickListener.setValue(uiState);
                }
        }
        if ((dirtyFlags & 0x841L) != 0) {


                if (navigationBar != null) {
                    // read NavigationBar.leftIcon
                    navigationBarLeftIcon = navigationBar.leftIcon;
                }
        }
        if ((dirtyFlags & 0x881L) != 0) {



                if (navigationBar != null) {
                    // read NavigationBar.showLeft
                    navigationBarShowLeft = navigationBar.showLeft;
                }
        }
        if ((dirtyFlags & 0x901L) != 0) {



                if (navigationBar != null) {
                    // read NavigationBar.title
                    navigationBarTitle = navigationBar.title;
                }
        }
        if ((dirtyFlags & 0xc01L) != 0) {

                if (navigationBar != null) {
                    // read NavigationBar.rightText
                    navigationBarRightText = navigationBar.rightText;
                }


                // Both booleans come from the same read, so exactly one is true; they choose
                // between right icon and right text below.
                navigationBarRightTextNotNull = (navigationBarRightText) != (null);
                navigationBarRightTextNull = (navigationBarRightText) == (null);
        }
        if ((dirtyFlags & 0xa01L) != 0) {



                if (navigationBar != null) {
                    // read NavigationBar.rightIcon
                    navigationBarRightIcon = navigationBar.rightIcon;
                }
        }
        if ((dirtyFlags & 0x811L) != 0) {

                boolean navigationBarShowHeader = false;
                if (navigationBar != null) {
                    // read NavigationBar.showHeader
                    navigationBarShowHeader = navigationBar.showHeader;
                }
                if (navigationBarShowHeader) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
                // A false value, or a null navigationBar, gives GONE rather than INVISIBLE, so the
                // hidden header takes no space.
                navigationBarShowHeaderViewVISIBLEViewGONE = (navigationBarShowHeader) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x821L) != 0) {



                if (navigationBar != null) {
                    // read NavigationBar.background
                    navigationBarBackground = navigationBar.background;
                }
        }
        if ((dirtyFlags & 0x80aL) != 0) {

                if (loading != null) {
                    // read loading.showLoading
                    showLoading1 = loading.showLoading;
                }
                // Registered under local id 1 on every pass, so when loading or its showLoading
                // field is replaced the subscription follows the new field; a null field removes
                // it.
                updateRegistration(1, showLoading1);


                if (showLoading1 != null) {
                    // read loading.showLoading.get()
                    showLoading = showLoading1.get();
                }


                // safeUnbox turns a null Boolean into false, so a missing loading value passes
                // false to setVisible.
                androidDatabindingDynamicUtilSafeUnboxShowLoading = android.databinding.DynamicUtil.safeUnbox(showLoading);
        }
        // batch finished
        if ((dirtyFlags & 0x80aL) != 0) {

            // All values are read first; views are written only from here on, each behind the same
            // mask as its read.
            com.dorriza.base.ui.binding.ViewBindingAdapter.setVisible(this.loadingContainer, androidDatabindingDynamicUtilSafeUnboxShowLoading);
        }
        if ((dirtyFlags & 0x804L) != 0) {

            // With no uiState both listener variables stay null, so the views' click listeners are
            // removed.
            this.leftIconView.setOnClickListener(uiStateOnLeftClickAndroidViewViewOnClickListener);
            // The right icon and right text share one listener, so both call onRightClick.
            this.rightIconView.setOnClickListener(uiStateOnRightClickAndroidViewViewOnClickListener);
            this.rightTextView.setOnClickListener(uiStateOnRightClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x841L) != 0) {

            com.dorriza.base.ui.binding.ImageLoader.setImageResource(this.leftIconView, navigationBarLeftIcon);
        }
        if ((dirtyFlags & 0x881L) != 0) {

            com.dorriza.base.ui.binding.ViewBindingAdapter.setVisible(this.leftIconView, navigationBarShowLeft);
        }
        if ((dirtyFlags & 0x901L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, navigationBarTitle);
        }
        if ((dirtyFlags & 0xa01L) != 0) {

            com.dorriza.base.ui.binding.ImageLoader.setImageResource(this.rightIconView, navigationBarRightIcon);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            // setGone gets opposite values for the two views: with right text present the icon
            // gets true and the text view false, and with null text the reverse.
            com.dorriza.base.ui.binding.ViewBindingAdapter.setGone(this.rightIconView, navigationBarRightTextNotNull);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.rightTextView, navigationBarRightText);
            com.dorriza.base.ui.binding.ViewBindingAdapter.setGone(this.rightTextView, navigationBarRightTextNull);
        }
        if ((dirtyFlags & 0x811L) != 0) {

            this.headerContainer.setVisibility(navigationBarShowHeaderViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x821L) != 0) {

            com.dorriza.base.ui.binding.ViewBindingAdapter.setBackgroundRes(this.headerContainer, navigationBarBackground);
        }
    }

    public static class LeftClickListener implements android.view.View.OnClickListener{
        private com.dorriza.base.ui.base.BaseActivity.ClickHandler value;
        /**
         * Returning null for a null handler lets the caller pass null to setOnClickListener
         * instead of installing a listener with nothing to call.
         */
        public LeftClickListener setValue(com.dorriza.base.ui.base.BaseActivity.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Calls whichever handler the most recent setValue stored.
            this.value.onLeftClick(arg0);
        }
    }

    public static class RightClickListener implements android.view.View.OnClickListener{
        private com.dorriza.base.ui.base.BaseActivity.ClickHandler value;
        public RightClickListener setValue(com.dorriza.base.ui.base.BaseActivity.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRightClick(arg0);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): navigationBar
        flag 1 (0x2L): loading.showLoading
        flag 2 (0x4L): uiState
        flag 3 (0x8L): loading
        flag 4 (0x10L): navigationBar.showHeader
        flag 5 (0x20L): navigationBar.background
        flag 6 (0x40L): navigationBar.leftIcon
        flag 7 (0x80L): navigationBar.showLeft
        flag 8 (0x100L): navigationBar.title
        flag 9 (0x200L): navigationBar.rightIcon
        flag 10 (0x400L): navigationBar.rightText
        flag 11 (0x800L): null
        flag 12 (0x1000L): navigationBar.showHeader ? View.VISIBLE : View.GONE (false)
        flag 13 (0x2000L): navigationBar.showHeader ? View.VISIBLE : View.GONE (true)
    flag mapping end*/
}
