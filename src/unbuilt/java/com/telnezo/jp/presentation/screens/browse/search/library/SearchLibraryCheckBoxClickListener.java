/*
 * Routes a click on a library search filter to one of two SearchLibraryFragment handlers, passing
 * along the filter key and the checkbox bound at construction. clickType 0 calls
 * onFilterCheckBoxClick; any other value, including a negative one, goes to onFilterLabelClick.
 */
package com.telnezo.jp.presentation.screens.browse.search.library;

import android.view.View;
import android.widget.CheckBox;

public final class SearchLibraryCheckBoxClickListener implements View.OnClickListener {
    public final SearchLibraryFragment target;
    public final CheckBox checkBox;
    /**
     * Filter identifier, forwarded unchanged to whichever handler runs.
     */
    public final String key;
    // Selects which fragment handler receives the click
    public final int clickType;

    public SearchLibraryCheckBoxClickListener(SearchLibraryFragment searchLibraryFragment, String key, CheckBox checkBox, int clickType) {
        this.clickType = clickType;
        this.target = searchLibraryFragment;
        this.key = key;
        this.checkBox = checkBox;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.clickType) {
            case 0:
                SearchLibraryFragment.onFilterCheckBoxClick(this.target, this.key, this.checkBox, view);
                break;
            default:
                SearchLibraryFragment.onFilterLabelClick(this.target, this.key, this.checkBox, view);
                break;
        }
    }
}
