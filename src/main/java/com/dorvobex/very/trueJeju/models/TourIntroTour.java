package com.dorvobex.very.trueJeju.models;

/**
 * detailIntro of a tourist attraction. Field names are the API's JSON keys.
 */
public class TourIntroTour extends TourIntroCommon {

    private String infocenter;
    private String restdate;
    private String usetime;
    private String parking;

    public String getInfocenter() {
        return infocenter;
    }

    public String getRestdate() {
        return restdate;
    }

    public String getUsetime() {
        return usetime;
    }

    public String getParking() {
        return parking;
    }
}
