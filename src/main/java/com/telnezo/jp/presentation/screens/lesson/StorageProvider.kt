package com.telnezo.jp.presentation.screens.lesson

import com.telnezo.jp.InnovativeApplication

/**
 * Returns main storage instance, used as lazy initializer.
 */
@Suppress("ClassName")
internal object `StorageProvider` : () -> Any {
    /**
     * The result is typed Any, so callers must cast it.
     */
    override fun invoke(): Any = InnovativeApplication
        .instance
        .component
        .mainStorage
}
