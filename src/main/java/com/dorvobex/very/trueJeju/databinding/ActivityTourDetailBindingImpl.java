package com.dorvobex.very.trueJeju.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of a layout whose views nothing here binds: it holds the root alone.
 */
public class ActivityTourDetailBindingImpl extends ViewDataBinding {
  public ActivityTourDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
  }
}
