/*
 * Routes a view click to one of two static handlers on LibraryFragment, chosen by the id fixed at
 * construction, and passes both the fragment and the clicked view.
 */
package com.telnezo.jp.presentation.screens.browse;

import android.view.View;

public final class LibraryFragmentClickListener implements View.OnClickListener {
    // Selects which of the fragment's click handlers this listener calls
    public final int listenerId;
    public final LibraryFragment fragment;

    public LibraryFragmentClickListener(LibraryFragment libraryFragment, int listenerId) {
        this.listenerId = listenerId;
        this.fragment = libraryFragment;
    }

    @Override
    public final void onClick(View view) {
        int id = this.listenerId;
        LibraryFragment libraryFragment = this.fragment;
        // Only 0 selects the primary handler; every other id, including negative ones, falls
        // through to the secondary handler.
        switch (id) {
            case 0:
                LibraryFragment.onPrimaryViewClick(libraryFragment, view);
                return;
            default:
                LibraryFragment.onSecondaryViewClick(libraryFragment, view);
                return;
        }
    }
}
