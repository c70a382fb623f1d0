package com.dorvobex.very.trueJeju.models;

/**
 * detailIntro of a festival or event. Field names are the API's JSON keys.
 */
public class TourIntroFestival extends TourIntroCommon {

    private String eventstartdate;
    private String eventenddate;
    private String eventplace;
    private String usetimefestival;

    public String getEventstartdate() {
        return eventstartdate;
    }

    public String getEventenddate() {
        return eventenddate;
    }

    public String getEventplace() {
        return eventplace;
    }

    public String getUsetimefestival() {
        return usetimefestival;
    }
}
