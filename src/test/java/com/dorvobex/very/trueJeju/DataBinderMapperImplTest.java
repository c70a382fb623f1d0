/*
 * Uses Robolectric to check that the app's bindings inflate each of eleven layouts to its own
 * class, with a root tag of the form layout/<name>_0. It also checks the project's own mapper in
 * this package: getDataBinder must refuse a root whose tag is missing or names another layout, and
 * its tag and binding-id lookups must answer from fixed tables.
 */
package com.dorvobex.very.trueJeju;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvobex.very.trueJeju.databinding.ActivityFullImageBindingImpl;
import com.dorvobex.very.trueJeju.databinding.ActivityGalleryBindingImpl;
import com.dorvobex.very.trueJeju.databinding.ActivityMainBindingImpl;
import com.dorvobex.very.trueJeju.databinding.ActivityTourDetailBindingImpl;
import com.dorvobex.very.trueJeju.databinding.CellFrgRettRvBindingImpl;
import com.dorvobex.very.trueJeju.databinding.CellFrgTourRvBindingImpl;
import com.dorvobex.very.trueJeju.databinding.CellTourDetBlogBindingImpl;
import com.dorvobex.very.trueJeju.databinding.FragmentRoomBindingImpl;
import com.dorvobex.very.trueJeju.databinding.FragmentSetBotBindingImpl;
import com.dorvobex.very.trueJeju.databinding.FragmentSettingBindingImpl;
import com.dorvobex.very.trueJeju.databinding.FragmentSortBindingImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {

    /**
     * The application's resources supply the layouts inflated below.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void eachLayoutInflatesToItsBinding() {
        // Each row holds a layout id, the binding class it must inflate to and the layout name
        // from which the expected root tag is built.
        Object[][] layouts = {
                {R.layout.activity_full_image, ActivityFullImageBindingImpl.class, "activity_full_image"},
                {R.layout.activity_gallery, ActivityGalleryBindingImpl.class, "activity_gallery"},
                {R.layout.activity_main, ActivityMainBindingImpl.class, "activity_main"},
                {R.layout.activity_tour_detail, ActivityTourDetailBindingImpl.class, "activity_tour_detail"},
                {R.layout.cell_frg_rett_rv, CellFrgRettRvBindingImpl.class, "cell_frg_rett_rv"},
                {R.layout.cell_frg_tour_rv, CellFrgTourRvBindingImpl.class, "cell_frg_tour_rv"},
                {R.layout.cell_tour_det_blog, CellTourDetBlogBindingImpl.class, "cell_tour_det_blog"},
                {R.layout.fragment_room, FragmentRoomBindingImpl.class, "fragment_room"},
                {R.layout.fragment_set_bot, FragmentSetBotBindingImpl.class, "fragment_set_bot"},
                {R.layout.fragment_setting, FragmentSettingBindingImpl.class, "fragment_setting"},
                {R.layout.fragment_sort, FragmentSortBindingImpl.class, "fragment_sort"},
        };
        for (Object[] layout : layouts) {
            // DataBindingUtil looks up the binding class through the app-level mapper; the root
            // has no parent and is not attached.
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), (int) layout[0], null, false);
            assertSame(layout[1], binding.getClass());
            // For activity_main the expected tag is layout/activity_main_0.
            assertEquals("layout/" + layout[2] + "_0", binding.getRoot().getTag());
        }
    }

    @Test
    public void aKnownLayoutNeedsItsOwnRootTag() {
        // This is com.dorvobex.very.trueJeju.DataBinderMapperImpl, the project's own mapper,
        // called directly rather than through DataBindingUtil.
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        // A new View has no tag.
        View root = new View(context);

        // With no tag at all, the mapper throws.
        assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, root, R.layout.activity_gallery));
        root.setTag("layout/activity_main_0");
        // A tag naming a different layout is refused with IllegalArgumentException instead of
        // binding the wrong views.
        assertThrows(IllegalArgumentException.class, () -> mapper.getDataBinder(null, root, R.layout.activity_gallery));
        // A layout the mapper has no entry for gives null, even when a tag is set.
        assertNull(mapper.getDataBinder(null, root, R.layout.activity_location_select));
    }

    @Test
    public void tagsAndBindingIdsAnswerFromTheTables() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();

        assertEquals(R.layout.fragment_sort, mapper.getLayoutId("layout/fragment_sort_0"));
        // The lookup needs the exact tag: without the _0 suffix, as with null, it answers 0 rather
        // than throwing.
        assertEquals(0, mapper.getLayoutId("layout/fragment_sort"));
        assertEquals(0, mapper.getLayoutId(null));
        // Binding id 4 is itemClickListener, and 6 has no entry, so it gives null.
        assertEquals("itemClickListener", mapper.convertBrIdToString(4));
        assertNull(mapper.convertBrIdToString(6));
    }
}
