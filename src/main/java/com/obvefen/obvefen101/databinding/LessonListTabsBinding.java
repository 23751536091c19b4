/*
 * Holds typed references to the ten views of the lesson_list_tabs layout: four tab containers plus
 * an icon and title for three of them. It offers static inflate and bind entry points. Overloads
 * without a component use DataBindingUtil.getDefaultComponent() and delegate to the overloads that
 * take one. Those pass R.layout.lesson_list_tabs to ViewDataBinding, which builds the concrete
 * subclass. The protected constructor is the only writer of the fields, so every view must arrive
 * in the declared parameter order.
 */
package com.obvefen.obvefen101.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.obvefen.obvefen101.R;

public abstract class LessonListTabsBinding extends ViewDataBinding {
  @NonNull
  public final View allTab;

  @NonNull
  public final View audioTab;

  @NonNull
  public final ImageView audioTabIcon;

  @NonNull
  public final TextView audioTabTitle;

  @NonNull
  public final View newestTab;

  @NonNull
  public final ImageView newestTabIcon;

  @NonNull
  public final TextView newestTabTitle;

  @NonNull
  public final View videoTab;

  @NonNull
  public final ImageView videoTabIcon;

  @NonNull
  public final TextView videoTabTitle;

  /**
   * allTab, audioTab, newestTab and videoTab are typed as plain View, so only View methods are
   * available on them without a cast. The other six arguments must be the matching ImageView and
   * TextView children.
   */
  protected LessonListTabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View allTab,
      View audioTab,
      ImageView audioTabIcon,
      TextView audioTabTitle,
      View newestTab,
      ImageView newestTabIcon,
      TextView newestTabTitle,
      View videoTab,
      ImageView videoTabIcon,
      TextView videoTabTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allTab = allTab;
    this.audioTab = audioTab;
    this.audioTabIcon = audioTabIcon;
    this.audioTabTitle = audioTabTitle;
    this.newestTab = newestTab;
    this.newestTabIcon = newestTabIcon;
    this.newestTabTitle = newestTabTitle;
    this.videoTab = videoTab;
    this.videoTabIcon = videoTabIcon;
    this.videoTabTitle = videoTabTitle;
  }

  /**
   * Adds the inflated tree to root only when attachToRoot is true. A non-null root still supplies
   * layout parameters either way.
   */
  @NonNull
  public static LessonListTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static LessonListTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LessonListTabsBinding>inflateInternal(inflater, R.layout.lesson_list_tabs, root, attachToRoot, component);
  }

  /**
   * Same as inflating with a null root and attachToRoot false; the caller must add the returned
   * root to a parent itself.
   */
  @NonNull
  public static LessonListTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LessonListTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LessonListTabsBinding>inflateInternal(inflater, R.layout.lesson_list_tabs, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from lesson_list_tabs, since the lookup uses that
   * layout id and the result is cast to this type.
   */
  public static LessonListTabsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LessonListTabsBinding bind(@NonNull View view, @Nullable Object component) {
    return (LessonListTabsBinding)bind(component, view, R.layout.lesson_list_tabs);
  }
}
