package com.dorvobex.very.trueJeju;

/**
 * Tour API content types, in the order of Const.INDEX_CATEGORY_TOUR_*. Each type but TOUR has a
 * second id that the foreign-language services use.
 */
public enum ContentTypeId {
    TOUR("12"),
    CULTURE("14", "78"),
    FESTIVAL("15", "85"),
    COURSE("25", "77"),
    LEISURE("28", "75"),
    ROOM("32", "80"),
    SHOPPING("38", "79"),
    RESTAURANT("39", "82");

    private final String[] ids;

    ContentTypeId(String... ids) {
        this.ids = ids;
    }

    public String value() {
        return ids[0];
    }

    /**
     * The type of either of its ids, or null for any other.
     */
    public static ContentTypeId parse(String id) {
        for (ContentTypeId type : values()) {
            for (String typeId : type.ids) {
                if (typeId.equals(id)) {
                    return type;
                }
            }
        }
        return null;
    }
}
