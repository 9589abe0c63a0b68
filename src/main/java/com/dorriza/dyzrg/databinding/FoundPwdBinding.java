/*
 * Two-way binds a find-password form to a DataHandler's four ObservableField strings (phone, code,
 * new password, confirm password) and wires two clickable views to an ActionHandler. Changes are
 * tracked in bindingFlags: bits 1, 2, 4 and 8 are the four fields, 16 the action handler, 32 the
 * data handler and 64 a full invalidate. Setters and field callbacks set bits and request a
 * rebind, and executeBindings clears them and updates only the views whose masks match. In the
 * other direction, text watchers copy each edit back into the matching field, whose change
 * notification then comes in through onFieldChange.
 */
package com.dorriza.dyzrg.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorriza.dyzrg.R;
import com.dorriza.dyzrg.ui.acitivies.FindPwdActivity.ActionHandler;
import com.dorriza.dyzrg.ui.acitivies.FindPwdActivity.DataHandler;
import com.dorriza.dyzrg.ui.widgets.CountDownTextView;

public class FoundPwdBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The view with this id is stored at index 7 and read as the container LinearLayout; the
        // seven tagged views take indexes 0 to 6.
        sViewsWithIds.put(R.id.etCode, 7);
    }

    private final LinearLayout innerLayout;
    public final LinearLayout container;
    public final EditText phoneInput;
    public final EditText newPasswordInput;
    private final EditText codeInput;
    public final EditText confirmPasswordInput;
    public final CountDownTextView sendCodeView;
    public final TextView confirmButton;
    private ActionHandler actionHandler;
    private FoundPwdBinding.PasswordClickListener passwordClickListener;
    private PhoneCodeClickListener phoneCodeClickListener;
    private DataHandler dataHandler;
    /**
     * Reads the phone input's current text and stores it in dataHandler.phone, doing nothing when
     * the handler or its field is null. Once executeBindings has registered that field, storing
     * the text fires its change callback, which marks bit 8 through onFieldChange.
     */
    private InverseBindingListener phoneAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String phoneInputValue = TextViewBindingAdapter.getTextString(phoneInput);
            DataHandler dataHandler2 = dataHandler;
            if ((dataHandler2 != null)) {
                ObservableField<String> phone = dataHandler2.phone;
                if ((phone != null)) {
                    phone.set(phoneInputValue);
                }
            }

        }
    };
    /**
     * Same copy-back from the new password input into dataHandler.newPassword, with the same null
     * guards.
     */
    private InverseBindingListener newPasswordAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String newPasswordInputValue = TextViewBindingAdapter.getTextString(newPasswordInput);
            DataHandler dataHandler2 = dataHandler;
            if ((dataHandler2 != null)) {
                ObservableField<String> newPassword = dataHandler2.newPassword;
                if ((newPassword != null)) {
                    newPassword.set(newPasswordInputValue);
                }
            }
        }
    };
    /**
     * Copies the code input's text into dataHandler.code under the same null guards.
     */
    private InverseBindingListener codeAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String codeInputValue = TextViewBindingAdapter.getTextString(codeInput);
            DataHandler dataHandler2 = dataHandler;
            if ((dataHandler2 != null)) {
                ObservableField<String> code = dataHandler2.code;
                if ((code != null)) {
                    code.set(codeInputValue);
                }
            }
        }
    };
    /**
     * Copies the confirm password input's text into dataHandler.confirmPassword.
     */
    private InverseBindingListener confirmPasswordAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String confirmPasswordInputValue = TextViewBindingAdapter.getTextString(confirmPasswordInput);
            DataHandler dataHandler2 = dataHandler;
            if ((dataHandler2 != null)) {
                ObservableField<String> confirmPassword = dataHandler2.confirmPassword;
                if ((confirmPassword != null)) {
                    confirmPassword.set(confirmPasswordInputValue);
                }
            }
        }
    };
    /**
     * After construction these bits are read and written only inside synchronized (this) blocks.
     */
    private long bindingFlags;

    public FoundPwdBinding(DataBindingComponent bindingComponent, View root) {
        // The 4 reserves four local observable slots, ids 0 to 3, which updateRegistration fills
        // with the data handler's fields.
        super(bindingComponent, root, 4);
        final Object[] bindings;
        bindingFlags = -1L;
        // Eight view slots: seven views found by tag at 0 to 6, plus the id-mapped container at 7.
        bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        container = (LinearLayout) bindings[7];
        phoneInput = (EditText) bindings[1];
        phoneInput.setTag(null);
        newPasswordInput = (EditText) bindings[4];
        newPasswordInput.setTag(null);
        innerLayout = (LinearLayout) bindings[0];
        innerLayout.setTag(null);
        codeInput = (EditText) bindings[2];
        codeInput.setTag(null);
        confirmPasswordInput = (EditText) bindings[5];
        confirmPasswordInput.setTag(null);
        sendCodeView = (CountDownTextView) bindings[3];
        sendCodeView.setTag(null);
        confirmButton = (TextView) bindings[6];
        confirmButton.setTag(null);
        setRootTag(root);
        // Sets the flags to 64, so the first pass attaches the text watchers and reads every
        // field.
        invalidateAll();
    }

    public static FoundPwdBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_foundpwd_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FoundPwdBinding(bindingComponent, view);
    }

    /**
     * Bit 1 is set only for field id 0, the id that a whole-value change such as
     * ObservableField.set reports; any other id is left unhandled.
     */
    private boolean onChangeConfirmPassword(ObservableField<String> dataHandlerConfirmPassword, int fieldId) {
        boolean handled;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    bindingFlags |= 1;
                }
                handled = true;
                break;
            default:
                handled = false;
        }
        return handled;
    }

    /**
     * Same pattern for the code field, marking bit 2.
     */
    private boolean onChangeCode(ObservableField<String> dataHandlerCode, int fieldId) {
        boolean handled;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    bindingFlags |= 2;
                }
                handled = true;
                break;
            default:
                handled = false;
        }
        return handled;
    }

    /**
     * Marks bit 4 for a new password change.
     */
    private boolean onChangeNewPassword(ObservableField<String> dataHandlerNewPassword, int fieldId) {
        boolean handled;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    bindingFlags |= 4;
                }
                handled = true;
                break;
            default:
                handled = false;
        }
        return handled;
    }

    /**
     * Marks bit 8 for a phone change.
     */
    private boolean onChangePhone(ObservableField<String> dataHandlerPhone, int fieldId) {
        boolean handled;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    bindingFlags |= 8;
                }
                handled = true;
                break;
            default:
                handled = false;
        }
        return handled;
    }

    /**
     * Replacing the handler sets bit 32, which every field mask includes, so on the next pass all
     * four fields are re-read and registered against the new handler's observables.
     */
    public void setDataHandler(DataHandler dataHandler) {
        this.dataHandler = dataHandler;
        synchronized (this) {
            bindingFlags |= 32;
        }
        // 7 is the property id that setVariable maps to this setter.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * Bit 16 only rebinds the two click listeners and leaves the text views untouched.
     */
    public void setActionHandler(ActionHandler actionHandler) {
        this.actionHandler = actionHandler;
        synchronized (this) {
            bindingFlags |= 16;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Ids 7 and 4 route to the data and action handler setters; any other id returns
            // false, reporting the variable as not handled.
            case 7:
                setDataHandler((DataHandler) variable);
                break;
            case 4:
                setActionHandler((ActionHandler) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }


    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 confirm password, 1 code, 2 new
        // password, 3 phone. An unknown slot reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeConfirmPassword((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeCode((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeNewPassword((ObservableField<String>) object, fieldId);
            case 3:
                return onChangePhone((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String confirmPasswordDataHandlerConfirmPasswordGet = null;
        String codeDataHandlerCodeGet = null;
        String newPasswordDataHandlerNewPasswordGet = null;
        FoundPwdBinding.PasswordClickListener actionHandlerPasswordAndroidViewViewOnClickListener = null;
        String phoneDataHandlerPhoneGet = null;
        FoundPwdBinding.PhoneCodeClickListener actionHandlerPhoneCodeAndroidViewViewOnClickListener = null;
        // Taking and zeroing the flags under the lock means a change arriving during this pass
        // sets fresh bits for a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = bindingFlags;
            bindingFlags = 0;
        }
        ActionHandler actionHandler1 = actionHandler;
        FoundPwdBinding.PasswordClickListener actionHandlerPasswordAndroidViewViewOnClickListener1 = null;
        PhoneCodeClickListener actionHandlerPhoneCodeAndroidViewViewOnClickListener1 = null;
        DataHandler dataHandler2 = dataHandler;
        ObservableField<String> dataHandlerConfirmPassword = null;
        String phoneDataHandlerPhoneGet1 = null;
        ObservableField<String> dataHandlerCode = null;
        ObservableField<String> dataHandlerNewPassword = null;
        ObservableField<String> dataHandlerPhone = null;
        String codeDataHandlerCodeGet1 = null;
        String newPasswordDataHandlerNewPasswordGet1 = null;

        // 80 is 64 | 16, so the listeners are refreshed on a full invalidate or an action handler
        // change, and only when a handler is present. With a null handler both listeners stay
        // null, so setOnClickListener below clears the clicks.
        if ((dirtyFlags & 80L) != 0 && actionHandler1 != null) {
            // the click listeners are created once and rebound to the current action handler
            if (passwordClickListener == null) {
                actionHandlerPasswordAndroidViewViewOnClickListener = new FoundPwdBinding.PasswordClickListener();
                passwordClickListener = actionHandlerPasswordAndroidViewViewOnClickListener;
            } else {
                actionHandlerPasswordAndroidViewViewOnClickListener = passwordClickListener;
            }
            // setActionHandler returns the listener itself for a non-null handler, so the same
            // object is rebound and reused.
            actionHandlerPasswordAndroidViewViewOnClickListener1 = actionHandlerPasswordAndroidViewViewOnClickListener.setActionHandler(actionHandler1);
            if (phoneCodeClickListener == null) {
                actionHandlerPhoneCodeAndroidViewViewOnClickListener = new PhoneCodeClickListener();
                phoneCodeClickListener = actionHandlerPhoneCodeAndroidViewViewOnClickListener;
            } else {
                actionHandlerPhoneCodeAndroidViewViewOnClickListener = phoneCodeClickListener;
            }
            actionHandlerPhoneCodeAndroidViewViewOnClickListener1 = actionHandlerPhoneCodeAndroidViewViewOnClickListener.setActionHandler(actionHandler1);
        }
        // 111 is 64 | 32 | 8 | 4 | 2 | 1, the union of the four field masks below, so the reads
        // are skipped when only the action handler changed.
        if ((dirtyFlags & 111L) != 0) {
            // 97 is 64 | 32 | 1: a full invalidate, a new data handler, or a confirm password
            // change.
            if ((dirtyFlags & 97L) != 0) {
                // read dataHandler.confirmPassword
                dataHandlerConfirmPassword = ((dataHandler2 != null) ? dataHandler2.confirmPassword : null);

                // Registering slot 0 to the current field routes its later set calls to
                // onFieldChange; a null field clears the slot.
                updateRegistration(0, dataHandlerConfirmPassword);

                // read dataHandler.confirmPassword.get()
                confirmPasswordDataHandlerConfirmPasswordGet = ((dataHandlerConfirmPassword != null) ? dataHandlerConfirmPassword.get() : null);
            }
            // 98 is 64 | 32 | 2. For example, typing a code fires codeAttrChanged and code.set
            // marks bit 2; on the next pass 2 & 98 is nonzero while 2 & 97, 2 & 100 and 2 & 104
            // are zero, so only the code is re-read.
            if ((dirtyFlags & 98L) != 0) {
                // read dataHandler.code
                dataHandlerCode = ((dataHandler2 != null) ? dataHandler2.code : null);

                updateRegistration(1, dataHandlerCode);

                // read dataHandler.code.get()
                codeDataHandlerCodeGet1 = ((dataHandlerCode != null) ? dataHandlerCode.get() : null);
                codeDataHandlerCodeGet = codeDataHandlerCodeGet1;
            }
            // 100 is 64 | 32 | 4, for the new password field in slot 2.
            if ((dirtyFlags & 100L) != 0) {
                // read dataHandler.newPassword
                dataHandlerNewPassword = ((dataHandler2 != null) ? dataHandler2.newPassword : null);

                updateRegistration(2, dataHandlerNewPassword);

                // read dataHandler.newPassword.get()
                newPasswordDataHandlerNewPasswordGet1 = ((dataHandlerNewPassword != null) ? dataHandlerNewPassword.get() : null);
                newPasswordDataHandlerNewPasswordGet = newPasswordDataHandlerNewPasswordGet1;
            }
            // 104 is 64 | 32 | 8, for the phone field in slot 3.
            if ((dirtyFlags & 104L) != 0) {
                // read dataHandler.phone
                dataHandlerPhone = ((dataHandler2 != null) ? dataHandler2.phone : null);

                updateRegistration(3, dataHandlerPhone);

                // read dataHandler.phone.get()
                phoneDataHandlerPhoneGet1 = ((dataHandlerPhone != null) ? dataHandlerPhone.get() : null);
                phoneDataHandlerPhoneGet = phoneDataHandlerPhoneGet1;
            }
        }

        // Each setText uses the same mask as its read above, so a view is written only when its
        // value was just read; a null handler or field writes null text.
        if ((dirtyFlags & 104L) != 0) {
            TextViewBindingAdapter.setText(phoneInput, phoneDataHandlerPhoneGet);
        }
        if ((dirtyFlags & 64L) != 0) {
            // The watchers depend on no variable, so they are attached only on a full invalidate
            // (bit 64), not on handler or field changes.
            TextViewBindingAdapter.setTextWatcher(phoneInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, phoneAttrChanged);
            TextViewBindingAdapter.setTextWatcher(newPasswordInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, newPasswordAttrChanged);
            TextViewBindingAdapter.setTextWatcher(codeInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, codeAttrChanged);
            TextViewBindingAdapter.setTextWatcher(confirmPasswordInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, confirmPasswordAttrChanged);
        }
        if ((dirtyFlags & 100L) != 0) {
            TextViewBindingAdapter.setText(newPasswordInput, newPasswordDataHandlerNewPasswordGet);
        }
        if ((dirtyFlags & 98L) != 0) {
            TextViewBindingAdapter.setText(codeInput, codeDataHandlerCodeGet);
        }
        if ((dirtyFlags & 97L) != 0) {
            TextViewBindingAdapter.setText(confirmPasswordInput, confirmPasswordDataHandlerConfirmPasswordGet);
        }
        if ((dirtyFlags & 80L) != 0) {
            // Both views take the listeners computed under mask 80, and a null listener clears the
            // click handler on that view.
            sendCodeView.setOnClickListener(actionHandlerPhoneCodeAndroidViewViewOnClickListener1);
            confirmButton.setOnClickListener(actionHandlerPasswordAndroidViewViewOnClickListener1);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.bindingFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // 64 is the full-invalidate bit, and it matches every mask in executeBindings.
            this.bindingFlags = 64;
        }
        requestRebind();
    }

    /**
     * Forwards clicks on the confirm button to ActionHandler.password. A single instance is kept
     * in passwordClickListener and rebound on each handler change.
     */
    public static class PasswordClickListener implements OnClickListener {
        private ActionHandler actionHandler;

        /**
         * Returns null for a null handler so the view gets no listener, and otherwise returns this
         * instance.
         */
        public FoundPwdBinding.PasswordClickListener setActionHandler(ActionHandler actionHandler) {
            this.actionHandler = actionHandler;
            return (actionHandler == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // The binding calls setActionHandler only with a non-null handler, so a handler is set
            // whenever this listener is attached.
            actionHandler.password(arg0);
        }
    }

    /**
     * Forwards clicks on the send-code view to ActionHandler.phoneCode and is reused in the same
     * way.
     */
    public static class PhoneCodeClickListener implements OnClickListener {
        private ActionHandler actionHandler;

        public FoundPwdBinding.PhoneCodeClickListener setActionHandler(ActionHandler actionHandler) {
            this.actionHandler = actionHandler;
            return (actionHandler == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            actionHandler.phoneCode(arg0);
        }
    }
}
