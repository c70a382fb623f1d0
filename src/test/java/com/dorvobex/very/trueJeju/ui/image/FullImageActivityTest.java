/*
 * Drives FullImageActivity under Robolectric with three image URLs and a start index, then checks
 * the pager position, the counter text and which of the prev and next buttons show as pages
 * change. Each test builds its own activity through start, so the tests share no state.
 */
package com.dorvobex.very.trueJeju.ui.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.dorvobex.very.trueJeju.Const;
import com.dorvobex.very.trueJeju.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class FullImageActivityTest {

    private FullImageActivity start(int index) {
        // The URLs point at port 9 on the loopback address, so no test needs an outside network,
        // and only paging state is checked.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullImageActivity.class)
                .putStringArrayListExtra(Const.INTENT_EXTRA_IMAGE_LIST, new ArrayList<>(Arrays.asList(
                        "http://127.0.0.1:9/a.jpg", "http://127.0.0.1:9/b.jpg", "http://127.0.0.1:9/c.jpg")))
                .putExtra("INTENT_EXTRA_INDEX_CURRENT_IMAGE", index);
        return Robolectric.buildActivity(FullImageActivity.class, intent).setup().get();
    }

    /**
     * page is zero-based but the counter is one-based, so page 1 of three reads "2/3". Hidden
     * buttons are expected to be GONE, not INVISIBLE.
     */
    private static void assertPage(FullImageActivity activity, int page, String counter, int prev, int next) {
        assertEquals(page, ((ViewPager2) activity.findViewById(R.id.act_fimg_vp_main)).getCurrentItem());
        assertEquals(counter, ((TextView) activity.findViewById(R.id.act_fimg_tv_pager)).getText().toString());
        assertEquals(prev, activity.findViewById(R.id.act_fimg_btn_prev).getVisibility());
        assertEquals(next, activity.findViewById(R.id.act_fimg_btn_next).getVisibility());
    }

    @Test
    public void opensAtTheGivenImage() {
        assertPage(start(1), 1, "2/3", View.VISIBLE, View.VISIBLE);
        assertPage(start(2), 2, "3/3", View.VISIBLE, View.GONE);
    }

    @Test
    public void nextAndPrevMoveThePageAndBackFinishes() {
        FullImageActivity activity = start(0);
        assertPage(activity, 0, "1/3", View.GONE, View.VISIBLE);

        // Moves forward to the last page and back one, checking the button rules at both edges.
        activity.findViewById(R.id.act_fimg_btn_next).performClick();
        assertPage(activity, 1, "2/3", View.VISIBLE, View.VISIBLE);
        activity.findViewById(R.id.act_fimg_btn_next).performClick();
        assertPage(activity, 2, "3/3", View.VISIBLE, View.GONE);
        activity.findViewById(R.id.act_fimg_btn_prev).performClick();
        assertPage(activity, 1, "2/3", View.VISIBLE, View.VISIBLE);

        activity.findViewById(R.id.act_fimg_btn_back).performClick();
        // isFinishing turns true as soon as finish() is called, so no lifecycle step is needed
        // after the click.
        assertTrue(activity.isFinishing());
    }
}
