/*
 * Article record with title, category, cover, content, a name and a creation time in seconds, plus
 * small display helpers.
 */
package com.dorriza.dyzrg.model;

import android.text.TextUtils;

import com.dorriza.base.model.BaseModel;
import com.dorriza.dyzrg.ui.util.DateUtils;

public class Article extends BaseModel {


    public String title;
    public String category;
    public String cover;
    public String content = "";
    public String name;
    public long createTime;

    /**
     * createTime is in seconds, so it is multiplied by 1000 before being formatted as year and
     * month.
     */
    public String getCreateTime() {
        return DateUtils.formatYearMonth(createTime * 1000);
    }

    public String getName(){
        return name;
    }

    /**
     * Both a null cover and an empty cover count as having no cover.
     */
    public boolean hasCover() {
        return !TextUtils.isEmpty(cover);
    }
}
