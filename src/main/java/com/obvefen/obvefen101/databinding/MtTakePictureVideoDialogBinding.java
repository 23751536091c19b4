/*
 * Implements ViewBinding with getRoot always returning null, so this binding supplies no root
 * view.
 */
package com.obvefen.obvefen101.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class MtTakePictureVideoDialogBinding implements ViewBinding {
  @Override
  public final View getRoot() {
    return null;
  }
}
