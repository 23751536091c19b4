/*
 * Gives typed access to the views of the search_library_fragment layout, holding each one in a
 * final field set once by the constructor. The fields cover a drawer layout with a content layout,
 * four recycler views, three progress bars and a header text view. They also hold the bindings of
 * included layouts: three no-result panels, three see-all buttons, the filters drawer and the
 * toolbar. Besides views, the class holds one bindable variable, mIsTablet. Its setter is abstract
 * and left to a subclass, and getIsTablet returns whatever that subclass stored. An instance comes
 * from the static inflate methods or from bind on a view already inflated from this layout.
 */
package com.obvefen.obvefen101.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.obvefen.obvefen101.R;

public abstract class SearchLibraryFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final RecyclerView lessonsList;

  /**
   * Holds the included layout's own binding rather than a view, and lessonsNoResults,
   * playlistsNoResults and seriesNoResults share the LibrarySearchNoResultBinding type.
   */
  @NonNull
  public final LibrarySearchNoResultBinding lessonsNoResults;

  @NonNull
  public final ProgressBar lessonsProgress;

  /**
   * Binding of the included filters drawer; its check boxes and buttons are reached through this
   * object, for example navigationDrawer.clearAll.
   */
  @NonNull
  public final SearchFiltersDrawerBinding navigationDrawer;

  @NonNull
  public final RecyclerView playlistsList;

  @NonNull
  public final LibrarySearchNoResultBinding playlistsNoResults;

  @NonNull
  public final ProgressBar playlistsProgress;

  /**
   * seeAllLessons, seeAllPlaylists and seeAllSeries share the SearchSeeAllButtonBinding type, one
   * per list.
   */
  @NonNull
  public final SearchSeeAllButtonBinding seeAllLessons;

  @NonNull
  public final RecyclerView seeAllList;

  @NonNull
  public final TextView seeAllListHeader;

  @NonNull
  public final SearchSeeAllButtonBinding seeAllPlaylists;

  @NonNull
  public final SearchSeeAllButtonBinding seeAllSeries;

  @NonNull
  public final RecyclerView seriesList;

  @NonNull
  public final LibrarySearchNoResultBinding seriesNoResults;

  @NonNull
  public final ProgressBar seriesProgress;

  @NonNull
  public final SearchLibraryToolbarBinding toolbar;

  @Bindable
  protected Boolean mIsTablet;

  /**
   * The arguments come in alphabetical order of field name, and each is stored unchanged in the
   * matching final field.
   */
  protected SearchLibraryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout content,
      DrawerLayout drawerLayout,
      RecyclerView lessonsList,
      LibrarySearchNoResultBinding lessonsNoResults,
      ProgressBar lessonsProgress,
      SearchFiltersDrawerBinding navigationDrawer,
      RecyclerView playlistsList,
      LibrarySearchNoResultBinding playlistsNoResults,
      ProgressBar playlistsProgress,
      SearchSeeAllButtonBinding seeAllLessons,
      RecyclerView seeAllList,
      TextView seeAllListHeader,
      SearchSeeAllButtonBinding seeAllPlaylists,
      SearchSeeAllButtonBinding seeAllSeries,
      RecyclerView seriesList,
      LibrarySearchNoResultBinding seriesNoResults,
      ProgressBar seriesProgress,
      SearchLibraryToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.drawerLayout = drawerLayout;
    this.lessonsList = lessonsList;
    this.lessonsNoResults = lessonsNoResults;
    this.lessonsProgress = lessonsProgress;
    this.navigationDrawer = navigationDrawer;
    this.playlistsList = playlistsList;
    this.playlistsNoResults = playlistsNoResults;
    this.playlistsProgress = playlistsProgress;
    this.seeAllLessons = seeAllLessons;
    this.seeAllList = seeAllList;
    this.seeAllListHeader = seeAllListHeader;
    this.seeAllPlaylists = seeAllPlaylists;
    this.seeAllSeries = seeAllSeries;
    this.seriesList = seriesList;
    this.seriesNoResults = seriesNoResults;
    this.seriesProgress = seriesProgress;
    this.toolbar = toolbar;
  }

  /**
   * Subclasses must store the value in mIsTablet, or getIsTablet will not return it.
   */
  public abstract void setIsTablet(@Nullable Boolean isTablet);

  @Nullable
  public Boolean getIsTablet() {
    // Returns null if no value has been set.
    return mIsTablet;
  }

  @NonNull
  public static SearchLibraryFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the inflated tree is added to root or only takes its layout
    // parameters, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static SearchLibraryFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.search_library_fragment and returns the binding for its
    // root as this type.
    return ViewDataBinding.<SearchLibraryFragmentBinding>inflateInternal(inflater, R.layout.search_library_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SearchLibraryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchLibraryFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The root is returned without a parent, so the caller must attach it.
    return ViewDataBinding.<SearchLibraryFragmentBinding>inflateInternal(inflater, R.layout.search_library_fragment, null, false, component);
  }

  public static SearchLibraryFragmentBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component, like the one-argument inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchLibraryFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from search_library_fragment, since the lookup and the cast
    // use that layout id.
    return (SearchLibraryFragmentBinding)bind(component, view, R.layout.search_library_fragment);
  }
}
