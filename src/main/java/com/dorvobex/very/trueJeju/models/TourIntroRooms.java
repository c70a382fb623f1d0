package com.dorvobex.very.trueJeju.models;

/**
 * detailIntro of a lodging. Field names are the API's JSON keys.
 */
public class TourIntroRooms extends TourIntroCommon {

    private String checkintime;
    private String checkouttime;
    private String roomcount;

    public String getCheckintime() {
        return checkintime;
    }

    public String getCheckouttime() {
        return checkouttime;
    }

    public String getRoomcount() {
        return roomcount;
    }
}
