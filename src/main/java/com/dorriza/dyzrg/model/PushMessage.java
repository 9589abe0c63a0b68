/*
 * Push payload with a type, title and content; isTrouble checks whether the type is exactly
 * "trouble".
 */
package com.dorriza.dyzrg.model;

import com.dorriza.base.model.BaseModel;

public class PushMessage extends BaseModel {

    public String type;
    public String title;
    public String content;

    public boolean isTrouble() {
        // A null type gives false rather than an exception.
        return type != null && type.equals("trouble");
    }
}
