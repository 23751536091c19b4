/*
 * Fills the pathways view holder from an inflated tree and applies its one dynamic value, a font
 * on the title. The public constructor collects views into a ten-slot array through mapBindings.
 * The private constructor casts the slots into the base fields, tags the root and calls
 * invalidateAll. invalidateAll sets the single dirty bit and requests a rebind, and
 * executeBindings later takes and clears the bits and sets the font when the bit was set. Every
 * read or write of mDirtyFlags, the state these methods share, happens under the instance lock.
 */
package com.obvefen.obvefen101.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class FragmentPathwaysBindingImpl extends FragmentPathwaysBinding {

    /**
     * Tells mapBindings which array slot each view id goes to. Slot 0 holds the root, and slot 1
     * is never read by the constructors below.
     */
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        // Maps view ids to slots 2 to 9; slot 9 is the retry panel.
        viewIdMap.put(com.obvefen.obvefen101.R.id.overlay, 2);
        viewIdMap.put(com.obvefen.obvefen101.R.id.empty_layout_3ff, 3);
        viewIdMap.put(com.obvefen.obvefen101.R.id.recycler_view_1b4, 4);
        viewIdMap.put(com.obvefen.obvefen101.R.id.progress_indicator, 5);
        viewIdMap.put(com.obvefen.obvefen101.R.id.swipe_refresh_layout, 6);
        viewIdMap.put(com.obvefen.obvefen101.R.id.title_1ca, 7);
        viewIdMap.put(com.obvefen.obvefen101.R.id.upgrade, 8);
        viewIdMap.put(com.obvefen.obvefen101.R.id.pathways_retry_panel, 9);
    }

    public FragmentPathwaysBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The slot count must be at least 10, because viewIdMap places the retry panel in slot 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, viewIdMap));
    }
    private FragmentPathwaysBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the real class of the view at that slot, or construction fails with
        // ClassCastException. For example, slot 9, the retry panel, is cast to LinearLayout and
        // becomes linearLayout.
        this(bindingComponent, root, (androidx.compose.ui.platform.ComposeView) bindings[2], (android.widget.LinearLayout) bindings[9], (androidx.constraintlayout.widget.ConstraintLayout) bindings[3], (android.widget.ProgressBar) bindings[5], (androidx.recyclerview.widget.RecyclerView) bindings[4], (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6], (android.widget.TextView) bindings[7], (android.widget.Button) bindings[8]);
        ((View) bindings[0]).setTag(null);
        // Tags the root with this binding, so a later bind or getBinding on the same root returns
        // this instance instead of building a new one.
        setRootTag(root);
        // Schedules the first executeBindings, which is the pass that applies the title font.
        invalidateAll();
    }
    public FragmentPathwaysBindingImpl(Object bindingComponent, View root, ComposeView composeView,
            LinearLayout content, ConstraintLayout emptyLayout, ProgressBar progress, RecyclerView recyclerView,
            SwipeRefreshLayout swipeRefreshLayout, TextView title, Button button) {
        super(bindingComponent, root, composeView, content, emptyLayout, progress, recyclerView,
                swipeRefreshLayout, title, button);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x1L is the only bit this class uses. A full
                // invalidate is therefore the same as setting it.
                mDirtyFlags = 0x1L;
        }
        // Only schedules work; the font is applied when executeBindings runs, not on this call.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a rebind is still due. After executeBindings clears the flags,
            // this returns false until the next invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Returns true for every id and stores nothing. executeBindings reads no variables, so no
        // value passed here affects the views.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered (the base passes a count of zero), so this never marks
        // the binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step. An invalidateAll that arrives while
            // the font is being set raises a fresh bit and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The font is set only when bit 0x1L was raised, that is, on the first pass after
        // construction or after an invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {
                mBindingComponent.getFontBindingAdapter().setIlFont(this.title, "museoSansRounded700");
        }
    }
    // 0x1L: fonts still need to be bound
    public long mDirtyFlags;
}
