/*
 * Binds a fragment_select_level tree that contains an included high_white_toolbar layout.
 * mapBindings fills ten slots: the root in slot 0, two tagged layouts in slots 1 and 2, the
 * toolbar binding in slot 3 and id-mapped views in slots 4 to 9. The constructor then links the
 * toolbar as a contained binding and requests a first rebind. Bit 0x2L applies two fonts, and bit
 * 0x1L records toolbar changes reported through onFieldChange. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each pass their work on to the toolbar binding as well.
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
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.telnezo.jp.R;

public class FragmentSelectLevelBindingImpl extends FragmentSelectLevelBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;
    static {
        // Ten slots in all. The include list belongs to slot 0, the root, and places the
        // high_white_toolbar binding in slot 3, which the private constructor casts to
        // HighWhiteToolbarBinding.
        includedLayouts = new ViewDataBinding.IncludedLayouts(10);
        String[] layouts = {"high_white_toolbar"};
        includedLayouts.setIncludes(0, layouts, new int[] {3}, new int[] {R.layout.high_white_toolbar});
        // Fills only slots 4 to 9. Slots 1 and 2 are absent here; the constructor reads them as
        // the first and second LinearLayout, found by their binding tags.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.level30, 4);
        viewIdMap.put(R.id.container, 5);
        viewIdMap.put(R.id.level30desc, 6);
        viewIdMap.put(R.id.level30premium_layout, 7);
        viewIdMap.put(R.id.purchase, 8);
        viewIdMap.put(R.id.progress, 9);
    }

    public FragmentSelectLevelBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, viewIdMap));
    }
    private FragmentSelectLevelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot to field: 1 firstLayout, 2 level10, 4 thirdLayout, 6 titleText, 7 frameLayout, 8
        // actionButton, 9 progress, 5 confirmationPanel and 3 toolbarBinding. Each cast must match
        // the view class in the layout.
        this(bindingComponent, root, (android.widget.LinearLayout) bindings[1], (android.widget.LinearLayout) bindings[2], (android.widget.LinearLayout) bindings[4], (android.widget.TextView) bindings[6], (android.widget.FrameLayout) bindings[7], (android.widget.Button) bindings[8], (android.widget.ProgressBar) bindings[9], (androidx.constraintlayout.widget.ConstraintLayout) bindings[5], (HighWhiteToolbarBinding) bindings[3]);
        ((View) bindings[0]).setTag(null);
        ((View) bindings[1]).setTag(null);
        ((View) bindings[2]).setTag(null);
        // Makes this binding the toolbar's container, so a rebind the toolbar requests is routed
        // through this binding.
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        // Schedules the first pass, which sets both fonts and flushes the toolbar.
        invalidateAll();
    }
    public FragmentSelectLevelBindingImpl(Object bindingComponent, View root, LinearLayout level1,
            LinearLayout level10, LinearLayout level30, TextView level30desc, FrameLayout level30premiumLayout,
            Button purchase, ProgressBar progress, ConstraintLayout container, HighWhiteToolbarBinding toolbar) {
        super(bindingComponent, root, level1, level10, level30, level30desc, level30premiumLayout, purchase,
                progress, container, toolbar);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2L is the bit that applies the fonts. Assigning it also drops any pending
                // 0x1L, which executeBindings never tests.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the included toolbar too, so a full rebind also refreshes the toolbar's own
        // bindings.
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
        // Pending work in the toolbar counts as pending here, because executeBindings runs it
        // through executeBindingsOn.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Accepts every variable id and keeps nothing, since executeBindings reads no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the toolbar, so the toolbar's lifecycle-aware bindings follow
        // this fragment's lifecycle.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar binding, the only field counted by the base constructor.
        // Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((HighWhiteToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(HighWhiteToolbarBinding Toolbar, int fieldId) {
        // Only a change reported as BR._all sets bit 0x1L and returns true, which asks for a
        // rebind. Other field ids are ignored.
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
            mDirtyFlags = 0;
        }
        // Fonts are applied only when 0x2L was set, so a pass triggered only by a toolbar change
        // (0x1L) leaves them alone.
        if ((dirtyFlags & 0x2L) != 0) {
                mBindingComponent.getFontBindingAdapter().setIlFont(this.titleText, "helveticaNowRegular");
                mBindingComponent.getFontBindingAdapter().setIlFont(this.actionButton, "helveticaLtBold");
        }
        // Runs after the fonts on every pass, whatever the dirty bits were, flushing any pending
        // toolbar bindings.
        executeBindingsOn(toolbarBinding);
    }
    // 0x1L: included toolbar changed, 0x2L: fonts still need to be bound
    public long mDirtyFlags;
}
