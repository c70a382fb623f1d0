package com.dorvobex.very.trueJeju.models;

/**
 * detailIntro of a travel course. Field names are the API's JSON keys.
 */
public class TourIntroTourCourse extends TourIntroCommon {

    private String distance;
    private String taketime;
    private String schedule;

    public String getDistance() {
        return distance;
    }

    public String getTaketime() {
        return taketime;
    }

    public String getSchedule() {
        return schedule;
    }
}
