/*
 * Binds a message row built from a trouble action. setTroubleAction and setClickHandler store
 * their value, OR bit 1 or 2 into mDirtyFlags under the object's lock and request a rebind;
 * invalidateAll sets bit 4. For bit 1 or 4, executeBindings reads the action, its user and its
 * trouble, and writes the texts, avatar, urgency badge and level icon. Only bit 4 attaches the
 * title's click listener, and a title click passes the action's trouble to the current handler.
 */
package com.dorriza.dyzrg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorriza.base.network.ApiClient;
import com.dorriza.base.ui.binding.ImageLoader;
import com.dorriza.base.ui.binding.ViewBindingAdapter;
import com.dorriza.dyzrg.R;
import com.dorriza.dyzrg.model.TroubleAction;
import com.dorriza.dyzrg.model.TroubleDetail;
import com.dorriza.dyzrg.model.User;
import com.dorriza.dyzrg.ui.acitivies.question.MessageActivity;
import com.dorriza.dyzrg.ui.view.ViewBindings;

public class MessageItemBinding extends android.databinding.ViewDataBinding
        implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final IncludedLayouts sIncludes = null;


    private static final SparseIntArray sViewsWithIds;

    static {
        // The id table places two views that have no binding expressions at slots 9 and 10, after
        // the nine tagged views at 0 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivAvaar, 9);
        sViewsWithIds.put(R.id.ll_message, 10);
    }

    public final FrameLayout avatarContainer;
    public final TextView contentText;
    public final TextView createTimeText;
    public final TextView handleMsgText;
    public final LinearLayout messageLayout;
    public final TextView userNameText;
    private final RelativeLayout rootLayout;
    private final ImageView avatarView;
    private final ImageView urgentBadge;
    private final ImageView levelIcon;
    private final TextView titleText;
    private TroubleAction troubleAction;
    private MessageActivity.MessageClickHandler clickHandler;
    /**
     * Bit 1 marks a new action, bit 2 a new handler and bit 4 a full rebind; starting at -1 keeps
     * hasPendingBindings() true until the first executeBindings().
     */
    private long mDirtyFlags = -1L;
    private final View.OnClickListener clickListener;

    public MessageItemBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // Eleven slots: the tagged views fill 0 to 8 and the id table adds 9 and 10.
        final Object[] bindings = mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds);
        this.createTimeText = (TextView) bindings[5];
        this.createTimeText.setTag(null);
        // Slots 9 and 10 are found by id, not by a binding tag, so their tags are left alone.
        this.avatarContainer = (FrameLayout) bindings[9];
        this.messageLayout = (LinearLayout) bindings[10];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarView = (ImageView) bindings[1];
        this.avatarView.setTag(null);
        this.urgentBadge = (ImageView) bindings[2];
        this.urgentBadge.setTag(null);
        this.levelIcon = (ImageView) bindings[7];
        this.levelIcon.setTag(null);
        this.titleText = (TextView) bindings[8];
        this.titleText.setTag(null);
        this.handleMsgText = (TextView) bindings[4];
        this.handleMsgText.setTag(null);
        this.contentText = (TextView) bindings[6];
        this.contentText.setTag(null);
        this.userNameText = (TextView) bindings[3];
        this.userNameText.setTag(null);
        setRootTag(view);
        // One listener with source id 1 is attached to the title and forwards to
        // _internalCallbackOnClick.
        this.clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that the setters and executeBindings use.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-rebind bit is set, so the next executeBindings() also attaches the
            // title listener.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 10:
                setTroubleAction((TroubleAction) variable);
                break;
            case 4:
                setClickHandler((MessageActivity.MessageClickHandler) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setTroubleAction(TroubleAction troubleAction) {
        this.troubleAction = troubleAction;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    public void setClickHandler(MessageActivity.MessageClickHandler clickHandler) {
        // No branch of executeBindings tests bit 2, so a new handler changes no view; the click
        // path reads clickHandler at click time.
        this.clickHandler = clickHandler;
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
        // Taking and clearing the mask in one locked step keeps setter calls made during this pass
        // for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String troubleActionHandleMsg = null;
        String troubleActionUserAvatar = null;
        boolean troubleActionShowUrgent = false;
        int troubleActionTroubleUrgencyLevelFlag = 0;
        final MessageActivity.MessageClickHandler clickHandler = this.clickHandler;
        final TroubleAction troubleAction = this.troubleAction;
        String troubleActionContent = null;
        String troubleActionTroubleTitle = null;
        String troubleActionCreateTime = null;
        String troubleActionUserName = null;
        boolean notTroubleActionShowUrgent = false;
        TroubleDetail troubleActionTrouble = null;
        User troubleActionUser = null;

        // Mask 5 is bit 1 or bit 4; a handler change alone gives 2 & 5 = 0 and skips all view
        // work.
        if ((dirtyFlags & 5L) != 0) {

            // With a null action every text stays null, showUrgent stays false and the level flag
            // stays 0.
            if (troubleAction != null) {
                // read handleMsg
                troubleActionHandleMsg = troubleAction.getHandleMsg();
                // read user
                troubleActionUser = troubleAction.user;
                // read showUrgent()
                troubleActionShowUrgent = troubleAction.showUrgent();
                // read content
                troubleActionContent = troubleAction.content;
                // read userName
                troubleActionUserName = troubleAction.getUserName();
                // read trouble
                troubleActionTrouble = troubleAction.trouble;
                // read createTime
                troubleActionCreateTime = troubleAction.getCreateTime();
            }

            // Without a user the avatar path stays null, and buildUrl below receives null.
            if (troubleActionUser != null) {
                // read user.avatar
                troubleActionUserAvatar = troubleActionUser.avatar;
            }
            // read !showUrgent()
            notTroubleActionShowUrgent = !troubleActionShowUrgent;
            // Without a trouble the level flag stays 0 and the title stays null.
            if (troubleActionTrouble != null) {
                // read trouble.urgencyLevelFlag
                troubleActionTroubleUrgencyLevelFlag = troubleActionTrouble.getUrgencyLevelFlag();
                // read trouble.title
                troubleActionTroubleTitle = troubleActionTrouble.title;
            }

            // read ApiClient.buildUrl(user.avatar)
            troubleActionUserAvatar = ApiClient.buildUrl(troubleActionUserAvatar);
        }
        // Only a full rebind attaches the listener; the constructor's invalidateAll supplies one.
        if ((dirtyFlags & 4L) != 0) {
            this.titleText.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.createTimeText, troubleActionCreateTime);

            // The avatar and the urgency badge get opposite gone flags, so exactly one is shown:
            // showUrgent true hides the avatar and shows the badge, false does the reverse.
            ViewBindingAdapter.setGone(this.avatarView, troubleActionShowUrgent);

            // The avatar image is loaded even when the avatar was just hidden.
            ImageLoader.load(this.avatarView, troubleActionUserAvatar, getDrawableFromResource(this.avatarView, R.drawable.img_avatar));
            ViewBindingAdapter.setGone(this.urgentBadge, notTroubleActionShowUrgent);
            // The level flag is passed unchanged as the image argument, and is 0 when there is no
            // trouble.
            ImageLoader.setImageResource(this.levelIcon, troubleActionTroubleUrgencyLevelFlag);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, troubleActionTroubleTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.handleMsgText, troubleActionHandleMsg);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, troubleActionContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.userNameText, troubleActionUserName);
        }
    }

    public static MessageItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag string; any other tag, including null, throws.
        if (!"layout/view_item_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MessageItemBinding(bindingComponent, view);
    }

    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        // localize variables for thread safety
        // troubleAction
        final TroubleAction troubleAction = this.troubleAction;
        // clickHandler
        final MessageActivity.MessageClickHandler handler = clickHandler;

        // The click is dropped when the handler or the action is null; the action's trouble may
        // still be null when passed on.
        if (handler != null) {
            if (troubleAction != null) {
                handler.onQuestionClick(view, troubleAction.trouble);
            }
        }
    }
}
