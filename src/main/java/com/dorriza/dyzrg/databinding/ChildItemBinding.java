/*
 * Binds a list child row to a User and a checked flag. Setters record which input changed as a bit
 * in bindingFlags and request a rebind. executeBindings later copies the user's last name, job and
 * name into three TextViews and passes the checked state to the avatar image. Bit 0x1 marks item,
 * 0x2 marks checked and 0x4 forces a full refresh, and only views whose bits are set are touched.
 * bind rejects any root view whose tag is not the expected layout tag.
 */
package com.dorriza.dyzrg.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorriza.base.ui.binding.ViewBindingAdapter;
import com.dorriza.dyzrg.model.User;

public class ChildItemBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes =
            null;
    private static final SparseIntArray sViewsWithIds =
            null;



    // variables
    private User item;
    private boolean checked;

    // views
    public final ImageView avatarImage;
    private final RelativeLayout rootLayout;
    public final TextView lastNameText;
    public final TextView jobText;
    public final TextView nameText;

    /**
     * mapBindings collects five views into slots 0–4. Each tag is cleared after lookup, and
     * invalidateAll schedules the first full bind.
     */
    public ChildItemBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        final Object[] bindings = mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds);
        this.avatarImage = (ImageView) bindings[4];
        this.avatarImage.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.lastNameText = (TextView) bindings[1];
        this.lastNameText.setTag(null);
        this.jobText = (TextView) bindings[3];
        this.jobText.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        //noinspection PointlessBooleanExpression,ConstantConditions
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Sets bit 0x1 under the lock so the next pass refreshes only the three text views. 10 is the
     * property id that setVariable maps to item.
     */
    public void setItem(User item) {
        this.item = item;
        synchronized(this) {
            bindingFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    /**
     * Sets bit 0x2, which selects only the avatar update. 19 is the property id that setVariable
     * maps to checked.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
        synchronized(this) {
            bindingFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    /**
     * Unknown ids return false. Passing null for id 19 fails when the Boolean is unboxed, and a
     * non-User for id 10 fails on the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // variable ids: 10 = item, 19 = checked
        if (10 == variableId) {
            setItem((User) variable);
        }
        else if (19 == variableId) {
            setChecked((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Snapshots and clears the flags under the lock, so a setter called during this pass queues
     * another one. For example, after only setChecked the flags are 0x2: 0x2&0x5 is 0, so the
     * texts are left alone, while 0x2&0x6 is nonzero, so the avatar updates. After invalidateAll
     * the flags are 0x4, which matches both masks.
     */
    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = bindingFlags;
            bindingFlags = 0;
        }
        User itemJavaLangObjectNull = item;
        boolean checkedJavaLangObjectNull = checked;
        String itemLastName = null;
        String itemJob = null;

        String itemName = null;


        // With a null item the three strings stay null, so the text views are set to empty rather
        // than keeping the previous row's values.
        if ((flags & 0x5L) != 0 && itemJavaLangObjectNull != null) {
                // read item.lastName
                itemLastName = itemJavaLangObjectNull.getLastName();
                // read item.job
                itemJob = itemJavaLangObjectNull.job;
                // read item.name
                itemName = itemJavaLangObjectNull.name;
        }
        // batch finished
        if ((flags & 0x6L) != 0) {
            ViewBindingAdapter.setChecked(this.avatarImage, checkedJavaLangObjectNull);
        }
        if ((flags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.lastNameText, itemLastName);
            TextViewBindingAdapter.setText(this.jobText, itemJob);
            TextViewBindingAdapter.setText(this.nameText, itemName);
        }
    }

    /**
     * Starts with every bit set, until the constructor's invalidateAll narrows it to 0x4.
     */
    private long bindingFlags = -1L;

    public static ChildItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/view_eplv_child_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChildItemBinding(bindingComponent, view);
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
            this.bindingFlags = 0x4L;
        }
        requestRebind();
    }
}
