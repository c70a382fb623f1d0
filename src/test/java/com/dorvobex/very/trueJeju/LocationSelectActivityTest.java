/*
 * Drives the launcher activity under Robolectric. Picking an area must finish it with RESULT_OK,
 * the area code and the saved shown flag. Up must finish it with RESULT_CANCELED. The bracketed
 * area names are expected in English and hidden under Korean.
 */
package com.dorvobex.very.trueJeju;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class LocationSelectActivityTest {

    /** Starts the app's launcher screen, as the device would. */
    private LocationSelectActivity launch() {
        Context context = RuntimeEnvironment.getApplication();
        // The launch intent is taken from the package manager, so the test also checks that this
        // activity is the launcher.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(LocationSelectActivity.class.getName(), intent.getComponent().getClassName());
        // setup() runs the activity through create, start and resume, so its views exist before
        // the test touches them.
        return Robolectric.buildActivity(LocationSelectActivity.class, intent).setup().get();
    }

    @Test
    public void tappingAnAreaReturnsItsCodeAndRecordsTheChoice() {
        LocationSelectActivity activity = launch();
        ((View) activity.findViewById(R.id.act_loc_sel_tv_jeju).getParent()).performClick();

        ShadowActivity shadow = shadowOf(activity);
        // The activity must finish itself after a pick, with its result already set, so the caller
        // receives it.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("39", shadow.getResultIntent().getStringExtra(Const.KEY_INTENT_AREA_CODE));
        // This is the key that AppUtil.putBooleanSharedPreference writes; it is read with false as
        // the default, so a missing key fails the check.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity)
                .getBoolean(Const.KEY_SREF_KEY_FIRST_LOC_SEL_SHOW, false));
    }

    @Test
    public void upFinishesWithoutAnArea() {
        LocationSelectActivity activity = launch();
        // android.R.id.home is the action bar's Up item.
        shadowOf(activity).clickMenuItem(android.R.id.home);

        assertTrue(activity.isFinishing());
        // RESULT_CANCELED is also what an activity returns when it sets no result.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void englishShowsEachAreaNameFromTheAreaFile() {
        LocationSelectActivity activity = launch();
        TextView seoul = activity.findViewById(R.id.act_loc_sel_tv_seoul);
        TextView gyeongbuk = activity.findViewById(R.id.act_loc_sel_tv_gb);

        assertEquals(View.VISIBLE, seoul.getVisibility());
        // Under Robolectric's default English locale, each name from the area file is shown in
        // brackets.
        assertEquals("(Seoul)", seoul.getText().toString());
        assertEquals("(Gyeongbuk)", gyeongbuk.getText().toString());
    }

    @Test
    @Config(qualifiers = "ko")
    public void koreanKeepsTheAreaNamesHidden() {
        LocationSelectActivity activity = launch();

        assertEquals(View.GONE, activity.findViewById(R.id.act_loc_sel_tv_seoul).getVisibility());
    }
}
