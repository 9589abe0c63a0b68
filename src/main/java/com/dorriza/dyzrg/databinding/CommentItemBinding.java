/*
 * Binds a Comment to a list item that shows the author's avatar and name, the comment text and an
 * optional thumbnail image. setComment, or setVariable with id 10, sets dirty bit 0x1 and requests
 * a rebind, while invalidateAll sets bit 0x2. executeBindings reads the comment and its user and
 * turns the avatar and thumbnail paths into URLs through ApiClient.buildUrl. It then loads both
 * images with ImageLoader, hides or shows the thumbnail and sets the two texts. The dirty bits are
 * shared state guarded by the instance lock.
 */
package com.dorriza.dyzrg.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorriza.base.network.ApiClient;
import com.dorriza.base.ui.binding.ImageLoader;
import com.dorriza.base.ui.binding.ViewBindingAdapter;
import com.dorriza.dyzrg.R;
import com.dorriza.dyzrg.model.Comment;
import com.dorriza.dyzrg.model.User;

public class CommentItemBinding extends ViewDataBinding {
    
    private final RelativeLayout rootLayout;
    public final ImageView avatarView;
    public final ImageView thumbView;
    public final TextView nameView;
    public final TextView contentView;
    private Comment comment;
    /**
     * setComment sets bit 0x1 and invalidateAll sets bit 0x2, and executeBindings tests both with
     * mask 0x3.
     */
    private long dirtyFlags =  -1;
    private static final IncludedLayouts sIncludes =  null;
    private static final SparseIntArray sViewsWithIds =  null;
    
    public CommentItemBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // Five slots: index 0 is the root, 1 the avatar, 2 the name, 3 the thumbnail and 4 the
        // content, matching the casts below.
        final Object[] views = mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds);
        this.avatarView =  ((ImageView) views[1]);
        this.avatarView.setTag( null);
        this.thumbView =  ((ImageView) views[3]);
        this.thumbView.setTag( null);
        this.rootLayout =  ((RelativeLayout) views[0]);
        this.rootLayout.setTag( null);
        this.contentView =  ((TextView) views[4]);
        this.contentView.setTag( null);
        this.nameView =  ((TextView) views[2]);
        this.nameView.setTag( null);
        setRootTag(view);
        invalidateAll();
    }
    
    public static CommentItemBinding bind(final View view,  final DataBindingComponent bindingComponent) {
        // Only a root tagged with exactly this layout string passes. A null tag or any other value
        // throws a RuntimeException that includes the tag.
        if (!"layout/view_item_comment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:"  + view.getTag());
        }
        return new CommentItemBinding(bindingComponent, view);
    }
    
    public void setComment( final Comment comment) {
        this.comment =  comment;
        synchronized(this) {
            this.dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    
    @Override
    public boolean setVariable(final int variableId,  final Object variable) {
        switch (variableId) {
            case 10 :
                setComment( ((Comment) variable));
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
        final Comment comment =  this.comment;
        boolean commentThumbImageEmpty = false;
        User commentUser =  null;
        java.lang.String commentThumbImage =  null;
        java.lang.String userAvatar =  null;
        java.lang.String userName =  null;
        java.lang.String commentContent =  null;
        java.lang.String thumbImageUrl =  null;
        java.lang.String userAvatarUrl =  null;
        if ((dirtyFlags & 0x3) != 0) {
            // A null comment leaves commentUser null as well, so the user block is skipped and
            // both URLs are built from null paths.
            if (comment != null) {
                commentUser = comment.user;
                // Stays false when the comment is null. The value is passed unchanged to setGone
                // for thumbView.
                commentThumbImageEmpty = comment.isThumbImageEmpty();
                commentThumbImage = comment.thumbImage;
                commentContent = comment.content;
            }
            if (commentUser != null) {
                userAvatar = commentUser.avatar;
                userName = commentUser.name;
            }
            thumbImageUrl = ApiClient.buildUrl(commentThumbImage);
            userAvatarUrl = ApiClient.buildUrl(userAvatar);
        }
        if ((dirtyFlags & 0x3) != 0) {
            // The avatar load passes the img_avatar drawable as its fallback image, while the
            // thumbnail load passes none.
            ImageLoader.load(this.avatarView,  userAvatarUrl, getDrawableFromResource(this.avatarView, R.drawable.img_avatar));
            ImageLoader.load(this.thumbView,  thumbImageUrl);
            ViewBindingAdapter.setGone(this.thumbView,  commentThumbImageEmpty);
            TextViewBindingAdapter.setText(this.contentView,  commentContent);
            TextViewBindingAdapter.setText(this.nameView,  userName);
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
