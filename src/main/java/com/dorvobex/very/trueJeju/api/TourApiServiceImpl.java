/*
 * Wraps a tour information web service: each public method fills a query-parameter map, sends it
 * through a freshly built Retrofit/OkHttp service to an endpoint chosen by the current language,
 * unwraps the response/body/items/item envelope with Gson and returns model objects. getTourAll
 * and getNearList block the calling thread with execute() and return filtered lists, empty on any
 * failure. getPoiImages, getPoiCommon, getPoiIntro, getFestivalList and getTourInfo enqueue their
 * call and answer through ProcessListener. getPoiDetails runs three blocking requests inside an
 * AsyncTask and answers once in onPostExecute. The static language, country and app-name fields
 * are set by getInstance and read when requests are built, so getInstance should run before any
 * request.
 */
package com.dorvobex.very.trueJeju.api;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.util.Pair;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.dorvobex.very.trueJeju.Const;
import com.dorvobex.very.trueJeju.ContentTypeId;
import com.dorvobex.very.trueJeju.R;
import com.dorvobex.very.trueJeju.models.InfoAdd;
import com.dorvobex.very.trueJeju.models.InfoCourse;
import com.dorvobex.very.trueJeju.models.InfoRoom;
import com.dorvobex.very.trueJeju.models.TourCommon;
import com.dorvobex.very.trueJeju.models.TourDetailItem;
import com.dorvobex.very.trueJeju.models.TourImage;
import com.dorvobex.very.trueJeju.models.TourIntroCommon;
import com.dorvobex.very.trueJeju.models.TourIntroFacility;
import com.dorvobex.very.trueJeju.models.TourIntroFestival;
import com.dorvobex.very.trueJeju.models.TourIntroLeisure;
import com.dorvobex.very.trueJeju.models.TourIntroRestaurant;
import com.dorvobex.very.trueJeju.models.TourIntroRooms;
import com.dorvobex.very.trueJeju.models.TourIntroShopping;
import com.dorvobex.very.trueJeju.models.TourIntroTour;
import com.dorvobex.very.trueJeju.models.TourIntroTourCourse;
import com.dorvobex.very.trueJeju.models.TourItem;
import com.dorvobex.very.trueJeju.util.AppUtil;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.apache.commons.lang3.math.NumberUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Singleton client for the tour service; the only per-instance state is the log tag and a Gson
 * reused by every method and callback, while the language settings live in static fields shared by
 * all callers.
 */
public class TourApiServiceImpl {

    /**
     * checkResult accepts a response only when the header carries exactly this code and exactly
     * RESULT_MSG_OK; any other pair counts as failure.
     */
    private static final String RESULT_CODE_SUCCESS = "0000";
    private static final String RESULT_MSG_OK = "OK";
    private static final String COUNTRY_CODE_CHINA = "CN";
    /**
     * Written only by the flavor branch of getInstance; this class never reads it.
     */
    public static String CURRENT_COUNTRY = "";
    /**
     * Defaults to Korean, so requests built before getInstance has run use KorService; every
     * getInstance call overwrites it for all callers.
     */
    public static String CURRENT_LANG = "ko";
    /**
     * Empty until getInstance reads the app_name resource; only getTourAll puts it into its
     * MobileApp parameter.
     */
    private static String NAME_APP = "";

    public static final String LANG_KOR = "ko";
    public static final String LANG_ENG = "en";
    public static final String LANG_JPN= "ja";
    public static final String LANG_FRA= "fr";
    public static final String LANG_GER= "de";
    public static final String LANG_RUS= "ru";
    public static final String LANG_SPN= "es";

    public static final String LANG_CODE_TW = "zn-rTW";
    public static final String LANG_CODE_ZH = "zh-rCN";
    /**
     * Language code returned by Locale for Chinese; getServiceType maps it to ChsService.
     */
    public static final String LANG_CHN= "zh";
    /**
     * Not a language that Locale reports; getInstance substitutes it for "zh" outside mainland
     * China so getServiceType picks ChtService.
     */
    public static final String LANG_CHT= "tw";

    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static TourApiServiceImpl instance;
    /**
     * Class.toString gives "class " followed by the full class name, so log lines carry that
     * prefix.
     */
    private final String TAG = this.getClass().toString();
    private final Gson gson = new Gson();

    /**
     * Returns the shared instance, but also recomputes CURRENT_LANG (and in one build flavor
     * CURRENT_COUNTRY) and NAME_APP on every call, so the service language follows whatever locale
     * is in effect at the latest call.
     */
    public static TourApiServiceImpl getInstance(Context context) {
        if (instance == null) {
            instance = new TourApiServiceImpl();
        }
        // The application context's configuration, so the device locale rather than an
        // activity-level override.
        Locale currentLocale = context.getApplicationContext().getResources().getConfiguration().locale;
        CURRENT_LANG = currentLocale.getLanguage();
        // Flavor switch: when the build constant names this package, a language code kept by
        // AppUtil overrides the device locale.
        if ("com.dorvobex.very.daejeon".equals(Const.BUILD_CONFIG_TOUR_ALL)) {
            Locale localeCode = AppUtil.getLanguageCode(context);
            CURRENT_LANG = localeCode.getLanguage();
            CURRENT_COUNTRY = localeCode.getCountry();
            // An empty stored language falls back to the device language, so CURRENT_LANG never
            // stays empty here.
            if (CURRENT_LANG.equalsIgnoreCase("")){
                CURRENT_LANG = currentLocale.getLanguage();
            }
            // Called right after the stored code has been read.
            AppUtil.removeLanguageCode(context);
            Log.d("CURRENT_LANG", " : " + CURRENT_LANG);
        } else {
            // Device-locale path: Chinese is split by country. Example: zh_CN keeps "zh"
            // (ChsService), while zh_TW or zh_HK becomes "tw" (ChtService).
            if(CURRENT_LANG.equals(LANG_CHN)){
                String COUNTRY_CODE = currentLocale.getCountry();
                Log.d("COUNTRY_CODE", " : " + COUNTRY_CODE);
                if(!COUNTRY_CODE.equals(COUNTRY_CODE_CHINA)){
                    CURRENT_LANG = LANG_CHT;
                }
            }
        }
        // Refreshed on each call; getTourAll reads it when building its MobileApp parameter.
        NAME_APP = context.getResources().getString(R.string.app_name);
        Log.d("CURRENT_LANG", " : " + CURRENT_LANG);
        return instance;
    }

    /**
     * Builds a new OkHttp client and Retrofit service on every call, so each request gets its own
     * client. No converter factory is added, so endpoints return raw ResponseBody and the JSON is
     * parsed by hand below; the interceptor logs full request and response bodies.
     */
    private TourApiService getService() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.level(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .build();
        return new Retrofit.Builder()
                .baseUrl(Const.URL_TOUR_API)
                .client(client)
                .build()
                .create(TourApiService.class);
    }

    /**
     * Callback contract of the asynchronous methods: onSuccess gets the parsed model, onFail gets
     * an HTTP error body or a transport failure message, and onException gets an IOException
     * raised while reading a body. Retrofit runs enqueue callbacks on the Android main thread.
     */
    public interface ProcessListener<T> {
        void onSuccess(T result);

        void onFail(String errMsg);

        void onException(Throwable e);
    }

    /**
     * Accepts only the shape {"response":{"header":{"resultCode":"0000","resultMsg":"OK"}}}; a
     * root that is not an object, a missing response or header, or any other code or message
     * returns false. Example: resultCode "0000" with resultMsg "NORMAL SERVICE" gives false.
     */
    private boolean checkResult(JsonElement result) {
        if (result.isJsonObject()) {
            JsonElement elmResponse = result.getAsJsonObject().get("response");
            if (elmResponse != null && elmResponse.isJsonObject()) {
                JsonElement elmHeader = elmResponse.getAsJsonObject().get("header");
                if (elmHeader != null && elmHeader.isJsonObject()) {
                    JsonObject headerObj = elmHeader.getAsJsonObject();
                    String resultCode = headerObj.get("resultCode").getAsString();
                    String resultMsg = headerObj.get("resultMsg").getAsString();
                    if (resultCode.equals(RESULT_CODE_SUCCESS) && resultMsg.equals(RESULT_MSG_OK)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Normalizes response.body.items.item into an array: an array is returned as is, and a single
     * object (the shape seen when exactly one row matches) is wrapped in a one-element array, so
     * callers always deserialize a list. A failed header check, items that are not an object (such
     * as an empty string for zero rows) or an item of any other kind give an empty array.
     */
    private JsonArray getArrayResonse(String json) {
        JsonElement jsonRoot = new JsonParser().parse(json);
        if (checkResult(jsonRoot) && !jsonRoot.isJsonNull()){
            JsonElement elmResponse = jsonRoot.getAsJsonObject().get("response");
            if (!elmResponse.isJsonNull()){
                JsonElement elmBody = elmResponse.getAsJsonObject().get("body");
                if (!elmBody.isJsonNull()){
                    JsonElement elmItems = elmBody.getAsJsonObject().get("items");
                    // items must be an object; a non-object value here means no rows, and the
                    // method falls through to the empty array.
                    if (!elmItems.isJsonNull() && elmItems.isJsonObject()){
                        JsonElement elmItem = elmItems.getAsJsonObject().get("item");
                        if (!elmItem.isJsonNull()) {
                            if (elmItem.isJsonArray()) {
                                return elmItem.getAsJsonArray();
                            } else if (elmItem.isJsonObject()) {
                                JsonObject item = elmItem.getAsJsonObject();
                                JsonArray array = new JsonArray();
                                array.add(item);
                                return array;
                            }
                        }
                    }
                }
            }
        }
        return new JsonArray();
    }

    /**
     * Single-item counterpart of getArrayResonse for endpoints that return one record. A failed
     * header check or missing items gives an empty JsonObject, which Gson turns into a model with
     * unset fields instead of null, so callers get an object either way.
     */
    private JsonObject getItemResonse(String json) {
        JsonElement jsonRoot = new JsonParser().parse(json);
        if (checkResult(jsonRoot) && !jsonRoot.isJsonNull()){
            JsonElement elmResponse = jsonRoot.getAsJsonObject().get("response");
            if (!elmResponse.isJsonNull()){
                JsonElement elmBody = elmResponse.getAsJsonObject().get("body");
                if (!elmBody.isJsonNull()){
                    JsonElement elmItems = elmBody.getAsJsonObject().get("items");
                    if (!elmItems.isJsonNull() && elmItems.isJsonObject()){
                        JsonElement elmItem = elmItems.getAsJsonObject().get("item");
                        if (!elmItem.isJsonNull()) {
                            return elmItem.getAsJsonObject();
                        }
                    }
                }
            }
        }
        return new JsonObject();
    }

    // Copy of the query parameters for logging, without the service key
    private Map<String, String> withoutServiceKey(Map<String, String> queryParam) {
        // Copies first so the map that is actually sent keeps its ServiceKey.
        Map<String, String> logParam = new HashMap<>(queryParam);
        logParam.remove("ServiceKey");
        return logParam;
    }


    /**
     * Blocking list request for one area and district; call it off the main thread, since it runs
     * execute() on the caller's thread. Returns only items that have both image fields and
     * positive coordinates; HTTP errors and I/O errors both give an empty list, indistinguishable
     * from zero matches.
     */
    public List<TourItem> getTourAll(String areaCode, String sigunguCode) {

        List<TourItem> resultItemList = new ArrayList<>();

        Map<String, String> queryParam = new HashMap<>();
        queryParam.put("ServiceKey", "YOUR_SERVICE_KEY");
        // The empty contentTypeId and category values are still sent as parameters with empty
        // values.
        queryParam.put("contentTypeId", "");
        queryParam.put("areaCode", areaCode);
        queryParam.put("sigunguCode", sigunguCode);
        queryParam.put("cat1", "");
        queryParam.put("cat2", "");
        queryParam.put("cat3", "");
        queryParam.put("listYN", "Y");
        queryParam.put("MobileOS", "AND");
        // Only this request puts the app name from getInstance into MobileApp; the other requests
        // send the bare package string.
        queryParam.put("MobileApp", NAME_APP + "(com.dorvobex.very.daejeon)");
        queryParam.put("arrange", "O");
        // Asks for up to 9999 rows on page 1, so the whole area arrives in one response and no
        // paging is done.
        queryParam.put("numOfRows", "9999");
        queryParam.put("pageNo", "1");
        queryParam.put("_type", "json");

        Log.d(TAG, "getTourAll parameter : " + withoutServiceKey(queryParam));

        Call<ResponseBody> call = getTourList(queryParam);
        try {
            Response<ResponseBody> response = call.execute();
            if (response.isSuccessful()) {
                try {
                    String result = response.body().string();
                    Log.d(TAG, "getTourList result : " + result);

                    JsonArray jsonArray = getArrayResonse(result);
                    // TypeToken keeps the generic element type so Gson builds TourItem objects
                    // instead of maps.
                    Type type = new TypeToken<ArrayList<TourItem>>() {
                    }.getType();
                    List<TourItem> tourListItemList = gson.fromJson(jsonArray, type);

                    for (TourItem item : tourListItemList){
                        String firstimage = item.getFirstimage();
                        String firstimage2 = item.getFirstimage2();

                        double mapx = NumberUtils.toDouble(item.getMapx());
                        double mapy = NumberUtils.toDouble(item.getMapy());

                        // Example: mapx "127.38", mapy "36.35" with both images set is kept; mapx
                        // null becomes 0.0 and the item is dropped, as is any item with a null
                        // image field or a negative coordinate.
                        if (firstimage != null && firstimage2 != null
                                && mapx > 0.0 && mapy > 0.0) {

                            resultItemList.add(item);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                // The error body is read and discarded, so a failed HTTP status just yields the
                // empty list.
                try {
                    response.errorBody().string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return resultItemList;
    }

    /**
     * Same request for the area and district codes fixed in Const.
     */
    public List<TourItem> getTourAll() {
        return getTourAll(Const.CODE_MAIN_AREA, Const.CODE_MAIN_SIGUNGU);
    }

    /**
     * Blocking search around a point, with the same image and coordinate filter as getTourAll;
     * call it off the main thread. numOfRows 10 caps the response at ten items before filtering,
     * so fewer may come back.
     */
    public List<TourItem> getNearList(String lat, String lng) {

        List<TourItem> resultItemList = new ArrayList<>();


        Map<String, String> queryParam = new HashMap<>();
        queryParam.put("ServiceKey", "YOUR_SERVICE_KEY");
        queryParam.put("listYN", "Y");
        queryParam.put("MobileOS", "AND");
        queryParam.put("MobileApp", "com.dorvobex.very.daejeon");
        queryParam.put("arrange", "Q");
        queryParam.put("numOfRows", "10");
        queryParam.put("_type", "json");

        // Radius is passed through as text; the service interprets its unit.
        queryParam.put("radius", "10000");
        // Longitude goes to mapX and latitude to mapY, the opposite of the argument order.
        queryParam.put("mapX", lng);
        queryParam.put("mapY", lat);

        Log.d(TAG, "getNearList parameter : " + withoutServiceKey(queryParam));

        Call<ResponseBody> call = getNearList(queryParam);
        try {
            Response<ResponseBody> response = call.execute();
            if (response.isSuccessful()) {
                try {
                    String result = response.body().string();
                    Log.d(TAG, "getNearList result : " + result);

                    JsonArray jsonArray = getArrayResonse(result);
                    Type type = new TypeToken<ArrayList<TourItem>>() {
                    }.getType();
                    List<TourItem> tourItems = gson.fromJson(jsonArray, type);

                    for (TourItem item : tourItems){
                        String firstimage = item.getFirstimage();
                        String firstimage2 = item.getFirstimage2();

                        double mapx = NumberUtils.toDouble(item.getMapx());
                        double mapy = NumberUtils.toDouble(item.getMapy());

                        if (firstimage != null && firstimage2 != null
                                && mapx > 0.0 && mapy > 0.0) {

                            resultItemList.add(item);
                        }
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    response.errorBody().string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }


        return resultItemList;
    }

    /**
     * Picks the endpoint path segment from CURRENT_LANG when a request is built, so a later
     * language change does not affect calls already created. Example: "tw" gives ChtService; an
     * unlisted language such as "it" falls back to KorService.
     */
    private String getServiceType() {
        switch (CURRENT_LANG) {
            case LANG_KOR:
                return "KorService";
            case LANG_ENG:
                return "EngService";
            case LANG_JPN:
                return "JpnService";
            case LANG_CHN:
                return "ChsService";
            case LANG_CHT:
                return "ChtService";
            case LANG_FRA:
                return "FreService";
            case LANG_GER:
                return "GerService";
            case LANG_SPN:
                return "SpnService";
            case LANG_RUS:
                return "RusService";
            default:
                return "KorService";
        }
    }


    /**
     * Each of these helpers builds a fresh service through getService and only creates the Call;
     * nothing is sent until execute or enqueue.
     */
    private Call<ResponseBody> getTourList(Map<String, String> queryParam) {
        Log.d(TAG, "getTourList getServiceType : " + getServiceType());
        return getService().tourList(
                    getServiceType(), queryParam);
    }

    private Call<ResponseBody> getTourImages(Map<String, String> queryParam) {
        return getService().tourImages(
                    getServiceType(), queryParam);
    }

    private Call<ResponseBody> getTourCommon(Map<String, String> queryParam) {
        return getService().tourCommon(
                    getServiceType(), queryParam);
    }

    private Call<ResponseBody> getTourIntro(Map<String, String> queryParam) {
        return getService().tourIntro(
                    getServiceType(), queryParam);
    }

    private Call<ResponseBody> getTourInfo(Map<String, String> queryParam) {
        return getService().tourInfo(
                    getServiceType(), queryParam);
    }

    private Call<ResponseBody> getNearList(Map<String, String> queryParam) {
        return getService().nearList(
                    getServiceType(), queryParam);
    }

    /**
     * Asynchronous detail load: the pair carries contentId first and contentTypeId second, and
     * tourItem supplies fallback images. A new PoiDetailTask is made per call because an AsyncTask
     * can execute only once.
     */
    public void getPoiDetails(TourItem tourItem, ProcessListener<TourDetailItem> listener, String contentId, String contentTypeId) {
        PoiDetailTask task = new PoiDetailTask(tourItem, listener);
        task.execute(Pair.create(contentId, contentTypeId));
    }

    /**
     * Enqueued image request; onSuccess may get an empty list when the header check fails or no
     * images exist, because unlike PoiDetailTask.setImages no fallback images are added here.
     */
    public void getPoiImages(final ProcessListener<List<TourImage>> listener, String contentId) {
        Map<String, String> queryParam = new HashMap<>();
        queryParam.put("ServiceKey", "YOUR_SERVICE_KEY");
        queryParam.put("contentId", contentId);
        queryParam.put("imageYN", "Y");
        queryParam.put("MobileOS", "AND");
        queryParam.put("MobileApp", "com.dorvobex.very.daejeon");
        queryParam.put("_type", "json");


        // enqueue returns at once; the listener is called later from the callback.
        getTourImages(queryParam).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Log.d(TAG, "tourImages onResponse");
                if (response.isSuccessful()){
                    try {
                        String result = response.body().string();
                        Log.d(TAG, "result : " + result);

                        JsonArray jsonArray = getArrayResonse(result);
                        Type type = new TypeToken<ArrayList<TourImage>>(){}.getType();
                        List<TourImage> tourImageList = gson.fromJson(jsonArray, type);
                        listener.onSuccess(tourImageList);
                    } catch (IOException e) {
                        e.printStackTrace();
                        listener.onException(e);
                    }
                }else {
                    try {
                        String errorBody = response.errorBody().string();
                        listener.onFail(errorBody);
                    } catch (IOException e) {
                        e.printStackTrace();
                        listener.onException(e);
                    }
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Transport failures (no connection, timeout) go to onFail with the throwable
                // message, not to onException.
                listener.onFail(t.getMessage());
                Log.d(TAG, "onFailure");
                Log.d(TAG, "t : " + t.getMessage());
            }
        });
    }

    /**
     * Enqueued request for one place's common record with default, address, map and overview
     * sections switched on. A body whose header check fails still reaches onSuccess, as a
     * TourCommon with unset fields.
     */
    public void getPoiCommon(final ProcessListener<TourCommon> listener, String contentId) {
        Log.d(TAG, "getPoiCommon");
        Map<String, String> queryParam = new HashMap<>();
        queryParam.put("ServiceKey", "YOUR_SERVICE_KEY");
        queryParam.put("contentId", contentId);
        queryParam.put("defaultYN", "Y");
        queryParam.put("MobileOS", "AND");
        queryParam.put("MobileApp", "com.dorvobex.very.daejeon");
        queryParam.put("_type", "json");

        queryParam.put("addrinfoYN", "Y");
        queryParam.put("mapinfoYN", "Y");
        queryParam.put("overviewYN", "Y");

        getTourCommon(queryParam).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Log.d(TAG, "getPoiCommon onResponse ");
                if (response.isSuccessful()){
                    try {
                        String result = response.body().string();
                        // getItemResonse expects a single object under item.
                        JsonObject jsonObject = getItemResonse(result);
                        TourCommon tourCommon = gson.fromJson(jsonObject, TourCommon.class);
                        listener.onSuccess(tourCommon);
                        Log.d(TAG, "result : " + tourCommon);
                    } catch (IOException e) {
                        e.printStackTrace();
                        listener.onException(e);
                    }
                }else {
                    try {
                        String resultErr = response.errorBody().string();
                        listener.onFail(resultErr);
                    } catch (IOException e) {
                        e.printStackTrace();
                        listener.onException(e);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                listener.onFail(t.getMessage());
                Log.d(TAG, "onFailure: ");
                Log.d(TAG, "t : " + t.getMessage());
            }
        });


    }

    // Maps a content type id to the intro model class used for parsing
    private Class<? extends TourIntroCommon> getContentType(String contentTypeId) {
        // Integer.parseInt throws NumberFormatException for null, empty or non-numeric ids.
        int intContentTypeId = Integer.parseInt(contentTypeId);
        // Each intro class is reached by two ids. Example: both 39 and 82 give
        // TourIntroRestaurant; 12 or any other unlisted number falls to the default.
        switch(intContentTypeId){
            case 14:
            case 78: {
                return TourIntroFacility.class;
            }
            case 15:
            case 85: {
                return TourIntroFestival.class;
            }
            case 25:
            case 77: {
                return TourIntroTourCourse.class;
            }
            case 28:
            case 75: {
                return TourIntroLeisure.class;
            }
            case 32:
            case 80: {
                return TourIntroRooms.class;
            }
            case 38:
            case 79: {
                return TourIntroShopping.class;
            }
            case 39:
            case 82: {
                return TourIntroRestaurant.class;
            }
            default: {
                return TourIntroTour.class;
            }
        }
    }

    /**
     * Enqueued intro request; the same contentTypeId is sent as a parameter and later picks the
     * Gson target class, so it must be numeric for getContentType to parse it.
     */
    public void getPoiIntro(final ProcessListener<TourIntroCommon> listener, String contentId, final String contentTypeId) {
        Map<String, String> queryParam = new HashMap<>();
        queryParam.put("ServiceKey", "YOUR_SERVICE_KEY");
        queryParam.put("contentId", contentId);
        queryParam.put("contentTypeId", contentTypeId);
        queryParam.put("MobileOS", "AND");
        queryParam.put("MobileApp", "com.dorvobex.very.daejeon");
        queryParam.put("_type", "json");

        getTourIntro(queryParam).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Log.d(TAG, "getPoiIntro onResponse");
                if (response.isSuccessful()){
                    try {
                        String result = response.body().string();
                        JsonObject jsonObject = getItemResonse(result);
                        // Runs inside the callback, so a bad id fails here, after the response has
                        // arrived.
                        Class<? extends TourIntroCommon> clazz = getContentType(contentTypeId);
                        TourIntroCommon tourIntroCommon = gson.fromJson(jsonObject, clazz);
                        listener.onSuccess(tourIntroCommon);
                        Log.d(TAG, "result : " + tourIntroCommon);
                    } catch (IOException e) {
                        e.printStackTrace();
                        listener.onException(e);
                    }
                }else {
                    try {
                        String resultErr = response.errorBody().string();
                        listener.onFail(resultErr);
                    } catch (IOException e) {
                        e.printStackTrace();
                        listener.onException(e);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                listener.onFail(t.getMessage());
                Log.d(TAG, "onFailure: ");
                Log.d(TAG, "t: " + t.getMessage());
            }
        });
    }

    /**
     * Enqueued festival list for the main area and district from Const, up to 9999 rows in one
     * page. Unlike getTourAll, no image or coordinate filter is applied; the listener gets every
     * parsed item.
     */
    public void getFestivalList(final ProcessListener<List<TourItem>> listener) {

        // A dedicated service instance, used directly instead of through a helper.
        TourApiService tourApiService = getService();

        Map<String, String> queryParam = new HashMap<>();
        queryParam.put("ServiceKey", "YOUR_SERVICE_KEY");
        queryParam.put("areaCode", Const.CODE_MAIN_AREA);
        queryParam.put("sigunguCode", Const.CODE_MAIN_SIGUNGU);
        queryParam.put("listYN", "Y");
        queryParam.put("MobileOS", "AND");
        queryParam.put("MobileApp", "com.dorvobex.very.daejeon");

        queryParam.put("numOfRows", "9999");
        queryParam.put("pageNo", "1");


        queryParam.put("_type", "json");

        tourApiService
                .festivalList(
                    getServiceType(), queryParam)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        Log.d(TAG, "getPoiIntro onResponse");
                        if (response.isSuccessful()){
                            try {
                                String result = response.body().string();
                                JsonArray jsonArray = getArrayResonse(result);
                                Type festivalListType = new TypeToken<ArrayList<TourItem>>(){}.getType();
                                List<TourItem> festivalItemList = gson.fromJson(jsonArray, festivalListType);
                                listener.onSuccess(festivalItemList);
                                Log.d(TAG, "festivalItemList : " + festivalItemList);
                            } catch (IOException e) {
                                e.printStackTrace();
                                listener.onException(e);
                            }
                        }else {
                            try {
                                String errorBody = response.errorBody().string();
                                listener.onFail(errorBody);
                            } catch (IOException e) {
                                e.printStackTrace();
                                listener.onException(e);
                            }
                        }
                    }
                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        listener.onFail(t.getMessage());
                        Log.d(TAG, "onFailure: ");
                        Log.d(TAG, "t: " + t.getMessage());
                    }
                });

    }

    /**
     * Enqueued request for additional info whose element type depends on contentTypeId: the course
     * id yields List<InfoCourse>, the room id List<InfoRoom> and any other id List<InfoAdd>. The
     * listener is raw, so the caller must cast onSuccess's argument to match the id it passed.
     */
    public void getTourInfo(final ProcessListener listener, String contentId, final String contentTypeId) {
        Log.d(TAG, "getTourInfo");
        Map<String, String> queryParam = new HashMap<>();
        queryParam.put("ServiceKey", "YOUR_SERVICE_KEY");
        queryParam.put("contentId", contentId);
        queryParam.put("contentTypeId", contentTypeId);
        queryParam.put("MobileOS", "AND");
        queryParam.put("MobileApp", "com.dorvobex.very.daejeon");

        queryParam.put("_type", "json");


        Call<ResponseBody> tourInfo = getTourInfo(queryParam);
        Log.d(TAG, "getTourInfo queryParam : " + withoutServiceKey(queryParam));
        tourInfo.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Log.d(TAG, "getTourInfo onResponse ");
                if (response.isSuccessful()){
                    try {
                        String result = response.body().string();
                        Log.d(TAG, "getTourInfo result : " + result);

                        // Parsed once here and reused by whichever branch below matches.
                        JsonArray jsonArray = getArrayResonse(result);


                        // Ids are compared as strings with ContentTypeId values, so the text must
                        // match exactly.
                        if (contentTypeId != null){
                            if (contentTypeId.equals(ContentTypeId.COURSE.value())) {
                                Type courseListType = new TypeToken<List<InfoCourse>>(){}.getType();
                                // A row shape that does not fit the chosen model throws
                                // JsonSyntaxException, which is reported through onFail rather
                                // than onException.
                                try{
                                    List<InfoCourse> courseList = gson.fromJson(jsonArray, courseListType);
                                    listener.onSuccess(courseList);
                                }catch (JsonSyntaxException e){
                                    e.printStackTrace();
                                    listener.onFail(e.getMessage());
                                }
                            } else if (contentTypeId.equals(ContentTypeId.ROOM.value())) {
                                Type roomListType = new TypeToken<List<InfoRoom>>(){}.getType();
                                try {
                                    List<InfoRoom> roomInfoList = gson.fromJson(jsonArray, roomListType);
                                    listener.onSuccess(roomInfoList);
                                }catch (JsonSyntaxException e){
                                    e.printStackTrace();
                                    listener.onFail(e.getMessage());
                                }
                            } else {
                                Type infoAddListType = new TypeToken<List<InfoAdd>>(){}.getType();
                                try {
                                    List<InfoAdd> infoAddList = gson.fromJson(jsonArray, infoAddListType);
                                    listener.onSuccess(infoAddList);
                                }catch (JsonSyntaxException e){
                                    e.printStackTrace();
                                    listener.onFail(e.getMessage());
                                }
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        listener.onException(e);
                    }
                }else {
                    try {
                        String errorBody = response.errorBody().string();
                        listener.onFail(errorBody);
                    } catch (IOException e) {
                        e.printStackTrace();
                        listener.onException(e);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                listener.onFail(t.getMessage());
                Log.d(TAG, "onFailure: " + t.getMessage());
            }
        });
    }


    /**
     * Inner (non-static) task, so it uses the outer instance's request builders, Gson and
     * getArrayResonse. doInBackground records failures in fields instead of throwing, and
     * onPostExecute turns them into exactly one listener call.
     */
    class PoiDetailTask extends AsyncTask<Pair<String, String>, Void, TourDetailItem> {

        /**
         * Receives the single answer in onPostExecute.
         */
        private ProcessListener<TourDetailItem> listener;
        /**
         * List item the detail was opened from; its two image fields feed the fallback gallery in
         * setImages.
         */
        private TourItem tourItem;
        /**
         * Last IOException from any of the three requests; a later one overwrites an earlier one.
         */
        private IOException exception;
        /**
         * Error body of the last request that returned a non-success HTTP status, set by bodyOf.
         */
        private String errorBody;


        PoiDetailTask(TourItem tourItem, ProcessListener<TourDetailItem> listener) {
            this.tourItem = tourItem;
            this.listener = listener;
        }

        @Override
        protected TourDetailItem doInBackground(Pair<String, String>... pairs) {
            TourDetailItem tourDetailItem = new TourDetailItem();
            
            Map<String, String> queryImageParam = new HashMap<>();
            queryImageParam.put("ServiceKey", "YOUR_SERVICE_KEY");
            queryImageParam.put("contentId", pairs[0].first);
            queryImageParam.put("imageYN", "Y");
            queryImageParam.put("MobileOS", "AND");
            queryImageParam.put("MobileApp", "com.dorvobex.very.daejeon");
            queryImageParam.put("_type", "json");

            // Same parameters as getPoiImages, but run blocking below instead of enqueued.
            Call<ResponseBody> tourImages = getTourImages(queryImageParam);


            Map<String, String> queryParam = new HashMap<>();
            queryParam.put("ServiceKey", "YOUR_SERVICE_KEY");
            queryParam.put("contentId", pairs[0].first);
            queryParam.put("defaultYN", "Y");
            queryParam.put("MobileOS", "AND");
            queryParam.put("MobileApp", "com.dorvobex.very.daejeon");

            queryParam.put("addrinfoYN", "Y");
            queryParam.put("mapinfoYN", "Y");
            queryParam.put("overviewYN", "Y");
            queryParam.put("_type", "json");

            Call<ResponseBody> tourCommon = getTourCommon(queryParam);

            Map<String, String> queryIntroParam = new HashMap<>();
            queryIntroParam.put("ServiceKey", "YOUR_SERVICE_KEY");
            queryIntroParam.put("contentId", pairs[0].first);
            queryIntroParam.put("contentTypeId", pairs[0].second);
            queryIntroParam.put("MobileOS", "AND");
            queryIntroParam.put("MobileApp", "com.dorvobex.very.daejeon");
            queryIntroParam.put("_type", "json");
            // Intro parameters include contentTypeId, which the intro step later also uses to
            // choose the Gson class.
            Call<ResponseBody> tourIntro = getTourIntro(queryIntroParam);

            // setImages runs even when bodyOf returned null, so a failed image request still gets
            // the fallback images.
            try {
                Response<ResponseBody> responseImages = tourImages.execute();
                String resultImages = bodyOf(responseImages);
                setImages(tourDetailItem, resultImages);
            } catch (IOException e) {
                e.printStackTrace();
                // Kept for onPostExecute, which tells the listener on the main thread
                exception = e;
            }

            try {
                Response<ResponseBody> responseCommon = tourCommon.execute();
                String resultCommon = bodyOf(responseCommon);
                Log.d(TAG, "tourCommon result : " + resultCommon);
                // bodyOf returns null on HTTP failure, so parsing is skipped and common stays
                // unset.
                if (resultCommon != null && !resultCommon.equals("")) {
                    JsonObject jsonObject = getItemResonse(resultCommon);
                    tourDetailItem.setCommon(gson.fromJson(jsonObject, TourCommon.class));
                }
            } catch (IOException e) {
                e.printStackTrace();
                exception = e;
            }

            // The intro step fills both the content type and the intro model, or neither when the
            // body is missing or empty.
            try {
                Response<ResponseBody> responseIntro = tourIntro.execute();
                String resultIntro = bodyOf(responseIntro);
                Log.d(TAG, "tourIntro result : " + resultIntro);
                if (resultIntro != null && !resultIntro.equals("")) {
                    JsonObject jsonObjectIntro = getItemResonse(resultIntro);
                    // The Gson target class comes from the same id that was sent in the request.
                    Class<? extends TourIntroCommon> contentType = getContentType(pairs[0].second);
                    TourIntroCommon tourIntroCommon = gson.fromJson(jsonObjectIntro, contentType);
                    ContentTypeId typeId = ContentTypeId.parse(pairs[0].second);
                    Log.d(TAG, "ContentTypeId typeId : " + typeId);
                    tourDetailItem.setContentTypeId(typeId);
                    tourDetailItem.setIntro(tourIntroCommon);
                }
            } catch (IOException e) {
                e.printStackTrace();
                exception = e;
            }

            return tourDetailItem;
        }

        @Override
        protected void onPostExecute(TourDetailItem tourDetailItem) {
            super.onPostExecute(tourDetailItem);
            // Answers once, on the main thread: a failed request goes to onException or onFail, as
            // in the other requests, and onSuccess gets only an item whose three requests
            // succeeded. Fields that came back empty are left unset.
            if (exception != null) {
                listener.onException(exception);
            } else if (errorBody != null) {
                listener.onFail(errorBody);
            } else {
                listener.onSuccess(tourDetailItem);
            }
        }

        // The body of a successful response. A failed one gives null and keeps its error body.
        private String bodyOf(Response<ResponseBody> response) throws IOException {
            // Reads the whole body as a string; the body can be read only once, so callers must
            // use the returned text.
            if (response.isSuccessful()) {
                return response.body().string();
            }
            // Later failures overwrite this, so onFail reports the last failing request's body.
            errorBody = response.errorBody().string();
            return null;
        }

        /**
         * Fills the gallery in three cases: a response with rows gives the parsed images; a null
         * or empty body, or a response with no rows or a failed header check, gives two images
         * built from the list item's fields. Example: 3 image rows give 3 images; 0 rows give 2
         * from tourItem.
         */
        private void setImages(TourDetailItem tourDetailItem, String json) {
            Log.d(TAG, "tourImages result : " + json);
            if (json != null && !json.equals("")) {
                JsonArray jsonArray = getArrayResonse(json);
                // An empty array covers both zero images and a failed header check, since
                // getArrayResonse returns an empty array for both.
                if (jsonArray.size() > 0) {
                    Type type = new TypeToken<ArrayList<TourImage>>(){}.getType();
                    List<TourImage> tourImageList = gson.fromJson(jsonArray, type);
                    tourDetailItem.setImages(tourImageList);
                } else {
                    // Fallback entries carry only the origin URL, taken from the list item; a null
                    // field yields an image with a null URL.
                    String firstimage = tourItem.getFirstimage();
                    String firstimage2 = tourItem.getFirstimage2();

                    List<TourImage> tourImageList = new ArrayList<>(2);
                    TourImage tourImage1 = new TourImage(), tourImage2 = new TourImage();

                    tourImage1.setOriginimgurl(firstimage);
                    tourImage2.setOriginimgurl(firstimage2);

                    tourImageList.add(tourImage1);
                    tourImageList.add(tourImage2);

                    tourDetailItem.setImages(tourImageList);
                }
            } else {
                // Same two-image fallback as above, for a missing or empty response body.
                String firstimage = tourItem.getFirstimage();
                String firstimage2 = tourItem.getFirstimage2();

                List<TourImage> tourImageList = new ArrayList<>(2);
                TourImage tourImage1 = new TourImage(), tourImage2 = new TourImage();

                tourImage1.setOriginimgurl(firstimage);
                tourImage2.setOriginimgurl(firstimage2);

                tourImageList.add(tourImage1);
                tourImageList.add(tourImage2);

                tourDetailItem.setImages(tourImageList);
            }
        }

    }
}
