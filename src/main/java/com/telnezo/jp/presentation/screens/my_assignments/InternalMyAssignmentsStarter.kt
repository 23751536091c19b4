/*
 * Decides, off the main thread, which screen to open for My Assignments. start launches a
 * coroutine on the IO dispatcher under this object's job and reads the assignments through the
 * cache. It then switches to the UI with ui and starts MainActivity on either the assignments
 * fragment or the lockout fragment. Any exception during the fetch or the launch is logged,
 * printed and shown in an error dialog.
 */
package com.telnezo.jp.presentation.screens.my_assignments

import android.content.Context
import android.os.Bundle
import com.telnezo.jp.common_views.dialogs.Dialogs
import com.telnezo.jp.core.domain.account.Permissions
import com.telnezo.jp.data.request.GetMyAssignmentsCache
import com.telnezo.jp.data.request.GetMyAssignmentsRequest
import com.telnezo.jp.presentation.screens.lockout.LockoutScreenFragment
import com.telnezo.jp.presentation.screens.main.MainActivity
import com.telnezo.jp.utils.CoroutineDispatchers
import com.telnezo.jp.utils.Logger
import com.telnezo.jp.utils.expansions.ui
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

internal class InternalMyAssignmentsStarter(
    private val context: Context,
    private val cache: GetMyAssignmentsCache,
    private val permissions: Permissions,
    private val logger: Logger,
    private val dialogs: Dialogs,
    dispatchers: CoroutineDispatchers = CoroutineDispatchers()
) : MyAssignmentsStarter, CoroutineScope {

    private val job = Job()

    /**
     * Every coroutine launched by start runs on IO as a child of job.
     */
    override val coroutineContext: CoroutineContext = dispatchers.IO + job

    private fun handleException(exception: Exception) {
        logger.error("MyAssignment Starter error: ${exception.message}")
        exception.printStackTrace()
        dialogs.showError("Error", "MyAssignment Starter error: ${exception.message}")
    }

    override fun start() {
        launch {
            try {
                val response = cache.get(GetMyAssignmentsRequest())
                // without assessments access, only users with a completed assignment get the screen
                if (!permissions.isMyAssessmentsAvailable() && response.none { it.completionDate != null }) {
                    ui {
                        val bundle = Bundle()
                        // The lockout screen receives "MY_ASSESSMENTS" under the "source" key.
                        bundle.putString("source", "MY_ASSESSMENTS")
                        MainActivity.start(context, LockoutScreenFragment::class.java, bundle)
                    }
                    // Returning here stops the coroutine before the normal assignments screen is
                    // also started.
                    return@launch
                }

                ui { MainActivity.start(context, MyAssignmentsFragment::class.java) }
            } catch (e: Exception) {
                handleException(e)
            }
        }
    }
}
