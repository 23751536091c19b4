package com.obvefen.obvefen101.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding for the chat layout. The list is its only exposed view.
 */
public abstract class FragmentMyTeacherChatBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final RecyclerView list;

  static {
    DEFAULT_VALUE = 0;
  }

  public FragmentMyTeacherChatBinding(Object _bindingComponent, View _root,
      RecyclerView list) {
    // 0 local observable fields, so the implementation never reports a field change.
    super(_bindingComponent, _root, 0);
    this.list = list;
  }
}
