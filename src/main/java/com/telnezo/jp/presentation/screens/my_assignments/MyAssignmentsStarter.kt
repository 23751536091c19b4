package com.telnezo.jp.presentation.screens.my_assignments

import android.content.Context
import com.telnezo.jp.presentation.screens.my_assignments.component.MyAssignmentsPresentationComponent

/**
 * Starts the my assignments flow
 */
interface MyAssignmentsStarter {
    /**
     * Start my assignments
     */
    fun start()

    companion object {

        /**
         * Build the presentation component and start my assignments with its starter
         * @param context Context to work
         */
        fun start(context: Context) {
            // A new presentation component is built on every call, and the same context is used to
            // build both it and the starter.
            MyAssignmentsPresentationComponent.build(context).starterFactory.buildStarter(context)
                .start()
        }
    }
}
