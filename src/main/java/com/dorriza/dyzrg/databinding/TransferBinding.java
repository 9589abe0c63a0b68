/*
 * Binds the transfer layout to a QuestionTransferActivty.TransferClickHandler, used only as the
 * click target of tvAction through a reused TransferClickListener. setHandler sets bit 1 and
 * invalidateAll sets bit 2; executeBindings re-sets the listener whenever either bit is pending.
 * The expandable list is exposed as a public field, and no observable field is registered.
 */
package com.dorriza.dyzrg.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dorriza.dyzrg.R;
import com.dorriza.dyzrg.ui.acitivies.question.QuestionTransferActivty;

public class TransferBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only eplv is found by id, in slot 2; the root and tvAction are tagged views in slots 0 and
     * 1.
     */
    private static final SparseIntArray sViewsWithIds;
    public final ExpandableListView expandableListView;
    private QuestionTransferActivty.TransferClickHandler handler;
    /**
     * Created on the first pass that has a handler, then reused with its target replaced.
     */
    private TransferClickListener clickListener;
    private final FrameLayout frameLayout;
    private long dirtyFlags;
    private final TextView tvAction;

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.eplv, 2);
    }

    public TransferBinding(final DataBindingComponent bindingComponent, final View view) {
        // 0 observable slots are declared, so nothing is registered.
        super(bindingComponent, view, 0);
        this.dirtyFlags = -1L;
        final Object[] os = ViewDataBinding.mapBindings(bindingComponent, view, 3, TransferBinding.sIncludes, TransferBinding.sViewsWithIds);
        this.expandableListView = (ExpandableListView)os[2];
        this.frameLayout = (FrameLayout)os[0];
        this.frameLayout.setTag((Object)null);
        this.tvAction = (TextView)os[1];
        this.tvAction.setTag((Object)null);
        this.setRootTag(view);
        // Bit 2 makes the first pass set tvAction's listener, to null if no handler has been set
        // yet.
        this.invalidateAll();
    }

    public static TransferBinding bind(final View view, final DataBindingComponent bindingComponent) {
        // A root lacking this layout's tag causes a RuntimeException that shows the tag.
        if ("layout/activity_transfer_0".equals(view.getTag())) {
            return new TransferBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Stores the handler before requesting the rebind so the pass sees it; 4 is the id setVariable
     * accepts.
     */
    public void setHandler(final QuestionTransferActivty.TransferClickHandler handler) {
        this.handler = handler;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        final boolean handled = false;
        switch (variableId) {
            default: {
                return handled;
            }
            case 4: {
                this.setHandler((QuestionTransferActivty.TransferClickHandler)variable);
                return true;
            }
        }
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            default: {
                return false;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // dirty bits: 1 = handler, 2 = initial binding
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        TransferClickListener setListener = null;
        final QuestionTransferActivty.TransferClickHandler handler = this.handler;
        // 0x3 is handler or initial. For example, setHandler(null) leaves setListener null and
        // clears tvAction's listener.
        if ((dirtyFlags & 0x3L) != 0x0L && handler != null) {
            if (this.clickListener == null) {
                this.clickListener = new TransferClickListener();
            }
            setListener = this.clickListener.setListener(handler);
        }
        if ((0x3L & dirtyFlags) != 0x0L) {
            this.tvAction.setOnClickListener((View.OnClickListener)setListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 lies in the 0x3 mask, so the scheduled pass refreshes the listener.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    /**
     * Forwards clicks to onAssignClick on the handler last passed to setListener.
     */
    public static class TransferClickListener implements View.OnClickListener {
        private QuestionTransferActivty.TransferClickHandler listener;

        /**
         * Returns null for a null handler so the result can go straight to setOnClickListener.
         */
        public TransferClickListener setListener(final QuestionTransferActivty.TransferClickHandler listener) {
            this.listener = listener;
            if (listener == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(final View view) {
            this.listener.onAssignClick(view);
        }
    }
}
