/*
 * Maps a presenter and a data handler onto the footer views: three observable fields of the
 * handler drive visibility and the end-time text, and the presenter supplies three reused click
 * listeners. Setters and field callbacks only OR bits into mDirtyFlags and request a rebind.
 * executeBindings then snapshots and clears the flags and re-reads only the groups whose mask
 * meets them. Each such read refreshes the field registration, so replacing the handler moves the
 * listeners onto the new handler's fields.
 */
package com.dorriza.dyzrg.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorriza.base.ui.binding.ViewBindingAdapter;
import com.dorriza.dyzrg.R;
import com.dorriza.dyzrg.model.TroubleDetail;
import com.dorriza.dyzrg.ui.acitivies.question.QuestionDetailActivity;

/**
 * Footer binding for the question detail. It shows either the transfer button or the view in its
 * place, and either the active container or the deadline button. It also sets the end-time text. Three observable
 * fields of `dataHandler` are tracked in registration slots 0–2.
 */
public class QuestionFooterDetail2Binding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView transferView;
    public final TextView endTimeView;
    public final TextView deadlineView;
    public final TextView timeDescView;
    private final FrameLayout rootLayout;
    private final TextView noTransferView;
    private final LinearLayout activeContainer;
    private final TextView replyView;
    /**
     * Last value from setPresenter; it is read in executeBindings and handed to the click
     * listeners.
     */
    private QuestionDetailActivity.QuestionActions presenter;
    /**
     * The listener objects are created on first need and reused; each new presenter is attached to
     * the same instance.
     */
    private TransferClickListener transferListener;
    private DeadlineClickListener deadlineListener;
    private ActionClickListener actionListener;
    /**
     * Source of the isEnd, trouble and isShowTranslate fields. When it is null, all three are
     * treated as absent.
     */
    private QuestionDetailActivity.DataHandler dataHandler;
    // bit 0: isEnd, bit 1: trouble, bit 2: isShowTranslate, bit 3: presenter, bit 4: dataHandler, bit 5: rebind all
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.tvTimedes, 7);
    }

    public QuestionFooterDetail2Binding(DataBindingComponent bindingComponent, View root) {
        // The three reserved slots match local field ids 0, 1 and 2, which updateRegistration and
        // onFieldChange use.
        super(bindingComponent, root, 3);
        // Eight slots: 0 to 6 are tagged views, and 7 is the time-description view found by
        // R.id.tvTimedes.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.noTransferView = (TextView) bindings[2];
        this.noTransferView.setTag(null);
        this.activeContainer = (LinearLayout) bindings[4];
        this.activeContainer.setTag(null);
        this.replyView = (TextView) bindings[6];
        this.replyView.setTag(null);
        this.transferView = (TextView) bindings[1];
        this.transferView.setTag(null);
        this.endTimeView = (TextView) bindings[5];
        this.endTimeView.setTag(null);
        this.deadlineView = (TextView) bindings[3];
        this.deadlineView.setTag(null);
        // Found by id rather than by tag, so there is no binding tag to clear.
        this.timeDescView = (TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    public static QuestionFooterDetail2Binding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/view_footer_qdetail2_0".equals(view.getTag())) {
            return new QuestionFooterDetail2Binding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    private boolean onChangeIsEnd(ObservableField<Boolean> isEnd,
                                  int fieldId) {
        // Field id 0 is the whole-value notice that ObservableField.set sends. Other ids return
        // false and schedule no pass.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 1;
                }
                // Returning true makes the library schedule a bind pass.
                return true;
            }
        }
        return false;
    }

    private boolean onChangeTrouble(ObservableField<TroubleDetail> trouble,
                                    int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 2;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeIsShowTranslate(ObservableField<Boolean> isShowTranslate,
                                            int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 4;
                }
                return true;
            }
        }
        return false;
    }

    public void setDataHandler(QuestionDetailActivity.DataHandler dataHandler) {
        this.dataHandler = dataHandler;
        synchronized (this) {
            // Bit 4 (16) alone refreshes every data group: 16 & 0x31, 16 & 0x32 and 16 & 0x34 are
            // all nonzero. 16 & 0x28 is zero, so the click listeners stay as they are.
            mDirtyFlags |= 16;
        }
        // Id 7 is the id that setVariable routes to setDataHandler; id 4 belongs to the presenter.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public void setPresenter(QuestionDetailActivity.QuestionActions presenter) {
        this.presenter = presenter;
        synchronized (this) {
            // Bit 3 (8) only touches the click group, mask 0x28.
            mDirtyFlags |= 8;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 4:
                setPresenter((QuestionDetailActivity.QuestionActions) variable);
                break;
            case 7:
                setDataHandler((QuestionDetailActivity.DataHandler) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the updateRegistration calls in executeBindings: 0 is isEnd, 1 is
        // trouble, 2 is isShowTranslate.
        switch (localFieldId) {
            case 0:
                return onChangeIsEnd((ObservableField<Boolean>) object, fieldId);
            case 1:
                return onChangeTrouble((ObservableField<TroubleDetail>) object, fieldId);
            case 2:
                return onChangeIsShowTranslate((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a change that arrives during this
            // pass sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String troubleEndTimeStr = null;
        boolean dataHandlerIsEnd = false;
        boolean notDataHandlerIsEnd = false;
        boolean dataHandlerIsShowTranslate = false;
        boolean notDataHandlerIsShowTranslate = false;
        QuestionDetailActivity.QuestionActions presenter = this.presenter;
        QuestionDetailActivity.DataHandler dataHandler = this.dataHandler;
        ObservableField<Boolean> isEnd = null;
        TroubleDetail trouble = null;
        ObservableField<TroubleDetail> troubleField = null;
        ObservableField<Boolean> isShowTranslate = null;
        TransferClickListener presenterOnTransferClick = null;
        DeadlineClickListener presenterOnDeadlineClick = null;
        ActionClickListener presenterOnReasonClick = null;
        // 0x28 is bit 3 (presenter) or bit 5 (rebind all).
        if ((dirtyFlags & 0x28) != 0) {
            // With a null presenter, all three listener variables stay null, so the click handlers
            // are removed further down.
            if (presenter != null) {
                // read presenter::onTransferClick
                if (transferListener == null) {
                    transferListener = new TransferClickListener();
                }
                // attach returns null for a null presenter; otherwise it returns the shared
                // listener, now bound to this presenter.
                presenterOnTransferClick = transferListener.attach(presenter);

                // read presenter::onDeadlineClick
                if (deadlineListener == null) {
                    deadlineListener = new DeadlineClickListener();
                }
                presenterOnDeadlineClick = deadlineListener.attach(presenter);

                // read presenter::onReasonClick
                if (actionListener == null) {
                    actionListener = new ActionClickListener();
                }
                presenterOnReasonClick = actionListener.attach(presenter);
            }
        }
        // 0x37 joins every data bit with the handler and rebind bits; the inner masks then pick
        // each field.
        if ((dirtyFlags & 0x37) != 0) {

            if ((dirtyFlags & 0x31) != 0) {
                if (dataHandler != null) {
                    // read dataHandler.isEnd
                    isEnd = dataHandler.isEnd;
                }
                // Re-registers slot 0 on the current field. With a null handler the field is null,
                // and the slot listens to nothing.
                updateRegistration(0, isEnd);

                // read dataHandler.isEnd.get()
                dataHandlerIsEnd = DynamicUtil.safeUnbox(isEnd != null ? isEnd.get() : null);
                // read !dataHandler.isEnd.get()
                notDataHandlerIsEnd = DynamicUtil.safeUnbox(!dataHandlerIsEnd);
            }
            if ((dirtyFlags & 0x32) != 0) {
                if (dataHandler != null) {
                    // read dataHandler.trouble
                    troubleField = dataHandler.trouble;
                }
                // Slot 1 follows trouble the same way. A null handler, field or TroubleDetail
                // leaves the end-time text null.
                updateRegistration(1, troubleField);

                if (troubleField != null) {
                    // read dataHandler.trouble.get()
                    trouble = troubleField.get();
                }

                if (trouble != null) {
                    // read dataHandler.trouble.get().getEndTimeStr()
                    troubleEndTimeStr = trouble.getEndTimeStr();
                }
            }
            // Example: a change to isShowTranslate sets bit 2 (4). 4 & 0x34 is nonzero, but 4 &
            // 0x31 and 4 & 0x32 are zero, so only this field is re-read.
            if ((dirtyFlags & 0x34) != 0) {
                if (dataHandler != null) {
                    // read dataHandler.isShowTranslate
                    isShowTranslate = dataHandler.isShowTranslate;
                }
                // Slot 2 follows isShowTranslate; a missing value unboxes to false, so the
                // transfer view gets false and its replacement gets true.
                updateRegistration(2, isShowTranslate);

                // read dataHandler.isShowTranslate.get()
                dataHandlerIsShowTranslate = DynamicUtil.safeUnbox(isShowTranslate != null ? isShowTranslate.get() : null);
                // read !dataHandler.isShowTranslate.get()
                notDataHandlerIsShowTranslate = DynamicUtil.safeUnbox(!dataHandlerIsShowTranslate);
            }
        }

        // The transfer button and the view in its place always get opposite flags.
        if ((dirtyFlags & 0x34) != 0) {
            ViewBindingAdapter.setVisible(this.noTransferView, notDataHandlerIsShowTranslate);
            ViewBindingAdapter.setVisible(this.transferView, dataHandlerIsShowTranslate);
        }
        // Same pairing for isEnd: the active container gets the negated flag and the deadline view
        // gets the flag itself.
        if ((dirtyFlags & 0x31) != 0) {
            ViewBindingAdapter.setVisible(this.activeContainer, notDataHandlerIsEnd);
            ViewBindingAdapter.setVisible(this.deadlineView, dataHandlerIsEnd);
        }
        // Listeners are set even when null, which clears any earlier handler from the view.
        if ((dirtyFlags & 0x28) != 0) {
            this.replyView.setOnClickListener(presenterOnReasonClick);
            this.transferView.setOnClickListener(presenterOnTransferClick);
            this.deadlineView.setOnClickListener(presenterOnDeadlineClick);
        }
        if ((dirtyFlags & 0x32) != 0) {
            // Rewritten on every trouble change; the text is null when no TroubleDetail is
            // present.
            TextViewBindingAdapter.setText(this.endTimeView, troubleEndTimeStr);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 5 (32) is in every mask that executeBindings uses, so one pass rebinds every
            // view.
            mDirtyFlags = 32;
        }
        requestRebind();
    }

    public static class TransferClickListener implements View.OnClickListener {
        private QuestionDetailActivity.QuestionActions presenter;

        /**
         * Stores the presenter on every rebind, so clicks reach the current one. A null value
         * returns null, so the view gets no listener.
         */
        public TransferClickListener attach(QuestionDetailActivity.QuestionActions value) {
            this.presenter = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the presenter stored by the last attach.
            this.presenter.onTransferClick(arg0);
        }
    }

    public static class DeadlineClickListener implements View.OnClickListener {
        private QuestionDetailActivity.QuestionActions presenter;

        public DeadlineClickListener attach(QuestionDetailActivity.QuestionActions value) {
            this.presenter = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to onDeadlineClick of the presenter stored by the last
            // attach.
            this.presenter.onDeadlineClick(arg0);
        }
    }

    /**
     * Set on replyView and forwards to onReasonClick; it works the same way as the other two
     * listeners.
     */
    public static class ActionClickListener implements View.OnClickListener {
        private QuestionDetailActivity.QuestionActions presenter;

        public ActionClickListener attach(QuestionDetailActivity.QuestionActions value) {
            this.presenter = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.presenter.onReasonClick(arg0);
        }
    }
}
