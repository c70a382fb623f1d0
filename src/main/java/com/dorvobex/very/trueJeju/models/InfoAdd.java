package com.dorvobex.very.trueJeju.models;

/**
 * One row of detailInfo for a type other than course and lodging. Field names are the API's JSON keys.
 */
public class InfoAdd {

    private String infoname;
    private String infotext;
    private String serialnum;

    public String getInfoname() {
        return infoname;
    }

    public String getInfotext() {
        return infotext;
    }

    public String getSerialnum() {
        return serialnum;
    }
}
