/*
 * Fetches Preferences from the InnovativeApplication instance's component on every call, with no
 * caching between calls.
 */
package com.telnezo.jp.presentation.screens.mediaplayer

import com.telnezo.jp.InnovativeApplication
import com.telnezo.jp.core.data.Preferences

object FullscreenPreferencesProvider : () -> Preferences {
    override fun invoke(): Preferences {
        return InnovativeApplication.instance.component.preferences
    }
}
