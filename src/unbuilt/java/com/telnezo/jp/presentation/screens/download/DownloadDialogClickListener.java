/*
 * Sends a click to one of three handlers on a DownloadDialogFragment, chosen by an integer fixed
 * at construction.
 */
package com.telnezo.jp.presentation.screens.download;

import android.view.View;

public final class DownloadDialogClickListener implements View.OnClickListener {

    public final int id;

    public final DownloadDialogFragment fragment;

    /**
     * One fragment can own several of these listeners that differ only in id, and id never changes
     * afterwards.
     */
    public DownloadDialogClickListener(DownloadDialogFragment downloadDialogFragment, int i) {
        this.id = i;
        this.fragment = downloadDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.id;
        DownloadDialogFragment downloadDialogFragment = this.fragment;
        // Dispatches to the fragment's click handler selected by id
        switch (i) {
            case 0:
                DownloadDialogFragment.lambda$onCreateView$2(downloadDialogFragment, view);
                return;
            case 1:
                DownloadDialogFragment.lambda$onCreateView$3(downloadDialogFragment, view);
                return;
            // Any id other than 0 or 1, including negative values, lands here and runs
            // lambda$onCreateView$4.
            default:
                DownloadDialogFragment.lambda$onCreateView$4(downloadDialogFragment, view);
                return;
        }
    }
}
