/*
 * Gson fills one list entry from its JSON keys, and a key missing from a reply leaves that field
 * null. Every value is a string, so numbers such as mapx, mapy and dist must be parsed by the
 * reader.
 */
package com.dorvobex.very.trueJeju.models;

/**
 * A place of a list: areaBasedList, locationBasedList or searchFestival. Field names are the API's JSON keys.
 */
public class TourItem {

    private String contentid;
    private String contenttypeid;
    private String title;
    private String addr1;
    private String areacode;
    private String sigungucode;
    private String firstimage;
    /**
     * Second thumbnail; the tests expect it to become a lodging detail's second image when the
     * server has none.
     */
    private String firstimage2;
    private String mapx;
    private String mapy;
    /**
     * Distance from the queried point, as text; in the tests the nearest place has "0".
     */
    private String dist;
    private String eventstartdate;
    private String eventenddate;

    public String getContentid() {
        return contentid;
    }

    public String getContenttypeid() {
        return contenttypeid;
    }

    public String getTitle() {
        return title;
    }

    public String getAddr1() {
        return addr1;
    }

    public String getAreacode() {
        return areacode;
    }

    public String getSigungucode() {
        return sigungucode;
    }

    public String getFirstimage() {
        return firstimage;
    }

    public String getFirstimage2() {
        return firstimage2;
    }

    public String getMapx() {
        return mapx;
    }

    public String getMapy() {
        return mapy;
    }

    public String getDist() {
        return dist;
    }

    public String getEventstartdate() {
        return eventstartdate;
    }

    public String getEventenddate() {
        return eventenddate;
    }
}
