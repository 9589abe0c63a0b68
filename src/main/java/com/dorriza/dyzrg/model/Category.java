package com.dorriza.dyzrg.model;

import com.dorriza.base.model.BaseModel;

/**
 * A category of policies or of troubles.
 */
public class Category extends BaseModel {
    public String name;

    public Category() {
    }

    public Category(String name) {
        this.name = name;
    }
}
