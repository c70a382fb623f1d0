/*
 * Parses the area-code asset with Gson into a string-to-string map and merges it into the static
 * Const.MAP_AREA_NAME before any activity starts. An I/O failure is only logged, so the map gets
 * no entries from the file.
 */
package com.dorvobex.very.trueJeju;

import android.app.Application;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Fills Const.MAP_AREA_NAME from the area_code.json asset when the app starts.
 */
public class TourApplication extends Application {

    private String TAG = "TourApplication";

    @Override
    public void onCreate() {
        super.onCreate();
        try (Reader reader = new InputStreamReader(getAssets().open(Const.FILE_AREA_CODE_JSON), StandardCharsets.UTF_8)) {
            // The anonymous TypeToken subclass keeps the generic Map<String, String> type, which
            // Gson needs in order to read into a typed map.
            Map<String, String> areaNames = new Gson().fromJson(reader, new TypeToken<Map<String, String>>() {
            }.getType());
            Const.MAP_AREA_NAME.putAll(areaNames);
        } catch (IOException e) {
            Log.e(TAG, "onCreate: " + Const.FILE_AREA_CODE_JSON, e);
        }
    }
}
