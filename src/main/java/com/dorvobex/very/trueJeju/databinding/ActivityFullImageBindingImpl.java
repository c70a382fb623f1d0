/*
 * Builds the full-image binding by finding each of its five views under the root by id, with no
 * observed fields; an id missing from the layout leaves that field null rather than throwing.
 */
package com.dorvobex.very.trueJeju.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.dorvobex.very.trueJeju.R;

public class ActivityFullImageBindingImpl extends ActivityFullImageBinding {
  public ActivityFullImageBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0,
        root.findViewById(R.id.act_fimg_btn_back),
        root.findViewById(R.id.act_fimg_btn_next),
        root.findViewById(R.id.act_fimg_btn_prev),
        root.findViewById(R.id.act_fimg_tv_pager),
        root.findViewById(R.id.act_fimg_vp_main));
  }
}
