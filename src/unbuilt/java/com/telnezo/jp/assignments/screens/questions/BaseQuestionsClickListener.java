/*
 * Click listener for BaseQuestionsFragment, mapping a position code to close, previous, next or
 * check. The fragment and the clicked view are handed to the static handler.
 */
package com.telnezo.jp.assignments.screens.questions;

import android.view.View;

public final class BaseQuestionsClickListener implements View.OnClickListener {
    public final int position;
    public final BaseQuestionsFragment fragment;

    public BaseQuestionsClickListener(BaseQuestionsFragment fragment, int position) {
        this.position = position;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {

        // Positions 0, 1 and 2 map to close, previous and next. Any other value, for example 3 or
        // -1, runs onCheckClick.
        switch (position) {
            case 0:
                BaseQuestionsFragment.onCloseClick(fragment, view);
                break;
            case 1:
                BaseQuestionsFragment.onPreviousClick(fragment, view);
                break;
            case 2:
                BaseQuestionsFragment.onNextClick(fragment, view);
                break;
            default:
                BaseQuestionsFragment.onCheckClick(fragment, view);
                break;
        }
    }
}
