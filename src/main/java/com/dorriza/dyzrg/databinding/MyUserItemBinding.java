/*
 * Binds a resident row of three texts. setResident stores the resident, ORs bit 1 into mDirtyFlags
 * under the object's lock, notifies and requests a rebind; invalidateAll sets bit 2. When either
 * bit is set, executeBindings takes and clears the mask and writes the area, first-name and name
 * texts. There are no images or clicks.
 */
package com.dorriza.dyzrg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorriza.dyzrg.model.Resident;

public class MyUserItemBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    private final RelativeLayout rootLayout;
    private final TextView areaText;
    public final TextView firstNameText;
    public final TextView nameText;
    private Resident resident;

    /**
     * Bit 1 marks a new resident and bit 2 a full rebind. Starting at -1 keeps hasPendingBindings()
     * true until the first executeBindings() clears it.
     */
    private long mDirtyFlags = -1L;

    public MyUserItemBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // Four slots come from the layout's binding tags: 0 the root, 1 the first name, 2 the name
        // and 3 the area.
        final Object[] bindings = mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.areaText = (TextView) bindings[3];
        this.areaText.setTag(null);
        this.firstNameText = (TextView) bindings[1];
        this.firstNameText.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        // setRootTag records this binding on the root view so it can be found from that view
        // later.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the lock that setResident and executeBindings also use.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-rebind bit is set, so the next executeBindings() writes all three
            // texts.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 10:
                setResident((Resident) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setResident(Resident resident) {
        // The field is written before the bit so the rebind that follows reads this resident.
        this.resident = resident;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed fields are passed to super, so only the setter and invalidateAll start a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the mask in one locked step keeps a setResident call made during
        // this pass for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String residentFirstName = null;
        final Resident resident = this.resident;
        String residentName = null;
        String residentArea = null;

        // Mask 3 is bit 1 or bit 2, so both a new resident and a full rebind pass.
        if ((dirtyFlags & 3L) != 0) {
            // With a null resident all three texts are set to null.
            if (resident != null) {
                // read Resident.firstName
                residentFirstName = resident.getFirstName();
                // read Resident.area
                residentArea = resident.getArea();
                // read Resident.name
                residentName = resident.name;
            }
        }
        if ((dirtyFlags & 3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.areaText, residentArea);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.firstNameText, residentFirstName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, residentName);
        }
    }

    public static MyUserItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag string; any other tag, including null, throws.
        if (!"layout/view_item_myuser_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyUserItemBinding(bindingComponent, view);
    }
}
