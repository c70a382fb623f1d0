package com.dorvobex.very.trueJeju.models;

/**
 * detailIntro of a cultural facility. Field names are the API's JSON keys.
 */
public class TourIntroFacility extends TourIntroCommon {

    private String infocenterculture;
    private String usefee;
    private String usetimeculture;
    private String restdateculture;

    public String getInfocenterculture() {
        return infocenterculture;
    }

    public String getUsefee() {
        return usefee;
    }

    public String getUsetimeculture() {
        return usetimeculture;
    }

    public String getRestdateculture() {
        return restdateculture;
    }
}
