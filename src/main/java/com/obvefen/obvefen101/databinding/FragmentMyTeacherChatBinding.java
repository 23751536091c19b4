/*
 * Declares the single list field of the fragment_my_teacher_chat layout and the static factories
 * that inflate or bind it. The overloads without a component argument use DataBindingUtil's
 * default component and delegate to the overloads that take one, which call ViewDataBinding with
 * the layout id. A generated subclass supplies the RecyclerView.
 */
package com.obvefen.obvefen101.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentMyTeacherChatBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final RecyclerView list;

  static {
    DEFAULT_VALUE = 0;
  }

  public FragmentMyTeacherChatBinding(Object _bindingComponent, View _root,
      RecyclerView list) {
    // 0 local fields: this binding observes nothing.
    super(_bindingComponent, _root, 0);
    this.list = list;
  }

    @androidx.annotation.NonNull
    public static FragmentMyTeacherChatBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the new tree is added to root or root only lends layout
        // parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static FragmentMyTeacherChatBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot,
            @androidx.annotation.Nullable Object component) {
        // inflateInternal inflates fragment_my_teacher_chat and returns its binding, with the
        // component made available to binding adapters.
        return ViewDataBinding.<FragmentMyTeacherChatBinding>inflateInternal(inflater, com.obvefen.obvefen101.R.layout.fragment_my_teacher_chat, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static FragmentMyTeacherChatBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static FragmentMyTeacherChatBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable Object component) {
        // Null parent and false: the returned root stays unattached.
        return ViewDataBinding.<FragmentMyTeacherChatBinding>inflateInternal(inflater, com.obvefen.obvefen101.R.layout.fragment_my_teacher_chat, null, false, component);
    }

    public static FragmentMyTeacherChatBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMyTeacherChatBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // The view must be the root of fragment_my_teacher_chat; the result is cast to this type.
        return (FragmentMyTeacherChatBinding)bind(component, view, com.obvefen.obvefen101.R.layout.fragment_my_teacher_chat);
    }
}
