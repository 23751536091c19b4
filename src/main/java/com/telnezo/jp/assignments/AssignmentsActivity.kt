/*
 * Hosts the assignment navigation graph and, on first creation only, jumps from the intro screen
 * to a screen passed in the launch intent. A flag kept in the saved instance state records that
 * the jump happened, so recreating the activity does not repeat it. Destroying the activity clears
 * the shared assignments component.
 */
package com.telnezo.jp.assignments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.findNavController
import com.telnezo.jp.assignments.di.AssignmentsComponent
import com.telnezo.jp.core.ThemeChangesActivity
import com.telnezo.jp.utils.expansions.color
import com.telnezo.jp.utils.expansions.setOrientation

class AssignmentsActivity : ThemeChangesActivity() {

    private val controller by lazy { findNavController(R.id.main_content) }
    /**
     * True once the start-screen jump has run; it is written to and read back from the instance
     * state bundle.
     */
    private var isNavigatedToStartScreen = false

    private fun clearBackStack() {
        // Inclusive pop also removes the intro screen itself; listeners hear of the change only
        // when something was actually popped.
        controller.popBackStack(R.id.introFragment, true, false)
    }

    private fun navigateToStartScreen() {
        if (isNavigatedToStartScreen) return
        val defaultValue = R.id.introFragment
        val startScreenId = intent.getIntExtra(START_SCREEN_ID, defaultValue)
        // A missing extra yields the intro id, which means no jump because the graph already shows
        // it; for example start(context, R.id.resultsFragment) pops the intro entry and opens
        // results in its place.
        if (startScreenId != defaultValue) {
            isNavigatedToStartScreen = true
            // Clearing first keeps the intro screen out of the back stack beneath the target
            // screen.
            clearBackStack()
            controller.navigate(startScreenId, null, null)
        }
    }

    private fun setStatusBarColor() =
        window.setStatusBarColor(color(R.color.clouds_background))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_assignments)
        setOrientation()
        // Restoring the flag here, before navigateToStartScreen runs, is what stops a second jump
        // after the activity is recreated.
        isNavigatedToStartScreen = savedInstanceState?.getBoolean(IS_START_SCREEN_SHOWN) ?: false
        setStatusBarColor()
        navigateToStartScreen()
    }

    override fun onDestroy() {
        super.onDestroy()
        Runtime.getRuntime().gc()
        AssignmentsComponent.clear()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        isNavigatedToStartScreen = savedInstanceState.getBoolean(IS_START_SCREEN_SHOWN)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(IS_START_SCREEN_SHOWN, isNavigatedToStartScreen)
    }

    companion object {
        const val ASSIGNMENT_ID = "com.telnezo.jp.assignments.ASSIGNMENT_ID"
        const val START_SCREEN_ID = "com.telnezo.jp.assignments.START_SCREEN_ID"
        const val IS_START_SCREEN_SHOWN = "com.telnezo.jp.assignments.IS_START_SCREEN_SHOWN"

        fun start(context: Context, screenId: Int) {
            val intent = Intent(context, AssignmentsActivity::class.java)
            intent.putExtra(START_SCREEN_ID, screenId)
            context.startActivity(intent)
        }
    }
}
