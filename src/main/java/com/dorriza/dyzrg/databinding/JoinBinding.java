/*
 * Binds a join form layout to a presenter and a data holder. It shows time and master text, drives
 * two icons from one boolean field, and wires click listeners for the master row, the pick panel,
 * the submit text and two frames. Setters and field callbacks set bits in mDirtyFlags, and
 * executeBindings copies and clears them under the lock and refreshes only the views whose bits
 * are set. The master and isMark fields are observed through registration slots 0 and 1, and both
 * frames end in onMarkChanged, with true for frameOne and false for frameTwo.
 */
package com.dorriza.dyzrg.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.view.View;

import com.dorriza.base.ui.binding.ViewBindingAdapter;
import com.dorriza.dyzrg.R;
import com.dorriza.dyzrg.ui.acitivies.house.JoinActivity;
import com.dorriza.dyzrg.ui.view.ViewBindings;

public class JoinBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes =
        null;
    /**
     * ivPhoto is the only view with an id outside the bound set; it lands in slot 10 and is
     * exposed as photoImage, after slots 0–9 for the bound views.
     */
    private static final android.util.SparseIntArray sViewsWithIds =
        new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivPhoto, 10);
    }
    // views
    private final android.widget.ScrollView rootScroll;
    private final android.widget.LinearLayout panelOne;
    private final com.allen.library.SuperTextView timeText;
    private final com.allen.library.SuperTextView masterText;
    private final android.widget.FrameLayout frameOne;
    private final android.widget.ImageView iconOne;
    private final android.widget.FrameLayout frameTwo;
    private final android.widget.ImageView iconTwo;
    private final android.widget.LinearLayout panelTwo;
    private final android.widget.TextView submitText;
    // variables
    private JoinActivity.JoinClickHandler presenter;
    /**
     * Cached listener instances, created on first need in executeBindings and afterwards only
     * repointed at the current presenter.
     */
    private PickClickListener pickClickListener;
    private SubmitClickListener submitClickListener;
    private ResidentClickListener residentClickListener;
    private JoinActivity.DataHandler dataHandler;
    // listeners
    private final View.OnClickListener cbk3;
    /**
     * cbk3 (source id 1) and cbk4 (source id 2) forward frameOne and frameTwo clicks into
     * _internalCallbackOnClick.
     */
    private final View.OnClickListener cbk4;

    public JoinBinding(DataBindingComponent bindingComponent, View root) {
        // Two observable slots: 0 for master and 1 for isMark, the same ids used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 2);
        // Asks for 11 slots, indices 0–10; each cast below must match the view type in the layout
        // at that slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.photoImage = (android.widget.ImageView) bindings[10];
        this.rootScroll = (android.widget.ScrollView) bindings[0];
        this.rootScroll.setTag(null);
        this.panelOne = (android.widget.LinearLayout) bindings[1];
        this.panelOne.setTag(null);
        this.timeText = (com.allen.library.SuperTextView) bindings[2];
        this.timeText.setTag(null);
        this.masterText = (com.allen.library.SuperTextView) bindings[3];
        this.masterText.setTag(null);
        this.frameOne = (android.widget.FrameLayout) bindings[4];
        this.frameOne.setTag(null);
        this.iconOne = (android.widget.ImageView) bindings[5];
        this.iconOne.setTag(null);
        this.frameTwo = (android.widget.FrameLayout) bindings[6];
        this.frameTwo.setTag(null);
        this.iconTwo = (android.widget.ImageView) bindings[7];
        this.iconTwo.setTag(null);
        this.panelTwo = (android.widget.LinearLayout) bindings[8];
        this.panelTwo.setTag(null);
        this.submitText = (android.widget.TextView) bindings[9];
        this.submitText.setTag(null);
        setRootTag(root);
        // listeners
        cbk4 = new OnClickListener(this, 2);
        cbk3 = new OnClickListener(this, 1);
        // Full invalidation sets 0x10, which every mask in executeBindings contains, so the first
        // pass fills all text, icons and listeners.
        invalidateAll();
    }

    public static JoinBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws instead of binding when the root's tag is not this layout's marker, including
        // when the tag is null.
        if (!"layout/activity_join_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new JoinBinding(bindingComponent, view);
    }

    // dirty flags: 0x1L dataHandler.master, 0x2L dataHandler.isMark, 0x4L presenter,
    // 0x8L dataHandler, 0x10L everything
    private long mDirtyFlags = 0xffffffffffffffffL;
    public final android.widget.ImageView photoImage;
    /**
     * Replaces the all-ones initial value with 0x10; any partial bits set earlier are discarded,
     * since 0x10 already selects every update.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
    /**
     * Id 4 goes to setJoinPresenter and 7 to setDataHandler, and any other id returns false. An
     * object of the wrong type for those ids throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            if (4 == variableId) {
                setJoinPresenter((JoinActivity.JoinClickHandler) variable);
            }
            else if (7 == variableId) {
                setDataHandler((JoinActivity.DataHandler) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Bit 0x4 makes the next pass repoint the three cached listeners; the frame callbacks need no
     * bit because they read the presenter at click time.
     */
    public void setJoinPresenter(JoinActivity.JoinClickHandler JoinPresenter) {
        this.presenter = JoinPresenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * Bit 0x8 is in every data mask (0x19, 0x1a, 0x18), so a new holder re-reads master, isMark
     * and timePresenter and moves registrations 0 and 1 onto its fields.
     */
    public void setDataHandler(JoinActivity.DataHandler DataHandler) {
        this.dataHandler = DataHandler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * localFieldId is the updateRegistration slot: 0 is master and 1 is isMark. Only a field id of
     * 0 sets a bit, and anything else returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeDataHandlerMaster((ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeDataHandlerIsMark((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataHandlerMaster(ObservableField<java.lang.String> dataHandlerMaster, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeDataHandlerIsMark(ObservableField<Boolean> dataHandlerIsMark, int fieldId) {
        switch (fieldId) {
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
        // The flags are copied and cleared in one locked step, so changes made during this pass
        // set bits for the next pass rather than being erased.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataHandlerMasterGet = null;
        java.lang.String dataHandlerTimePresenter = null;
        PickClickListener presenterOnPickClick = null;
        SubmitClickListener presenterOnSubmitClick = null;
        ResidentClickListener presenterOnResidentClick = null;
        boolean dataHandlerIsMarkGetBoolean = false;
        ObservableField<java.lang.String> dataHandlerMaster = null;
        ObservableField<Boolean> dataHandlerIsMark = null;
        boolean dataHandlerIsMarkGet = false;
        JoinActivity.JoinClickHandler presenter = this.presenter;
        JoinActivity.DataHandler dataHandler = this.dataHandler;

        // Read presenter, reusing the cached click listeners
        if ((dirtyFlags & 0x14L) != 0) {
            // Mask 0x14 is presenter (0x4) | everything (0x10). With a null presenter the three
            // locals stay null, and the views below lose their listeners.
            if (presenter != null) {
                if (pickClickListener == null) {
                    pickClickListener = new PickClickListener();
                }
                presenterOnPickClick = pickClickListener.setValue(presenter);
                if (submitClickListener == null) {
                    submitClickListener = new SubmitClickListener();
                }
                presenterOnSubmitClick = submitClickListener.setValue(presenter);
                if (residentClickListener == null) {
                    residentClickListener = new ResidentClickListener();
                }
                presenterOnResidentClick = residentClickListener.setValue(presenter);
            }
        }
        // Read dataHandler.master
        if ((dirtyFlags & 0x19L) != 0) {
            // Mask 0x19 is master (0x1) | holder (0x8) | everything (0x10); a null holder or null
            // field leaves the master text null.
            if (dataHandler != null) {
                // read dataHandler.master
                dataHandlerMaster = dataHandler.master;
            }
            // Slot 0 now follows the holder's current master field, so its set() calls reach
            // onChangeDataHandlerMaster.
            updateRegistration(0, dataHandlerMaster);


            if (dataHandlerMaster != null) {
                // read dataHandler.master.get()
                dataHandlerMasterGet = dataHandlerMaster.get();
            }
        }
        // Read dataHandler.isMark
        if ((dirtyFlags & 0x1aL) != 0) {
            if (dataHandler != null) {
                // read dataHandler.isMark
                dataHandlerIsMark = dataHandler.isMark;
            }
            updateRegistration(1, dataHandlerIsMark);


            // safeUnbox maps a null Boolean to false, so with no field or value iconOne receives
            // false and iconTwo receives true.
            if (dataHandlerIsMark != null) {
                // read dataHandler.isMark.get()
                dataHandlerIsMarkGet = DynamicUtil.safeUnbox(dataHandlerIsMark.get());
            }


            // read !(dataHandler.isMark.get())
            dataHandlerIsMarkGetBoolean = DynamicUtil.safeUnbox(Boolean.valueOf(!dataHandlerIsMarkGet));
        }
        // Read dataHandler.timePresenter
        if ((dirtyFlags & 0x18L) != 0) {
            // timePresenter is not observed; it changes on screen only when the holder is replaced
            // or everything is invalidated (mask 0x18).
            if (dataHandler != null) {
                // read dataHandler.timePresenter
                dataHandlerTimePresenter = dataHandler.timePresenter;
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            ViewBindings.setText(this.timeText, dataHandlerTimePresenter);
        }
        // Each write uses the same mask as its read; for example, dirty 0x2 from an isMark change
        // skips both text updates and reaches only the icon block.
        if ((dirtyFlags & 0x19L) != 0) {
            ViewBindings.setText(this.masterText, dataHandlerMasterGet);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.masterText.setOnClickListener(presenterOnResidentClick);
            this.panelTwo.setOnClickListener(presenterOnPickClick);
            this.submitText.setOnClickListener(presenterOnSubmitClick);
        }
        // The frame listeners are set only on a full pass, since cbk3 and cbk4 never change.
        if ((dirtyFlags & 0x10L) != 0) {
            this.frameOne.setOnClickListener(cbk3);
            this.frameTwo.setOnClickListener(cbk4);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // iconOne gets isMark and iconTwo gets its negation, so the two always receive
            // opposite values.
            ViewBindingAdapter.setVisible(this.iconOne, dataHandlerIsMarkGet);
            ViewBindingAdapter.setVisible(this.iconTwo, dataHandlerIsMarkGetBoolean);
        }
    }
    // callback impls
    public static class ResidentClickListener implements android.view.View.OnClickListener{
        /**
         * setValue stores the presenter and returns null when it is null, so no listener with a
         * null target is handed to a view; that is why onClick calls it without a check.
         */
        private JoinActivity.JoinClickHandler value;
        public ResidentClickListener setValue(JoinActivity.JoinClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onResidentClick(arg0); 
        }
    }
    public static class SubmitClickListener implements android.view.View.OnClickListener{
        private JoinActivity.JoinClickHandler value;
        public SubmitClickListener setValue(JoinActivity.JoinClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSubmitClick(arg0); 
        }
    }
    public static class PickClickListener implements android.view.View.OnClickListener{
        private JoinActivity.JoinClickHandler value;
        public PickClickListener setValue(JoinActivity.JoinClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onPickClick(arg0); 
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // Source id 1 (frameOne) reports true and source id 2 (frameTwo) reports false to
        // onMarkChanged; with no presenter the click is ignored.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                JoinActivity.JoinClickHandler presenter = this.presenter;
                // The local copy keeps the check and the call on the same reference, even if
                // setJoinPresenter runs on another thread in between.
                if (presenter != null) {
                    presenter.onMarkChanged(callbackArg_0, false);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                JoinActivity.JoinClickHandler presenter = this.presenter;
                if (presenter != null) {
                    presenter.onMarkChanged(callbackArg_0, true);
                }
                break;
            }
        }
    }
    /**
     * True while any dirty bit is set, that is, after a setter, field change or invalidateAll,
     * until executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
