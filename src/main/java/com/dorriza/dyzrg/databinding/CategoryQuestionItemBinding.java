/*
 * Binds a Category to a list item with a single text view that shows the category's name field.
 * setQuestion, or setVariable with id 10, stores the category, sets dirty bit 0x1 and requests a
 * rebind. executeBindings later takes and clears the dirty bits under the instance lock and writes
 * the name. The constructor calls invalidateAll, which sets bit 0x2, so the first pass writes the
 * view even when no category has been set.
 */
package com.dorriza.dyzrg.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.dorriza.dyzrg.model.Category;

public class CategoryQuestionItemBinding extends ViewDataBinding {
    
    private final TextView nameView;
    private Category question;
    private long dirtyFlags =  -1;
    private static final IncludedLayouts sIncludes =  null;
    private static final SparseIntArray sViewsWithIds =  null;
    
    public CategoryQuestionItemBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        final Object[] views = mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds);
        this.nameView =  ((TextView) views[0]);
        this.nameView.setTag( null);
        setRootTag(view);
        invalidateAll();
    }
    
    public static CategoryQuestionItemBinding bind(final View view,  final DataBindingComponent bindingComponent) {
        if (!"layout/view_item_category_question_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:"  + view.getTag());
        }
        return new CategoryQuestionItemBinding(bindingComponent, view);
    }
    
    public void setQuestion( final Category question) {
        this.question =  question;
        synchronized(this) {
            this.dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    
    @Override
    public boolean setVariable(final int variableId,  final Object variable) {
        // Only id 10 is accepted, and any other id returns false to tell the caller the variable
        // does not belong here. A value that is not a Category throws ClassCastException.
        switch (variableId) {
            case 10 :
                setQuestion( ((Category) variable));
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
        // Copying and zeroing the flags in one locked step matters: a setQuestion call that lands
        // while the view is being written sets a fresh bit and triggers another pass instead of
        // being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final Category question =  this.question;
        java.lang.String questionName =  null;
        if ((dirtyFlags & 0x3) != 0) {
            if (question != null) {
                questionName = question.name;
            }
        }
        if ((dirtyFlags & 0x3) != 0) {
            TextViewBindingAdapter.setText(this.nameView,  questionName);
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
