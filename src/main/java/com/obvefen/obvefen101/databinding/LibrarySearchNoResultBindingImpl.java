/*
 * Binds library_search_no_result, whose only effect is setting a named font on the single text
 * view inside the root. The constructor maps two slots by tag, keeps the text view in its own
 * field, checks for a binding component and schedules a rebind that performs the font call.
 */
package com.obvefen.obvefen101.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.telnezo.jp.common_views.binders.font.FontBindingAdapter;

public class LibrarySearchNoResultBindingImpl extends LibrarySearchNoResultBinding  {

    public long mDirtyFlags = -1L;
    /**
     * Slot 1 of the mapping, found by its binding tag; the base class has no public field for it,
     * so only this class reaches it.
     */
    @NonNull
    public final TextView mboundView1;

    public LibrarySearchNoResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No id table is passed, because both views are located by binding tags: the root at 0 and
        // the text view at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private LibrarySearchNoResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (LinearLayout) bindings[0]
            );
        // Throws at construction if no component was supplied, since executeBindings needs its
        // font adapter.
        ensureBindingComponentIsNotNull(FontBindingAdapter.class);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.layout.setTag(null);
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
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
            dirtyFlags = mDirtyFlags;
            // Flags are cleared before the font call, so a new invalidateAll during the call
            // schedules another pass.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            this.mBindingComponent.getFontBindingAdapter().setIlFont(this.mboundView1, "museoSans500");
        }
    }
}
