package com.telnezo.jp.presentation.screens.lesson

import com.telnezo.jp.InnovativeApplication

/**
 * Returns log tracker from application, used as lazy initializer.
 */
@Suppress("ClassName")
internal object `LogTrackerProvider` : () -> Any {
    /**
     * The result is typed Any, so callers must cast it.
     */
    override fun invoke(): Any = InnovativeApplication
        .instance
        .component
        .logTracker
}
