/*
 * Binds the offline-lessons layout by mapping sixteen slots into the base class fields. Three of
 * its text views get fonts whenever a rebind runs with bit 0x1 set. Slot 5 is wrapped in a
 * SearchPanelBinding only when a view is present there. Nothing is observed, so invalidateAll,
 * called from the constructor, is the only method that sets work in mDirtyFlags. The binding
 * component must supply a FontBindingAdapter, and that is checked before the first rebind.
 */
package com.obvefen.obvefen101.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telnezo.jp.R;
import com.telnezo.jp.common_views.binders.font.FontBindingAdapter;

public class FragmentOfflineLessonsBindingImpl extends FragmentOfflineLessonsBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 5 is the search field SearchPanel listens to, shown in place of the title.
        sViewsWithIds.put(R.id.search_box_editText, 5);
        sViewsWithIds.put(R.id.progress, 6);
        sViewsWithIds.put(R.id.fragment_offline_lessons_slot7, 7);
        sViewsWithIds.put(R.id.title, 8);
        sViewsWithIds.put(R.id.icon_view_520, 9);
        sViewsWithIds.put(R.id.list_container, 10);
        sViewsWithIds.put(R.id.swipe_refresh, 11);
        sViewsWithIds.put(R.id.recycler_view, 12);
        sViewsWithIds.put(R.id.empty_layout, 13);
        sViewsWithIds.put(R.id.hint_text, 14);
        sViewsWithIds.put(R.id.status_text, 15);
    }

    public FragmentOfflineLessonsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Sixteen slots and no includes; slots 1 to 4 are not listed by id, and they are the four
        // views whose tags are cleared below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    private FragmentOfflineLessonsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor order, so each slot index must line up with its
        // parameter position there.
        super(bindingComponent, root
            , (RecyclerView) bindings[12]
            , (ConstraintLayout) bindings[13]
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[10]
            , (TextView) bindings[4]
            , (ProgressBar) bindings[6]
            , (SwipeRefreshLayout) bindings[11]
            , (TextView) bindings[15]
            , bindings[5] != null ? new SearchPanelBinding((EditText) bindings[5]) : null
            , (TextView) bindings[14]
            , (ImageView) bindings[9]
            );
        // these views are not kept; the casts still check their types
        LinearLayout extraLayout = (LinearLayout) bindings[7];
        // This slot, like slot 7 above, is cast but not stored, so a view of the wrong type in the
        // layout fails here.
        ImageView extraImage = (ImageView) bindings[8];
        // executeBindings asks mBindingComponent for the font adapter, so a missing component
        // fails at construction instead of at the first rebind.
        ensureBindingComponentIsNotNull(FontBindingAdapter.class);
        ((FrameLayout) bindings[0]).setTag(null);
        // Slots 1 to 4 are cleared here; titleText, subtitleText and removeSelected also get fonts
        // in executeBindings.
        this.titleText.setTag(null);
        this.editPanel.setTag(null);
        this.subtitleText.setTag(null);
        this.removeSelected.setTag(null);
        // Comes after all fields are set, so the binding can be found from its root.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 exists; setting it makes the next executeBindings apply all three
                // fonts.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears under the lock, so a flag set during the font calls is kept for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
                // Example: right after construction dirtyFlags is 0x1 and the test passes, so all
                // three fonts are set; a pass with no new invalidateAll sees 0 and sets none.
                mBindingComponent.getFontBindingAdapter().setIlFont(this.titleText, "museoSansRounded700");
                mBindingComponent.getFontBindingAdapter().setIlFont(this.subtitleText, "museoSans500");
                mBindingComponent.getFontBindingAdapter().setIlFont(this.removeSelected, "helveticaLt");
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
