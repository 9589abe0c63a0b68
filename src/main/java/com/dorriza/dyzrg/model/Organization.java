/*
 * Users grouped as a parent and as brothers, departments and subs lists, filled from JSON with no
 * logic of its own.
 */
package com.dorriza.dyzrg.model;

import com.dorriza.base.model.BaseModel;

import java.util.ArrayList;

public class Organization  extends BaseModel{

    public User parent;

    public ArrayList<User> brothers;

    public ArrayList<User> departments;

    public ArrayList<User> subs;


}
