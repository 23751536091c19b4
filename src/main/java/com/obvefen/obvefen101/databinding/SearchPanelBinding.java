package com.obvefen.obvefen101.databinding;

import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The search field of the offline lessons screen; its only view is the field itself.
 */
public final class SearchPanelBinding implements ViewBinding {
  @NonNull
  private final EditText rootView;

  public SearchPanelBinding(@NonNull EditText rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public EditText getRoot() {
    return rootView;
  }
}
