/*
 * Binds a layout of three tabs, each a LinearLayout, ImageView and TextView, to the fields of
 * LessonListTabsBinding and gives the three titles the "museoSans500" font. The constructor fills
 * a ten-slot view array, passes it to the parent and marks the binding dirty. A later
 * executeBindings pass consumes that dirty bit, guarded by the instance lock.
 */
package com.obvefen.obvefen101.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.telnezo.jp.common_views.binders.font.FontBindingAdapter;

public class LessonListTabsBindingSw600dpImpl extends LessonListTabsBinding {

    @Nullable
    private static final SparseIntArray viewIndexMap = new SparseIntArray();
    static {
        // Each key is paired with the slot its view takes in the bindings array; slots 4 to 9 come
        // through this map, and slots 0 to 3 have no key here.
        viewIndexMap.put(2131297143, 4);
        viewIndexMap.put(2131297144, 5);
        viewIndexMap.put(2131297150, 6);
        viewIndexMap.put(2131297151, 7);
        viewIndexMap.put(2131297147, 8);
        viewIndexMap.put(2131297148, 9);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    public LessonListTabsBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, indexes 0 to 9, matching the highest index read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, viewIndexMap));
    }
    private LessonListTabsBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , null
            , (LinearLayout) bindings[4]
            , (ImageView) bindings[5]
            , (TextView) bindings[1]
            , (LinearLayout) bindings[8]
            , (ImageView) bindings[9]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[6]
            , (ImageView) bindings[7]
            , (TextView) bindings[2]
            );
        // Fails at construction when no binding component was supplied, because executeBindings
        // reaches the font adapter through mBindingComponent.
        ensureBindingComponentIsNotNull(FontBindingAdapter.class);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.audioTabTitle.setTag(null);
        this.videoTabTitle.setTag(null);
        this.newestTabTitle.setTag(null);
        setRootTag(root);
        // The field initializer has already set every bit; this narrows it to bit 0 and asks for a
        // rebind, so the fonts are applied on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means an invalidateAll arriving mid-pass sets a
        // fresh bit for the next pass rather than being lost. Example: after invalidateAll the
        // copy is 0x1, so the fonts are set; a second call finds 0 and does nothing.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            this.mBindingComponent.getFontBindingAdapter().setIlFont(this.audioTabTitle, "museoSans500");
            this.mBindingComponent.getFontBindingAdapter().setIlFont(this.videoTabTitle, "museoSans500");
            this.mBindingComponent.getFontBindingAdapter().setIlFont(this.newestTabTitle, "museoSans500");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
