/*
 * Binds a layout holding a RecommendedCardPlaceholder, text views, two images and an ILProgressBar
 * to the fields of RecommendedPathViewBinding, and gives the title the "museoSans700" font. The
 * constructor gathers the views into an eight-slot array, passes them to the parent, clears the
 * root and title tags, and marks the binding dirty. executeBindings later consumes the dirty bit
 * and applies the font. mDirtyFlags, guarded by the instance lock, is the only state shared
 * between these steps.
 */
package com.obvefen.obvefen101.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.telnezo.jp.assignments.R;
import com.telnezo.jp.common_views.binders.font.FontBindingAdapter;
import com.telnezo.jp.presentation.screens.browse.views.RecommendedCardPlaceholder;
import com.telnezo.jp.presentation.views.ILProgressBar;

public class RecommendedPathViewBindingSw600dpImpl extends RecommendedPathViewBinding {

    @Nullable
    private static final SparseIntArray viewIndexMap = new SparseIntArray();
    static {
        // Keys mix plain numbers with R.id references from two R classes. Each still maps a view
        // to its slot, 2 to 7, while slots 0 and 1 have no key.
        viewIndexMap.put(2131296452, 2);
        viewIndexMap.put(R.id.description, 3);
        viewIndexMap.put(2131296693, 4);
        viewIndexMap.put(2131296692, 5);
        viewIndexMap.put(2131296564, 6);
        viewIndexMap.put(com.telnezo.jp.R.id.progress, 7);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    public RecommendedPathViewBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, indexes 0 to 7, matching the highest index read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewIndexMap));
    }
    private RecommendedPathViewBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecommendedCardPlaceholder) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (ImageView) bindings[5]
            , (ImageView) bindings[4]
            , (ILProgressBar) bindings[7]
            , (TextView) bindings[1]
            );
        // Construction fails here without a binding component, as executeBindings reaches the font
        // adapter through mBindingComponent.
        ensureBindingComponentIsNotNull(FontBindingAdapter.class);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // The initializer set every bit; this leaves only bit 0 and requests a rebind so the title
        // font is applied on the first pass.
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
        // Reports any id as accepted while storing nothing; executeBindings reads no variable.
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
        // Reading and clearing together under the lock means a rebind requested mid-pass sets a
        // new bit instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            this.mBindingComponent.getFontBindingAdapter().setIlFont(this.titleText, "museoSans700");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
