/*
 * One row of the call history: title, status with duration, time and direction.
 */
package com.zenvetec.bbazjannkal777j.model;

public class SupportCallHistoryItem {
    private final String title, detail, time, direction;

    public SupportCallHistoryItem(String title, String detail, String time, String direction) {
        this.title = title;
        this.detail = detail;
        this.time = time;
        this.direction = direction;
    }

    public String getTitle() { return title; }
    public String getDetail() { return detail; }
    public String getTime() { return time; }
    public String getDirection() { return direction; }
}
