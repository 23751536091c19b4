/*
 * Connects the search-library screen's view tree, rooted at a DrawerLayout, to its binding object.
 * A static table says where each view and each of eight included sub-layouts lands in the slot
 * array that mapBindings fills, and the constructor hands those slots to the superclass
 * constructor. The class keeps a dirty-flag word guarded by its own monitor: invalidateAll and the
 * onChange handlers set bits, and executeBindings takes a snapshot, clears the word and then runs
 * each included binding. Invalidation, pending checks and lifecycle owners are all passed on to
 * the eight contained bindings, so the screen and its parts rebind together.
 */
package com.obvefen.obvefen101.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import com.obvefen.obvefen101.R;

public class SearchLibraryFragmentBindingImpl extends SearchLibraryFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The array has 18 slots: 0 is the root, 1 to 8 hold included bindings, 9 is the content
        // container and 10 to 17 are views found by id; the constructor calls mapBindings with the
        // same count.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        // Under the root (slot 0) the toolbar include goes to slot 8 and the filters drawer to
        // slot 2. The three arrays are read in parallel, so each name, slot and layout id must
        // stay at the same position. Inside content (slot 9) the six includes take slots 7, 6, 3,
        // 5, 1, 4 in that order, so the no-result layouts sit in 7, 3 and 1 and the see-all
        // buttons in 6, 5 and 4.
        sIncludes.setIncludes(0, 
            new String[] {"search_library_toolbar", "search_filters_drawer"},
            new int[] {8, 2},
            new int[] {R.layout.search_library_toolbar, R.layout.search_filters_drawer});
        // Each section's "no results" and "see all" sit in content, in this order.
        sIncludes.setIncludes(9, 
            new String[] {"library_search_no_result", "search_see_all_button", "library_search_no_result", "search_see_all_button", "library_search_no_result", "search_see_all_button"},
            new int[] {7, 6, 3, 5, 1, 4},
            new int[] {R.layout.library_search_no_result, R.layout.search_see_all_button, R.layout.library_search_no_result, R.layout.search_see_all_button, R.layout.library_search_no_result, R.layout.search_see_all_button});
        // Views with no binding role of their own are found by resource id, and each id maps to a
        // slot. For example, R.id.lessonsList fills slot 10, which the constructor casts to
        // RecyclerView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lessonsList, 10);
        sViewsWithIds.put(R.id.lessonsProgress, 11);
        sViewsWithIds.put(R.id.playlistsList, 12);
        sViewsWithIds.put(R.id.playlistsProgress, 13);
        sViewsWithIds.put(R.id.seeAllList, 14);
        sViewsWithIds.put(R.id.seeAllListHeader, 15);
        sViewsWithIds.put(R.id.seriesList, 16);
        sViewsWithIds.put(R.id.seriesProgress, 17);
    }
    // views
    @NonNull
    private final DrawerLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public SearchLibraryFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds the slot array from the view tree first, then delegates. The count 18 is the
        // array length, one more than the highest slot, 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private SearchLibraryFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 8 matches the eight ids, 0 to 7, dispatched in onFieldChange.
        // Each cast must agree with the view or binding that mapBindings put in that slot, or a
        // ClassCastException is thrown here.
        super(bindingComponent, root, 8
            , (LinearLayout) bindings[9]
            , (DrawerLayout) bindings[0]
            , (RecyclerView) bindings[10]
            , (LibrarySearchNoResultBinding) bindings[1]
            , (ProgressBar) bindings[11]
            , (SearchFiltersDrawerBinding) bindings[2]
            , (RecyclerView) bindings[12]
            , (LibrarySearchNoResultBinding) bindings[3]
            , (ProgressBar) bindings[13]
            , (SearchSeeAllButtonBinding) bindings[4]
            , (RecyclerView) bindings[14]
            , (TextView) bindings[15]
            , (SearchSeeAllButtonBinding) bindings[5]
            , (SearchSeeAllButtonBinding) bindings[6]
            , (RecyclerView) bindings[16]
            , (LibrarySearchNoResultBinding) bindings[7]
            , (ProgressBar) bindings[17]
            , (SearchLibraryToolbarBinding) bindings[8]
            );
        // Slot 0 is the root itself, kept in this class as well as passed up.
        this.mboundView0 = (DrawerLayout) bindings[0];
        // Clears the marker tag that the mapping step relied on, on both the root and the content
        // container; once the slots are filled it is not needed.
        this.mboundView0.setTag(null);
        this.content.setTag(null);
        // Registering each included binding as contained makes its rebind requests go through this
        // binding instead of scheduling a pass of its own.
        setContainedBinding(this.lessonsNoResults);
        setContainedBinding(this.navigationDrawer);
        setContainedBinding(this.playlistsNoResults);
        setContainedBinding(this.seeAllLessons);
        setContainedBinding(this.seeAllPlaylists);
        setContainedBinding(this.seeAllSeries);
        setContainedBinding(this.seriesNoResults);
        setContainedBinding(this.toolbar);
        // Stores this binding on the root view so the binding can be found from the view.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * Sets only bit 0x100, which no child owns, so the screen itself is marked dirty. Each child
     * is then invalidated on its own, and requestRebind comes last so the scheduled pass sees
     * every mark. Example: right after construction mDirtyFlags is 0x100, not the all-ones start
     * value.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        lessonsNoResults.invalidateAll();
        navigationDrawer.invalidateAll();
        playlistsNoResults.invalidateAll();
        seeAllLessons.invalidateAll();
        seeAllPlaylists.invalidateAll();
        seeAllSeries.invalidateAll();
        seriesNoResults.invalidateAll();
        toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Checks this binding's flags under the lock first, then each child in a fixed order, stopping
     * at the first one that is pending. It returns false only when the word is 0 and all eight
     * children report nothing.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (lessonsNoResults.hasPendingBindings()) {
            return true;
        }
        if (navigationDrawer.hasPendingBindings()) {
            return true;
        }
        if (playlistsNoResults.hasPendingBindings()) {
            return true;
        }
        if (seeAllLessons.hasPendingBindings()) {
            return true;
        }
        if (seeAllPlaylists.hasPendingBindings()) {
            return true;
        }
        if (seeAllSeries.hasPendingBindings()) {
            return true;
        }
        if (seriesNoResults.hasPendingBindings()) {
            return true;
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only BR.isTablet is accepted: the value is passed on and true is returned, while any other
     * id returns false and stores nothing. A non-null value that is not a Boolean throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.obvefen.obvefen101.BR.isTablet == variableId) {
            setIsTablet((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only assigns the inherited field; null is allowed.
     */
    public void setIsTablet(@Nullable java.lang.Boolean IsTablet) {
        this.mIsTablet = IsTablet;
    }

    /**
     * Sets the owner here, then passes the same owner to every included binding, so all eight
     * follow one lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        lessonsNoResults.setLifecycleOwner(lifecycleOwner);
        navigationDrawer.setLifecycleOwner(lifecycleOwner);
        playlistsNoResults.setLifecycleOwner(lifecycleOwner);
        seeAllLessons.setLifecycleOwner(lifecycleOwner);
        seeAllPlaylists.setLifecycleOwner(lifecycleOwner);
        seeAllSeries.setLifecycleOwner(lifecycleOwner);
        seriesNoResults.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a local field id to the handler for one child. Ids 0 to 7 follow the bit order in the
     * flag map, and any other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLessonsNoResults((LibrarySearchNoResultBinding) object, fieldId);
            case 1 :
                return onChangeNavigationDrawer((SearchFiltersDrawerBinding) object, fieldId);
            case 2 :
                return onChangePlaylistsNoResults((LibrarySearchNoResultBinding) object, fieldId);
            case 3 :
                return onChangeSeeAllLessons((SearchSeeAllButtonBinding) object, fieldId);
            case 4 :
                return onChangeSeeAllPlaylists((SearchSeeAllButtonBinding) object, fieldId);
            case 5 :
                return onChangeSeeAllSeries((SearchSeeAllButtonBinding) object, fieldId);
            case 6 :
                return onChangeSeriesNoResults((LibrarySearchNoResultBinding) object, fieldId);
            case 7 :
                return onChangeToolbar((SearchLibraryToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChange handler reacts only to BR._all, meaning the whole child changed: it ORs in
     * that child's bit under the lock and returns true, and any narrower field id returns false.
     * Example: the toolbar reporting _all sets 0x80, so a word of 0x100 becomes 0x180.
     */
    private boolean onChangeLessonsNoResults(LibrarySearchNoResultBinding lessonsNoResults, int fieldId) {
        if (fieldId == com.obvefen.obvefen101.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNavigationDrawer(SearchFiltersDrawerBinding navigationDrawer, int fieldId) {
        if (fieldId == com.obvefen.obvefen101.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlaylistsNoResults(LibrarySearchNoResultBinding playlistsNoResults, int fieldId) {
        if (fieldId == com.obvefen.obvefen101.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSeeAllLessons(SearchSeeAllButtonBinding seeAllLessons, int fieldId) {
        if (fieldId == com.obvefen.obvefen101.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSeeAllPlaylists(SearchSeeAllButtonBinding seeAllPlaylists, int fieldId) {
        if (fieldId == com.obvefen.obvefen101.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSeeAllSeries(SearchSeeAllButtonBinding seeAllSeries, int fieldId) {
        if (fieldId == com.obvefen.obvefen101.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSeriesNoResults(LibrarySearchNoResultBinding seriesNoResults, int fieldId) {
        if (fieldId == com.obvefen.obvefen101.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x80 is the highest child bit; 0x100 stays reserved for this binding's own invalidation.
     */
    private boolean onChangeToolbar(SearchLibraryToolbarBinding toolbar, int fieldId) {
        if (fieldId == com.obvefen.obvefen101.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes a snapshot of the flags and zeroes them inside the lock, so marks set while the pass
     * runs are kept for the next one. This layout has no expressions of its own, so the work here
     * is running each contained binding's pending bindings in turn.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(lessonsNoResults);
        executeBindingsOn(navigationDrawer);
        executeBindingsOn(playlistsNoResults);
        executeBindingsOn(seeAllLessons);
        executeBindingsOn(seeAllPlaylists);
        executeBindingsOn(seeAllSeries);
        executeBindingsOn(seriesNoResults);
        executeBindingsOn(toolbar);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lessonsNoResults
        flag 1 (0x2L): navigationDrawer
        flag 2 (0x4L): playlistsNoResults
        flag 3 (0x8L): seeAllLessons
        flag 4 (0x10L): seeAllPlaylists
        flag 5 (0x20L): seeAllSeries
        flag 6 (0x40L): seriesNoResults
        flag 7 (0x80L): toolbar
        flag 8 (0x100L): null
    flag mapping end*/
    //end
}
