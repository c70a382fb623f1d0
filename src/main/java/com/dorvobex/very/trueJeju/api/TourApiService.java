/*
 * Declares Retrofit GET calls for place lists and for the parts of one place's detail. Every call
 * fills the {serviceType} path segment with a service name, such as EngService or KorService in
 * the tests, and sends its query parameters as a map. Each returns the raw ResponseBody, so
 * parsing the JSON is left to the caller.
 */
package com.dorvobex.very.trueJeju.api;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * The Korea Tour API operations, each under the language service that serviceType names.
 */
public interface TourApiService {

    /**
     * The leading slash makes Retrofit resolve the path from the host root, so any path in the
     * base URL is dropped; a null query map, or a null value in it, makes Retrofit throw when the
     * request is built.
     */
    @GET("/openapi/service/rest/{serviceType}/areaBasedList")
    Call<ResponseBody> tourList(@Path("serviceType") String serviceType, @QueryMap Map<String, String> query);

    @GET("/openapi/service/rest/{serviceType}/locationBasedList")
    Call<ResponseBody> nearList(@Path("serviceType") String serviceType, @QueryMap Map<String, String> query);

    @GET("/openapi/service/rest/{serviceType}/searchFestival")
    Call<ResponseBody> festivalList(@Path("serviceType") String serviceType, @QueryMap Map<String, String> query);

    /**
     * The detail endpoints below are called per content id, and together they make up one place's
     * detail.
     */
    @GET("/openapi/service/rest/{serviceType}/detailImage")
    Call<ResponseBody> tourImages(@Path("serviceType") String serviceType, @QueryMap Map<String, String> query);

    @GET("/openapi/service/rest/{serviceType}/detailCommon")
    Call<ResponseBody> tourCommon(@Path("serviceType") String serviceType, @QueryMap Map<String, String> query);

    @GET("/openapi/service/rest/{serviceType}/detailIntro")
    Call<ResponseBody> tourIntro(@Path("serviceType") String serviceType, @QueryMap Map<String, String> query);

    @GET("/openapi/service/rest/{serviceType}/detailInfo")
    Call<ResponseBody> tourInfo(@Path("serviceType") String serviceType, @QueryMap Map<String, String> query);
}
