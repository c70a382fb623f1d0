package com.dorvobex.very.trueJeju.models;

/**
 * One room of a lodging, from detailInfo. Field names are the API's JSON keys.
 */
public class InfoRoom {

    private String roomtitle;
    private String roomsize1;
    private String roomcount;
    private String roombasecount;
    private String roommaxcount;

    public String getRoomtitle() {
        return roomtitle;
    }

    public String getRoomsize1() {
        return roomsize1;
    }

    public String getRoomcount() {
        return roomcount;
    }

    public String getRoombasecount() {
        return roombasecount;
    }

    public String getRoommaxcount() {
        return roommaxcount;
    }
}
