/*
 * Trouble summary with its resident, category, urgency level and status, and no logic of its own.
 */
package com.dorriza.dyzrg.model;

import com.dorriza.base.model.BaseModel;

public class Trouble extends BaseModel {

    public Resident resident ;

    public Category category;

    public int urgencyLevel;

    public int status;

}
