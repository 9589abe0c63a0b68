/*
 * Binds a home-menu row to a menu item and a click handler. setMenuItem and setCallback store
 * their value, OR a bit into mDirtyFlags under the object's lock and request a rebind.
 * executeBindings later takes and clears that mask. When the item bit or the full-rebind bit is
 * set, it writes the icon, title, count text and count visibility. It attaches the shared click
 * listener only on a full rebind, and a click reads the handler and item current at that moment.
 */
package com.dorriza.dyzrg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorriza.base.ui.binding.ImageLoader;
import com.dorriza.base.ui.binding.ViewBindingAdapter;
import com.dorriza.dyzrg.model.Statistics;
import com.dorriza.dyzrg.ui.acitivies.MainActivity;
import com.dorriza.dyzrg.ui.adapter.HomeMenuAdapter;

/**
 * Binds one home menu entry: icon, title and a message count. Clicks on the count go to the click
 * handler.
 */
public class HomeItemBinding extends android.databinding.ViewDataBinding
        implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    private final FrameLayout container;
    private final ImageView iconView;
    private final TextView titleView;
    private final TextView countView;
    private Statistics statistics;
    private HomeMenuAdapter.MenuItem menuItem;
    private MainActivity.ClickHandler clickHandler;

    /**
     * Bit 1 marks a new menuItem, bit 2 a new callback and bit 8 a full rebind. Starting at -1
     * keeps hasPendingBindings() true until the first executeBindings() clears it.
     */
    private long mDirtyFlags = -1L;
    private final android.view.View.OnClickListener mCallback;

    public HomeItemBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // mapBindings fills a four-slot array from the layout's binding tags; the casts below
        // assume the root FrameLayout at index 0, then the icon, title and count views at 1 to 3.
        final Object[] bindings = mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds);
        this.container = (FrameLayout) bindings[0];
        // Each view's tag is cleared once mapBindings has used it to find the view.
        this.container.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.countView = (TextView) bindings[3];
        this.countView.setTag(null);
        // setRootTag records this binding on the root view so it can be found from that view
        // later.
        setRootTag(view);
        // One listener instance with source id 1 is shared; its clicks arrive at
        // _internalCallbackOnClick with sourceId 1.
        this.mCallback = new android.databinding.generated.callback.OnClickListener(this, 1);
        // This leaves only bit 8 set, so the first executeBindings() also attaches the click
        // listener.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The mask is read under the same lock that the setters and executeBindings use to change
        // it.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops pending bits 1 and 2. That is harmless: bit 8
            // alone passes the mask of 9 in executeBindings, so the item is still re-read.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 3:
                setResident((Statistics) variable);
                break;
            case 4:
                setCallback((MainActivity.ClickHandler) variable);
                break;
            case 10:
                setMenuItem((HomeMenuAdapter.MenuItem) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setResident(Statistics Resident) {
        this.statistics = Resident;
    }

    public void setMenuItem(HomeMenuAdapter.MenuItem menuItem) {
        // The field is written before the dirty bit so the rebind that follows reads the new item.
        this.menuItem = menuItem;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    public void setCallback(MainActivity.ClickHandler callback) {
        // No branch of executeBindings tests bit 2, so a new handler alone changes no view. The
        // click path reads clickHandler when the click happens, so the new handler takes effect at
        // once.
        this.clickHandler = callback;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the mask in one locked step means a setter that runs during this
        // pass sets bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String countText = null;
        int image = 0;
        String nameString = null;
        boolean showCount = false;
        // Locals hold the variables once so every view in this pass is written from the same item.
        final HomeMenuAdapter.MenuItem menuItem = this.menuItem;
        final MainActivity.ClickHandler handler = this.clickHandler;

        // Mask 9 is bit 1 or bit 8: a new item or a full rebind. A dirty value of 2 from
        // setCallback alone gives 2 & 9 = 0 and skips this block.
        if ((dirtyFlags & 9L) != 0) {
            int count = 0;

            // With a null item the defaults stay: null title, image 0 and count 0.
            if (menuItem != null) {
                // read menuItem.title
                nameString = menuItem.title;
                // read menuItem.count
                count = menuItem.count;
                // read menuItem.iconRes
                image = menuItem.iconRes;
            }
            // A count of 3 gives the text "3" and a visible count; 0 or less gives "0" with
            // showCount false, so the count is hidden.
            countText = String.valueOf(count);
            showCount = count > 0;
        }
        if ((dirtyFlags & 9L) != 0) {
            ImageLoader.setImageResource(this.iconView, image);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, nameString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.countView, countText);
            ViewBindingAdapter.setVisible(this.countView, showCount);
        }
        // Only a full rebind attaches the listener; the constructor's invalidateAll guarantees one
        // before the first bind.
        if ((dirtyFlags & 8L) != 0) {
            this.countView.setOnClickListener(mCallback);
        }
    }

    public static HomeItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag string; any other tag, including null, throws with
        // the tag found.
        if (!"layout/view_item_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeItemBinding(bindingComponent, view);
    }

    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        // localize variables for thread safety
        // menu
        final HomeMenuAdapter.MenuItem menu = menuItem;
        // callback
        final MainActivity.ClickHandler handler = clickHandler;
        // Without a handler the click is dropped; the item is passed as it is and may be null.
        if (handler != null) {
            handler.onEntryClick(view, menu);
        }
    }
}
