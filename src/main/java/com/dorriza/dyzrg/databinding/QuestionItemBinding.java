/*
 * Binds one question list row to a TroubleDetail item. It shows title, content, date, user name,
 * solved-status text and left drawable, urgency background and avatar, plus an expand icon whose
 * visibility follows the expanded flag. Each setter ORs a bit into mDirtyFlags and requests a
 * rebind. executeBindings refreshes the item views on an item change or full invalidation, and the
 * icon visibility on an expanded change or full invalidation. The expand icon's click returns
 * through _internalCallbackOnClick, which reads presenter and item at click time and passes them
 * to onQuestionClick.
 */
package com.dorriza.dyzrg.databinding;

import com.dorriza.base.network.ApiClient;
import com.dorriza.base.ui.binding.ImageLoader;
import com.dorriza.dyzrg.R;
import com.dorriza.base.ui.binding.ViewBindingAdapter;
import com.dorriza.dyzrg.ui.view.ViewBindings;

public class QuestionItemBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The two dividers have ids but no bindings; they sit at indices 9 and 10 and keep their
        // tags.
        sViewsWithIds.put(R.id.divider, 9);
        sViewsWithIds.put(R.id.divider2, 10);
    }

    // views
    public final de.hdodenhof.circleimageview.CircleImageView avatarImage;
    public final android.view.View topDivider;
    public final android.view.View bottomDivider;
    public final android.widget.ImageView urgencyIcon;
    public final android.widget.ImageView expandIcon;
    private final android.widget.FrameLayout contentFrame;
    private final android.widget.TextView dateText;
    public final android.widget.TextView contentText;
    public final android.widget.TextView userNameText;
    public final android.widget.TextView titleText;
    public final android.widget.TextView categoryText;
    // variables
    private com.dorriza.dyzrg.ui.acitivies.question.MyQuestionActivity.MyQuestionClickHandler presenter;
    /**
     * May be null; executeBindings then clears every text.
     */
    private com.dorriza.dyzrg.model.TroubleDetail item;
    private boolean expanded;
    // listeners
    private final android.view.View.OnClickListener expandClickListener;
    /**
     * Bits: 0x1 item, 0x2 presenter, 0x4 expanded, 0x8 full invalidation.
     */
    private long mDirtyFlags = -1L;

    public QuestionItemBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // No observable fields, so a change inside a TroubleDetail reaches the views only through
        // setItem or invalidateAll.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.avatarImage = (de.hdodenhof.circleimageview.CircleImageView) bindings[5];
        this.avatarImage.setTag(null);
        this.topDivider = (android.view.View) bindings[9];
        this.bottomDivider = (android.view.View) bindings[10];
        this.urgencyIcon = (android.widget.ImageView) bindings[1];
        this.urgencyIcon.setTag(null);
        this.expandIcon = (android.widget.ImageView) bindings[3];
        this.expandIcon.setTag(null);
        this.contentFrame = (android.widget.FrameLayout) bindings[0];
        this.contentFrame.setTag(null);
        this.dateText = (android.widget.TextView) bindings[7];
        this.dateText.setTag(null);
        this.contentText = (android.widget.TextView) bindings[4];
        this.contentText.setTag(null);
        this.userNameText = (android.widget.TextView) bindings[6];
        this.userNameText.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.categoryText = (android.widget.TextView) bindings[8];
        this.categoryText.setTag(null);
        setRootTag(root);
        // listeners
        expandClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids match notifyPropertyChanged in the three setters. For id 9 the value must be a
        // non-null Boolean because the cast unboxes it.
        boolean variableSet = true;
        if (4 == variableId) {
            setPresenter((com.dorriza.dyzrg.ui.acitivies.question.MyQuestionActivity.MyQuestionClickHandler) variable);
        } else if (9 == variableId) {
            setExpanded((boolean) variable);
        } else if (10 == variableId) {
            setItem((com.dorriza.dyzrg.model.TroubleDetail) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x2 is in no mask of executeBindings, so this only requests a rebind. Clicks still use
     * the new presenter because the callback reads the field when clicked.
     */
    public void setPresenter(com.dorriza.dyzrg.ui.acitivies.question.MyQuestionActivity.MyQuestionClickHandler presenter) {
        this.presenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Marks 0x4, which changes only expandIcon visibility.
     */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * Marks 0x1; mask 0x9 then reloads every item view.
     */
    public void setItem(com.dorriza.dyzrg.model.TroubleDetail item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemUserName = null;
        java.lang.String itemUserAvatarUrl = null;
        int expandIconVisibility;
        int itemSolvedStatusDrawable = 0;
        java.lang.String itemTitle = null;
        java.lang.String itemRecordTime = null;
        com.dorriza.dyzrg.model.TroubleDetail item = this.item;
        int itemUrgencyLevelFlag = 0;
        boolean expanded = this.expanded;
        java.lang.String itemContent = null;
        com.dorriza.dyzrg.model.User itemUser = null;
        java.lang.String itemSolvedStatusStr = null;


        // 0x9 is the item bit plus the full bit. A null item leaves the strings null and the ints
        // 0, and the avatar URL is built from null.
        if ((dirtyFlags & 0x9L) != 0) {


            if (item != null) {
                // read item.user
                itemUser = item.user;
                // read item.userName
                itemUserName = item.getUserName();
                // read item.categroyDrawable
                itemSolvedStatusDrawable = item.getSolvedStatusDrawable();
                // read item.title
                itemTitle = item.title;
                // read item.recordTime
                itemRecordTime = item.getRecordTime();
                // read item.urgencyLevelFlag
                itemUrgencyLevelFlag = item.getUrgencyLevelFlag();
                // read item.content
                itemContent = item.content;
                // read item.categroyStr
                itemSolvedStatusStr = item.getSolvedStatusStr();
            }

            // read item.user.thumbAvatar
            itemUserAvatarUrl = ApiClient.buildUrl(itemUser != null ? itemUser.thumbAvatar : null);
        }
        // 0xc is the expanded bit plus the full bit.
        if ((dirtyFlags & 0xcL) != 0) {
            if ((dirtyFlags & 0xcL) != 0) {
                if (expanded) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }

            // read expanded ? View.VISIBLE : View.INVISIBLE
            expandIconVisibility = (expanded) ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
        } else {
            // This 0 is reached only when 0xc is clear, and setVisibility below tests the same
            // mask, so it never reaches the view.
            expandIconVisibility = 0;
        }

        if ((dirtyFlags & 0x9L) != 0) {
            // The img_avatar drawable is handed to ImageLoader as the third argument, along with
            // the URL.
            ImageLoader.load(this.avatarImage, itemUserAvatarUrl, getDrawableFromResource(this.avatarImage, R.drawable.img_avatar));
            // The item's urgency flag int is passed to setBackgroundRes unchanged; for a null item
            // it is 0.
            ViewBindingAdapter.setBackgroundRes(this.urgencyIcon, itemUrgencyLevelFlag);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, itemRecordTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, itemContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.userNameText, itemUserName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.categoryText, itemSolvedStatusStr);
            // The item's solved-status drawable int becomes the category text's left drawable.
            ViewBindings.setDrawableLeft(this.categoryText, itemSolvedStatusDrawable);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Expanded shows the icon; collapsed makes it INVISIBLE, so it keeps its space in the
            // row.
            this.expandIcon.setVisibility(expandIconVisibility);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.expandIcon.setOnClickListener(expandClickListener);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int _internalCallbackFieldId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.dorriza.dyzrg.model.TroubleDetail item = this.item;
        // presenter
        com.dorriza.dyzrg.ui.acitivies.question.MyQuestionActivity.MyQuestionClickHandler presenter = this.presenter;

        // The callback field id is not checked since this is the only callback. A null presenter
        // drops the click, while a null item is passed through as is.
        if (presenter != null) {
            presenter.onQuestionClick(callbackArg_0, item);
        }
    }

    public static QuestionItemBinding bind(android.view.View root, android.databinding.DataBindingComponent bindingComponent) {
        // Any root tag other than this layout's marker, including null, throws.
        if (!"layout/view_item_question_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new QuestionItemBinding(bindingComponent, root);
    }
}
