/*
 * Binds library_playlist_item and sets fixed fonts on its title, description and level views. The
 * constructor maps eight slots, reorders them into the base class's view fields, rejects a missing
 * binding component, clears the mapping tags and schedules one rebind. executeBindings takes and
 * clears the dirty flags under the lock, then, if bit 0x1 is set, sends each of the three text
 * views with its font key to the component's font adapter. It runs again only after another
 * invalidateAll.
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

import com.telnezo.jp.common_views.binders.font.FontBindingAdapter;
import com.telnezo.jp.common_views.progress.ThinProgressBar;
import com.telnezo.jp.core.R;
import com.telnezo.jp.presentation.screens.browse.views.RecommendedCardPlaceholder;

public class LibraryPlaylistItemBindingImpl extends LibraryPlaylistItemBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Ids from three R classes map to slots 4 to 7, while slots 1 to 3 (description, title,
        // level) are reached through binding tags.
        sViewsWithIds.put(R.id.image, 4);
        sViewsWithIds.put(com.telnezo.jp.R.id.icon, 5);
        sViewsWithIds.put(com.telnezo.jp.R.id.info, 6);
        sViewsWithIds.put(com.obvefen.obvefen101.R.id.progressBar, 7);
    }
    public long mDirtyFlags = -1L;

    public LibraryPlaylistItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: index 0 is the root, 1 to 3 are the tagged views and 4 to 7 are found by
        // id; the size must exceed the highest index used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private LibraryPlaylistItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // placeholder takes slot 4 (id image), icon takes slot 5 (id icon) and info
        // takes slot 6 (id info). Changing these view types in the layout makes the casts throw.
        super(bindingComponent, root
            , (TextView) bindings[2]
            , (ImageView) bindings[5]
            , (RecommendedCardPlaceholder) bindings[4]
            , (TextView) bindings[6]
            , (ThinProgressBar) bindings[7]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            );
        // Throws during construction if no component was given, rather than later when
        // executeBindings asks it for the font adapter.
        ensureBindingComponentIsNotNull(FontBindingAdapter.class);
        // The three tagged text views and the root carried tags only so mapping could find them,
        // and clearing them leaves those tags unset.
        this.title.setTag(null);
        this.description.setTag(null);
        ((CardView) bindings[0]).setTag(null);
        this.level.setTag(null);
        // Stores the binding on the root so getBinding on the root view returns this instance.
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
            // Resetting inside the lock means an invalidateAll during the font calls sets the flag
            // again and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Title and description share one font key and level uses another; each key is passed
            // as-is to setIlFont.
            this.mBindingComponent.getFontBindingAdapter().setIlFont(this.title, "helveticaLt");
            this.mBindingComponent.getFontBindingAdapter().setIlFont(this.description, "helveticaLt");
            this.mBindingComponent.getFontBindingAdapter().setIlFont(this.level, "museoSansRounded700");
        }
    }
}
