/*
 * Feed post with text, image and thumbnail URLs, an author, comments and the users who liked it,
 * plus a like count read from like_count. addComment, addLikeUser and removeLikeUser create the
 * lists on demand, and the like methods keep likeCount in step with changes to likeUsers. The
 * isShow methods tell the view which sections to draw.
 */
package com.dorriza.dyzrg.model;

import com.google.gson.annotations.SerializedName;
import com.dorriza.base.model.BaseModel;
import com.dorriza.dyzrg.ui.util.DateUtils;

import java.util.ArrayList;
import java.util.Iterator;

public class Moment extends BaseModel {

    public String content;

    public ArrayList<String> images;

    public ArrayList<String> thumbs;

    public User user;

    public long createTime;

    public ArrayList<Comment> comments;

    /**
     * Set from JSON key like_count, then changed locally by addLikeUser and removeLikeUser.
     */
    @SerializedName("like_count")
    public int likeCount;

    /**
     * Filled from JSON key users.
     */
    @SerializedName("users")
    public ArrayList<User> likeUsers;

    public boolean isLike = false;

    public String getCreateTime() {
        // Converts seconds to milliseconds and shows the time relative to now.
        return DateUtils.formatRelativeTime(createTime * 1000);
    }

    public boolean isShowComment() {
        return comments != null && comments.size() != 0;
    }

    public boolean isShowLike() {
       return likeUsers != null && likeUsers.size() != 0;
    }

    /**
     * The divider is drawn only when both the like list and the comment list are shown.
     */
    public boolean isShowDividerline(){
        return isShowComment() && isShowLike();
    }



    /**
     * Creates the list on first use, so a post whose comments were null in the JSON can still take
     * a comment.
     */
    public void addComment(Comment comment) {
        if (comments == null) {
            comments = new ArrayList<>();
            comments.add(comment);
        } else {
            comments.add(comment);
        }
    }

    /**
     * Does not check for duplicates; each call adds the user and raises likeCount by one.
     */
    public void addLikeUser(User user) {
        if (likeUsers == null) {
            likeUsers = new ArrayList<>();
            likeUsers.add(user);
        } else {
            likeUsers.add(user);
        }

        likeCount += 1;
    }

    /**
     * Matches by id rather than by reference and lowers likeCount once per removed entry. For
     * example, two entries with id 7 are both removed and the count drops by 2. Does nothing when
     * the list is null.
     */
    public void removeLikeUser(User user) {
        if (likeUsers != null) {
            for (Iterator<User> iterator = likeUsers.iterator(); iterator.hasNext(); ) {
                User value = iterator.next();
                if (user.id == value.id) {
                    iterator.remove();
                    likeCount -= 1;
                }
            }
        }
    }
}
