/*
 * Moves stored lessons between the device and the SD card and then saves that choice to
 * preferences.
 */
package com.telnezo.jp.presentation.screens

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ValidateAndMoveLessons(private val isMoveToSD: Boolean, private val fragment: SettingsFragment) {
    /**
     * The preference is saved only when both the feasibility check and moveLessons return without
     * throwing. Any exception skips the save and goes to handleMoveLessonsError on the main
     * dispatcher, whichever dispatcher this runs on.
     */
    suspend fun validateAndMoveLessons() {
        try {
            if (isMoveToSD) {
                fragment.lessonsMover.isPossibleToMoveLessonsFromDeviceToSD()
            } else {
                fragment.lessonsMover.isPossibleToMoveLessonsFromSDToDevice()
            }
            fragment.moveLessons(isMoveToSD)
            fragment.preferences.saveIsStoreLessonsInSD(isMoveToSD)
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                fragment.handleMoveLessonsError(e, isMoveToSD)
            }
        }
    }
}
