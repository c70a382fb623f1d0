/*
 * Holds the gallery layout's single RecyclerView; the Impl subclass finds it by id, and inflate
 * creates the binding through DataBindingUtil.
 */
package com.dorvobex.very.trueJeju.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvobex.very.trueJeju.R;

/**
 * Binding of activity_gallery, as the data binding compiler generates it.
 */
public abstract class ActivityGalleryBinding extends ViewDataBinding {
  public final RecyclerView actGaryRvView;

  protected ActivityGalleryBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RecyclerView actGaryRvView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actGaryRvView = actGaryRvView;
  }

  public static ActivityGalleryBinding inflate(LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the caller must add binding.getRoot() to its
    // window or container.
    return DataBindingUtil.inflate(inflater, R.layout.activity_gallery, null, false);
  }
}
