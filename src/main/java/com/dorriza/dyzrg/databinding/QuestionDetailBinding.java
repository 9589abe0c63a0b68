/*
 * Keeps activity_question_detail's views in step with two variables, a data handler and an actions
 * object. Each setter records a dirty bit and requests a rebind. executeBindings then runs only
 * the blocks whose mask those bits hit: it passes both variables down to the two footer bindings
 * and switches which footer shows. isShowSolved is watched as observable field 0, so a change to
 * its value alone reruns the visibility block.
 */
package com.dorriza.dyzrg.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dorriza.dyzrg.R;
import com.dorriza.dyzrg.ui.acitivies.question.QuestionDetailActivity;

/**
 * Binds activity_question_detail: the list of comments and the two included footers, which get
 * the screen's data handler and its actions. The first footer shows for a solved or closed
 * trouble (dataHandler.isShowSolved), the second one otherwise.
 */
public class QuestionDetailBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds = null;

    static {
        // There are four bindings in all; the root, index 0, includes the two footer layouts,
        // whose bindings go to slots 2 and 3.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"view_footer_qdetail", "view_footer_qdetail2"},
                new int[]{2, 3}, new int[]{R.layout.view_footer_qdetail, R.layout.view_footer_qdetail2});
    }

    private final LinearLayout rootLayout;
    public final ListView listView;
    public final QuestionFooterDetailBinding footer;
    public final QuestionFooterDetail2Binding footer2;
    private QuestionDetailActivity.DataHandler dataHandler;
    private QuestionDetailActivity.QuestionActions clickHandler;
    /**
     * Bit 0x1 marks a new data handler, 0x2 new actions, 0x4 a full rebind and 0x8 a change of
     * dataHandler.isShowSolved.
     */
    private long dirtyFlags = -1;

    public QuestionDetailBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, local field 0, which holds isShowSolved.
        super(bindingComponent, root, 1);
        // Slot 0 is the root LinearLayout, 1 the list, and 2 and 3 the footer bindings.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.listView = (ListView) bindings[1];
        this.listView.setTag(null);
        this.footer = (QuestionFooterDetailBinding) bindings[2];
        setContainedBinding(this.footer);
        this.footer2 = (QuestionFooterDetail2Binding) bindings[3];
        setContainedBinding(this.footer2);
        setRootTag(root);
        invalidateAll();
    }

    public static QuestionDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_question_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new QuestionDetailBinding(bindingComponent, view);
    }

    public void setDataHandler(QuestionDetailActivity.DataHandler dataHandler) {
        this.dataHandler = dataHandler;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        // 7 is the value of BR.dataHandler, as 4 below is of BR.presenter; setVariable maps the
        // same ids.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public void setClickHandler(QuestionDetailActivity.QuestionActions clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            dirtyFlags |= 0x2;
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
        // Field 0 is isShowSolved, and fieldId 0 (BR._all) is what ObservableField.set reports, so
        // any new value marks 0x8.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        // Copying and then clearing under the lock means that a setter running during binding
        // leaves a fresh bit for the next pass instead of losing it.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        // 0x5 means a new handler (0x1) or a full rebind (0x4).
        if ((flags & 0x5) != 0) {
            this.footer.setDataHandler(dataHandler);
            this.footer2.setDataHandler(dataHandler);
        }
        // 0xD adds 0x8. For example, isShowSolved.set(true) alone gives flags 0x8, which skips the
        // other blocks, shows footer and hides footer2. updateRegistration moves the listener to
        // the current handler's field. With no handler the listener is dropped and safeUnbox turns
        // null into false, so footer2 shows.
        if ((flags & 0xD) != 0) {
            ObservableField<Boolean> isShowSolved = dataHandler == null ? null : dataHandler.isShowSolved;
            updateRegistration(0, isShowSolved);
            boolean solved = DynamicUtil.safeUnbox(isShowSolved == null ? null : isShowSolved.get());
            this.footer.getRoot().setVisibility(solved ? View.VISIBLE : View.GONE);
            this.footer2.getRoot().setVisibility(solved ? View.GONE : View.VISIBLE);
        }
        if ((flags & 0x6) != 0) {
            this.footer.setPresenter(clickHandler);
            this.footer2.setPresenter(clickHandler);
        }
        // The footers' own pending bindings run in this pass, so their content updates together
        // with the visibility.
        executeBindingsOn(footer);
        executeBindingsOn(footer2);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either footer counts too.
        return footer.hasPendingBindings() || footer2.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 replaces any other bits, which is enough because every mask in executeBindings
            // contains 0x4.
            dirtyFlags = 0x4;
        }
        footer.invalidateAll();
        footer2.invalidateAll();
        requestRebind();
    }
}
