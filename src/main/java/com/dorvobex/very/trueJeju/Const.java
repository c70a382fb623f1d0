/*
 * Shared app-wide settings as static fields: service addresses, preference and intent key names,
 * area defaults, list cell types, category indexes and ad switches. Most fields aren't final, so
 * other code may reassign them at runtime. Two maps and the native ad list start empty and are
 * filled elsewhere. LocationSelectActivity reads MAP_AREA_NAME and passes its result under
 * KEY_INTENT_AREA_CODE.
 */
package com.dorvobex.very.trueJeju;

import android.util.Pair;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Const {

    public static String GOOGLE_ADMOB_APP_ID = "YOUR_ADMOB_APP_ID";
    public static String URL_SHARE_HOST = "http://share-host.example";
    /**
     * Base URL of the Korea Tour API; a run points it at a stand-in server on this machine.
     */
    public static String URL_TOUR_API = "https://api.visitkorea.or.kr";
    /**
     * Built once when the class loads, so reassigning URL_SHARE_HOST later leaves this value on
     * the old host.
     */
    public static String URL_SHARE = URL_SHARE_HOST + "/admin/share/index";

    public static final boolean IS_SERVICE = true;
    public static final int REQUEST_CODE_LOCATION_SETTING = 1;

    public static String BUILD_CONFIG_TOUR_ALL = "com.dorvobex.very.tourall";

    public static String KEY_INTENT_AREA_CODE = "KEY_INTENT_AREA_CODE";
    public static String KEY_SREF_KEY_FIRST_LOC_SEL_SHOW = "KEY_SREF_KEY_FIRST_LOC_SEL_SHOW";
    public static String KEY_SREF_KEY_SAVE_LANG = "KEY_SREF_KEY_SAVE_LANG";
    public static String KEY_SREF_KEY_SAVE_COUNTRY = "KEY_SREF_KEY_SAVE_COUNTRY";

    public static String CODE_AREA_DEFAULT = "1";
    /**
     * Same string as BuildConfig.AreaCode; CODE_AREA_DEFAULT differs from it.
     */
    public static String CODE_MAIN_AREA = "3";
    public static String CODE_MAIN_SIGUNGU = "";

    /**
     * These match BuildConfig.latitude and longitude exactly.
     */
    public static double POI_CENTER_LATITUDE = 36.35071563720703;
    public static double POI_CENTER_LONGITUDE = 127.38481903076172;

    public static String FILE_AREA_CODE_JSON = "area_code.json";

    public static Map<String, Pair<Double, Double>> MAP_AREA_INFO = new HashMap<>();
    /**
     * Keyed by area code strings; LocationSelectActivity looks up each label's tag here, so labels
     * stay hidden while the map is empty.
     */
    public static Map<String, String> MAP_AREA_NAME = new HashMap<>();

    /**
     * The two view types a list can mix: plain rows and native ad rows.
     */
    public static final int CELL_TYPE_NORMAL = 0;
    public static final int CELL_TYPE_NATIVE_AD = 1;

    public static final int INDEX_CATEGORY_TOUR_TOUR = 0;
    public static final int INDEX_CATEGORY_TOUR_ROOM = 5;
    public static final int INDEX_CATEGORY_TOUR_RETT = 7;

    public static List<NativeAd> ADMOB_NATIVE_AD_LIST = new ArrayList<>();

    public static String KEY_USE_ADMOB_INTTALAD_AD = "USE_ADMOB_INTTALAD_AD";
    public static String KEY_USE_ADMOB_NATIVE_AD = "USE_ADMOB_NATIVE_AD";
    public static String KEY_ADMOB_NATIVE_AD_COUNT = "ADMOB_NATIVE_AD_COUNT";
    public static String KEY_ADMOB_NATIVE_PER_PAGE = "ADMOB_NATIVE_PER_PAGE";

    /**
     * Defaults only; the KEY_ strings above carry the matching names.
     */
    public static boolean USE_ADMOB_INTTALAD_AD = false;
    public static boolean USE_ADMOB_NATIVE_AD = false;
    public static int ADMOB_NATIVE_AD_COUNT = 3;
    public static int ADMOB_NATIVE_PER_PAGE = 9;

    public static final String INTENT_EXTRA_IMAGE_TITLE = "INTENT_EXTRA_IMAGE_TITLE";
    public static final String INTENT_EXTRA_IMAGE_LIST = "INTENT_EXTRA_IMAGE_LIST";

}
