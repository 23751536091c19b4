/*
 * Click listener that passes an IntroFragment and the view to one of its static handlers, chosen
 * by position.
 */
package com.telnezo.jp.assignments.screens.intro;

import android.view.View;

public final class IntroClickListener implements View.OnClickListener {
    public final int position;
    public final IntroFragment fragment;

    public IntroClickListener(IntroFragment fragment, int position) {
        this.position = position;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {

        // Position 0 closes. Any other value, for example 1 or 9, takes the assignment through
        // onTakeButtonClick.
        switch (position) {
            case 0:
                IntroFragment.onCloseButtonClick(fragment, view);
                break;
            default:
                IntroFragment.onTakeButtonClick(fragment, view);
                break;
        }
    }
}
