/*
 * Binds library_item and applies fixed fonts to its title and level text views. The constructor
 * maps six slots, checks that a binding component is present, clears the mapping tags on the
 * tagged views and the CardView root, then schedules a rebind. executeBindings takes the dirty
 * flags and, when bit 0x1 is set, passes each text view with a font key to the component's font
 * adapter.
 */
package com.obvefen.obvefen101.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.telnezo.jp.R;
import com.telnezo.jp.common_views.binders.font.FontBindingAdapter;
import com.telnezo.jp.common_views.progress.ThinProgressBar;

public class LibraryItemBindingImpl extends LibraryItemBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The icon and info ids come from the imported R class and the progress bar id from this
        // app's R. All three are found by id, while title in slot 1 and level in slot 2 are found
        // by binding tag.
        sViewsWithIds.put(R.id.icon, 3);
        sViewsWithIds.put(R.id.info, 4);
        sViewsWithIds.put(com.obvefen.obvefen101.R.id.progressBar, 5);
    }
    public long mDirtyFlags = -1L;

    public LibraryItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0, the tagged title and level at 1 and 2, and the id-mapped views
        // at 3 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private LibraryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (ThinProgressBar) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        // Fails construction at once when no DataBindingComponent was given, since executeBindings
        // calls getFontBindingAdapter on it.
        ensureBindingComponentIsNotNull(FontBindingAdapter.class);
        // The title, root and level tags served only to find views during mapping, so they are
        // cleared once the views are held.
        this.title.setTag(null);
        ((CardView) bindings[0]).setTag(null);
        this.level.setTag(null);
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
            // Reading and resetting under the lock keeps an invalidation that arrives during this
            // pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Each call hands a view and a font key to the adapter, and the key strings are passed
            // unchanged.
            this.mBindingComponent.getFontBindingAdapter().setIlFont(this.title, "helveticaLt");
            this.mBindingComponent.getFontBindingAdapter().setIlFont(this.level, "museoSansRounded700");
        }
    }
}
