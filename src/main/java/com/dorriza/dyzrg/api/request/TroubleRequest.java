/*
 * Body object for createTrouble, carrying the text, images, category, resident, record time and
 * urgency.
 */
package com.dorriza.dyzrg.api.request;

public class TroubleRequest {
    public String title;
    public String content;
    public int type;
    public String images;

    public long category_id;
    public long record_time;
    public long resident_id;

    public int urgency_level;

}
