/*
 * Dispatches a click to one of seven SearchLibraryFragment handlers, chosen by the clickType fixed
 * at construction, so one class can serve several buttons. Values 0 to 5 map in order to search,
 * clear, sort, filter, apply filters and reset filters.
 */
package com.telnezo.jp.presentation.screens.browse.search.library;

import android.view.View;

public final class SearchLibraryClickListener implements View.OnClickListener {
    public final SearchLibraryFragment target;
    // Selects which fragment handler receives the click
    public final int clickType;

    public SearchLibraryClickListener(SearchLibraryFragment searchLibraryFragment, int clickType) {
        this.clickType = clickType;
        this.target = searchLibraryFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.clickType) {
            case 0:
                SearchLibraryFragment.onSearchButtonClick(this.target, view);
                break;
            case 1:
                SearchLibraryFragment.onClearButtonClick(this.target, view);
                break;
            case 2:
                SearchLibraryFragment.onSortButtonClick(this.target, view);
                break;
            case 3:
                SearchLibraryFragment.onFilterButtonClick(this.target, view);
                break;
            case 4:
                SearchLibraryFragment.onApplyFiltersClick(this.target, view);
                break;
            case 5:
                SearchLibraryFragment.onResetFiltersClick(this.target, view);
                break;
            // Any clickType outside 0 to 5, such as 6 or -1, lands here and calls the back handler
            // instead of failing.
            default:
                SearchLibraryFragment.onBackButtonClick(this.target, view);
                break;
        }
    }
}
