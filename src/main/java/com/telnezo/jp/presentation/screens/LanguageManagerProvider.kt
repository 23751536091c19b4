/*
 * A function object that returns the language manager from the application instance's component
 * each time it is invoked.
 */
package com.telnezo.jp.presentation.screens

import com.telnezo.jp.InnovativeApplication
import com.telnezo.jp.core.domain.models.LanguageManager

internal object LanguageManagerProvider : () -> LanguageManager {
    override fun invoke(): LanguageManager {
        return InnovativeApplication.instance.component.languageManager
    }
}
