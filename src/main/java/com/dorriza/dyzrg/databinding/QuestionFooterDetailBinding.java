/*
 * Binds a presenter and a data handler onto a footer: the handler's observable trouble field
 * supplies the finish-time text, and the presenter's onReasonClick handles clicks on the action
 * view. Setters and the field callback OR bits into mDirtyFlags and request a rebind.
 * executeBindings snapshots and clears the flags. It re-reads the trouble field and re-registers
 * slot 0 when bit 0, 2 or 3 is set, and rebuilds the click listener when bit 1 or 3 is set.
 */
package com.dorriza.dyzrg.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dorriza.dyzrg.R;
import com.dorriza.dyzrg.model.TroubleDetail;
import com.dorriza.dyzrg.ui.acitivies.question.QuestionDetailActivity;

public class QuestionFooterDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView dispatchView;
    public final TextView finishTimeView;
    public final TextView timeDescView;
    private final FrameLayout rootLayout;
    private final TextView actionView;
    private QuestionDetailActivity.QuestionActions presenter;
    private ActionClickListener actionListener;
    private QuestionDetailActivity.DataHandler dataHandler;
    // bit 0: trouble, bit 1: presenter, bit 2: dataHandler, bit 3: rebind all
    private long mDirtyFlags = -1;

    static {
        // These two views are found by id, not by tag, and go into slots 3 and 4, so their tags
        // are not cleared in the constructor.
        sViewsWithIds.put(R.id.tvDispa, 3);
        sViewsWithIds.put(R.id.tvTime_des, 4);
    }

    public QuestionFooterDetailBinding(DataBindingComponent bindingComponent, View root) {
        // One reserved slot, id 0, which the trouble field uses.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionView = (TextView) bindings[2];
        this.actionView.setTag(null);
        this.dispatchView = (TextView) bindings[3];
        this.finishTimeView = (TextView) bindings[1];
        this.finishTimeView.setTag(null);
        this.timeDescView = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public static QuestionFooterDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/view_footer_qdetail_0".equals(view.getTag())) {
            return new QuestionFooterDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    private boolean onChangeTrouble(ObservableField<TroubleDetail> trouble,
                                    int fieldId) {
        switch (fieldId) {
            // Id 0 is the whole-value notice that ObservableField.set sends. Setting a new
            // TroubleDetail sets bit 0 and returns true, so a bind pass is scheduled.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 1;
                }
                return true;
            }
        }
        return false;
    }

    public void setDataHandler(QuestionDetailActivity.DataHandler dataHandler) {
        this.dataHandler = dataHandler;
        synchronized (this) {
            // Bit 2 (4): 4 & 0xd is nonzero, so the trouble field is re-read from the new handler.
            // 4 & 0xa is zero, so the click listener is kept.
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public void setPresenter(QuestionDetailActivity.QuestionActions presenter) {
        this.presenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        // Id 4 matches the presenter case in setVariable, as 7 matches the data handler.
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
        switch (localFieldId) {
            case 0:
                return onChangeTrouble((ObservableField<TroubleDetail>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String troubleFinishTimeNormal = null;
        QuestionDetailActivity.QuestionActions presenter = this.presenter;
        QuestionDetailActivity.DataHandler dataHandler = this.dataHandler;
        TroubleDetail trouble = null;
        ObservableField<TroubleDetail> troubleField = null;
        ActionClickListener presenterOnReasonClick = null;
        // 0xa is bit 1 (presenter) or bit 3 (rebind all). A null presenter leaves the listener
        // null, which removes the click handler further down.
        if ((dirtyFlags & 0xa) != 0) {
            if (presenter != null) {
                // read presenter::onReasonClick
                if (actionListener == null) {
                    actionListener = new ActionClickListener();
                }
                presenterOnReasonClick = actionListener.attach(presenter);
            }
        }
        // 0xd is bit 0 (trouble changed), bit 2 (handler replaced) or bit 3 (rebind all).
        if ((dirtyFlags & 0xd) != 0) {
            if (dataHandler != null) {
                // read dataHandler.trouble
                troubleField = dataHandler.trouble;
            }
            // Moves slot 0 onto the current handler's field, or onto nothing when the handler is
            // null, so a replaced handler's field stops reaching this binding.
            updateRegistration(0, troubleField);

            if (troubleField != null) {
                // read dataHandler.trouble.get()
                trouble = troubleField.get();
            }

            // A null handler, field or TroubleDetail leaves the finish-time text null.
            if (trouble != null) {
                // read dataHandler.trouble.get().getFinishTimeNormal()
                troubleFinishTimeNormal = trouble.getFinishTimeNormal();
            }
        }
        if ((dirtyFlags & 0xa) != 0) {
            this.actionView.setOnClickListener(presenterOnReasonClick);
        }
        if ((dirtyFlags & 0xd) != 0) {
            TextViewBindingAdapter.setText(this.finishTimeView, troubleFinishTimeNormal);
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
            // Bit 3 (8) is in both 0xa and 0xd, so one pass rebinds both the listener and the
            // text.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    public static class ActionClickListener implements View.OnClickListener {
        private QuestionDetailActivity.QuestionActions presenter;

        /**
         * Re-pointed at the current presenter on each pass. A null value returns null, so
         * setOnClickListener clears the handler.
         */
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
