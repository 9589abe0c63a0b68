/*
 * Counts of records, moments, troubles and their messages, each with a String getter so views can
 * bind the number as text.
 */
package com.dorriza.dyzrg.model;

import com.dorriza.base.model.BaseModel;

public class Statistics extends BaseModel {

    public int records;
    public int momentMessages;
    public int moments;

    public int troubleMessages;
    public int troubles;

    public String getRecords() {
        // For example, 12 records becomes "12".
        return String.valueOf(this.records);
    }

    public String getMomentMessages() {
        return String.valueOf(momentMessages);
    }

    public String getMoments() {
        return String.valueOf(moments);
    }

    public String getTroubleMessages() {
        return String.valueOf(troubleMessages);
    }

    public String getTroubles() {
        return String.valueOf(troubles);
    }

}
