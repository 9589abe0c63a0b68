/*
 * Binds the post screen's comment box two ways to the data handler's comment holder and exposes
 * the other views for the screen code. Setting the handler, or a change in the holder, ORs a bit
 * into mDirtyFlags. executeBindings() then clears the bits, registers the holder again under local
 * id 0, and writes its value into etComment. Typed text flows back through mCommentListener, which
 * is attached only on a full rebind and calls set on the holder.
 */
package com.dorriza.dyzrg.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.dorriza.dyzrg.R;
import com.dorriza.dyzrg.ui.acitivies.dynamic.DynamicActivity;
import com.dorriza.dyzrg.ui.component.MyRelativeLayout;

public class MyPostActivityBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    public final EditText etComment;

    /**
     * Inside the constructor the parameter of the same name hides this field, so only this.root
     * refers to the field there.
     */
    public final com.dorriza.dyzrg.ui.component.MyRelativeLayout root;

    public final FrameLayout flComment;

    public final ListView lvComment;

    public final PtrClassicFrameLayout pullRefresh;

    public final TextView tvSend;

    private DynamicActivity.DataHandler mDataHandler;

    // dirty bits: 0x1 comment, 0x2 data handler, 0x4 all
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        sViewsWithIds = new android.util.SparseIntArray();
        // These four views are found by id at slots 2 to 5, so they keep their tags. etComment and
        // the root are found by binding tag.
        sViewsWithIds.put(R.id.flComment, 2);
        sViewsWithIds.put(R.id.tvSend, 3);
        sViewsWithIds.put(R.id.pullRefresh, 4);
        sViewsWithIds.put(R.id.lvComment, 5);
    }

    public MyPostActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One local field id, 0, is reserved for the comment holder that onFieldChange handles.
        super(bindingComponent, root, 1);
        // Six slots, because the highest index in sViewsWithIds is 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.etComment = (EditText) bindings[1];
        this.etComment.setTag(null);
        this.flComment = (FrameLayout) bindings[2];
        this.lvComment = (ListView) bindings[5];
        this.pullRefresh = (PtrClassicFrameLayout) bindings[4];
        this.root = (MyRelativeLayout) bindings[0];
        this.root.setTag(null);
        this.tvSend = (TextView) bindings[3];
        // Receives the View parameter, not the field.
        setRootTag(root);
        // Sets the single full-rebind bit 0x4, which both masks in executeBindings() include.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-rebind bit 0x4, which every mask in executeBindings() tests.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    /**
     * Field id 0 sets bit 0x1 and returns true so the base class requests a rebind. Any other id
     * is ignored.
     */
    private boolean onChangeDataHandlerComment(android.databinding.ObservableField<String> DataHandlerComment, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 0 is the only registration made, in executeBindings(). Other ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataHandlerComment((android.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Sets bit 0x2 and raises property 7, the id routed here by setVariable. Any other id
     * returns false there.
     */
    public void setDataHandler(DynamicActivity.DataHandler DataHandler) {
        this.mDataHandler = DataHandler;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        // Schedules a pass so the new handler's comment reaches etComment.
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 7 :
                setDataHandler((DynamicActivity.DataHandler) variable);
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataHandlerCommentGetValue = null;
        android.databinding.ObservableField<java.lang.String> dataHandlerComment = null;
        DynamicActivity.DataHandler dataHandler = mDataHandler;

        // 0x7 covers all three bits, so any change, whether to the holder, the handler or a full
        // rebind, reads the comment again. Worked example: a holder change gives 0x1, and 0x1 &
        // 0x7 = 0x1.
        if ((dirtyFlags & 0x7L) != 0) {



                if (dataHandler != null) {
                    // read DataHandler.comment
                    dataHandlerComment = dataHandler.comment;
                }
                // Registers the holder, or null, every time, so replacing the handler moves the
                // callback to the new holder.
                updateRegistration(0, dataHandlerComment);


                // A null holder leaves the text null, and etComment then gets null.
                if (dataHandlerComment != null) {
                    // read DataHandler.comment.getValue()
                    dataHandlerCommentGetValue = dataHandlerComment.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etComment, dataHandlerCommentGetValue);
        }
        // Only the full-rebind bit attaches the watcher, so it is added on invalidateAll() passes
        // and not on every comment change.
        if ((dirtyFlags & 0x4L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etComment, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mCommentListener);
        }
    }
    /**
     * Pushes the typed text into the holder through set(). When the new value differs by
     * reference, the holder notifies its callbacks, including this binding under local id 0, which
     * sets bit 0x1 and schedules a pass that writes the value back into etComment.
     */
    private android.databinding.InverseBindingListener mCommentListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of DataHandler.comment.getValue()
            //         is DataHandler.comment.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etComment);
            // DataHandler
            DynamicActivity.DataHandler dataHandler = mDataHandler;
            // DataHandler != null
            boolean dataHandlerJavaLangObjectNull = false;
            // DataHandler.comment
            android.databinding.ObservableField<java.lang.String> dataHandlerComment = null;
            // DataHandler.comment != null
            boolean dataHandlerCommentJavaLangObjectNull = false;



            // A missing handler or holder ends the callback and drops the typed text.
            dataHandlerJavaLangObjectNull = (dataHandler) != (null);
            if (dataHandlerJavaLangObjectNull) {


                dataHandlerComment = dataHandler.comment;

                dataHandlerCommentJavaLangObjectNull = (dataHandlerComment) != (null);
                if (dataHandlerCommentJavaLangObjectNull) {




                    dataHandlerComment.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Accepts only a root view tagged with this layout's tag; any other tag, including null,
     * throws.
     */
    public static MyPostActivityBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_mypost_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyPostActivityBinding(bindingComponent, view);
    }

}
