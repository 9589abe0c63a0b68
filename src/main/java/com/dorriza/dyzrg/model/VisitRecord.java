/*
 * Visit to a resident with a photo, a thumbnail and a record time in seconds.
 */
package com.dorriza.dyzrg.model;

import com.dorriza.base.model.BaseModel;
import com.dorriza.dyzrg.ui.util.DateUtils;
import com.dorriza.dyzrg.ui.util.StringUtils;

public class VisitRecord extends BaseModel {

    public long recordTime;

    public String photo;
    public String thumbPhoto;

    public Resident resident;

    public String getFirstName() {
        // Needs a non-null resident; returns the first character of the resident's name via
        // StringUtils.
        return StringUtils.firstChar(resident.name);
    }

    public String getRecordTime() {
        // Converts seconds to milliseconds before formatting the date.
        return DateUtils.formatDate(recordTime * 1000);
    }
}
