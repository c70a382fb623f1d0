/*
 * Holds typed references to the full-image screen's views: back, next and previous buttons, a
 * pager text and a ViewPager2. The Impl subclass looks up each view by id and passes it to the
 * protected constructor. inflate creates the binding through DataBindingUtil, which looks up the
 * binding for the layout through the app's mapper.
 */
package com.dorvobex.very.trueJeju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dorvobex.very.trueJeju.R;

/**
 * Binding of activity_full_image, as the data binding compiler generates it.
 */
public abstract class ActivityFullImageBinding extends ViewDataBinding {
  public final ImageButton actFimgBtnBack;

  public final ImageButton actFimgBtnNext;

  public final ImageButton actFimgBtnPrev;

  public final TextView actFimgTvPager;

  public final ViewPager2 actFimgVpMain;

  /**
   * _localFieldCount is the number of observed fields; the Impl passes 0, so nothing is observed.
   */
  protected ActivityFullImageBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageButton actFimgBtnBack, ImageButton actFimgBtnNext, ImageButton actFimgBtnPrev,
      TextView actFimgTvPager, ViewPager2 actFimgVpMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actFimgBtnBack = actFimgBtnBack;
    this.actFimgBtnNext = actFimgBtnNext;
    this.actFimgBtnPrev = actFimgBtnPrev;
    this.actFimgTvPager = actFimgTvPager;
    this.actFimgVpMain = actFimgVpMain;
  }

  public static ActivityFullImageBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add binding.getRoot()
    // itself, for example through setContentView.
    return DataBindingUtil.inflate(inflater, R.layout.activity_full_image, null, false);
  }
}
