package com.dorriza.base;

/**
 * Ids of the bindable variables and properties, as the binding classes use them. One id may carry
 * several names: the layouts named their variables differently.
 */
public class BR {
    public static final int _all = 0;
    public static final int background = 2;
    public static final int resident = 3;
    public static final int presenter = 4;
    public static final int dataHandler = 7;
    public static final int visible = 8;
    public static final int expanded = 9;
    public static final int item = 10;
    public static final int leftIcon = 11;
    public static final int loading = 12;
    public static final int navigationBar = 13;
    public static final int rightIcon = 17;
    public static final int rightText = 18;
    public static final int checked = 19;
    public static final int showLikes = 20;
    public static final int showDelete = 21;
    public static final int showHeader = 22;
    public static final int showLeft = 23;
    public static final int title = 25;
}
