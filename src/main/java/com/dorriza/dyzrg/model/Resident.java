/*
 * Resident record with contact details, a sex code, location parts and a birthday and creation
 * time in seconds. The getters render these fields for display.
 */
package com.dorriza.dyzrg.model;

import com.dorriza.base.model.BaseModel;
import com.dorriza.dyzrg.ui.util.DateUtils;
import com.dorriza.dyzrg.ui.util.StringUtils;

import java.util.Locale;

public class Resident extends BaseModel {

    public String name;
    public String phone;
    public int sex;
    public long birthday;
    public long areaId;
    public String desc;
    public String area;
    public String street;
    public User parent;
    public long createTime;

    public String getLocation() {
        // Street and area separated by a space; a null part prints as "null".
        return String.format(Locale.getDefault(), "%s %s", street, area);
    }

    public String getFirstName() {
        return StringUtils.firstChar(name);
    }

    public String getSexStr() {
        // Codes 0, 1 and 2 map to the male, female and unknown labels; any other code returns
        // null.
        switch (sex) {
            case 0:
                return "男";
            case 1:
                return "女";
            case 2:
                return "未知";
        }

        return null;
    }

    public String getBirthStr() {
        // A zero birthday gives an empty string instead of a formatted epoch date.
        return birthday == 0 ? "" : DateUtils.formatYearMonth(birthday * 1000);
    }

    public String getCreateTime() {
        return DateUtils.formatDate(createTime * 1000);
    }

    public String getArea() {
        // Produces the same text as getLocation, built by concatenation.
        return street + " " + area;
    }
}
