/*
 * Reflects one assessment's opening steps from AssignmentStarter on its list row by swapping the
 * progress and icon views. Success and errors are logged through the fragment, and failures are
 * handed to the fragment's error dialog.
 */
package com.telnezo.jp.presentation.screens.pathway

import android.view.View

import androidx.core.view.isInvisible
import androidx.core.view.isVisible

import com.telnezo.jp.assignments.AssignmentStarter
import com.telnezo.jp.domain.models.library.path.AssignmentShortInfo

class PathwayFragmentAssignmentCallback(
    private val progress: View,
    private val icon: View,
    private val fragment: PathwayFragment,
    private val shortInfo: AssignmentShortInfo
) : AssignmentStarter.Callback {

    private fun showProgress(isShow: Boolean) {
        progress.isVisible = isShow
        // isInvisible keeps the icon's space, so the row layout doesn't shift while the progress
        // view is showing.
        icon.isInvisible = isShow
    }

    override fun onError(e: Exception) {
        fragment.logger.logException(
            message = "PathwayFragment: Unable to open an assignment with ID = ${shortInfo.id}",
            exception = e
        )
        showProgress(false)
        fragment.showAssignmentOpeningErrorDialog(e)
    }

    override fun onProgress() {
        showProgress(true)
    }

    override fun onSuccess() {
        fragment.logger.info("PathwayFragment: Successfully opened assignment with ID = ${shortInfo.id}")
        showProgress(false)
    }
}
