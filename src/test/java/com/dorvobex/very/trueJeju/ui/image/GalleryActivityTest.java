/*
 * Starts GalleryActivity under Robolectric with four image URLs and an optional title. It checks
 * the action bar title and the three-column grid, and that tapping a cell launches
 * FullImageActivity with the whole list and the tapped position. A second test covers a missing
 * title and the Up button.
 */
package com.dorvobex.very.trueJeju.ui.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
public class GalleryActivityTest {

    private static final ArrayList<String> IMAGES = new ArrayList<>(Arrays.asList(
            "http://127.0.0.1:9/a.jpg", "http://127.0.0.1:9/b.jpg", "http://127.0.0.1:9/c.jpg",
            "http://127.0.0.1:9/d.jpg"));

    private GalleryActivity start(String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GalleryActivity.class)
                .putStringArrayListExtra(Const.INTENT_EXTRA_IMAGE_LIST, IMAGES);
        // A null title leaves the extra out entirely, which the second test needs in order to
        // check the empty bar title.
        if (title != null) {
            intent.putExtra(Const.INTENT_EXTRA_IMAGE_TITLE, title);
        }
        return Robolectric.buildActivity(GalleryActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheTitleAndAThreeColumnGridAndOpensTheTappedImage() {
        GalleryActivity activity = start("Hanbat Arboretum");
        RecyclerView grid = activity.findViewById(R.id.act_gary_rv_view);

        assertEquals("Hanbat Arboretum", activity.getSupportActionBar().getTitle().toString());
        assertEquals(4, grid.getAdapter().getItemCount());
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // getChildCount counts laid-out views, so 4 means every cell was bound;
        // findViewHolderForAdapterPosition below gives null for an unbound position.
        assertEquals(4, grid.getChildCount());

        ((ImageItemAdapter.ImageViewHolder) grid.findViewHolderForAdapterPosition(2)).getImageView().performClick();
        // Robolectric records started intents instead of launching them, and this returns the
        // oldest one not yet read.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(FullImageActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(IMAGES, started.getStringArrayListExtra(Const.INTENT_EXTRA_IMAGE_LIST));
        // Position 2 is the third URL, and the default of -1 makes a missing extra fail.
        assertEquals(2, started.getIntExtra("INTENT_EXTRA_INDEX_CURRENT_IMAGE", -1));
    }

    @Test
    public void withoutATitleTheBarIsEmptyAndUpFinishes() {
        GalleryActivity activity = start(null);

        assertEquals("", activity.getSupportActionBar().getTitle().toString());
        // android.R.id.home is the id the framework gives the Up button, so this goes through the
        // activity's options-item handling.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }
}
