/*
 * Click listener that passes a SubmitResultsFragment and the view to a static close, back or
 * submit handler, chosen by position.
 */
package com.telnezo.jp.assignments.screens.submit;

import android.view.View;

public final class SubmitResultsClickListener implements View.OnClickListener {
    public final int position;
    public final SubmitResultsFragment fragment;

    public SubmitResultsClickListener(SubmitResultsFragment fragment, int position) {
        this.position = position;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {

        // Positions 0 and 1 close and go back. Any other value submits through onSubmitClicked.
        switch (position) {
            case 0:
                SubmitResultsFragment.onCloseButtonClicked(fragment, view);
                break;
            case 1:
                SubmitResultsFragment.onBackArrowClicked(fragment, view);
                break;
            default:
                SubmitResultsFragment.onSubmitClicked(fragment, view);
                break;
        }
    }
}
