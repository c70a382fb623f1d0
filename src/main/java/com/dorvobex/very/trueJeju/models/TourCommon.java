/*
 * Gson fills the fields by reflection from matching JSON keys; there are no setters, so that is
 * the only way they are set. Every value stays a string, including the coordinates mapx and mapy,
 * so callers must parse them and handle null, as when the reply lacks a key.
 */
package com.dorvobex.very.trueJeju.models;

/**
 * The common part of a place, from detailCommon. Field names are the API's JSON keys.
 */
public class TourCommon {

    private String contentid;
    private String contenttypeid;
    private String title;
    private String overview;
    private String homepage;
    private String tel;
    private String addr1;
    private String firstimage;
    private String mapx;
    private String mapy;

    public String getContentid() {
        return contentid;
    }

    public String getContenttypeid() {
        return contenttypeid;
    }

    public String getTitle() {
        return title;
    }

    public String getOverview() {
        return overview;
    }

    public String getHomepage() {
        return homepage;
    }

    public String getTel() {
        return tel;
    }

    public String getAddr1() {
        return addr1;
    }

    public String getFirstimage() {
        return firstimage;
    }

    public String getMapx() {
        return mapx;
    }

    public String getMapy() {
        return mapy;
    }
}
