/*
 * Binds a Comment to a list item that shows the author's avatar and name, the comment text and its
 * creation time. Data enters through setComment or setVariable with id 10, which set dirty bit 0x1
 * and request a rebind. The constructor's invalidateAll sets bit 0x2, so the views are filled on
 * the first pass even when there is no comment. executeBindings snapshots and clears the bits
 * under the instance lock, reads the comment and its user, and writes the four views.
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
import com.dorriza.dyzrg.R;
import com.dorriza.dyzrg.model.Comment;
import com.dorriza.dyzrg.model.User;

public class CommentQuestionItemBinding extends ViewDataBinding {
    
    private final RelativeLayout rootLayout;
    public final ImageView avatarView;
    public final TextView nameView;
    public final TextView contentView;
    public final TextView createTimeView;
    private Comment comment;
    private long dirtyFlags =  -1;
    private static final IncludedLayouts sIncludes =  null;
    private static final SparseIntArray sViewsWithIds =  null;
    
    public CommentQuestionItemBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // Slot 1 is the avatar, 2 the name, 3 the content and 4 the creation time, matching the
        // casts below.
        final Object[] views = mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds);
        this.avatarView =  ((ImageView) views[1]);
        this.avatarView.setTag( null);
        this.rootLayout =  ((RelativeLayout) views[0]);
        this.rootLayout.setTag( null);
        this.contentView =  ((TextView) views[3]);
        this.contentView.setTag( null);
        this.createTimeView =  ((TextView) views[4]);
        this.createTimeView.setTag( null);
        this.nameView =  ((TextView) views[2]);
        this.nameView.setTag( null);
        setRootTag(view);
        invalidateAll();
    }
    
    public static CommentQuestionItemBinding bind(final View view,  final DataBindingComponent bindingComponent) {
        // Only a root tagged with exactly this layout string passes. A null tag or any other value
        // throws a RuntimeException that includes the tag.
        if (!"layout/view_item_coment_question_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:"  + view.getTag());
        }
        return new CommentQuestionItemBinding(bindingComponent, view);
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
        // Only id 10 is handled, and any other id returns false. A value that is not a Comment
        // throws ClassCastException.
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
        User commentUser =  null;
        java.lang.String commentContent =  null;
        java.lang.String userAvatar =  null;
        java.lang.String commentCreateTime =  null;
        java.lang.String userName =  null;
        java.lang.String userAvatarUrl =  null;
        if ((dirtyFlags & 0x3) != 0) {
            // With a null comment, the user, content and time all stay null, and the avatar URL is
            // built from a null path.
            if (comment != null) {
                commentUser = comment.user;
                commentContent = comment.content;
                commentCreateTime = comment.getCreateTime();
            }
            if (commentUser != null) {
                userAvatar = commentUser.avatar;
                userName = commentUser.name;
            }
            userAvatarUrl = ApiClient.buildUrl(userAvatar);
        }
        if ((dirtyFlags & 0x3) != 0) {
            // The img_avatar drawable is passed as the fallback image for the avatar load.
            ImageLoader.load(this.avatarView,  userAvatarUrl, getDrawableFromResource(this.avatarView, R.drawable.img_avatar));
            TextViewBindingAdapter.setText(this.contentView,  commentContent);
            TextViewBindingAdapter.setText(this.createTimeView,  commentCreateTime);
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
