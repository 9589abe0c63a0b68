/*
 * Binds the solved sub-header. From the data handler's trouble field it shows the solution, the
 * finish time, and a status label with its left drawable. setDataHandler and changes to the
 * observed field set dirty bits, and executeBindings re-reads the field and rewrites all four
 * outputs together. The question detail header forwards its handler here and runs this binding's
 * pass from its own.
 */
package com.dorriza.dyzrg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorriza.dyzrg.R;
import com.dorriza.dyzrg.model.TroubleDetail;
import com.dorriza.dyzrg.ui.acitivies.question.QuestionDetailActivity;
import com.dorriza.base.ui.binding.ViewBindingAdapter;
import com.dorriza.dyzrg.ui.view.ViewBindings;

public class ViewHeaderQdetailOneBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tvSolve has an id but no bound value, so it takes slot 4 after the bound views and keeps
        // its tag.
        sViewsWithIds.put(R.id.tvSolve, 4);
    }
    // views
    public final TextView mTvSolve;
    public final TextView mTvFinishTime;
    private final TextView mTvCategory;
    private final TextView mTvSolution;
    // variables
    private com.dorriza.dyzrg.ui.acitivies.question.QuestionDetailActivity.DataHandler mDataHandler;

    // dirty bits: 0x1 trouble, 0x2 dataHandler, 0x4 full rebind
    private long mDirtyFlags = -1L;
    private final LinearLayout mRoot;

    public ViewHeaderQdetailOneBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable slot: the trouble field, registered under local id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mRoot = ((LinearLayout) bindings[0]);
        this.mRoot.setTag(null);
        this.mTvCategory = ((TextView) bindings[2]);
        this.mTvCategory.setTag(null);
        this.mTvSolution = ((TextView) bindings[3]);
        this.mTvSolution.setTag(null);
        this.mTvSolve = ((TextView) bindings[4]);
        this.mTvFinishTime = ((TextView) bindings[1]);
        this.mTvFinishTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ViewHeaderQdetailOneBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Same tag check as the parent header; a wrong or missing tag throws.
        if ("layout/view_header_qdetail_one_0".equals(view.getTag())) {
            return new ViewHeaderQdetailOneBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Only field id 0 sets bit 0x1; other field ids return false and request nothing.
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
     * Variable id 7 must match the dispatch in setVariable and the id the parent header uses.
     */
    public void setDataHandler(QuestionDetailActivity.DataHandler DataHandler) {
        this.mDataHandler = DataHandler;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 7:
                setDataHandler((QuestionDetailActivity.DataHandler) variable);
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
        android.databinding.ObservableField<TroubleDetail> trouble = null;
        com.dorriza.dyzrg.ui.acitivies.question.QuestionDetailActivity.DataHandler dataHandler = mDataHandler;
        String solvedStatusStr = null;
        String solution = null;
        String finishTimeDetail = null;
        int solvedStatusDrawable = 0;

        // 0x7 is every bit this binding uses, so any change re-reads trouble. Registering under
        // local id 0 moves the listener onto the current handler's field.
        if ((dirtyFlags & 0x7L) != 0) {
            trouble = ((dataHandler != null) ? dataHandler.trouble : null);
            updateRegistration(0, trouble);
            TroubleDetail troubleDetail = (trouble != null) ? trouble.get() : null;
            // A null detail leaves the three strings null and the drawable id 0, which clears the
            // views in the write step.
            if (troubleDetail != null) {
                solution = troubleDetail.solution;
                finishTimeDetail = troubleDetail.getFinishTimeDetail();
                solvedStatusStr = troubleDetail.getSolvedStatusStr();
                solvedStatusDrawable = troubleDetail.getSolvedStatusDrawable();
            }
        }
        // The read and write blocks test the same mask, so views are written exactly when their
        // values were recomputed.
        if ((dirtyFlags & 0x7L) != 0) {
            ViewBindings.setDrawableLeft(this.mTvCategory, solvedStatusDrawable);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mTvCategory, solvedStatusStr);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mTvSolution, solution);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mTvFinishTime, finishTimeDetail);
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
     * Sets only the full-rebind bit 0x4, which the 0x7 mask includes, so the next pass rebinds all
     * views.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
