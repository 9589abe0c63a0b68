/*
 * Full trouble record with urgency, solved status, creator, resident, content, images, comments
 * and four times in seconds: created, recorded, deadline and finished. Getters turn the status and
 * urgency codes into drawables and labels and shorten names for display. They also compare the
 * deadline with now through DateUtils to show how many days remain or have passed. isEnd,
 * isTimeOut and the deadline getters all read the same endTime field.
 */
package com.dorriza.dyzrg.model;

import android.text.TextUtils;

import com.dorriza.base.model.BaseModel;
import com.dorriza.dyzrg.R;
import com.dorriza.dyzrg.ui.util.DateUtils;

import java.util.ArrayList;

public class TroubleDetail extends BaseModel {

    public int urgencyLevel;

    /**
     * 转交给的人
     */
    public int transferUserId;

    //    "0"	未解决
//    1	解决
//    2	已关闭
//    3 问题转交
    public int solvedStatus;

    public int type;

    public User user;

    public Resident resident;

    public String content;

    public long createTime;

    public long recordTime;

    public long endTime;

    public long finishedTime;

    public ArrayList<Comment> comments;

    public ArrayList<String> images;

    /**
     * 类别
     */
    public String category;

    public String title;

    /**
     * 解决方法
     */
    public String solution;

    public String progress;

    public boolean isMine;

    public int position;

    /**
     * True only when a deadline is set and the creator's level is not 2; user must be non-null.
     */
    public boolean isEnd() {
        return endTime != 0 && user.level != 2;
    }

    /**
     * 问题是否已解决或已关闭
     */
    public boolean isSolvedOrClose() {
        // Transferred (3) and pending (0) both count as still open.
        return solvedStatus == 1 || solvedStatus == 2;
    }

    public String getFinishTimeNormal() {
        return DateUtils.formatDate(finishedTime * 1000);
    }

    /**
     * Shows date and time, while getFinishTimeNormal shows only the date.
     */
    public String getFinishTimeDetail() {
        return DateUtils.formatDateTime(finishedTime * 1000);
    }

    /**
     * 获取问题图标
     */
    public int getSolvedStatusDrawable() {
        // Code 0 and any unlisted code give the red pending icon; codes 1, 2 and 3 all give the
        // green resolved icon.
        int drawable = R.drawable.ic_pending_red;
        switch (solvedStatus) {
            case 0:
                drawable = R.drawable.ic_pending_red;
                break;
            case 1:
                drawable = R.drawable.ic_resolved_green;
                break;
            case 2:
                drawable = R.drawable.ic_resolved_green;
                break;
            case 3:
                drawable = R.drawable.ic_resolved_green;
                break;
        }

        return drawable;
    }

    public int getUrgencyLevelFlag() {
        // Urgency 0 is red, 1 yellow, 2 blue and 3 green; unlisted values fall back to red.
        int drawable = R.drawable.ic_flag_red_small;
        switch (urgencyLevel) {
            case 0:
                drawable = R.drawable.ic_flag_red_small;
                break;
            case 1:
                drawable = R.drawable.ic_flag_yellow_small;
                break;
            case 2:
                drawable = R.drawable.ic_flag_bule_small;
                break;
            case 3:
                drawable = R.drawable.ic_flag_green_small;
                break;
        }
        return drawable;
    }

    public String getSolvedStatusStr() {
        // Unlisted codes give an empty label.
        String solvedStatusStr = "";
        switch (solvedStatus) {
            case 0:
                solvedStatusStr = "待解决";
                break;
            case 1:
                solvedStatusStr = "已解决";
                break;
            case 2:
                solvedStatusStr = "已关闭";
                break;
            case 3:
                solvedStatusStr = "已转交";
                break;
        }
        return solvedStatusStr;
    }

    public String getResidentName() {
        // Names longer than four characters become their first three plus "...", so a
        // five-character name shows three characters and an ellipsis while a four-character name
        // stays whole. A missing resident or empty name shows the visiting-household label.
        return resident != null && !TextUtils.isEmpty(resident.name) ? resident.name.length() > 4 ? resident.name.substring(0, 3) + "..." : resident.name : "到访户主";
    }

    public String getUserName() {
        // Shortens the creator's name in the same way, showing the party-member label when the
        // creator or name is absent.
        return user != null && !TextUtils.isEmpty(user.name) ? user.name.length() > 4 ? user.name.substring(0, 3) + "..." : user.name : "入户党员";
    }

    /**
     * Raw deadline in seconds, unlike getEndTime, which returns a day count.
     */
    public long endTime(){
        return endTime;
    }

    /**
     * 是否超过解决问题的时间
     */
    public boolean isTimeOut() {
        // A negative day count means the deadline has passed. A zero endTime is the epoch, so it
        // counts as timed out.
        return DateUtils.daysUntil(endTime * 1000) < 0;
    }

    /**
     * Picks the phrase shown before getEndTime's number.
     */
    public String getTimeFromNowStr() {
        return isTimeOut() ? "距离问题已经过了" : "离问题处理时限还有";
    }

    public String getEndTimeStr() {
        return DateUtils.formatDate(endTime * 1000);
    }

    public String getEndTime() {
        // Uses the absolute value so one number fits both phrases; for example, -3 days until the
        // deadline shows "3".
        return String.valueOf(Math.abs(DateUtils.daysUntil(endTime * 1000)));
    }

    public String getCreateTime(){
        return DateUtils.formatDate(createTime*1000);
    }

    public String getRecordTime(){
        return DateUtils.formatDate(recordTime*1000);
    }

}
