package com.dorvobex.very.trueJeju.models;

/**
 * The part of detailIntro that every content type has; the subclasses add their type's keys. Field names are the API's JSON keys.
 */
public class TourIntroCommon {

    private String contentid;
    private String contenttypeid;

    public String getContentid() {
        return contentid;
    }

    public String getContenttypeid() {
        return contenttypeid;
    }
}
