package com.dorvobex.very.trueJeju.models;

/**
 * detailIntro of a leisure sport. Field names are the API's JSON keys.
 */
public class TourIntroLeisure extends TourIntroCommon {

    private String infocenterleports;
    private String openperiod;
    private String usetimeleports;
    private String usefeeleports;

    public String getInfocenterleports() {
        return infocenterleports;
    }

    public String getOpenperiod() {
        return openperiod;
    }

    public String getUsetimeleports() {
        return usetimeleports;
    }

    public String getUsefeeleports() {
        return usefeeleports;
    }
}
