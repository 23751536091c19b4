package com.telnezo.jp.presentation.screens.lesson

import com.telnezo.jp.InnovativeApplication

/**
 * Returns url helper instance as lazy initializer.
 */
@Suppress("ClassName")
internal object `UrlHelperProvider` : () -> Any {
    /**
     * The result is typed Any, so callers must cast it.
     */
    override fun invoke(): Any = InnovativeApplication
        .instance
        .component
        .urlHelper
}
