/*
 * Binds a resident detail screen. A presenter supplies the call and SMS click handlers, and a data
 * handler supplies an ObservableField holding the Resident. executeBindings fills the name, first
 * name and description texts, plus SuperTextView rows for phone, sex, birth and location, and
 * wires listeners onto callText and smsText. The observable is registered as local field 0, so
 * replacing its value triggers onResidentChanged and a rerun of the resident part. The flag bits
 * are 0x1 for the resident value, 0x2 for the presenter, 0x4 for the data handler and 0x8 for a
 * full refresh.
 */
package com.dorriza.dyzrg.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allen.library.SuperTextView;
import com.dorriza.dyzrg.R;
import com.dorriza.dyzrg.model.Resident;
import com.dorriza.dyzrg.ui.acitivies.house.UserInfoActivity;
import com.dorriza.dyzrg.ui.component.VerticalScrollView;
import com.dorriza.base.ui.binding.ViewBindingAdapter;
import com.dorriza.dyzrg.ui.view.ViewBindings;

public class UserInfoBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes =
            null;
    /**
     * Maps llPhone and tvHomeSit to slots 10 and 11, so those views are found by id rather than by
     * binding tag. They receive no data and their tags are left untouched.
     */
    private static final SparseIntArray sViewsWithIds =
            new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.llPhone, 10);
        sViewsWithIds.put(R.id.tvHomeSit, 11);
    }


    // variables
    private UserInfoActivity.ContactActions presenter;
    private UserInfoActivity.DataHandler dataHandler;

    // listeners
    private UserInfoBinding.SmsClickListener smsClickListener;
    /**
     * Listener objects are created once and reused across passes; only the presenter they forward
     * to is replaced.
     */
    private UserInfoBinding.CallClickListener callClickListener;

    /**
     * bindPresenter stores the presenter and returns this, or returns null when the presenter is
     * null so the view ends up with no listener. onClick forwards the view to onSmsClick.
     */
    public static class SmsClickListener implements View.OnClickListener{
        private UserInfoActivity.ContactActions contactActions;

        public SmsClickListener bindPresenter(UserInfoActivity.ContactActions contactActions){
            this.contactActions=contactActions;
            return contactActions==null?null:this;
        }

        @Override
        public void onClick(View v) {
            contactActions.onSmsClick(v);
        }
    }
    /**
     * Same pattern as SmsClickListener, except that clicks are forwarded to onCallClick.
     */
    public static class CallClickListener implements View.OnClickListener{
        private UserInfoActivity.ContactActions contactActions;

        public CallClickListener bindPresenter(UserInfoActivity.ContactActions contactActions){
            this.contactActions=contactActions;
            return contactActions==null?null:this;
        }

        @Override
        public void onClick(View v) {
            contactActions.onCallClick(v);
        }
    }

    // views
    public final LinearLayout phoneContainer;

    /**
     * The 1 passed to super is the number of observed local fields, namely the resident field.
     * mapBindings fills 12 slots: 0–9 from tagged views and 10–11 from the id table. That is why
     * phoneContainer and homeSitText skip setTag(null).
     */
    public UserInfoBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 1);
        final Object[] bindings = mapBindings(bindingComponent, view, 12, sIncludes, sViewsWithIds);
        this.phoneContainer = (LinearLayout) bindings[10];
        this.scrollView = (VerticalScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.callText = (TextView) bindings[3];
        this.callText.setTag(null);
        this.smsText = (TextView) bindings[4];
        this.smsText.setTag(null);
        this.locationRow = (SuperTextView) bindings[8];
        this.locationRow.setTag(null);
        this.firstNameText = (TextView) bindings[1];
        this.firstNameText.setTag(null);
        this.birthRow = (SuperTextView) bindings[7];
        this.birthRow.setTag(null);
        this.descText = (TextView) bindings[9];
        this.descText.setTag(null);
        this.homeSitText = (TextView) bindings[11];
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.phoneRow = (SuperTextView) bindings[5];
        this.phoneRow.setTag(null);
        this.sexRow = (SuperTextView) bindings[6];
        this.sexRow.setTag(null);

        setRootTag(view);
        invalidateAll();
    }
    private final VerticalScrollView scrollView;

    public final TextView callText;

    public final TextView smsText;

    public final SuperTextView locationRow;

    public final TextView firstNameText;
    public final SuperTextView birthRow;

    public final TextView descText;
    public final TextView homeSitText;
    public final TextView nameText;

    public final SuperTextView phoneRow;

    public final SuperTextView sexRow;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        //noinspection PointlessBooleanExpression,ConstantConditions
        switch (localFieldId) {
            case 0: {
                // Local field 0 is the ObservableField<Resident> registered in executeBindings, so
                // its change events are routed here.
                return onResidentChanged((ObservableField<Resident>) object, fieldId);
            }
        }
        return false;
    }

    /**
     * Sets bit 0x4, because a new handler may bring a different resident field that must be
     * re-read and re-registered.
     */
    public void setDataHandler(UserInfoActivity.DataHandler dataHandler) {
        this.dataHandler = dataHandler;
        synchronized(this) {
            bindingFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    /**
     * Sets bit 0x2 so only the click listeners are rebuilt on the next pass.
     */
    public void setPresenter(UserInfoActivity.ContactActions presenter) {
        this.presenter = presenter;
        synchronized(this) {
            bindingFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * Id 4 maps to presenter and id 7 to dataHandler. Any other id returns false without changing
     * state.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // variable ids: 4 = presenter, 7 = dataHandler
        if (4 == variableId) {
            setPresenter((UserInfoActivity.ContactActions) variable);
        }
        else if (7 == variableId) {
            setDataHandler((UserInfoActivity.DataHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * 0xa is presenter or full refresh (0x2|0x8), and 0xd is resident value, data handler or full
     * refresh (0x1|0x4|0x8). For example, a new resident value sets 0x1: 0x1&0xa is 0, so the
     * listeners are kept, while 0x1&0xd is nonzero, so all resident texts refresh.
     */
    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = bindingFlags;
            bindingFlags = 0;
        }
        UserInfoActivity.ContactActions presenter = this.presenter;
        UserInfoActivity.DataHandler dataHandler = this.dataHandler;
        SmsClickListener presenterOnSmsClick = null;
        CallClickListener presenterOnCallClick = null;
        String residentFirstName = null;
        String residentBirthStr = null;
        String residentLocation = null;
        String residentDesc = null;
        ObservableField<Resident> dataHandlerResident = null;
        Resident dataHandlerResidentGet = null;
        String residentName = null;
        String residentPhone = null;
        String residentSexStr = null;


        // With a null presenter both listener variables stay null, and setOnClickListener(null)
        // then removes any earlier handlers.
        if ((flags & 0xaL) != 0 && presenter != null) {
                if (smsClickListener == null) {
                    smsClickListener = new SmsClickListener();
                }
                presenterOnSmsClick = smsClickListener.bindPresenter(presenter);

                if (callClickListener == null) {
                    callClickListener = new CallClickListener();
                }
                presenterOnCallClick = callClickListener.bindPresenter(presenter);
        }
        if ((flags & 0xdL) != 0) {
                // read data.resident
                dataHandlerResident = dataHandler != null ? dataHandler.resident : null;
                // Registration is redone on every pass, so swapping the data handler moves
                // observation to the new field. A null handler leaves nothing observed.
                updateRegistration(0, dataHandlerResident);
                // read data.resident.get()
                dataHandlerResidentGet = dataHandlerResident != null ? dataHandlerResident.get() : null;
                // With no resident all strings stay null, which clears the views instead of
                // leaving stale values.
                if (dataHandlerResidentGet != null) {
                    // read data.resident.firstName
                    residentFirstName = dataHandlerResidentGet.getFirstName();
                    // read data.resident.birthStr
                    residentBirthStr = dataHandlerResidentGet.getBirthStr();
                    // read data.resident.location
                    residentLocation = dataHandlerResidentGet.getLocation();
                    // read data.resident.desc
                    residentDesc = dataHandlerResidentGet.desc;
                    // read data.resident.name
                    residentName = dataHandlerResidentGet.name;
                    // read data.resident.sexStr
                    residentSexStr = dataHandlerResidentGet.getSexStr();
                    // read data.resident.phone
                    residentPhone = dataHandlerResidentGet.phone;
                }
        }
        // batch finished
        if ((flags & 0xaL) != 0) {
            this.callText.setOnClickListener(presenterOnCallClick);
            this.smsText.setOnClickListener(presenterOnSmsClick);
        }
        if ((flags & 0xdL) != 0) {
            ViewBindings.setText(this.locationRow, residentLocation);
            TextViewBindingAdapter.setText(this.firstNameText, residentFirstName);
            ViewBindings.setText(this.birthRow, residentBirthStr);
            TextViewBindingAdapter.setText(this.descText, residentDesc);
            TextViewBindingAdapter.setText(this.nameText, residentName);
            ViewBindings.setText(this.phoneRow, residentPhone);
            ViewBindings.setText(this.sexRow, residentSexStr);
        }
    }

    /**
     * Field id 0 is what ObservableField.set reports. Marking 0x1 and returning true makes the
     * framework schedule a rebind of the resident views; other ids are ignored.
     */
    private boolean onResidentChanged(ObservableField<Resident> ResidentJavaLangObject, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        bindingFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Every bit stays set until the constructor's invalidateAll replaces it with 0x8.
     */
    private long bindingFlags = -1L;

    /**
     * Builds the binding only when the root view carries the expected layout tag, and otherwise
     * throws with the tag that was found.
     */
    public static UserInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_user_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UserInfoBinding(bindingComponent, view);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return bindingFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.bindingFlags = 0x8L;
        }
        requestRebind();
    }
}
