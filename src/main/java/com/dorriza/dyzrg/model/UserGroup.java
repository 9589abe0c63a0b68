/*
 * Titled list of users; the list starts empty, so callers can add without a null check.
 */
package com.dorriza.dyzrg.model;

import java.util.ArrayList;

public class UserGroup {

    public String title;

    public ArrayList<User> list = new ArrayList<>();
}
