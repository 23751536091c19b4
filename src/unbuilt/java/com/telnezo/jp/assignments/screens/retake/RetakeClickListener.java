/*
 * Click listener that passes a RetakeFragment and the view to a static handler, chosen by
 * position.
 */
package com.telnezo.jp.assignments.screens.retake;

import android.view.View;

public final class RetakeClickListener implements View.OnClickListener {
    public final int position;
    public final RetakeFragment fragment;

    public RetakeClickListener(RetakeFragment fragment, int position) {
        this.position = position;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {

        // Position 0 goes back. Any other value starts the retake through onRetakeClick.
        switch (position) {
            case 0:
                RetakeFragment.onBackClick(fragment, view);
                break;
            default:
                RetakeFragment.onRetakeClick(fragment, view);
                break;
        }
    }
}
