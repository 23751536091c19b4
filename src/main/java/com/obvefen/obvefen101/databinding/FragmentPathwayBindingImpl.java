/*
 * Binds the pathway screen across nineteen slots, with an included category top bar in slot 7 and
 * six views whose fonts are set on a full refresh. Two dirty bits are used. Bit 0x2 comes from
 * invalidateAll and reapplies all six fonts. Bit 0x1 comes from a whole-object change in the top
 * bar and only lets the top bar's own bindings run. Lifecycle owner, invalidation and pending-work
 * checks are passed on to the top bar, so the pair acts as one binding, and every flag access
 * takes the instance lock.
 */
package com.obvefen.obvefen101.databinding;

import com.obvefen.obvefen101.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telnezo.jp.common_views.binders.font.FontBindingAdapter;

public class FragmentPathwayBindingImpl extends FragmentPathwayBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root LinearLayout, 1 to 6 are views without id entries, 7 is the included
        // top bar under slot 0, and 8 to 18 are the id-mapped views below.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, new String[]{"category_top_bar"}, new int[]{7}, new int[]{R.layout.category_top_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_pathway_slot8, 8);
        sViewsWithIds.put(R.id.content_info, 9);
        sViewsWithIds.put(R.id.type_icon, 10);
        sViewsWithIds.put(R.id.item_time_text, 11);
        sViewsWithIds.put(R.id.swipe_refresh, 12);
        sViewsWithIds.put(R.id.pathway_list, 13);
        sViewsWithIds.put(R.id.progress_indicator, 14);
        sViewsWithIds.put(R.id.pathway_info, 15);
        sViewsWithIds.put(R.id.edit_panel, 16);
        sViewsWithIds.put(R.id.hint_text, 17);
        sViewsWithIds.put(R.id.empty_text, 18);
    }

    public FragmentPathwayBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns views indexed by slot; the casts in the private constructor depend
        // on these slot numbers.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentPathwayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, which onFieldChange handles as the top bar with
        // local field id 0.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[9]
            , (TextView) bindings[6]
            , (ConstraintLayout) bindings[16]
            , (TextView) bindings[18]
            , (TextView) bindings[15]
            , (RecyclerView) bindings[13]
            , (TextView) bindings[1]
            , (Button) bindings[2]
            , (Button) bindings[3]
            , (ProgressBar) bindings[14]
            , (SwipeRefreshLayout) bindings[12]
            , (TextView) bindings[17]
            , (TextView) bindings[4]
            , (CategoryTopBarBinding) bindings[7]
            , (ImageView) bindings[10]
            , (TextView) bindings[5]
            );
        // these views are not kept; the casts still check their types
        RelativeLayout extraLayout = (RelativeLayout) bindings[8];
        // This slot, like slot 8 above, is cast but not stored, so a view of the wrong type fails
        // construction here.
        View extraView = (View) bindings[11];
        // executeBindings asks mBindingComponent for the font adapter, so a missing component
        // fails here instead of at the first rebind.
        ensureBindingComponentIsNotNull(FontBindingAdapter.class);
        // The tag clears from here to downloadDeleteSelectedButton cover the root and the six
        // views that get fonts in executeBindings.
        this.pathwayTitle.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.pinButton.setTag(null);
        this.pinnedButton.setTag(null);
        this.selectToDownload.setTag(null);
        this.typeText.setTag(null);
        // Registering the top bar as a contained binding routes its whole-object changes to
        // onFieldChange as local field 0.
        setContainedBinding(this.topBar);
        this.downloadDeleteSelectedButton.setTag(null);
        setRootTag(root);
        // Comes last, so all fields and the top bar registration are in place before the first
        // rebind is requested.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, the bit executeBindings tests for the fonts, so a rebind
                // after this reapplies all six; it replaces any 0x1 already set.
                mDirtyFlags = 0x2L;
        }
        // Invalidating the top bar too means a full refresh also covers the included layout.
        topBar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the top bar counts as pending here, because executeBindings runs it.
        if (topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Nothing is stored; every variable id is reported as set.
            return variableSet;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on to the top bar so both bindings follow one lifecycle.
        topBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the top bar, the only observed field; any other id falls
                // through to false.
                return onChangeTopBarBinding((CategoryTopBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopBarBinding(CategoryTopBarBinding TopBarBinding, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == com.obvefen.obvefen101.BR._all) {
            synchronized(this) {
                    // Sets only bit 0x1, and executeBindings tests 0x2 for the fonts. Example:
                    // flags of 0 become 0x1, 0x1 & 0x2 is 0, so only the top bar is rerun.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears under the lock, so a flag set while the fonts are applied is kept
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidation reaches this block; a top-bar change alone skips it.
        if ((dirtyFlags & 0x2L) != 0) {
                mBindingComponent.getFontBindingAdapter().setIlFont(this.pathwayTitle, "museoSans500");
                mBindingComponent.getFontBindingAdapter().setIlFont(this.pinButton, "museoSans700");
                mBindingComponent.getFontBindingAdapter().setIlFont(this.pinnedButton, "helveticaLtBold");
                mBindingComponent.getFontBindingAdapter().setIlFont(this.selectToDownload, "helveticaLtBold");
                mBindingComponent.getFontBindingAdapter().setIlFont(this.typeText, "helveticaLt");
                mBindingComponent.getFontBindingAdapter().setIlFont(this.downloadDeleteSelectedButton, "museoSans500");
        }
        // Runs on every pass, after the fonts, so a rebind triggered only by bit 0x1 still updates
        // the top bar.
        ViewDataBinding.executeBindingsOn(topBar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topBar
        flag 1 (0x2L): null
    flag mapping end*/
}
