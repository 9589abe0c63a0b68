/*
 * Binds the login layout's views to a presenter and a data handler supplied by LoginActivity,
 * tracking pending work in the bit mask mDirtyFlags. Setters and observable callbacks only set
 * bits and request a rebind. executeBindings() later takes and clears the mask and refreshes only
 * the views whose mask test passes. Text flows both ways: the handler's password and account
 * observables fill the two inputs, and two inverse binding listeners write edits back into them.
 * Clicks on the login and forgot-password texts reach the presenter through two listener objects
 * that are kept and reused across passes.
 */
package com.dorriza.dyzrg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dorriza.dyzrg.R;
import com.dorriza.dyzrg.ui.acitivies.LoginActivity;

/**
 * Binding for the layout tagged "layout/activity_login_0". Dirty bits: 0x1 and 0x2 follow the
 * observables registered as local fields 0 and 1, 0x4 the presenter, 0x8 the data handler, and
 * 0x10 the pass requested by invalidateAll().
 */
public class ActivityLoginBinding extends android.databinding.ViewDataBinding {

    
    /**
     * No included layouts, so mapBindings receives null for them.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    
    /**
     * Maps layout view ids to slots 5 to 8 of the bindings array; the constructor reads those
     * slots but, unlike the other slots, does not clear their tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
    static {
        sViewsWithIds.put(R.id.rlContainer, 5);
        sViewsWithIds.put(R.id.ivLanding, 6);
        sViewsWithIds.put(R.id.ivHeader, 7);
        sViewsWithIds.put(R.id.llContainer, 8);
    }
    
    public final AutoCompleteTextView accountInput;
    
    public final EditText passwordInput;
    
    public final ImageView headerImage;
    
    public final ImageView landingImage;
    
    public final LinearLayout containerLayout;
    
    public final RelativeLayout rootContainer;
    
    public final ScrollView scrollView;
    
    public final TextView loginText;
    
    public final TextView forgotPasswordText;
    
    /**
     * Created on the first pass that has a presenter and reused afterwards; later passes only swap
     * the presenter it forwards to.
     */
    private LoginClickListener loginListener;
    
    /**
     * Created and reused the same way as loginListener.
     */
    private ForgotPasswordClickListener forgotPasswordListener;
    
    /**
     * Set through variable id 4; a change raises dirty bit 0x4.
     */
    private LoginActivity.LoginPresenter presenter;
    
    /**
     * Set through variable id 7; its password and account observables become local fields 0 and 1
     * in executeBindings().
     */
    private LoginActivity.DataHandler dataHandler;
    
    // Writes the edited account text back into the data handler.
    private android.databinding.InverseBindingListener accountChangedListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String accountInputGet = android.databinding.adapters.TextViewBindingAdapter.getTextString(accountInput);
            LoginActivity.DataHandler dataHandler = ActivityLoginBinding.this.dataHandler;
            // The handler is looked up when the text changes, so an edit goes to whichever handler
            // is current; with no handler or no account field the edit is dropped and nothing is
            // kept for later.
            boolean dataHandlerJavaLangObjectNull = (dataHandler) != (null);
            if (dataHandlerJavaLangObjectNull) {
                android.databinding.ObservableField<String> dataHandlerAccount = dataHandler.account;
                boolean dataHandlerAccountJavaLangObjectNull = (dataHandlerAccount) != (null);
                if (dataHandlerAccountJavaLangObjectNull) {
                    // The account observable is local field 1, so this set raises bit 0x2 and
                    // schedules a pass that writes the same value back into accountInput.
                    dataHandlerAccount.set(accountInputGet);
                }
            }
        }
    };
    // Writes the edited password text back into the data handler.
    private android.databinding.InverseBindingListener passwordChangedListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String passwordInputGet = android.databinding.adapters.TextViewBindingAdapter.getTextString(passwordInput);
            LoginActivity.DataHandler dataHandler = ActivityLoginBinding.this.dataHandler;
            // Same lookup as for the account; with no handler or no password field the edit is
            // dropped.
            boolean dataHandlerJavaLangObjectNull = (dataHandler) != (null);
            if (dataHandlerJavaLangObjectNull) {
                android.databinding.ObservableField<String> dataHandlerPassword = dataHandler.password;
                boolean dataHandlerPasswordJavaLangObjectNull = (dataHandlerPassword) != (null);
                if (dataHandlerPasswordJavaLangObjectNull) {
                    dataHandlerPassword.set(passwordInputGet);
                }
            }
        }
    };
    
    /**
     * Starts as all ones, so every bit reads dirty; the constructor's call to invalidateAll() then
     * replaces it with 0x10 alone.
     */
    private long mDirtyFlags = -1;
    public ActivityLoginBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of local observable slots, matching updateRegistration slots 0 and 1
        // in executeBindings().
        super(bindingComponent, root, 2);
        // Fills nine slots: 0 to 4 from tagged views and 5 to 8 through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.accountInput = (AutoCompleteTextView) bindings[1];
        // Clears the tag mapBindings used to locate this view; the id-located views in slots 5 to
        // 8 keep theirs.
        this.accountInput.setTag(null);
        this.passwordInput = (EditText) bindings[2];
        this.passwordInput.setTag(null);
        this.headerImage = (ImageView) bindings[7];
        this.landingImage = (ImageView) bindings[6];
        this.containerLayout = (LinearLayout) bindings[8];
        this.rootContainer = (RelativeLayout) bindings[5];
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.loginText = (TextView) bindings[4];
        this.loginText.setTag(null);
        this.forgotPasswordText = (TextView) bindings[3];
        this.forgotPasswordText.setTag(null);
        // Stores this binding on the root view so it can be found from that view.
        setRootTag(root);
        // Leaves only 0x10 set. Every mask in executeBindings() contains it, so the first pass
        // binds all views and attaches the text watchers.
        invalidateAll();
    }
    /**
     * Accepts only a root whose tag equals the layout tag string; a null or different tag throws,
     * and the message shows the actual tag.
     */
    public static ActivityLoginBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginBinding(bindingComponent, view);
    }
    /**
     * Handles local field 0, which executeBindings() registers with the password observable. Bit
     * 0x1 re-runs the password block (mask 0x19). Any fieldId other than 0 is ignored and returns
     * false.
     */
    private boolean onChangeAccount(android.databinding.ObservableField<String> DataHandlerAccount, int fieldId) {
        switch (fieldId) {
            case 0:
            {
                // Only records the bit under the lock; the rebind itself is scheduled by the
                // caller once this returns true.
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Handles local field 1, which executeBindings() registers with the account observable. Bit 0x2
     * re-runs the account block (mask 0x1a).
     */
    private boolean onChangePassword(android.databinding.ObservableField<String> DataHandlerPassword, int fieldId) {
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
     * Bit 0x8 lies in both text masks, 0x19 and 0x1a, so a new handler re-registers both
     * observables and rewrites both inputs, while the click listeners (mask 0x14) stay as they
     * are. notifyPropertyChanged(7) uses the same id setVariable() maps to this setter.
     */
    public void setDataHandler(LoginActivity.DataHandler DataHandler) {
        this.dataHandler = DataHandler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    /**
     * Bit 0x4 passes only mask 0x14, so a new presenter rewires the two click listeners and leaves
     * the text fields untouched.
     */
    public void setPresenter(LoginActivity.LoginPresenter LoginPresenter) {
        this.presenter = LoginPresenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Routes id 4 to setPresenter and id 7 to setDataHandler; any other id changes nothing and
     * returns false. A value of the wrong type for 4 or 7 fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 4 :
                setPresenter((LoginActivity.LoginPresenter) variable);
                break;
            case 7 :
                setDataHandler((LoginActivity.DataHandler) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Dispatches by the slot the observable was registered under: slot 0 is the password
     * observable and slot 1 the account observable, whatever the helper names say.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAccount((android.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onChangePassword((android.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the pending bits and zeroes them in one locked step, so a change arriving during
        // this pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataHandlerAccountGet = null;
        com.dorriza.dyzrg.ui.acitivies.LoginActivity.LoginPresenter presenter = this.presenter;
        java.lang.String dataHandlerPasswordGet = null;
        LoginActivity.DataHandler dataHandler = this.dataHandler;

        // 0x14 is the presenter bit 0x4 plus the full-pass bit 0x10.
        long dirtyFlagsCount = dirtyFlags & 0x14L;
        boolean dirtyFlagsCountPresenterJavaLangObjectNull = false;
        com.dorriza.dyzrg.databinding.ActivityLoginBinding.ForgotPasswordClickListener forgotPasswordListenerPresenter = null;
        com.dorriza.dyzrg.databinding.ActivityLoginBinding.LoginClickListener loginListenerPresenter = null;
        // True only when one of those bits is set and a presenter exists; otherwise both listener
        // locals stay null and the last block passes null to setOnClickListener.
        dirtyFlagsCountPresenterJavaLangObjectNull = (dirtyFlagsCount) != (0);
        if (dirtyFlagsCountPresenterJavaLangObjectNull) {
            dirtyFlagsCountPresenterJavaLangObjectNull = (presenter) != (null);
        }
        if (dirtyFlagsCountPresenterJavaLangObjectNull) {
            ForgotPasswordClickListener forgotPasswordListener = this.forgotPasswordListener;
            if (forgotPasswordListener == null) {
                forgotPasswordListener = new ForgotPasswordClickListener();
                this.forgotPasswordListener = forgotPasswordListener;
            }
            // The presenter is non-null here, so setValue returns the listener itself.
            ForgotPasswordClickListener forgotPasswordListenerPresenterSetValue = forgotPasswordListener.setValue(presenter);
            LoginClickListener loginListener = this.loginListener;
            if (loginListener == null) {
                loginListener = new LoginClickListener();
                this.loginListener = loginListener;
            }
            LoginClickListener loginListenerPresenterSetValue = loginListener.setValue(presenter);

            forgotPasswordListenerPresenter = forgotPasswordListenerPresenterSetValue;
            loginListenerPresenter = loginListenerPresenterSetValue;
        }

        // 0x1b holds every bit that can touch a text field; the inner masks split it into 0x19 for
        // the password side (local 0, handler, full pass) and 0x1a for the account side (local 1,
        // handler, full pass).
        long dirtyFlagsPasswordAccount = dirtyFlags & 0x1bL;
        if (dirtyFlagsPasswordAccount != 0) {
            long dirtyFlagsPassword = dirtyFlags & 0x19L;
            if (dirtyFlagsPassword != 0) {
                        android.databinding.ObservableField<java.lang.String> dataHandlerPassword = null;
                        if (dataHandler != null) {
                            dataHandlerPassword = dataHandler.password;
                        }
                // Moves local field 0 onto the current password observable, or releases it when
                // there is none, so later password changes arrive as onFieldChange slot 0.
                updateRegistration(0, dataHandlerPassword);
                
                        if (dataHandlerPassword != null) {
                            // read DataHandler.password.get()
                            dataHandlerPasswordGet = dataHandlerPassword.get();
                        }
            }
            long dirtyFlagsAccount = dirtyFlags & 0x1aL;
            if (dirtyFlagsAccount != 0) {
                        android.databinding.ObservableField<java.lang.String> dataHandlerAccount = null;
                        if (dataHandler != null) {
                            dataHandlerAccount = dataHandler.account;
                        }
                // Same for local field 1 and the account observable.
                updateRegistration(1, dataHandlerAccount);
                
                        if (dataHandlerAccount != null) {
                            // read DataHandler.account.get()
                            dataHandlerAccountGet = dataHandlerAccount.get();
                        }
            }
        }
        // With no handler or no account observable the local stays null, and the adapter receives
        // null for accountInput.
        if ((dirtyFlags & 0x1aL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.accountInput, dataHandlerAccountGet);
        }
        // Only the 0x10 pass attaches the watchers, so they are set once per invalidateAll() call,
        // not on each handler change.
        if ((dirtyFlags & 0x10L) != 0) {
            // The inverse listener goes in the last argument, so it runs on each text change of
            // its view.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.accountInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, accountChangedListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordChangedListener);
        }
        // Example: a password observable change sets only 0x1; 0x1b and 0x19 pass while 0x1a
        // fails, so only passwordInput is rewritten and the account observable is not read.
        if ((dirtyFlags & 0x19L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.passwordInput, dataHandlerPasswordGet);
        }
        // A null listener from the presenter-less case removes click handling from both texts.
        if ((dirtyFlags & 0x14L) != 0) {

            this.loginText.setOnClickListener(loginListenerPresenter);
            this.forgotPasswordText.setOnClickListener(forgotPasswordListenerPresenter);
        }
    }

    // Reports whether any bindings are still dirty.
    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the setters use; false right after executeBindings() takes the
        // bits, until a setter or observable sets one again.
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    // Marks every binding dirty and schedules a rebind.
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so earlier pending bits are overwritten; the full-pass bit
            // already selects all work they could ask for.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
    
    
    
    /**
     * One instance is kept by the binding; setValue swaps in the presenter its clicks go to.
     */
    public static class LoginClickListener implements android.view.View.OnClickListener{
        private LoginActivity.LoginPresenter value;
        public LoginClickListener setValue(LoginActivity.LoginPresenter value) {
            this.value = value;
            // A null presenter yields null, which the caller can pass straight to
            // setOnClickListener to remove click handling.
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Relies on a non-null presenter; the binding attaches this listener only after
            // setValue returned it for one.
            this.value.onLoginClick(view);
        }
    }public static class ForgotPasswordClickListener implements android.view.View.OnClickListener{
        /**
         * Held and swapped exactly as in LoginClickListener, but clicks go to
         * onForgotPasswordClick.
         */
        private LoginActivity.LoginPresenter value;
        public ForgotPasswordClickListener setValue(LoginActivity.LoginPresenter value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onForgotPasswordClick(view);
        }
    }
}
