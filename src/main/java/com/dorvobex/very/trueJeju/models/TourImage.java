package com.dorvobex.very.trueJeju.models;

/**
 * One image of a place, from detailImage. Field names are the API's JSON keys.
 */
public class TourImage {

    private String contentid;
    private String originimgurl;
    private String smallimageurl;
    private String serialnum;

    public String getContentid() {
        return contentid;
    }

    public String getOriginimgurl() {
        return originimgurl;
    }

    public void setOriginimgurl(String originimgurl) {
        this.originimgurl = originimgurl;
    }

    public String getSmallimageurl() {
        return smallimageurl;
    }

    public String getSerialnum() {
        return serialnum;
    }
}
