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

/**
 * Binds one visit-record row: thumbnail, record time, names, and a delete button whose visibility
 * follows showDelete.
 */
public class HomeRecordItemBinding extends android.a.n
        implements android.a.b.a.a_2.a_3 {


    private static final b_2 sIncludes = null;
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
     * rebind. Starting at -1 keeps c() true until the first b().
     */
    private long dirtyFlags = -1L;
    private final View.OnClickListener clickListener;

    public HomeRecordItemBinding(android.a.d bindingComponent, View view) {
        super(bindingComponent, view, 0);
        final Object[] bindings = a(bindingComponent, view, 6, sIncludes, sViewsWithIds);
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
        a(view);
        this.clickListener = new android.a.b.a.a_2(this, 1);
        i();
    }

    @Override
    public boolean c() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void i() {
        synchronized (this) {
            // Only the full-rebind bit is set, so the next b() refreshes every view and attaches
            // the delete listener.
            dirtyFlags = 8L;
        }
        e();
    }

    @Override
    public boolean a(int variableId, Object variable) {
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
        super.e();
    }

    public void setClickHandler(HouseRecordActivity.DeleteClickHandler clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(4);
        super.e();
    }

    public void setShowDelete(Boolean showDelete) {
        this.showDelete = showDelete;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(9);
        super.e();
    }

    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void b() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final VisitRecord visitRecord = this.visitRecord;
        String recordTime = null;
        String thumbPhotoThumbView = null;
        String firstName = null;
        String getNameResidentopt0 = null;
        final HouseRecordActivity.DeleteClickHandler clickHandler = this.clickHandler;
        final Boolean showDelete = this.showDelete;
        boolean rightShowDelete = false;

        // Mask 9 matches a new record or a full rebind. If the record is null, all four values
        // stay null, and buildUrl still runs with a null thumbnail path.
        if ((dirtyFlags & 9L) != 0) {
            if (visitRecord != null) {
                // read visitRecord.recordTime
                recordTime = visitRecord.getRecordTime();
                // read visitRecord.thumbPhoto
                thumbPhotoThumbView = visitRecord.thumbPhoto;
                // read visitRecord.firstName
                firstName = visitRecord.getFirstName();
                // read visitRecord.resident
                final Resident resident = visitRecord.resident;

                // A record without a resident leaves the resident name null.
                if (resident != null) {
                    // read visitRecord.resident.name
                    getNameResidentopt0 = resident.name;
                }
            }
            // read ApiClient.buildUrl(visitRecord.thumbPhoto)
            thumbPhotoThumbView = ApiClient.buildUrl(thumbPhotoThumbView);
        }
        // Mask 12 matches a showDelete change or a full rebind. The gone flag is the inverse of
        // showDelete, so the button is hidden unless delete is to be shown.
        if ((dirtyFlags & 12L) != 0) {
            // read !showDelete
            rightShowDelete = android.a.f.a(Boolean.valueOf(!android.a.f.a(showDelete)));
            if ((dirtyFlags & 12L) != 0) {
                ViewBindingAdapter.setGone(this.deleteButton, rightShowDelete);
            }
        }
        // The listener object is fixed, so it is attached only on a full rebind. A new
        // clickHandler needs no rebind, since the listener reads it at click time.
        if ((dirtyFlags & 8L) != 0) {
            this.deleteButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 9L) != 0) {
            // img_ph_sqare is the placeholder passed along with the thumbnail URL.
            ImageLoader.loadImage(this.thumbView, thumbPhotoThumbView, a(this.thumbView, R.drawable.img_ph_sqare));
            android.a.a.b_2.a(this.recordTimeView, recordTime);
            android.a.a.b_2.a(this.firstNameView, firstName);
            android.a.a.b_2.a(this.residentNameView, getNameResidentopt0);

        }

    }

    public static HomeRecordItemBinding bind(View view, android.a.d bindingComponent) {
        // Rejects a view whose tag is null or names another layout.
        if (!"layout/view_item_homerecord_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeRecordItemBinding(bindingComponent, view);
    }

    // Listener Stub Implementations
    // callback impls
    @Override
    public final void a(int sourceId, android.view.View view) {
        // localize variables for thread safety
        // visitRecord
        final VisitRecord visitRecord = this.visitRecord;
        // callback
        final HouseRecordActivity.DeleteClickHandler handler = clickHandler;

        // Without a handler the click does nothing. The record handed over may be null.
        if (handler != null) {
            handler.onDeleteClick(view, visitRecord);
        }
    }
}
