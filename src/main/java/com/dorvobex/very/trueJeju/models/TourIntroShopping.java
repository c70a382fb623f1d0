package com.dorvobex.very.trueJeju.models;

/**
 * detailIntro of a shop. Field names are the API's JSON keys.
 */
public class TourIntroShopping extends TourIntroCommon {

    private String opentime;
    private String restdateshopping;
    private String saleitem;

    public String getOpentime() {
        return opentime;
    }

    public String getRestdateshopping() {
        return restdateshopping;
    }

    public String getSaleitem() {
        return saleitem;
    }
}
