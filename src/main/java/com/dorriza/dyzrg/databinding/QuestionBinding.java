/*
 * Binds the question screen layout to a QuestionActivity.QuestionMessageHandler, whose only use
 * here is as the click target of ivClickable. setHandler sets bit 1, and executeBindings rebuilds
 * the listener when bit 1 or the initial bit 2 is pending. The back button, tab layout and view
 * pager are exposed as public fields for outside code, and no observable field is registered.
 */
package com.dorriza.dyzrg.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorriza.base.ui.components.FixedViewPager;
import com.dorriza.dyzrg.R;
import com.dorriza.dyzrg.ui.acitivies.question.QuestionActivity;

public class QuestionBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * ivBack, tabLayout and viewpager are found by id in slots 2 to 4; the root and ivClickable
     * are tagged views in slots 0 and 1.
     */
    private static final SparseIntArray sViewsWithIds;
    public final ImageView ivBack;
    public final TabLayout tabLayout;
    public final FixedViewPager viewPager;
    private QuestionActivity.QuestionMessageHandler handler;
    /**
     * Created on the first pass that has a handler and reused afterwards.
     */
    private QuestionClickListener clickListener;
    private long dirtyFlags;
    private final LinearLayout llRoot;
    private final ImageView ivClickable;

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.ivBack, 2);
        QuestionBinding.sViewsWithIds.put(R.id.tabLayout, 3);
        QuestionBinding.sViewsWithIds.put(R.id.viewpager, 4);
    }

    public QuestionBinding(final DataBindingComponent bindingComponent, final View view) {
        // 0 observable slots, so onFieldChange never has anything to handle.
        super(bindingComponent, view, 0);
        this.dirtyFlags = -1L;
        final Object[] os = ViewDataBinding.mapBindings(bindingComponent, view, 5, QuestionBinding.sIncludes, QuestionBinding.sViewsWithIds);
        this.ivBack = (ImageView)os[2];
        this.llRoot = (LinearLayout)os[0];
        this.llRoot.setTag((Object)null);
        this.ivClickable = (ImageView)os[1];
        this.ivClickable.setTag((Object)null);
        this.tabLayout = (TabLayout)os[3];
        this.viewPager = (FixedViewPager)os[4];
        this.setRootTag(view);
        // Sets bit 2 so the first pass sets ivClickable's listener even before a handler exists.
        this.invalidateAll();
    }

    public static QuestionBinding bind(final View view, final DataBindingComponent bindingComponent) {
        // Any root without this layout's tag ends in a RuntimeException naming the tag.
        if ("layout/activity_question_0".equals(view.getTag())) {
            return new QuestionBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Stores the handler first so the requested rebind sees it; 4 is the id setVariable accepts.
     */
    public void setHandler(final QuestionActivity.QuestionMessageHandler handler) {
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
                this.setHandler((QuestionActivity.QuestionMessageHandler)variable);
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
        final QuestionActivity.QuestionMessageHandler handler = this.handler;
        QuestionClickListener setListener = null;
        // 0x3 is handler or initial. With no handler, setListener stays null and the click
        // listener below is removed.
        if ((dirtyFlags & 0x3L) != 0x0L && handler != null) {
            if (this.clickListener == null) {
                this.clickListener = new QuestionClickListener();
            }
            // For a non-null handler this returns the reused wrapper itself.
            setListener = this.clickListener.setListener(handler);
        }
        if ((0x3L & dirtyFlags) != 0x0L) {
            this.ivClickable.setOnClickListener((View.OnClickListener)setListener);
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
            // Replaces all bits with 2, which lies in the 0x3 mask, so the next pass resets the
            // listener.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    /**
     * Forwards clicks to onMessageClick on the handler last given to setListener.
     */
    public static class QuestionClickListener implements View.OnClickListener {
        private QuestionActivity.QuestionMessageHandler listener;

        /**
         * Returns null for a null handler so the caller can pass the result straight to
         * setOnClickListener.
         */
        public QuestionClickListener setListener(final QuestionActivity.QuestionMessageHandler listener) {
            this.listener = listener;
            if (listener == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(final View view) {
            this.listener.onMessageClick(view);
        }
    }
}
