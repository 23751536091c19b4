/*
 * ViewBinding whose getRoot always returns null; it holds no views.
 */
package com.obvefen.obvefen101.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ActivityVideoBinding implements ViewBinding {

  @Override
  public final View getRoot() {
    return null;
  }
}
