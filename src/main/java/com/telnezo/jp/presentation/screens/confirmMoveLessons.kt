/*
 * Dismisses the confirmation dialog and shows a wait dialog on the main thread, then validates and
 * moves lessons back on the caller's context.
 */
package com.telnezo.jp.presentation.screens

import android.content.DialogInterface
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun confirmMoveLessons(
    isMoveToSD: Boolean,
    dlg: DialogInterface,
    fragment: SettingsFragment
) {
    withContext(Dispatchers.Main) {
        dlg.dismiss()
        fragment.showMoveLessonsWaitDialog(isMoveToSD)
    }
    ValidateAndMoveLessons(isMoveToSD, fragment).validateAndMoveLessons()
}
