/*
 * Binds a Category to a single TextView, the layout's root, showing the category's name.
 * setCategory, or setVariable with id 10, stores the object, sets dirty bit 1 and requests a
 * rebind, while invalidateAll sets bit 2. executeBindings takes and clears the bits under the lock
 * and, when either bit is set, writes the name into the view. The name is read as a plain field
 * with no observer, so later edits to it show only after another set or invalidate.
 */
package com.dorriza.dyzrg.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.dorriza.dyzrg.model.Category;

public class CategoryQuestionBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;
    private final TextView categoryName;
    private Category category;
    private long bindingFlags;

    public CategoryQuestionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings;
        bindingFlags = -1L;
        bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        categoryName = (TextView) bindings[0];
        categoryName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static CategoryQuestionBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_category_question_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CategoryQuestionBinding(bindingComponent, view);
    }

    public void setCategory(Category category) {
        this.category = category;
        synchronized (this) {
            // Bit 1 marks the category as changed and is ORed in, so other pending bits are kept.
            bindingFlags |= 1;
        }
        // Tells observers of this binding that property 10 changed, the same id that setVariable
        // dispatches on.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 10:
                setCategory((Category) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String categoryName1;
        synchronized (this) {
            dirtyFlags = bindingFlags;
            bindingFlags = 0;
        }
        Category category1 = category;
        categoryName1 = null;
        // Mask 3 covers both the category bit and the full-invalidate bit. For example, after
        // setCategory the flags are 1, 1 & 3 is nonzero and the name is read, while a null
        // category leaves the text null.
        if ((dirtyFlags & 3L) != 0&& category1 != null) {
            categoryName1 = category1.name ;
        }
        if ((dirtyFlags & 3L) != 0) {
            TextViewBindingAdapter.setText(categoryName, categoryName1);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.bindingFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.bindingFlags = 2;
        }
        requestRebind();
    }

}
