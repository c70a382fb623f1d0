/*
 * Gathers the results of several detail requests into one object through its setters, and each
 * field stays null until it is set. The intro is typed as the common base, so a caller casts it to
 * the subclass for contentTypeId, as the tests cast a TOUR intro to TourIntroTour and a ROOM intro
 * to TourIntroRooms.
 */
package com.dorvobex.very.trueJeju.models;

import com.dorvobex.very.trueJeju.ContentTypeId;

import java.util.List;

/**
 * A place's detail: its images, common part and the intro of its content type.
 */
public class TourDetailItem {

    private List<TourImage> images;
    private TourCommon common;
    private TourIntroCommon intro;
    private ContentTypeId contentTypeId;

    public List<TourImage> getImages() {
        return images;
    }

    public void setImages(List<TourImage> images) {
        this.images = images;
    }

    public TourCommon getCommon() {
        return common;
    }

    public void setCommon(TourCommon common) {
        this.common = common;
    }

    public TourIntroCommon getIntro() {
        return intro;
    }

    public void setIntro(TourIntroCommon intro) {
        this.intro = intro;
    }

    public ContentTypeId getContentTypeId() {
        return contentTypeId;
    }

    public void setContentTypeId(ContentTypeId contentTypeId) {
        this.contentTypeId = contentTypeId;
    }
}
