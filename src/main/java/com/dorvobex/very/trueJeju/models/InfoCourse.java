package com.dorvobex.very.trueJeju.models;

/**
 * One stop of a travel course, from detailInfo. Field names are the API's JSON keys.
 */
public class InfoCourse {

    private String subnum;
    private String subname;
    private String subdetailoverview;

    public String getSubnum() {
        return subnum;
    }

    public String getSubname() {
        return subname;
    }

    public String getSubdetailoverview() {
        return subdetailoverview;
    }
}
