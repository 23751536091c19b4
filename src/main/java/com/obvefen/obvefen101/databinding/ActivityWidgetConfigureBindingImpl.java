/*
 * Concrete binding for the widget configure screen. It maps four view slots by id, hands the
 * spinner and action button to the parent, and keeps only an all-or-nothing dirty flag, since
 * there are no variables or observed fields.
 */
package com.obvefen.obvefen101.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvefen.obvefen101.R;
import com.telnezo.jp.common_views.buttons.KeyActionButton;

public class ActivityWidgetConfigureBindingImpl extends ActivityWidgetConfigureBinding  {

    /**
     * Slot 1 is mapped for activity_widget_configure_slot1 but kept in no field; slots 2 and 3
     * feed spinner and actionButton.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.activity_widget_configure_slot1, 1);
        sViewsWithIds.put(R.id.spinner, 2);
        sViewsWithIds.put(R.id.action_button, 3);
    }

    public ActivityWidgetConfigureBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ActivityWidgetConfigureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (Spinner) bindings[2]
            , (KeyActionButton) bindings[3]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // The root in slot 0 must be a LinearLayout for the cast above; its tag is cleared before
        // setRootTag ties the root to this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * The all-ones starting value is overwritten with 0x1 when the constructor calls
     * invalidateAll.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
