/*
 * Supplies the sw600dp variant of the select-level binding. It uses the same base type and the
 * same dirty-bit scheme as the phone variant, but a different slot layout. mapBindings fills ten
 * slots, with the toolbar include in slot 3 and id-mapped views in slots 4 to 9. The private
 * constructor calls the base constructor directly and passes null for the container. It checks for
 * a font-capable binding component before any binding runs, then links the toolbar and requests
 * the first rebind. Fonts use bit 0x2L, and toolbar changes use bit 0x1L.
 */
package com.obvefen.obvefen101.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.telnezo.jp.assignments.R;
import com.telnezo.jp.common_views.binders.font.FontBindingAdapter;

public class FragmentSelectLevelBindingSw600dpImpl extends FragmentSelectLevelBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;
    static {
        // The include list belongs to slot 0, the root, and puts the toolbar binding in slot 3.
        includedLayouts = new ViewDataBinding.IncludedLayouts(10);
        String[] layouts = {"high_white_toolbar"};
        includedLayouts.setIncludes(0, layouts, new int[] {3}, new int[] {R.layout.high_white_toolbar});
        // Maps ids from two resource classes to slots 4 to 9. Both kinds end up in the same slot
        // array.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.card, 4);
        viewIdMap.put(com.telnezo.jp.R.id.container, 5);
        viewIdMap.put(R.id.level30desc, 6);
        viewIdMap.put(R.id.web_view, 7);
        viewIdMap.put(R.id.purchase, 8);
        viewIdMap.put(com.telnezo.jp.R.id.progress, 9);
    }

    public FragmentSelectLevelBindingSw600dpImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, viewIdMap));
    }
    private FragmentSelectLevelBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the phone variant: slot 1 becomes titleText, slot 2
        // actionButton and slot 8 level10. Because container is passed as null, confirmationPanel
        // is null in this variant, so callers that use it must check first.
        super(bindingComponent, root
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[1]
            , (FrameLayout) bindings[6]
            , (Button) bindings[2]
            , (ProgressBar) bindings[9]
            , null
            , (HighWhiteToolbarBinding) bindings[3]
            );
        // Fails during construction, rather than later inside executeBindings, when the binding
        // component has no font adapter to supply.
        ensureBindingComponentIsNotNull(FontBindingAdapter.class);
        // Clears the tags on the two tagged views in slots 1 and 2 and on the root, once
        // mapBindings has finished locating them by tag.
        this.titleText.setTag(null);
        this.actionButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Makes this binding the toolbar's container, so the toolbar's rebind requests pass
        // through this binding.
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        // The field initializer runs after super returns and before this line, so its all-ones
        // start value is replaced here by 0x2L.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets the font bit alone, discarding any pending toolbar bit. executeBindings
                // tests only 0x2L.
                mDirtyFlags = 0x2L;
        }
        // Cascades the invalidate to the included toolbar.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar's own pending work keeps this binding pending as well.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the toolbar's lifecycle-aware bindings track the same lifecycle.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, is observed, matching the count of one given to the
        // base constructor.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((HighWhiteToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(HighWhiteToolbarBinding Toolbar, int fieldId) {
        // A BR._all change sets 0x1L and returns true, which requests a rebind. Any other field id
        // returns false and changes nothing.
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
            // Clears inside the lock after copying, so an invalidate that races with this pass
            // sets a bit for the next pass.
            mDirtyFlags = 0;
        }
        // Sets both fonts only on a full pass (0x2L), not when only the toolbar reported a change.
        if ((dirtyFlags & 0x2L) != 0) {
                mBindingComponent.getFontBindingAdapter().setIlFont(this.titleText, "helveticaNowRegular");
                mBindingComponent.getFontBindingAdapter().setIlFont(this.actionButton, "helveticaLtBold");
        }
        // Flushes the toolbar after this binding's own work, on every pass.
        executeBindingsOn(toolbarBinding);
    }
    // 0x1L: included toolbar changed, 0x2L: fonts still need to be bound
    public long mDirtyFlags = 0xffffffffffffffffL;
}
