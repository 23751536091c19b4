/*
 * Connects the arc_progress_with_text layout to its binding class and answers the id and tag
 * lookups the data binding library makes. getDataBinder translates a layout resource id through
 * INTERNAL_LAYOUT_ID_LOOKUP into a local id. It then checks the root view's tag and builds
 * ArcProgressWithTextBindingImpl. getLayoutId goes the other way, from a tag string to the
 * resource id, through InnerLayoutIdLookup. convertBrIdToString names binding variable ids through
 * InnerBrLookup. collectDependencies hands back two mappers from other modules, so lookups for
 * their layouts are answered there. All tables are static and filled once in static initializers.
 */
package com.telnezo.jp.common_views;


import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telnezo.jp.common_views.databinding.ArcProgressWithTextBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 has to mean
   * "not one of this module's layouts".
   */
  private static final int LAYOUT_ARCPROGRESSWITHTEXT = 1;

  /**
   * Maps R.layout ids to the local ids that the switch in getDataBinder uses. It holds one entry.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.arc_progress_with_text, LAYOUT_ARCPROGRESSWITHTEXT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.telnezo.jp.utils.DataBinderMapperImpl());
    return result;
  }
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout from another module the lookup gives 0, and the method falls through to return
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The root tag names the exact layout variant, so an untagged root cannot be matched and is
      // rejected outright.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ARCPROGRESSWITHTEXT: {
          // Only the exact tag string "layout/arc_progress_with_text_0" is accepted. Any other tag
          // on this layout throws, rather than returning null.
          if("layout/arc_progress_with_text_0".equals(tag)) {
            return new ArcProgressWithTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for arc_progress_with_text is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same answer as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key yields null from the map, and that null is turned into 0 here.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 has a name. Any other id, including BR.isTablet (1), gets null from the
    // SparseArray.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The multi-root form returns null for a null or empty array. A known layout whose first view
    // is untagged throws. Every other case ends in null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  public static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }

    private InnerBrLookup() {}
  }

  public static class InnerLayoutIdLookup {
    /**
     * Reverse of INTERNAL_LAYOUT_ID_LOOKUP: it maps a root tag string to its R.layout id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/arc_progress_with_text_0", R.layout.arc_progress_with_text);
    }

    private InnerLayoutIdLookup() {}
  }
}
