/*
 * Screen where the user picks an area from a fixed set of labels, each carrying its area code as a
 * String tag. In a non-Korean locale, tagged labels whose code has an entry in Const.MAP_AREA_NAME
 * show that name in parentheses. A click on a tagged view calls AppUtil.putBooleanSharedPreference
 * and returns the code to the caller with RESULT_OK. The up button closes the screen without a
 * result.
 */
package com.dorvobex.very.trueJeju;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.dorvobex.very.trueJeju.util.AppUtil;

import java.util.Locale;

public class LocationSelectActivity extends AppCompatActivity implements View.OnClickListener {

    private String TAG = "LocationSelectActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_select);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getString(R.string.act_loc_sel_title));
            actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.point)));
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }

        // This list decides which labels may show names; a label left out keeps its layout text
        // and visibility.
        int[] viewIds = new int[]{
                R.id.act_loc_sel_tv_seoul,
                R.id.act_loc_sel_tv_daejeon,
                R.id.act_loc_sel_tv_daegu,
                R.id.act_loc_sel_tv_incheon,
                R.id.act_loc_sel_tv_gwangju,
                R.id.act_loc_sel_tv_busan,
                R.id.act_loc_sel_tv_ulsan,
                R.id.act_loc_sel_tv_sejong,
                R.id.act_loc_sel_tv_gg,
                R.id.act_loc_sel_tv_gangwon,
                R.id.act_loc_sel_tv_chungbuk,
                R.id.act_loc_sel_tv_chungnam,
                R.id.act_loc_sel_tv_gb,
                R.id.act_loc_sel_tv_gyeongnam,
                R.id.act_loc_sel_tv_jeonbuk,
                R.id.act_loc_sel_tv_jeonnam,
                R.id.act_loc_sel_tv_jeju
        };

        String language = getApplicationContext().getResources().getConfiguration().locale.getLanguage();
        Log.d(TAG, "onCreate: lang : " + language);

        // For non-Korean locales, show the localized area name next to each area label
        for (int viewId : viewIds) {
            // The locale is the same on every pass, so in Korean no label is changed.
            if (!language.equals( Locale.KOREAN.getLanguage() )) {
                Log.d(TAG, "onCreate: lang : " + language);
                TextView tv = findViewById(viewId);
                Object tagObject = tv.getTag();
                if (tagObject != null) {
                    // The cast requires a String tag; any other tag type would throw
                    // ClassCastException.
                    String areaCode = (String) tagObject;
                    Log.d(TAG, "onCreate: areaCode : " + areaCode);
                    // A code missing from the map, or mapped to null, leaves the label unchanged.
                    if (Const.MAP_AREA_NAME.containsKey(areaCode)) {
                        String areaName = Const.MAP_AREA_NAME.get(areaCode);
                        Log.d(TAG, "onCreate: areaName : " + areaName);
                        if (areaName != null) {
                            // A mapped name "Seoul", for example, gives "(Seoul)", replacing the
                            // label's text and making it visible.
                            tv.setText("(" + areaName + ")");
                            tv.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        Object tagObj = v.getTag();
        if (tagObj != null) {
            // Views without a tag do nothing; only a tagged click reaches the preference write and
            // the result.
            AppUtil.putBooleanSharedPreference(this);

            String areaCode = (String) tagObj;
            Intent data = new Intent();
            data.putExtra(Const.KEY_INTENT_AREA_CODE,  areaCode);
            // The result must be set before finish() so the caller gets RESULT_OK together with
            // the area code extra.
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        switch (itemId) {
            case android.R.id.home:
                // No result is set on this path, so the caller gets RESULT_CANCELED.
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


}
