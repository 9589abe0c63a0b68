/*
 * Binds a Moment to a feed item: the author's avatar and name, the text, the time, a grid of
 * images, a comment area, a divider, a like view, and icons for liking and deleting. Three inputs
 * arrive through setCommunication, setShowLikes and setShowDelete, or through setVariable with ids
 * 10, 20 and 21, and each one sets its own dirty bit and requests a rebind. executeBindings
 * snapshots and clears the bits under the instance lock, then updates only the view groups whose
 * inputs changed. Bit 0x8 from invalidateAll forces every group.
 */
package com.dorriza.dyzrg.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorriza.base.network.ApiClient;
import com.dorriza.base.ui.binding.ImageLoader;
import com.dorriza.base.ui.binding.ViewBindingAdapter;
import com.dorriza.dyzrg.R;
import com.dorriza.dyzrg.model.Moment;
import com.dorriza.dyzrg.model.User;
import com.dorriza.dyzrg.ui.component.CommentView;
import com.dorriza.dyzrg.ui.widgets.LikeView;

import java.util.ArrayList;

import org.wiyi.ninegridview.NineGridView;

public class CommunicationItemBinding extends ViewDataBinding {
    
    public final CommentView commentView;
    public final NineGridView imagesView;
    private final RelativeLayout rootLayout;
    public final ImageView avatarView;
    public final ImageView commentIcon;
    public final ImageView deleteIcon;
    public final ImageView likeIcon;
    public final LikeView likeView;
    public final TextView contentView;
    public final TextView timeView;
    public final TextView nameView;
    public final LinearLayout likeContainer;
    private final View dividerView;
    private Moment communication;
    private boolean showLikes;
    private boolean showDelete;
    // dirty bits: 0x1 communication, 0x2 showLikes, 0x4 showDelete, 0x8 everything
    private long dirtyFlags =  -1;
    private static final IncludedLayouts sIncludes =  null;
    /**
     * Maps the ivComment id to slot 12 so mapBindings can find that view by its id, while the
     * other slots are found by their binding tags.
     */
    private static final SparseIntArray sViewsWithIds =  new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivComment, 12);
    }
    
    public CommunicationItemBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        final Object[] views = mapBindings(bindingComponent, view, 13, sIncludes, sViewsWithIds);
        this.commentView =  ((CommentView) views[11]);
        this.commentView.setTag( null);
        this.imagesView =  ((NineGridView) views[4]);
        this.imagesView.setTag( null);
        this.avatarView =  ((ImageView) views[1]);
        this.avatarView.setTag( null);
        // commentIcon has no bound values, so, unlike the other views, its tag is not cleared
        // here.
        this.commentIcon =  ((ImageView) views[12]);
        this.deleteIcon =  ((ImageView) views[6]);
        this.deleteIcon.setTag( null);
        this.likeIcon =  ((ImageView) views[7]);
        this.likeIcon.setTag( null);
        this.likeView =  ((LikeView) views[9]);
        this.likeView.setTag( null);
        this.likeContainer =  ((LinearLayout) views[8]);
        this.likeContainer.setTag( null);
        this.rootLayout =  ((RelativeLayout) views[0]);
        this.rootLayout.setTag( null);
        this.dividerView =  ((View) views[10]);
        this.dividerView.setTag( null);
        this.contentView =  ((TextView) views[3]);
        this.contentView.setTag( null);
        this.timeView =  ((TextView) views[5]);
        this.timeView.setTag( null);
        this.nameView =  ((TextView) views[2]);
        this.nameView.setTag( null);
        setRootTag(view);
        invalidateAll();
    }
    
    public static CommunicationItemBinding bind(final View view,  final DataBindingComponent bindingComponent) {
        if (!"layout/view_item_communica_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:"  + view.getTag());
        }
        return new CommunicationItemBinding(bindingComponent, view);
    }
    
    public void setCommunication( final Moment communication) {
        this.communication =  communication;
        synchronized(this) {
            this.dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    
    public void setShowLikes( final boolean showLikes) {
        this.showLikes =  showLikes;
        synchronized(this) {
            this.dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    
    @Override
    public boolean setVariable(final int variableId,  final Object variable) {
        switch (variableId) {
            case 10 :
                setCommunication( ((Moment) variable));
                return true;
            case 20 :
                // The value is unboxed to boolean, so it must be a non-null Boolean: null throws
                // NullPointerException, and any other type throws ClassCastException.
                setShowLikes( ((boolean) variable));
                return true;
            case 21 :
                setShowDelete( ((boolean) variable));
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
        boolean communicationImagesEmpty = false;
        final Moment communication =  this.communication;
        boolean showLikes =  this.showLikes;
        java.lang.String userThumbAvatarUrl =  null;
        boolean communicationShowComment = false;
        boolean communicationShowDividerline = false;
        boolean communicationShowLike = false;
        java.lang.String userName =  null;
        java.lang.String communicationCreateTime =  null;
        boolean deleteIconHidden = false;
        boolean likeViewHidden = false;
        boolean showDelete =  this.showDelete;
        java.lang.String communicationContent =  null;
        // Mask 0x9 is the communication bit plus the full-refresh bit. A call to setShowLikes
        // alone leaves the flags at 0x2, and 0x2 & 0x9 is 0, so the moment is not read again.
        if ((dirtyFlags & 0x9) != 0) {
            User communicationUser =  null;
            ArrayList<String> communicationImages =  null;
            java.lang.String userThumbAvatar =  null;
            if (communication != null) {
                communicationUser = communication.user;
                communicationImages = communication.images;
                communicationShowComment = communication.isShowComment();
                communicationShowDividerline = communication.isShowDividerline();
                communicationShowLike = communication.isShowLike();
                communicationContent = communication.content;
                communicationCreateTime = communication.getCreateTime();
            }
            if (communicationUser != null) {
                userName = communicationUser.name;
                userThumbAvatar = communicationUser.thumbAvatar;
            }
            // A null images list counts as size 0, so the grid is hidden both when the list is
            // missing and when it is empty. With three images the size is 3, empty is false, and
            // the grid is shown.
            int communicationImagesSize = communicationImages != null ? communicationImages.size() : 0;
            // With a null moment showLike stays false, so likeViewHidden becomes true and the like
            // view is hidden.
            likeViewHidden =  !communicationShowLike;
            userThumbAvatarUrl = ApiClient.buildUrl(userThumbAvatar);
            communicationImagesEmpty = communicationImagesSize == 0;
        }
        // Mask 0xc is the showDelete bit plus full refresh. For example, setShowDelete(true) sets
        // 0x4, deleteIconHidden becomes false, the delete icon is shown and the like icon is
        // hidden.
        if ((dirtyFlags & 0xc) != 0) {
            deleteIconHidden =  !showDelete;
        }
        if ((dirtyFlags & 0x9) != 0) {
            ViewBindingAdapter.setVisible(this.commentView,  communicationShowComment);
            ViewBindingAdapter.setGone(this.imagesView,  communicationImagesEmpty);
            ImageLoader.load(this.avatarView,  userThumbAvatarUrl, getDrawableFromResource(this.avatarView, R.drawable.img_avatar));
            ViewBindingAdapter.setGone(this.likeView,  likeViewHidden);
            ViewBindingAdapter.setVisible(this.dividerView,  communicationShowDividerline);
            TextViewBindingAdapter.setText(this.contentView,  communicationContent);
            TextViewBindingAdapter.setText(this.timeView,  communicationCreateTime);
            TextViewBindingAdapter.setText(this.nameView,  userName);
        }
        if ((dirtyFlags & 0xc) != 0) {
            // deleteIcon and likeIcon receive opposite hidden values derived from showDelete.
            ViewBindingAdapter.setGone(this.deleteIcon,  deleteIconHidden);
            ViewBindingAdapter.setGone(this.likeIcon,  showDelete);
        }
        // Mask 0xa pairs the showLikes bit with full refresh, so the like container changes only
        // when showLikes was set or everything was invalidated.
        if ((dirtyFlags & 0xa) != 0) {
            ViewBindingAdapter.setVisible(this.likeContainer,  showLikes);
        }
    }
    
    /**
     * Works like the other two setters, using dirty bit 0x4 and property id 21, which setVariable
     * also routes here.
     */
    public void setShowDelete( final boolean showDelete) {
        this.showDelete =  showDelete;
        synchronized(this) {
            this.dirtyFlags |= 0x4;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any pending bits with 0x8. Every mask above (0x9, 0xc and 0xa) includes
            // 0x8, so all groups rebind.
            dirtyFlags = 0x8;
        }
        requestRebind();
    }
}
