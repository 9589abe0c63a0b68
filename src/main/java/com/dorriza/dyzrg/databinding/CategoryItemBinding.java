/*
 * Binds a Resident to a list-item layout of three text views, filling them with the resident's
 * first name, area and name. Callers pass the resident through setCategory or setVariable with id
 * 10. Either one sets a dirty bit and asks the base class for a rebind, and executeBindings later
 * copies the values into the views. The dirtyFlags field is shared between the setters and
 * executeBindings and is only read or written under the instance lock.
 */
package com.dorriza.dyzrg.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorriza.dyzrg.model.Resident;

public class CategoryItemBinding extends ViewDataBinding {
    
    private final RelativeLayout rootLayout;
    public final TextView nameView;
    private final TextView areaView;
    public final TextView firstNameView;
    private Resident category;
    /**
     * Starts at -1, with every bit set, but the constructor's invalidateAll replaces it with 0x2
     * before any binding runs. Bit 0x1 marks a new resident and bit 0x2 a full refresh.
     */
    private long dirtyFlags =  -1;
    private static final IncludedLayouts sIncludes =  null;
    private static final SparseIntArray sViewsWithIds =  null;
    
    public CategoryItemBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // Collects the layout's four bound views into an array by index. The casts below depend on
        // each index holding the expected view type, or they throw ClassCastException.
        final Object[] views = mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds);
        this.rootLayout =  ((RelativeLayout) views[0]);
        this.rootLayout.setTag( null);
        this.areaView =  ((TextView) views[3]);
        this.areaView.setTag( null);
        this.firstNameView =  ((TextView) views[1]);
        this.firstNameView.setTag( null);
        this.nameView =  ((TextView) views[2]);
        this.nameView.setTag( null);
        setRootTag(view);
        invalidateAll();
    }
    
    public static CategoryItemBinding bind(final View view,  final DataBindingComponent bindingComponent) {
        // A null tag or any other string fails equals, so only a root inflated from the matching
        // layout is accepted. Otherwise a RuntimeException names the tag it found.
        if (!"layout/view_item_category_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:"  + view.getTag());
        }
        return new CategoryItemBinding(bindingComponent, view);
    }
    
    public void setCategory( final Resident category) {
        this.category =  category;
        synchronized(this) {
            this.dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    
    @Override
    public boolean setVariable(final int variableId,  final Object variable) {
        switch (variableId) {
            case 10 :
                setCategory( ((Resident) variable));
                return true;
        }
        return false;
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId,  final Object object,  final int fieldId) {
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final Resident category =  this.category;
        java.lang.String categoryFirstName =  null;
        java.lang.String categoryArea =  null;
        java.lang.String categoryName =  null;
        // Mask 0x3 covers both the setter bit and the full-refresh bit, so either one refreshes
        // all three views. With a null resident the three strings stay null and are written as
        // null text.
        if ((dirtyFlags & 0x3) != 0) {
            if (category != null) {
                categoryFirstName = category.getFirstName();
                categoryArea = category.getArea();
                categoryName = category.name;
            }
        }
        if ((dirtyFlags & 0x3) != 0) {
            TextViewBindingAdapter.setText(this.areaView,  categoryArea);
            TextViewBindingAdapter.setText(this.firstNameView,  categoryFirstName);
            TextViewBindingAdapter.setText(this.nameView,  categoryName);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2;
        }
        requestRebind();
    }
}
