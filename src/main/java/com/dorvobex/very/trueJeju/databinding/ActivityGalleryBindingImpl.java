/*
 * Binds the gallery layout by looking up its RecyclerView under the root by id; a missing id
 * leaves the field null.
 */
package com.dorvobex.very.trueJeju.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.dorvobex.very.trueJeju.R;

public class ActivityGalleryBindingImpl extends ActivityGalleryBinding {
  public ActivityGalleryBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0, root.findViewById(R.id.act_gary_rv_view));
  }
}
