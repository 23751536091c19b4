/*
 * Click listener for an offline category row whose handler is fixed by the constructor that built
 * it. The constructor taking the path first sets type 0 and the checkbox toggle. The constructor
 * taking the holder first sets type 1 and the row-root toggle. Both handlers get the path, holder,
 * count listener and clicked view.
 */
package app.offline.category;

import android.view.View;

import com.telnezo.jp.domain.models.library.path.OfflinePath;
import com.telnezo.jp.presentation.screens.offlineLessons.adapter.OfflineCategoriesAdapter;
import com.telnezo.jp.presentation.screens.offlineLessons.adapter.OfflineCategoryHolder;

public final class OfflineCategoryClickListener implements View.OnClickListener {
    public final int type;
    public final OfflineCategoriesAdapter.CountOfSelectedChangedListener listener;
    public final OfflineCategoryHolder holder;
    public final OfflinePath path;

    /**
     * The two constructors differ only in argument order, so swapping the first two arguments
     * switches which toggle runs.
     */
    public OfflineCategoryClickListener(OfflinePath offlinePath, OfflineCategoryHolder offlineCategoryHolder, OfflineCategoriesAdapter.CountOfSelectedChangedListener countOfSelectedChangedListener) {
        this.type = 0;
        this.path = offlinePath;
        this.holder = offlineCategoryHolder;
        this.listener = countOfSelectedChangedListener;
    }

    @Override
    public final void onClick(View view) {
        // Type is only ever 0 or 1, because only the constructors set it; the default case is
        // reached just for type 1.
        switch (this.type) {
            case 0:
                OfflineCategoryHolder.toggleCheckedOnCheckboxClick(this.path, this.holder, this.listener, view);
                return;
            default:
                OfflineCategoryHolder.toggleCheckedOnRootClick(this.path, this.holder, this.listener, view);
                return;
        }
    }

    public OfflineCategoryClickListener(OfflineCategoryHolder offlineCategoryHolder, OfflinePath offlinePath, OfflineCategoriesAdapter.CountOfSelectedChangedListener countOfSelectedChangedListener) {
        this.type = 1;
        this.holder = offlineCategoryHolder;
        this.path = offlinePath;
        this.listener = countOfSelectedChangedListener;
    }
}
