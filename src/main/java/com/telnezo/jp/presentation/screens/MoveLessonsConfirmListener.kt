/*
 * Confirm handler for a lessons move: it clears the download queue first, then runs the move.
 */
package com.telnezo.jp.presentation.screens

import android.content.DialogInterface
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class MoveLessonsConfirmListener(
    private val fragment: SettingsFragment,
    private val isMoveToSD: Boolean
) : (DialogInterface) -> Unit {
    override fun invoke(dlg: DialogInterface) {
        fragment.downloadLessonService.queue.clearItems()
        // GlobalScope is not tied to the fragment's lifecycle, so the move can outlive the
        // fragment.
        GlobalScope.launch {
            fragment.moveLessons(isMoveToSD)
        }
    }
}
