package com.dorvobex.very.trueJeju.models;

/**
 * detailIntro of a restaurant. Field names are the API's JSON keys.
 */
public class TourIntroRestaurant extends TourIntroCommon {

    private String firstmenu;
    private String opentimefood;
    private String treatmenu;

    public String getFirstmenu() {
        return firstmenu;
    }

    public String getOpentimefood() {
        return opentimefood;
    }

    public String getTreatmenu() {
        return treatmenu;
    }
}
