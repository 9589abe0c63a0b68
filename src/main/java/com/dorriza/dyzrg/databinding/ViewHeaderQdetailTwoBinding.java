/*
 * Binds the unsolved sub-header. It shows status text, end time and time-from-now from the
 * handler's trouble field, and toggles the empty area and the time label by whether an end time
 * exists. It also wires the cancel and confirm buttons to the click handler through two reusable
 * listener objects that call onRejectClick and onResolveClick. executeBindings splits its work by
 * mask: a click handler change rewires the buttons without re-reading trouble, and a trouble
 * change rebinds the text without touching the listeners.
 */
package com.dorriza.dyzrg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorriza.base.ui.binding.ViewBindingAdapter;
import com.dorriza.dyzrg.R;
import com.dorriza.dyzrg.model.TroubleDetail;
import com.dorriza.dyzrg.ui.acitivies.question.QuestionDetailActivity;
import com.dorriza.dyzrg.ui.view.ViewBindings;

public class ViewHeaderQdetailTwoBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // flTime, etReason and view carry ids only, so they take slots 8 to 10 after the bound
        // views and keep their tags.
        sViewsWithIds.put(R.id.flTime, 8);
        sViewsWithIds.put(R.id.etReason, 9);
        sViewsWithIds.put(R.id.view, 10);
    }
    // views
    public final TextView mBtnCancel;
    public final TextView mBtnConfirm;
    public final EditText mEtReason;
    public final FrameLayout mFlTime;
    public final RelativeLayout mRlEmpty;
    private final TextView mTvTimeLabel;
    private final TextView mTvCategory;
    public final TextView mTvTimeFromNow;
    public final TextView mTvEndTime;
    public final View mView;
    // variables
    private com.dorriza.dyzrg.ui.acitivies.question.QuestionDetailActivity.QuestionActions mClickHandler;
    private com.dorriza.dyzrg.ui.acitivies.question.QuestionDetailActivity.DataHandler mDataHandler;
    // listeners
    private CancelClickListener mCancelListener;
    private ConfirmClickListener mConfirmListener;

    // dirty bits: 0x1 trouble, 0x2 clickHandler, 0x4 dataHandler, 0x8 full rebind
    private long mDirtyFlags = -1L;
    private final LinearLayout mLlContainer;

    public ViewHeaderQdetailTwoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable slot, local id 0, for the trouble field.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.mBtnCancel = ((TextView) bindings[6]);
        this.mBtnCancel.setTag(null);
        this.mBtnConfirm = ((TextView) bindings[7]);
        this.mBtnConfirm.setTag(null);
        this.mEtReason = ((EditText) bindings[9]);
        this.mFlTime = ((FrameLayout) bindings[8]);
        this.mRlEmpty = ((RelativeLayout) bindings[2]);
        this.mRlEmpty.setTag(null);
        this.mLlContainer = ((LinearLayout) bindings[0]);
        this.mLlContainer.setTag(null);
        this.mTvTimeLabel = ((TextView) bindings[1]);
        this.mTvTimeLabel.setTag(null);
        this.mTvCategory = ((TextView) bindings[5]);
        this.mTvCategory.setTag(null);
        this.mTvTimeFromNow = ((TextView) bindings[3]);
        this.mTvTimeFromNow.setTag(null);
        this.mTvEndTime = ((TextView) bindings[4]);
        this.mTvEndTime.setTag(null);
        this.mView = ((View) bindings[10]);
        setRootTag(root);
        invalidateAll();
    }

    public static ViewHeaderQdetailTwoBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if ("layout/view_header_qdetail_two_0".equals(view.getTag())) {
            return new ViewHeaderQdetailTwoBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Only field id 0 sets bit 0x1; other field ids return false.
     */
    private boolean onChangeTrouble(android.databinding.ObservableField<TroubleDetail> observable, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    /**
     * Bit 0x4 falls only in the 0xd mask, so a new data handler re-reads trouble but leaves the
     * button listeners alone. Id 7 matches setVariable.
     */
    public void setDataHandler(QuestionDetailActivity.DataHandler DataHandler) {
        this.mDataHandler = DataHandler;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * Variable id 4 must match the case in setVariable and the id the parent header forwards.
     */
    public void setClickHandler(QuestionDetailActivity.QuestionActions ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 7:
                setDataHandler((QuestionDetailActivity.DataHandler) variable);
                return true;
            case 4:
                setClickHandler((QuestionDetailActivity.QuestionActions) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTrouble((android.databinding.ObservableField<TroubleDetail>) object, fieldId);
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
        com.dorriza.dyzrg.ui.acitivies.question.QuestionDetailActivity.QuestionActions clickHandler = mClickHandler;
        com.dorriza.dyzrg.ui.acitivies.question.QuestionDetailActivity.DataHandler dataHandler = mDataHandler;
        CancelClickListener cancelListener = null;
        ConfirmClickListener confirmListener = null;
        boolean noEndTime = false;
        boolean hasEndTime = false;
        String solvedStatusStr = null;
        String endTime = null;
        String timeFromNowStr = null;
        int solvedStatusDrawable = 0;

        // With a null click handler both locals stay null, and the write step passes null to
        // setOnClickListener, leaving the buttons without listeners.
        if ((dirtyFlags & 0xaL) != 0 && clickHandler != null) {
            // For a non-null handler setHandler returns the listener itself, so the cached object
            // is stored in the field and assigned to the local in one step.
            confirmListener = (((mConfirmListener == null) ? (mConfirmListener = new ConfirmClickListener()) : mConfirmListener).setHandler(clickHandler));
            cancelListener = (((mCancelListener == null) ? (mCancelListener = new CancelClickListener()) : mCancelListener).setHandler(clickHandler));
        }
        if ((dirtyFlags & 0xdL) != 0) {
            android.databinding.ObservableField<TroubleDetail> trouble1 = ((dataHandler != null) ? dataHandler.trouble : null);
            // Registering under local id 0 moves the listener to the current handler's field; a
            // null handler leaves the detail null.
            updateRegistration(0, trouble1);
            TroubleDetail trouble = (trouble1 != null) ? trouble1.get() : null;

            long troubleEndTime = 0;
            if (trouble != null) {
                solvedStatusStr = trouble.getSolvedStatusStr();
                endTime = trouble.getEndTime();
                timeFromNowStr = trouble.getTimeFromNowStr();
                troubleEndTime = trouble.endTime();
                solvedStatusDrawable = trouble.getSolvedStatusDrawable();
            }
            // An endTime() of 0 counts as no end time, and a null detail also leaves 0. For
            // example, 0 gives noEndTime true, which hides the empty area and shows the time
            // label; any nonzero value does the reverse.
            hasEndTime = troubleEndTime != 0;
            noEndTime = troubleEndTime == 0;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.mBtnCancel.setOnClickListener(cancelListener);
            this.mBtnConfirm.setOnClickListener(confirmListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            ViewBindingAdapter.setGone(this.mRlEmpty, noEndTime);
            ViewBindingAdapter.setGone(this.mTvTimeLabel, hasEndTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mTvCategory, solvedStatusStr);
            ViewBindings.setDrawableLeft(this.mTvCategory, solvedStatusDrawable);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mTvTimeFromNow, timeFromNowStr);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mTvEndTime, endTime);
        }
    }

    /**
     * Forwards a cancel button click, with the clicked view, to the handler's onRejectClick.
     */
    public static class CancelClickListener implements android.view.View.OnClickListener {
        private QuestionDetailActivity.QuestionActions mHandler;

        public CancelClickListener setHandler(QuestionDetailActivity.QuestionActions value) {
            this.mHandler = value;
            // Returns null for a null handler, so executeBindings() never attaches a listener whose
            // onClick would dereference null.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // mHandler is set only through setHandler, and executeBindings attaches this listener
            // only after passing it a non-null handler.
            this.mHandler.onRejectClick(arg0);
        }
    }

    /**
     * Forwards confirm button clicks to onResolveClick and follows the same setHandler rule as
     * CancelClickListener.
     */
    public static class ConfirmClickListener implements android.view.View.OnClickListener {
        private QuestionDetailActivity.QuestionActions mHandler;

        public ConfirmClickListener setHandler(QuestionDetailActivity.QuestionActions value) {
            this.mHandler = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.mHandler.onResolveClick(arg0);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets only bit 0x8, which both the 0xa and 0xd masks include, so the next pass rewires the
     * buttons and rebinds every text.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
}
