/*
 * Binds a visit-record row that has a delete button. Three setters store a record, a delete
 * handler or a show-delete flag, OR bit 1, 2 or 4 into dirtyFlags under the object's lock and
 * request a rebind. executeBindings takes and clears the mask and fills the thumbnail and three
 * texts for a new record or a full rebind. It sets the delete button's visibility for a new flag
 * or a full rebind, and attaches the click listener only on a full rebind. A delete click hands
 * the current record to the current handler.
 */
package com.dorriza.dyzrg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorriza.base.network.ApiClient;
import com.dorriza.base.ui.binding.ImageLoader;
import com.dorriza.base.ui.binding.ViewBindingAdapter;
import com.dorriza.dyzrg.R;
import com.dorriza.dyzrg.model.Resident;
import com.dorriza.dyzrg.model.VisitRecord;
import com.dorriza.dyzrg.ui.acitivies.house.HouseRecordActivity;

public class HomeRecordItemBinding extends android.databinding.ViewDataBinding
        implements android.databinding.generated.callback.OnClickListener.Listener {


    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final ImageView deleteButton;
    public final ImageView thumbView;
    private final RelativeLayout rootLayout;
    public final TextView firstNameView;
    private final TextView recordTimeView;
    public final TextView residentNameView;

    private VisitRecord visitRecord;
    private HouseRecordActivity.DeleteClickHandler clickHandler;
    private Boolean showDelete;

    /**
     * The bits are 1 for visitRecord, 2 for clickHandler, 4 for showDelete and 8 for a full
     * rebind. Starting at -1 keeps hasPendingBindings() true until the first executeBindings().
     */
    private long dirtyFlags = -1L;
    private final View.OnClickListener clickListener;

    public HomeRecordItemBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // mapBindings fills six slots from the layout's binding tags: index 0 is the root
        // RelativeLayout, 1 to 3 the three texts, 4 the thumbnail and 5 the delete button.
        final Object[] bindings = mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds);
        this.deleteButton = (ImageView) bindings[5];
        this.deleteButton.setTag(null);
        this.thumbView = (ImageView) bindings[4];
        this.thumbView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recordTimeView = (TextView) bindings[3];
        this.recordTimeView.setTag(null);
        this.firstNameView = (TextView) bindings[1];
        this.firstNameView.setTag(null);
        this.residentNameView = (TextView) bindings[2];
        this.residentNameView.setTag(null);
        setRootTag(view);
        // One listener with source id 1 serves the delete button and forwards to
        // _internalCallbackOnClick.
        this.clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // The constructor ends with a full-rebind request so the first executeBindings covers
        // every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock the setters and executeBindings use to change the mask.
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-rebind bit is set, so the next executeBindings() refreshes every view
            // and attaches the delete listener.
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 10:
                setVisitRecord((VisitRecord) variable);
                break;
            case 4:
                setClickHandler((HouseRecordActivity.DeleteClickHandler) variable);
                break;
            case 9:
                setShowDelete((Boolean) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setVisitRecord(VisitRecord visitRecord) {
        this.visitRecord = visitRecord;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    public void setClickHandler(HouseRecordActivity.DeleteClickHandler clickHandler) {
        // No branch of executeBindings tests bit 2, so a new handler changes no view; the click
        // path reads clickHandler at click time instead.
        this.clickHandler = clickHandler;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public void setShowDelete(Boolean showDelete) {
        // The Boolean may be null; executeBindings treats null as false.
        this.showDelete = showDelete;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the mask in one locked step means setters that run during this pass
        // mark the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final VisitRecord visitRecord = this.visitRecord;
        String recordTime = null;
        String visitRecordThumbPhoto = null;
        String firstName = null;
        String residentName = null;
        final HouseRecordActivity.DeleteClickHandler clickHandler = this.clickHandler;
        final Boolean showDelete = this.showDelete;
        boolean deleteButtonHidden = false;

        // Mask 9 is bit 1 or bit 8: a new record or a full rebind. setShowDelete alone gives 4 & 9
        // = 0 and leaves the texts and image untouched.
        if ((dirtyFlags & 9L) != 0) {
            // With a null record, or a record without a resident, the matching texts stay null.
            if (visitRecord != null) {
                // read visitRecord.recordTime
                recordTime = visitRecord.getRecordTime();
                // read visitRecord.thumbPhoto
                visitRecordThumbPhoto = visitRecord.thumbPhoto;
                // read visitRecord.firstName
                firstName = visitRecord.getFirstName();
                // read visitRecord.resident
                final Resident resident = visitRecord.resident;

                if (resident != null) {
                    // read visitRecord.resident.name
                    residentName = resident.name;
                }
            }
            // read ApiClient.buildUrl(visitRecord.thumbPhoto)
            visitRecordThumbPhoto = ApiClient.buildUrl(visitRecordThumbPhoto);
        }
        // Mask 12 is bit 4 or bit 8. safeUnbox turns a null flag into false, so null or false
        // gives deleteButtonHidden true and the button is gone; only true shows it.
        if ((dirtyFlags & 12L) != 0) {
            // read !showDelete
            deleteButtonHidden = android.databinding.DynamicUtil.safeUnbox(Boolean.valueOf(!android.databinding.DynamicUtil.safeUnbox(showDelete)));
            if ((dirtyFlags & 12L) != 0) {
                ViewBindingAdapter.setGone(this.deleteButton, deleteButtonHidden);
            }
        }
        // Only a full rebind attaches the listener, and the constructor's invalidateAll supplies
        // one.
        if ((dirtyFlags & 8L) != 0) {
            this.deleteButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 9L) != 0) {
            // A drawable resolved through the thumb view is passed alongside the URL; the call
            // runs even when that URL was built from a null photo.
            ImageLoader.load(this.thumbView, visitRecordThumbPhoto, getDrawableFromResource(this.thumbView, R.drawable.img_ph_sqare));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.recordTimeView, recordTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.firstNameView, firstName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.residentNameView, residentName);

        }

    }

    public static HomeRecordItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag string; any other tag, including null, throws.
        if (!"layout/view_item_homerecord_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeRecordItemBinding(bindingComponent, view);
    }

    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        // localize variables for thread safety
        // visitRecord
        final VisitRecord visitRecord = this.visitRecord;
        // callback
        final HouseRecordActivity.DeleteClickHandler handler = clickHandler;

        // A missing handler drops the click; the record is passed as it is and may be null.
        if (handler != null) {
            handler.onDeleteClick(view, visitRecord);
        }
    }
}
