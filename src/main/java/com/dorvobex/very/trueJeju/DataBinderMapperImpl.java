/*
 * Connects layout resources to their generated binding classes for the androidx data binding
 * runtime. A static table turns each known R.layout id into a private index from 1 to 11.
 * getDataBinder uses that index to pick a case, checks the root view's tag and builds the binding.
 * getLayoutId does the reverse lookup from a tag string, and convertBrIdToString names binding
 * variables by id. collectDependencies supplies the library's base mapper, which is asked about
 * layouts this table doesn't know.
 */
package com.dorvobex.very.trueJeju;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Indexes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 has to mean
   * "not a layout of this mapper".
   */
  private static final int LAYOUT_ACTIVITYFULLIMAGE = 1;

  private static final int LAYOUT_ACTIVITYGALLERY = 2;

  private static final int LAYOUT_ACTIVITYMAIN = 3;

  private static final int LAYOUT_ACTIVITYTOURDETAIL = 4;

  private static final int LAYOUT_CELLFRGRETTRV = 5;

  private static final int LAYOUT_CELLFRGTOURRV = 6;

  private static final int LAYOUT_CELLTOURDETBLOG = 7;

  private static final int LAYOUT_FRAGMENTROOM = 8;

  private static final int LAYOUT_FRAGMENTSETBOT = 9;

  private static final int LAYOUT_FRAGMENTSETTING = 10;

  private static final int LAYOUT_FRAGMENTSORT = 11;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_full_image, LAYOUT_ACTIVITYFULLIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gallery, LAYOUT_ACTIVITYGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tour_detail, LAYOUT_ACTIVITYTOURDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_frg_rett_rv, LAYOUT_CELLFRGRETTRV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_frg_tour_rv, LAYOUT_CELLFRGTOURRV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_tour_det_blog, LAYOUT_CELLTOURDETBLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_room, LAYOUT_FRAGMENTROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_set_bot, LAYOUT_FRAGMENTSETBOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sort, LAYOUT_FRAGMENTSORT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.fragment_sort gives 11, while an unknown layout id gives 0, skips the
    // switch and ends in null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Every known layout needs its root tag, because the tag names the layout variant; a missing
      // tag fails before any case is tried.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYFULLIMAGE: {
          // Only the exact tag "layout/activity_full_image_0" is accepted; any other tag for this
          // layout throws, so no binding is built against the wrong view tree. The cases below
          // follow the same pattern.
          if ("layout/activity_full_image_0".equals(tag)) {
            return new ActivityFullImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_full_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGALLERY: {
          if ("layout/activity_gallery_0".equals(tag)) {
            return new ActivityGalleryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOURDETAIL: {
          if ("layout/activity_tour_detail_0".equals(tag)) {
            return new ActivityTourDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tour_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLFRGRETTRV: {
          if ("layout/cell_frg_rett_rv_0".equals(tag)) {
            return new CellFrgRettRvBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_frg_rett_rv is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLFRGTOURRV: {
          if ("layout/cell_frg_tour_rv_0".equals(tag)) {
            return new CellFrgTourRvBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_frg_tour_rv is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLTOURDETBLOG: {
          if ("layout/cell_tour_det_blog_0".equals(tag)) {
            return new CellTourDetBlogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_tour_det_blog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTROOM: {
          if ("layout/fragment_room_0".equals(tag)) {
            return new FragmentRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_room is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETBOT: {
          if ("layout/fragment_set_bot_0".equals(tag)) {
            return new FragmentSetBotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_set_bot is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTING: {
          if ("layout/fragment_setting_0".equals(tag)) {
            return new FragmentSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSORT: {
          if ("layout/fragment_sort_0".equals(tag)) {
            return new FragmentSortBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sort is invalid. Received: " + tag);
        }
      }
    }
    // A null result tells the data binding runtime that this mapper has no binding for the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty or null array yields null before any lookup, so views[0] below is never read out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // This overload builds no binding at all: for a known layout it only requires the first view
      // to carry a tag and throws if it doesn't, and it returns null on every other path.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Inverse of the switch tags: "layout/fragment_sort_0" gives R.layout.fragment_sort, and an
    // unknown tag gives 0 rather than null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 5 have names; SparseArray.get returns null for any other id.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Returns one new mapper instance on each call.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds binding variable names by id; as a static nested class it is initialized only when first
   * used.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      // Id 0, "_all", stands for every variable at once.
      sKeys.put(0, "_all");
      sKeys.put(1, "common");
      sKeys.put(2, "firstimage");
      sKeys.put(3, "item");
      sKeys.put(4, "itemClickListener");
      sKeys.put(5, "tourItem");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys repeat the tag strings that getDataBinder checks, so the two tables have to change
     * together when a layout is added or renamed.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/activity_full_image_0", R.layout.activity_full_image);
      sKeys.put("layout/activity_gallery_0", R.layout.activity_gallery);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_tour_detail_0", R.layout.activity_tour_detail);
      sKeys.put("layout/cell_frg_rett_rv_0", R.layout.cell_frg_rett_rv);
      sKeys.put("layout/cell_frg_tour_rv_0", R.layout.cell_frg_tour_rv);
      sKeys.put("layout/cell_tour_det_blog_0", R.layout.cell_tour_det_blog);
      sKeys.put("layout/fragment_room_0", R.layout.fragment_room);
      sKeys.put("layout/fragment_set_bot_0", R.layout.fragment_set_bot);
      sKeys.put("layout/fragment_setting_0", R.layout.fragment_setting);
      sKeys.put("layout/fragment_sort_0", R.layout.fragment_sort);
    }
  }
}
