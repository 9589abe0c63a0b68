/*
 * Binds the add-holder form layout to a ModifyHolderActivity DataHandler and ClickHandler. The
 * name, phone and description edits are two-way; the sex, birth, location and button texts are
 * one-way. Setters and observable-field callbacks only OR bits into mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock and refreshes only the
 * views whose mask matches. Edits flow back through three InverseBindingListeners into the
 * handler's ObservableFields, which notify onFieldChange and mark the matching bit. Row and button
 * clicks go through four small listener classes that forward to the current presenter.
 */
package com.dorriza.dyzrg.databinding;

import com.dorriza.dyzrg.ui.acitivies.house.ModifyHolderActivity;

public class AddHolderBinding extends android.databinding.ViewDataBinding {
    /**
     * Both are null: there are no included layouts and no id-only views, so every mapped view is a
     * bound one.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.ScrollView scrollView;
    /**
     * Two-way: the binding writes handler.name into this edit, and nameListener copies typed text
     * back into handler.name.
     */
    private final android.widget.EditText nameEdit;
    private final android.widget.TextView buttonText;
    private final android.widget.EditText phoneEdit;
    private final android.widget.LinearLayout nameRow;
    private final android.widget.TextView sexText;
    private final android.widget.LinearLayout residentRow;
    private final android.widget.TextView birthText;
    private final android.widget.LinearLayout locationRow;
    private final android.widget.TextView locationText;
    private final android.widget.EditText descEdit;
    // variables
    private com.dorriza.dyzrg.ui.acitivies.house.ModifyHolderActivity.ClickHandler presenter;
    /**
     * Source of every displayed value; when it is null, each bound text is set to null on the next
     * pass.
     */
    private com.dorriza.dyzrg.ui.acitivies.house.ModifyHolderActivity.DataHandler handler;
    // listeners
    private com.dorriza.dyzrg.databinding.AddHolderBinding.ModifyHolderNameClickListener nameClickListener;
    /**
     * Each listener object is created on the first pass with a non-null presenter, then reused and
     * only re-pointed through setValue.
     */
    private com.dorriza.dyzrg.databinding.AddHolderBinding.ModifyHolderPhoneClickListener phoneClickListener;
    private com.dorriza.dyzrg.databinding.AddHolderBinding.ModifyHolderResidentClickListener residentClickListener;
    private com.dorriza.dyzrg.databinding.AddHolderBinding.ModifyHolderLocationClickListener locationClickListener;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener nameListener = new android.databinding.InverseBindingListener() {
        // Runs on each text change in nameEdit once executeBindings has attached it. It copies the
        // text into handler.name and does nothing if handler or its name field is null.
        @Override
        public void onChange() {
            // nameEdit.getText().toString()
            java.lang.String nameEditGetTextJavaLangObjectNullToString = android.databinding.adapters.TextViewBindingAdapter.getTextString(nameEdit);
            // localize variables for thread safety
            // handler
            com.dorriza.dyzrg.ui.acitivies.house.ModifyHolderActivity.DataHandler handler_ = handler;
            if (handler_ != null) {
                // handler.name
                android.databinding.ObservableField<java.lang.String> handlerName_ = handler_.name;
                if (handlerName_ != null) {
                    // set() reaches the registration made by updateRegistration(0, ...), so
                    // onChangeName marks 0x1 and the next pass writes the same text back into
                    // nameEdit.
                    handlerName_.set(nameEditGetTextJavaLangObjectNullToString);
                }
            }
        }
    };
    /**
     * Same as nameListener, but for phoneEdit into handler.phone, which is registered as local
     * field 2 and marks bit 0x4.
     */
    private android.databinding.InverseBindingListener phoneListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // phoneEdit.getText().toString()
            java.lang.String phoneEditGetTextJavaLangObjectNullToString = android.databinding.adapters.TextViewBindingAdapter.getTextString(phoneEdit);
            // localize variables for thread safety
            // handler
            com.dorriza.dyzrg.ui.acitivies.house.ModifyHolderActivity.DataHandler handler_ = handler;
            if (handler_ != null) {
                // handler.phone
                android.databinding.ObservableField<java.lang.String> handlerPhone_ = handler_.phone;
                if (handlerPhone_ != null) {
                    handlerPhone_.set(phoneEditGetTextJavaLangObjectNullToString);
                }
            }
        }
    };
    /**
     * Same as nameListener, but for descEdit into handler.desc, which is registered as local field
     * 4 and marks bit 0x10.
     */
    private android.databinding.InverseBindingListener descListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // descEdit.getText().toString()
            java.lang.String descEditGetTextJavaLangObjectNullToString = android.databinding.adapters.TextViewBindingAdapter.getTextString(descEdit);
            // localize variables for thread safety
            // handler
            com.dorriza.dyzrg.ui.acitivies.house.ModifyHolderActivity.DataHandler handler_ = handler;
            if (handler_ != null) {
                // handler.desc
                android.databinding.ObservableField<java.lang.String> handlerDesc_ = handler_.desc;
                if (handlerDesc_ != null) {
                    handlerDesc_.set(descEditGetTextJavaLangObjectNullToString);
                }
            }
        }
    };
    /**
     * Bit layout: 0x1 name, 0x2 resident, 0x4 phone, 0x8 location and 0x10 desc are the observable
     * fields with local ids 0 to 4. 0x20 is the presenter, 0x40 the handler and 0x80 a full
     * invalidation. The field starts as all ones, but the constructor's invalidateAll replaces
     * that with 0x80.
     */
    private long mDirtyFlags = -1L;

    public AddHolderBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // 5 is the count of observable local field ids, 0 to 4, used by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 5);
        // 11 slots: index 0 is the root ScrollView and 1 to 10 are the bound views read below.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.scrollView = (android.widget.ScrollView) bindings[0];
        // Clearing each view's tag after mapping frees it for other use; setRootTag then ties this
        // binding to the root.
        this.scrollView.setTag(null);
        this.nameEdit = (android.widget.EditText) bindings[1];
        this.nameEdit.setTag(null);
        this.buttonText = (android.widget.TextView) bindings[10];
        this.buttonText.setTag(null);
        this.phoneEdit = (android.widget.EditText) bindings[2];
        this.phoneEdit.setTag(null);
        this.nameRow = (android.widget.LinearLayout) bindings[3];
        this.nameRow.setTag(null);
        this.sexText = (android.widget.TextView) bindings[4];
        this.sexText.setTag(null);
        this.residentRow = (android.widget.LinearLayout) bindings[5];
        this.residentRow.setTag(null);
        this.birthText = (android.widget.TextView) bindings[6];
        this.birthText.setTag(null);
        this.locationRow = (android.widget.LinearLayout) bindings[7];
        this.locationRow.setTag(null);
        this.locationText = (android.widget.TextView) bindings[8];
        this.locationText.setTag(null);
        this.descEdit = (android.widget.EditText) bindings[9];
        this.descEdit.setTag(null);
        setRootTag(root);
        // Sets 0x80, so the first pass fills every view and attaches the text watchers.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs: 0x80 is in every mask tested in executeBindings, so
                // that one bit forces all the work.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 4 and 7 match those passed to notifyPropertyChanged in setPresenter and setHandler;
        // any other id stores nothing and returns false.
        boolean variableSet = true;
        if (4 == variableId) {
            setPresenter((com.dorriza.dyzrg.ui.acitivies.house.ModifyHolderActivity.ClickHandler) variable);
        }
        else if (7 == variableId) {
            setHandler((com.dorriza.dyzrg.ui.acitivies.house.ModifyHolderActivity.DataHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks only 0x20, so the next pass re-points the click listeners but reads no handler data.
     */
    public void setPresenter(com.dorriza.dyzrg.ui.acitivies.house.ModifyHolderActivity.ClickHandler presenter) {
        this.presenter = presenter;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * Marks 0x40, which is in every handler mask (0xc0 to 0xd0). The next pass therefore re-reads
     * the button text and all five fields and moves the registrations to the new handler's fields.
     */
    public void setHandler(com.dorriza.dyzrg.ui.acitivies.house.ModifyHolderActivity.DataHandler handler) {
        this.handler = handler;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration in executeBindings: 0 name, 1
        // resident, 2 phone, 3 location, 4 desc. An unknown id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeResident((android.databinding.ObservableField<com.dorriza.dyzrg.model.Resident>) object, fieldId);
            case 2 :
                return onChangePhone((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeLocation((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeDesc((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, the whole-value notice ObservableField sends from set(), marks 0x1; other
     * ids return false and trigger no rebind.
     */
    private boolean onChangeName(android.databinding.ObservableField<java.lang.String> Name, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x2, which later refreshes both sexText and birthText.
     */
    private boolean onChangeResident(android.databinding.ObservableField<com.dorriza.dyzrg.model.Resident> Resident, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x4, which later refreshes phoneEdit.
     */
    private boolean onChangePhone(android.databinding.ObservableField<java.lang.String> Phone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x8, which later refreshes locationText.
     */
    private boolean onChangeLocation(android.databinding.ObservableField<java.lang.String> Location, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x10, which later refreshes descEdit.
     */
    private boolean onChangeDesc(android.databinding.ObservableField<java.lang.String> Desc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and then zeroing the flags under the lock means a change arriving while views
        // update sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String handlerButtonStr = null;
        // Local copies keep one pass consistent even if a setter runs in the meantime.
        com.dorriza.dyzrg.ui.acitivies.house.ModifyHolderActivity.ClickHandler presenter = this.presenter;
        com.dorriza.dyzrg.ui.acitivies.house.ModifyHolderActivity.DataHandler handler = this.handler;
        java.lang.String handlerNameValue = null;
        ModifyHolderNameClickListener nameClickListenerValue = null;
        ModifyHolderPhoneClickListener phoneClickListenerValue = null;
        ModifyHolderResidentClickListener residentClickListenerValue = null;
        ModifyHolderLocationClickListener locationClickListenerValue = null;
        java.lang.String handlerDescValue = null;
        java.lang.String handlerPhoneValue = null;
        java.lang.String handlerResidentBirthStr = null;
        java.lang.String handlerLocationValue = null;
        java.lang.String handlerResidentSexStr = null;

        // 0xa0 is the presenter bit 0x20 plus 0x80. With a null presenter the values stay null,
        // and the click listeners are cleared below.
        if ((dirtyFlags & 0xa0L) != 0 && presenter != null) {
            if (nameClickListener == null) {
                nameClickListener = new ModifyHolderNameClickListener();
            }
            // setValue returns the listener itself for a non-null presenter, so the same instance
            // serves every pass.
            nameClickListenerValue = nameClickListener.setValue(presenter);
            if (phoneClickListener == null) {
                phoneClickListener = new ModifyHolderPhoneClickListener();
            }
            phoneClickListenerValue = phoneClickListener.setValue(presenter);
            if (residentClickListener == null) {
                residentClickListener = new ModifyHolderResidentClickListener();
            }
            residentClickListenerValue = residentClickListener.setValue(presenter);
            if (locationClickListener == null) {
                locationClickListener = new ModifyHolderLocationClickListener();
            }
            locationClickListenerValue = locationClickListener.setValue(presenter);
        }
        // 0xdf is every bit except the presenter bit 0x20, so a presenter-only change skips all
        // handler reads.
        if ((dirtyFlags & 0xdfL) != 0) {
            // buttonStr is not observed; it is re-read only when the handler is replaced or
            // everything is invalidated.
            if ((dirtyFlags & 0xc0L) != 0) {
                if (handler != null) {
                    // read handler.buttonStr
                    handlerButtonStr = handler.getButtonStr();
                }
            }
            // 0xc1 is the name bit plus the handler and full bits. After setHandler the flags are
            // 0x40, and 0x40 & 0xc1 != 0, so this block runs. After a name edit the flags are 0x1,
            // which runs this block but not the button-text one.
            if ((dirtyFlags & 0xc1L) != 0) {
                // read handler.name
                android.databinding.ObservableField<java.lang.String> handlerName = ((handler != null) ? handler.name : null);
                // Registers local id 0 so that set() on this field reaches onChangeName. A null
                // field, as from a null handler, drops any earlier registration.
                updateRegistration(0, handlerName);

                // read handler.name.get()
                if ((handlerName) != (null)) {
                    handlerNameValue = handlerName.get();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                // read handler.resident
                android.databinding.ObservableField<com.dorriza.dyzrg.model.Resident> handlerResident = ((handler != null) ? handler.resident : null);
                // Registration 1 observes replacement of the Resident in the field, not changes
                // inside the Resident object.
                updateRegistration(1, handlerResident);

                // read handler.resident.get()
                com.dorriza.dyzrg.model.Resident handlerResidentValue = null;
                if ((handlerResident) != (null)) {
                    handlerResidentValue = handlerResident.get();
                }

                // With no resident, both strings stay null and the sex and birth texts are
                // cleared.
                if (handlerResidentValue != null) {
                    // read handler.resident.get().getBirthStr()
                    handlerResidentBirthStr = handlerResidentValue.getBirthStr();
                    // read handler.resident.get().getSexStr()
                    handlerResidentSexStr = handlerResidentValue.getSexStr();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                // read handler.phone
                android.databinding.ObservableField<java.lang.String> handlerPhone = ((handler != null) ? handler.phone : null);
                // Registration 2 routes phone changes to onChangePhone.
                updateRegistration(2, handlerPhone);

                // read handler.phone.get()
                if ((handlerPhone) != (null)) {
                    handlerPhoneValue = handlerPhone.get();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                // read handler.location
                android.databinding.ObservableField<java.lang.String> handlerLocation = ((handler != null) ? handler.location : null);
                // Registration 3 routes location changes to onChangeLocation.
                updateRegistration(3, handlerLocation);

                // read handler.location.get()
                if ((handlerLocation) != (null)) {
                    handlerLocationValue = handlerLocation.get();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                // read handler.desc
                android.databinding.ObservableField<java.lang.String> handlerDesc = ((handler != null) ? handler.desc : null);
                // Registration 4 routes desc changes to onChangeDesc.
                updateRegistration(4, handlerDesc);

                // read handler.desc.get()
                if ((handlerDesc) != (null)) {
                    handlerDescValue = handlerDesc.get();
                }
            }
        }

        if ((dirtyFlags & 0xc1L) != 0) {
            // A null value, from a null handler or empty field, clears the edit.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameEdit, handlerNameValue);
        }
        // Runs only when 0x80 is set, as after invalidateAll, so the inverse listeners are
        // attached once rather than on every rebind.
        if ((dirtyFlags & 0x80L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.descEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, descListener);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.buttonText, handlerButtonStr);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            // Wiring as coded: buttonText goes to onSaveClick, nameRow to onSexClick, residentRow
            // to onBirthdayClick and locationRow to onStreetClick. Each value is null when the
            // presenter is null, which removes the listener.
            this.buttonText.setOnClickListener(residentClickListenerValue);
            this.nameRow.setOnClickListener(nameClickListenerValue);
            this.residentRow.setOnClickListener(locationClickListenerValue);
            this.locationRow.setOnClickListener(phoneClickListenerValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneEdit, handlerPhoneValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // Both texts come from the same Resident read, so they always change together.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.sexText, handlerResidentSexStr);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.birthText, handlerResidentBirthStr);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.locationText, handlerLocationValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.descEdit, handlerDescValue);
        }
    }
    // Listener Stub Implementations
    public static class ModifyHolderNameClickListener implements android.view.View.OnClickListener{
        private com.dorriza.dyzrg.ui.acitivies.house.ModifyHolderActivity.ClickHandler value;
        /**
         * Returns null for a null handler, so the caller installs no listener. onClick
         * dereferences value, so it is attached only after a non-null setValue.
         */
        public ModifyHolderNameClickListener setValue(com.dorriza.dyzrg.ui.acitivies.house.ModifyHolderActivity.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to onSexClick; this listener is set on nameRow.
            this.value.onSexClick(arg0);
        }
    }
    public static class ModifyHolderPhoneClickListener implements android.view.View.OnClickListener{
        private com.dorriza.dyzrg.ui.acitivies.house.ModifyHolderActivity.ClickHandler value;
        public ModifyHolderPhoneClickListener setValue(com.dorriza.dyzrg.ui.acitivies.house.ModifyHolderActivity.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to onStreetClick; this listener is set on locationRow.
            this.value.onStreetClick(arg0);
        }
    }
    public static class ModifyHolderResidentClickListener implements android.view.View.OnClickListener{
        private com.dorriza.dyzrg.ui.acitivies.house.ModifyHolderActivity.ClickHandler value;
        public ModifyHolderResidentClickListener setValue(com.dorriza.dyzrg.ui.acitivies.house.ModifyHolderActivity.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to onSaveClick; this listener is set on buttonText.
            this.value.onSaveClick(arg0);
        }
    }
    public static class ModifyHolderLocationClickListener implements android.view.View.OnClickListener{
        private com.dorriza.dyzrg.ui.acitivies.house.ModifyHolderActivity.ClickHandler value;
        public ModifyHolderLocationClickListener setValue(com.dorriza.dyzrg.ui.acitivies.house.ModifyHolderActivity.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to onBirthdayClick; this listener is set on residentRow.
            this.value.onBirthdayClick(arg0);
        }
    }
    public static AddHolderBinding bind(android.view.View root, android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a root tagged with this layout's marker string. Any other tag, including
        // null, throws before any view is mapped.
        if (!"layout/activity_add_holder_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new AddHolderBinding(bindingComponent, root);
    }
}
