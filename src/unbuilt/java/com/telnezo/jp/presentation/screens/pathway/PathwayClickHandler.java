/*
 * Routes view clicks on the pathway screen to one of six static PathwayFragment handlers, chosen
 * by the selector fixed at construction. Selectors 0 to 4 map to select-all, unselect-all, edit
 * mode, back and follow, and any other value maps to unpin. The fragment stored at construction
 * and the clicked view are both passed to the chosen handler.
 */
package com.telnezo.jp.presentation.screens.pathway;

import android.view.View;

public final class PathwayClickHandler implements View.OnClickListener {

    public final int selector;
    public final PathwayFragment fragment;

    public PathwayClickHandler(PathwayFragment fragment, int i) {
        this.selector = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.selector;
        PathwayFragment fragment = this.fragment;
        // A selector outside 0 to 4, such as 7 or -1, falls through to the unpin handler.
        switch (i) {
            case 0:
                PathwayFragment.handleSelectAllClick(fragment, view);
                return;
            case 1:
                PathwayFragment.handleUnselectAllClick(fragment, view);
                return;
            case 2:
                PathwayFragment.handleEditModeClick(fragment, view);
                return;
            case 3:
                PathwayFragment.handleBackClick(fragment, view);
                return;
            case 4:
                PathwayFragment.handleFollowClick(fragment, view);
                return;
            default:
                PathwayFragment.handleUnpinClick(fragment, view);
                return;
        }
    }
}
