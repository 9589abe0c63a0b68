/*
 * Account profile returned by login and embedded in other records, holding contact, work, area and
 * party details, a role code and a level. Getters format the seconds-based times and give the
 * first character of the name. They also map the role code to headings for parent, department, sub
 * and brother groups.
 */
package com.dorriza.dyzrg.model;

import android.text.TextUtils;

import com.dorriza.base.model.BaseModel;
import com.dorriza.dyzrg.ui.util.DateUtils;

public class User extends BaseModel {

    public String phone;
    public int role;
    public String name;
    public int sex;

    public String company;
    public String job;

    public String avatar;
    public String thumbAvatar;

    public String area;
    public long areaId;
    public String street;
    public long streetId;

    public long joinPartyTime;
    public long birthday;

    public long createTime;

    public int level;

    public String getLastName() {
        // A null or empty name gives the anonymous placeholder character.
        return TextUtils.isEmpty(name) ? "匿" : name.substring(0,1);
    }

    public String getSexStr(){
        // Only 0 shows male; any other code shows female.
        return sex == 0 ? "男" : "女";
    }

    public String getBirthStr(){
        // Has no zero check, unlike Resident.getBirthStr, so a zero birthday formats the epoch
        // date.
        return DateUtils.formatYearMonth(birthday*1000);
    }

    public String getStreetAndArea(){
        return street+" "+area;
    }

    public String getCompanyStr() {
      // With no company, the label keeps its full-width colon followed by a space.
      return   TextUtils.isEmpty(company) ? "单位： " : "单位：" + company;
    }

    public String getJoinPartyTimeStr(){
       return DateUtils.formatDate(joinPartyTime*1000);
    }

    public String getParentName(){
        String parentName = "";
        // Roles 1 and 2 share the town/street label and role 3 gets the district label; any other
        // role gives an empty string.
        switch (role){
            case 0:
                parentName = "社区一级";
                break;
            case 1:
                 parentName = "镇(街道)";
                break;
            case 2:
                 parentName = "镇(街道)";
                break;
            case 3:
                 parentName = "鼎湖区党员责任岗";
                break;
        }

        return parentName;
    }

    public String getDepartmentsName(){
        String name = "";
        // Roles 3, 4 and 5 share the district department label; any other role gives an empty
        // string.
        switch (role){
            case 3:
                name = "区直职能部门";
                break;
            case 4:
                name = "区直职能部门";
                break;
            case 5:
                name = "区直职能部门";
                break;
        }

        return name;
    }

    public String getSubName(){
        // Only role 5 has a sub heading, just as only role 4 has a brother heading.
        return role == 5 ? "镇(街道)" : "";
    }

    public String getBrotherName(){
        return role == 4 ? "镇(街道)" : "";
    }

}
