/*
 * Binds a scrolling form layout to a presenter and a data holder. It fills the time, master and
 * category text rows, drives two icons from one boolean field, and wires the click listeners.
 * Setters and observable-field callbacks only OR bits into mDirtyFlags and request a rebind.
 * executeBindings later copies and clears those bits under the same lock, then re-reads only the
 * values whose bits are set. The holder's observable fields are watched through registration slots
 * 0–2, so a set() on one of them marks only its own bit, and the two frame clicks reach the
 * presenter through _internalCallbackOnClick.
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
import com.dorriza.dyzrg.model.Category;
import com.dorriza.dyzrg.ui.acitivies.question.PostQuestionActivity;
import com.dorriza.dyzrg.ui.view.ViewBindings;

public class IssueOneBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes =
        null;
    /**
     * Views that carry an id but no binding expression get fixed slots in the array that
     * mapBindings fills: textView3 lands in slot 10 (headerText) and gdLevel in slot 11
     * (gdLevelGrid), after slots 0–9 used by the bound views.
     */
    private static final android.util.SparseIntArray sViewsWithIds =
        new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.textView3, 10);
        sViewsWithIds.put(R.id.gdLevel, 11);
    }
    // views
    private final com.dorriza.dyzrg.ui.component.VerticalScrollView rootScroll;
    private final android.widget.LinearLayout panelOne;
    private final com.allen.library.SuperTextView timeText;
    private final com.allen.library.SuperTextView masterText;
    private final com.allen.library.SuperTextView categoryText;
    private final android.widget.FrameLayout frameOne;
    private final android.widget.ImageView iconOne;
    private final android.widget.FrameLayout frameTwo;
    private final android.widget.ImageView iconTwo;
    private final android.widget.TextView submitText;
    public final android.widget.TextView headerText;
    // variables
    private PostQuestionActivity.PostQuestionClickHandler presenter;
    /**
     * These three listener instances are reused across rebinds; executeBindings creates each one
     * on first need and afterwards only repoints it at the current presenter.
     */
    private CategoryClickListener categoryClickListener;
    private SubmitClickListener submitClickListener;
    private ResidentClickListener residentClickListener;
    private PostQuestionActivity.DataHandler dataHandler;
    // listeners
    private final View.OnClickListener cbk5;
    /**
     * cbk5 (source id 1) and cbk6 (source id 2) forward frameOne and frameTwo clicks into
     * _internalCallbackOnClick; they are built once in the constructor and never replaced.
     */
    private final View.OnClickListener cbk6;

    public IssueOneBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of observable slots this binding uses, matching the
        // updateRegistration ids 0, 1 and 2 in executeBindings and the localFieldId cases in
        // onFieldChange.
        super(bindingComponent, root, 3);
        // Asks for 12 slots, indices 0–11; each cast below must match the view type at that slot
        // in the layout, or the constructor fails with ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.gdLevelGrid = (com.dorriza.dyzrg.ui.component.ExpandGridView) bindings[11];
        this.rootScroll = (com.dorriza.dyzrg.ui.component.VerticalScrollView) bindings[0];
        this.rootScroll.setTag(null);
        this.panelOne = (android.widget.LinearLayout) bindings[1];
        this.panelOne.setTag(null);
        this.timeText = (com.allen.library.SuperTextView) bindings[2];
        this.timeText.setTag(null);
        this.masterText = (com.allen.library.SuperTextView) bindings[3];
        this.masterText.setTag(null);
        this.categoryText = (com.allen.library.SuperTextView) bindings[4];
        this.categoryText.setTag(null);
        this.frameOne = (android.widget.FrameLayout) bindings[5];
        this.frameOne.setTag(null);
        this.iconOne = (android.widget.ImageView) bindings[6];
        this.iconOne.setTag(null);
        this.frameTwo = (android.widget.FrameLayout) bindings[7];
        this.frameTwo.setTag(null);
        this.iconTwo = (android.widget.ImageView) bindings[8];
        this.iconTwo.setTag(null);
        this.submitText = (android.widget.TextView) bindings[9];
        this.submitText.setTag(null);
        this.headerText = (android.widget.TextView) bindings[10];
        setRootTag(root);
        // listeners
        cbk6 = new OnClickListener(this, 2);
        cbk5 = new OnClickListener(this, 1);
        // Sets the everything bit so that the first executeBindings pass touches every view,
        // including the frame listeners, which are set only on that bit.
        invalidateAll();
    }

    public static IssueOneBinding bind(View view, DataBindingComponent bindingComponent) {
        // Refuses any root whose tag is not this layout's marker, for example a view inflated from
        // a different layout or one with a null tag, by throwing instead of casting the wrong
        // views.
        if (!"layout/activity_issue_one_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IssueOneBinding(bindingComponent, view);
    }

    // dirty flags: 0x1L dataHandler.category, 0x2L dataHandler.isNow, 0x4L dataHandler.master,
    // 0x8L presenter, 0x10L dataHandler, 0x20L everything
    private long mDirtyFlags = 0xffffffffffffffffL;
    public final com.dorriza.dyzrg.ui.component.ExpandGridView gdLevelGrid;
    /**
     * The field initializer leaves mDirtyFlags all ones, but the constructor's call here replaces
     * it with 0x20; every mask tested in executeBindings includes 0x20, so a full pass refreshes
     * all text, icons and listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }
    /**
     * Routes a variable id to its typed setter: 4 goes to setPresenter and 7 to setDataHandler,
     * and any other id is reported as not handled by returning false. An object of the wrong type
     * for 4 or 7 throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            if (4 == variableId) {
                setPresenter((PostQuestionActivity.PostQuestionClickHandler) variable);
            }
            else if (7 == variableId) {
                setDataHandler((PostQuestionActivity.DataHandler) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Stores the presenter, then sets bit 0x8 so that the next pass repoints the three cached
     * click listeners; the frame callbacks need no bit because they read the presenter when
     * clicked.
     */
    public void setPresenter(PostQuestionActivity.PostQuestionClickHandler Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * Bit 0x10 is part of every data mask (0x34, 0x31, 0x30, 0x32), so swapping the holder
     * re-reads master, category, timePresenter and isNow and moves the three registrations onto
     * the new holder's fields.
     */
    public void setDataHandler(PostQuestionActivity.DataHandler DataHandler) {
        this.dataHandler = DataHandler;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot passed to updateRegistration: 0 is category, 1 is isNow and 2 is
     * master. Unknown slots return false, and true means a dirty bit was set.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeDataHandlerCategory((ObservableField<Category>) object, fieldId);
            case 1:
                return onChangeDataHandlerIsNow((ObservableField<Boolean>) object, fieldId);
            case 2:
                return onChangeDataHandlerMaster((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a field id of 0 counts as a change; it sets bit 0x1 so the next pass re-reads the
     * category and its name. Any other id leaves the flags alone and returns false.
     */
    private boolean onChangeDataHandlerCategory(ObservableField<Category> dataHandlerCategory, int fieldId) {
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
    private boolean onChangeDataHandlerIsNow(ObservableField<Boolean> dataHandlerIsNow, int fieldId) {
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
    private boolean onChangeDataHandlerMaster(ObservableField<java.lang.String> dataHandlerMaster, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags inside the lock, so a change that arrives while views are
        // being updated sets new bits for a later pass instead of being wiped by this one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataHandlerMasterGet = null;
        PostQuestionActivity.PostQuestionClickHandler presenter = this.presenter;
        java.lang.String dataHandlerCategoryNameGet = null;
        ObservableField<Boolean> dataHandlerIsNow = null;
        boolean dataHandlerIsNowGet = false;
        PostQuestionActivity.DataHandler dataHandler = this.dataHandler;
        boolean dataHandlerIsNowGetBoolean = false;
        CategoryClickListener categoryClickListener = null;
        ObservableField<Category> dataHandlerCategory = null;
        java.lang.String dataHandlerTimePresenter = null;
        ObservableField<java.lang.String> dataHandlerMaster = null;
        SubmitClickListener submitClickListener = null;
        Category dataHandlerCategoryGet = null;
        ResidentClickListener residentClickListener = null;

        // Read dataHandler.master
        if ((dirtyFlags & 0x34L) != 0) {
            // Mask 0x34 is master change (0x4) | new holder (0x10) | everything (0x20). With a
            // null holder the field stays null, and masterText is given null text.
            if (dataHandler != null) {
                // read dataHandler.master
                dataHandlerMaster = dataHandler.master;
            }
            // Slot 2 now watches whatever master field the holder currently has, so a later set()
            // on it reaches onChangeDataHandlerMaster.
            updateRegistration(2, dataHandlerMaster);


            if (dataHandlerMaster != null) {
                // read dataHandler.master.get()
                dataHandlerMasterGet = dataHandlerMaster.get();
            }
        }
        // Read presenter, reusing the cached click listeners
        if ((dirtyFlags & 0x28L) != 0) {
            // Mask 0x28 is presenter (0x8) | everything (0x20). If the presenter is null, all
            // three locals stay null, so the views below are given null listeners and those clicks
            // reach no handler.
            if (presenter != null) {
                if (this.categoryClickListener == null) {
                    this.categoryClickListener = new CategoryClickListener();
                }
                // setValue returns the listener itself for a non-null presenter, which is always
                // the case inside this branch.
                categoryClickListener = this.categoryClickListener.setValue(presenter);
                if (this.submitClickListener == null) {
                    this.submitClickListener = new SubmitClickListener();
                }
                submitClickListener = this.submitClickListener.setValue(presenter);
                if (this.residentClickListener == null) {
                    this.residentClickListener = new ResidentClickListener();
                }
                residentClickListener = this.residentClickListener.setValue(presenter);
            }
        }
        // Read dataHandler.category
        if ((dirtyFlags & 0x31L) != 0) {
            // Mask 0x31 adds the category bit (0x1) to the holder and everything bits. A null
            // holder, a null field or a null Category each leave the name null for categoryText.
            if (dataHandler != null) {
                // read dataHandler.category
                dataHandlerCategory = dataHandler.category;
            }
            updateRegistration(0, dataHandlerCategory);


            if (dataHandlerCategory != null) {
                // read dataHandler.category.get()
                dataHandlerCategoryGet = dataHandlerCategory.get();
            }


            if (dataHandlerCategoryGet != null) {
                // read dataHandler.category.get().name
                dataHandlerCategoryNameGet = dataHandlerCategoryGet.name;
            }
        }
        // Read dataHandler.timePresenter
        if ((dirtyFlags & 0x30L) != 0) {
            // timePresenter is read as a plain field with no registration, so it is refreshed only
            // when the holder is replaced or everything is invalidated (mask 0x30), not when its
            // contents change.
            if (dataHandler != null) {
                // read dataHandler.timePresenter
                dataHandlerTimePresenter = dataHandler.timePresenter;
            }
        }
        // Read dataHandler.isNow
        if ((dirtyFlags & 0x32L) != 0) {
            if (dataHandler != null) {
                // read dataHandler.isNow
                dataHandlerIsNow = dataHandler.isNow;
            }
            // Slot 1 follows the current isNow field, so its set() calls mark bit 0x2.
            updateRegistration(1, dataHandlerIsNow);


            // safeUnbox turns a null Boolean into false, so a missing field or value counts as
            // false, and the negation below then passes true to iconTwo.
            if (dataHandlerIsNow != null) {
                // read dataHandler.isNow.get()
                dataHandlerIsNowGet = DynamicUtil.safeUnbox(dataHandlerIsNow.get());
            }


            // read !(dataHandler.isNow.get())
            dataHandlerIsNowGetBoolean = DynamicUtil.safeUnbox(Boolean.valueOf(!dataHandlerIsNowGet));
        }
        // Each write below uses the same mask as its read above, so a view is touched only when a
        // value it shows may have changed; for example, a master-only change (dirty 0x4) updates
        // masterText and skips the rest.
        if ((dirtyFlags & 0x30L) != 0) {
            ViewBindings.setText(this.timeText, dataHandlerTimePresenter);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            ViewBindings.setText(this.masterText, dataHandlerMasterGet);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.masterText.setOnClickListener(residentClickListener);
            this.categoryText.setOnClickListener(categoryClickListener);
            this.submitText.setOnClickListener(submitClickListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            ViewBindings.setText(this.categoryText, dataHandlerCategoryNameGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // iconOne gets isNow and iconTwo gets its negation, so the two always receive opposite
            // values; a true value gives iconOne true and iconTwo false, and a null value gives
            // the reverse.
            ViewBindingAdapter.setVisible(this.iconOne, dataHandlerIsNowGet);
            ViewBindingAdapter.setVisible(this.iconTwo, dataHandlerIsNowGetBoolean);
        }
        // The frame callbacks are set only on a full pass, because they look up the presenter at
        // click time, so presenter changes need no rebinding here.
        if ((dirtyFlags & 0x20L) != 0) {
            this.frameOne.setOnClickListener(cbk5);
            this.frameTwo.setOnClickListener(cbk6);
        }
    }
    // callback impls
    public static class ResidentClickListener implements android.view.View.OnClickListener{
        /**
         * Holds the presenter this listener forwards to; setValue repoints it and returns null for
         * a null presenter, so no listener with a null target is handed to a view.
         */
        private PostQuestionActivity.PostQuestionClickHandler value;
        public ResidentClickListener setValue(PostQuestionActivity.PostQuestionClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // There is no null check here because the view only receives this listener after
            // setValue returned it, which happens only with a non-null presenter.
            this.value.onResidentClick(arg0); 
        }
    }
    public static class SubmitClickListener implements android.view.View.OnClickListener{
        private PostQuestionActivity.PostQuestionClickHandler value;
        public SubmitClickListener setValue(PostQuestionActivity.PostQuestionClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSubmitClick(arg0); 
        }
    }
    public static class CategoryClickListener implements android.view.View.OnClickListener{
        private PostQuestionActivity.PostQuestionClickHandler value;
        public CategoryClickListener setValue(PostQuestionActivity.PostQuestionClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCategoryClick(arg0); 
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // sourceId is the id given to cbk5 (1, frameOne) or cbk6 (2, frameTwo): frameTwo calls
        // onNowToggled with false and frameOne calls onNowChanged with true. With a null presenter
        // the click does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                PostQuestionActivity.PostQuestionClickHandler presenter = this.presenter;
                // Checks and calls the same local copy, so a setPresenter(null) from another
                // thread between the check and the call cannot cause a NullPointerException.
                if (presenter != null) {
                    presenter.onNowToggled(callbackArg_0, false);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                PostQuestionActivity.PostQuestionClickHandler presenter = this.presenter;
                if (presenter != null) {
                    presenter.onNowChanged(callbackArg_0, true);
                }
                break;
            }
        }
    }
    /**
     * Reports pending work whenever any dirty bit is set, for example after a setter or field
     * change, until executeBindings clears the flags.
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
