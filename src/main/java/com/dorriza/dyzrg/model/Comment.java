/*
 * Comment on a trouble by one user, optionally replying to another, with an image and a thumbnail.
 * The getters turn ids and the seconds-based time into strings and fall back to defaults when the
 * author or reply target is missing.
 */
package com.dorriza.dyzrg.model;

import android.text.TextUtils;

import com.dorriza.base.model.BaseModel;
import com.dorriza.dyzrg.ui.util.DateUtils;

public class Comment extends BaseModel {

    public int userId;
    public int troubleId;
    public String content;
    public String image;
    public String thumbImage;
    public long createTime;

    public User user;

    public User toUser;

    public boolean isThumbImageEmpty(){
        return TextUtils.isEmpty(thumbImage);
    }

    public String getReplyName() {
        // Empty string when the comment is not a reply.
        return toUser == null ? "" : toUser.name;
    }

    /**
     * Ids are exposed as text, for example 42 becomes "42".
     */
    public String getUserId() {
        return String.valueOf(userId);
    }

    public String getTroubleId() {
        return String.valueOf(troubleId);
    }

    public String getCreateTime(){
        // Converts seconds to milliseconds, then formats with DateUtils.TIME_FORMAT.
        return DateUtils.formatDateWithPattern(createTime*1000,DateUtils.TIME_FORMAT);
    }

    public String getUserName() {
        // Shows the unknown-user label when no author is attached.
        return user == null ? "未知用户" : user.name;
    }

}
