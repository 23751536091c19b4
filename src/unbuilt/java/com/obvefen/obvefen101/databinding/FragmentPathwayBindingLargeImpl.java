/*
 * Binds the large-screen pathway layout to the FragmentPathwayBinding type. mapBindings fills
 * eighteen slots: the root at 0, six tagged text views and buttons at 1 to 6, the included
 * category top bar binding at 7 and id-mapped views at 8 to 17. The constructor checks that the
 * binding component can supply fonts, clears the tags, links the top bar and requests a first
 * rebind. A full pass (bit 0x2L) sets fonts on the six tagged views and then flushes the top bar.
 * Top bar changes set bit 0x1L.
 */
package com.obvefen.obvefen101.databinding;

import com.obvefen.obvefen101.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telnezo.jp.common_views.binders.font.FontBindingAdapter;

public class FragmentPathwayBindingLargeImpl extends FragmentPathwayBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;
    static {
        // Eighteen slots. The category_top_bar include belongs to the root and lands in slot 7.
        includedLayouts = new ViewDataBinding.IncludedLayouts(18);
        String[] layouts = {"category_top_bar"};
        includedLayouts.setIncludes(0, layouts, new int[] {7}, new int[] {R.layout.category_top_bar});
        // Fills slots 8 to 17. Slots 1 to 6 are not listed because those views are found by their
        // binding tags.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.fragment_pathway_slot8, 8);
        viewIdMap.put(R.id.content_info, 9);
        viewIdMap.put(R.id.type_icon, 10);
        viewIdMap.put(R.id.swipe_refresh, 11);
        viewIdMap.put(R.id.pathway_list, 12);
        viewIdMap.put(R.id.progress_indicator, 13);
        viewIdMap.put(R.id.pathway_info, 14);
        viewIdMap.put(R.id.edit_panel, 15);
        viewIdMap.put(R.id.hint_text, 16);
        viewIdMap.put(R.id.empty_text, 17);
    }

    public FragmentPathwayBindingLargeImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, includedLayouts, viewIdMap));
    }
    private FragmentPathwayBindingLargeImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 6 (the two buttons come from 2 and 3) are the six views that get fonts in
        // executeBindings. Each cast must match the view's real class, or construction throws
        // ClassCastException.
        super(bindingComponent, root
            , (LinearLayout) bindings[9]
            , (TextView) bindings[6]
            , (ConstraintLayout) bindings[15]
            , (TextView) bindings[17]
            , (TextView) bindings[14]
            , (RecyclerView) bindings[12]
            , (TextView) bindings[1]
            , (Button) bindings[2]
            , (Button) bindings[3]
            , (ProgressBar) bindings[13]
            , (SwipeRefreshLayout) bindings[11]
            , (TextView) bindings[16]
            , (TextView) bindings[4]
            , (CategoryTopBarBinding) bindings[7]
            , (ImageView) bindings[10]
            , (TextView) bindings[5]
            );
        // Fails during construction when the binding component cannot supply a font adapter,
        // before executeBindings would need one.
        ensureBindingComponentIsNotNull(FontBindingAdapter.class);
        // Clears the tags on the root and on the six tagged views after mapBindings has located
        // them. These are the same six views that receive fonts later.
        this.labelText.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.descriptionText.setTag(null);
        // Makes this binding the container of the top bar, so the top bar's rebind requests route
        // through this binding.
        setContainedBinding(this.categoryTopBar);
        this.subtitleText.setTag(null);
        // Tags the root so that bind or getBinding on it returns this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets only the font bit, dropping any pending top bar bit; executeBindings tests
                // 0x2L alone.
                mDirtyFlags = 0x2L;
        }
        // Cascades the invalidate so the top bar also rebinds fully.
        categoryTopBar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The top bar's own pending work keeps this binding pending.
        if (categoryTopBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Returns true for any id without storing a value, since executeBindings reads no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the top bar's lifecycle-aware bindings track the same lifecycle.
        categoryTopBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the category top bar, the only observed field. Any other id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeUToolbar((CategoryTopBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUToolbar(CategoryTopBarBinding UToolbar, int fieldId) {
        // A BR._all change sets 0x1L and returns true, which asks for a rebind. Other field ids
        // are ignored.
        if (fieldId == com.obvefen.obvefen101.BR._all) {
            synchronized(this) {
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
            dirtyFlags = mDirtyFlags;
            // Copies and clears under the lock, so an invalidate that arrives during this pass
            // raises a bit for the next one.
            mDirtyFlags = 0;
        }
        // Fonts are set only on a full pass, so a pass caused only by a top bar change (0x1L)
        // leaves the six views untouched. Both buttons get the same font.
        if ((dirtyFlags & 0x2L) != 0) {
                mBindingComponent.getFontBindingAdapter().setIlFont(this.labelText, "museoSans500");
                mBindingComponent.getFontBindingAdapter().setIlFont(this.titleText, "museoSans700");
                mBindingComponent.getFontBindingAdapter().setIlFont(this.primaryButton, "helveticaLtBold");
                mBindingComponent.getFontBindingAdapter().setIlFont(this.secondaryButton, "helveticaLtBold");
                mBindingComponent.getFontBindingAdapter().setIlFont(this.descriptionText, "helveticaLt");
                mBindingComponent.getFontBindingAdapter().setIlFont(this.subtitleText, "museoSans500");
        }
        // Flushes the top bar after the fonts, on every pass.
        executeBindingsOn(categoryTopBar);
    }
    // 0x1L: included top bar changed, 0x2L: fonts still need to be bound
    public long mDirtyFlags = 0xffffffffffffffffL;
}
