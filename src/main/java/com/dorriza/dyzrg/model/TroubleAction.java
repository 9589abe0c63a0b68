/*
 * One entry in a trouble's action history, with an author, the trouble, a time in seconds and a
 * type code that chooses the displayed label.
 */
package com.dorriza.dyzrg.model;

import com.dorriza.base.model.BaseModel;
import com.dorriza.dyzrg.ui.util.DateUtils;

public class TroubleAction extends BaseModel {

    public String content;

    public User user;

    public TroubleDetail trouble;

    public long createTime;

    public int type;

    public String getUserName(){
        // Type 5 shows the warning-reminder label and never reads user. For other types, names
        // longer than three characters are cut to their first three.
        if (type == 5)
            return "问题预警提醒";

        return  user.name.length() > 3 ? user.name.substring(0,3) : user.name;

    }

    public String getHandleMsg(){

        String handleStr = " ";

        // Type 2 gives the comment label and type 1 the transfer label; any other type keeps a
        // single space.
        switch (type){
            case 2:
                handleStr = "发布问题评论";
                break;
            case 1:
                handleStr = "转交了问题";
                break;
        }

        return  handleStr;
    }

    public String getCreateTime(){
        return DateUtils.formatDate(createTime*1000);
    }

    public boolean showUrgent(){
        return  type == 5;
    }

}
