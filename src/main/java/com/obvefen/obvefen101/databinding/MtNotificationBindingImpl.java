/*
 * Builds the notification binding from its mapped views and sets a font on the body text whenever
 * a rebind runs with the 0x1 dirty bit set. The constructor first checks for a binding component,
 * then clears the body text's tag, tags the root with this binding and calls invalidateAll. As a
 * result, the first executeBindings applies the font.
 */
package com.obvefen.obvefen101.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.telnezo.jp.common_views.binders.font.FontBindingAdapter;
import com.telnezo.jp.simple_audio_player.R;

public class MtNotificationBindingImpl extends MtNotificationBinding  {

    /**
     * Slots 2 to 4 are keyed by id. Slot 1, which the constructor reads as bodyText, has no id
     * entry here.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.mt_notification_slot3, 3);
        sViewsWithIds.put(R.id.button, 4);
    }

    public long mDirtyFlags = -1;
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    public MtNotificationBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private MtNotificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] roots) {
        super(bindingComponent, root
            , (Button) roots[4]
            , (TextView) roots[2]
            , (TextView) roots[1]
            );
        // Fails at construction when no binding component was given, before executeBindings could
        // call getFontBindingAdapter on a null one.
        ensureBindingComponentIsNotNull(FontBindingAdapter.class);
        ((LinearLayout) roots[0]).setTag(null);
        this.bodyText.setTag(null);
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Copies and resets the flags under the lock. An invalidateAll that arrives during binding
        // then sets a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction mDirtyFlags is 0x1, so 0x1 & 0x1 is nonzero and the font is
        // set. A second pass with no invalidateAll in between sees 0 and skips.
        if ((dirtyFlags & 0x1L) != 0) {
            this.mBindingComponent.getFontBindingAdapter().setIlFont(this.bodyText, "museoSans500");
        }
    }
}
