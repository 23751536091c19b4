/*
 * Click listener that passes a fragment and the clicked view to a static handler of
 * LeftQuestionsToAnswerFragment, chosen by a fixed position code.
 */
package com.telnezo.jp.assignments.screens;

import android.view.View;

public final class LeftQuestionsClickListener implements View.OnClickListener {
    public final int position;
    public final LeftQuestionsToAnswerFragment fragment;

    public LeftQuestionsClickListener(LeftQuestionsToAnswerFragment fragment, int position) {
        this.position = position;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {

        // Position 0 goes back to the lesson. Any other value, for example 5, shows the unanswered
        // questions.
        switch (position) {
            case 0:
                LeftQuestionsToAnswerFragment.onBackToLessonClicked(fragment, view);
                break;
            default:
                LeftQuestionsToAnswerFragment.onViewUnansweredClicked(fragment, view);
                break;
        }
    }
}
