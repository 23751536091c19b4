/*
 * Looks up the Logger from the core application's coreComponent anew on every call, without
 * caching it.
 */
package com.telnezo.jp.presentation.screens.mediaplayer

import com.telnezo.jp.core.CoreApplication
import com.telnezo.jp.utils.Logger

object FullscreenLoggerProvider : () -> Logger {
    override fun invoke(): Logger {
        return CoreApplication.instance.coreComponent.logger
    }
}
