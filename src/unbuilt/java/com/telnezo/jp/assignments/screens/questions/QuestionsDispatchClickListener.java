/*
 * Each instance keeps only a position code, with no fragment or view model. The targets live in
 * different screens: questions, settings, pathways and chat.
 */
package com.telnezo.jp.assignments.screens.questions;

import android.view.View;

import com.telnezo.jp.presentation.screens.SettingsFragment;
import com.telnezo.jp.presentation.screens.dashboard.pathways.show.PathwaysAdapter;
import com.telnezo.jp.presentation.screens.myTeacher.chat.view.ImageVideoPickerView;
import com.telnezo.jp.presentation.screens.myTeacher.chat.view.VoiceRecorderView;

/**
 * Routes a click to one of several static view-only handlers, chosen by position.
 */
public final class QuestionsDispatchClickListener implements View.OnClickListener {
    /**
     * Position selects the handler: 0 to 3 pick specific ones, and any other value goes to
     * VoiceRecorderView.
     */
    public final int position;

    public QuestionsDispatchClickListener(int position) {
        this.position = position;
    }

    @Override
    public final void onClick(View view) {

        // Every handler receives only the clicked view, so the target must work without a screen
        // instance.
        switch (position) {
            case 0:
                BaseQuestionsFragment.onNoOpClick(view);
                break;
            case 1:
                SettingsFragment.onRestorePurchaseClick(view);
                break;
            case 2:
                PathwaysAdapter.onMoreClicked(view);
                break;
            case 3:
                ImageVideoPickerView.onNoOpClick(view);
                break;
            default:
                VoiceRecorderView.onNoOpClick(view);
                break;
        }
    }
}
