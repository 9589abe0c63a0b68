/*
 * Serializable base of the models, giving each a long id.
 */
package com.dorriza.base.model;

import java.io.Serializable;

public class BaseModel implements Serializable {
    public long id;
}
