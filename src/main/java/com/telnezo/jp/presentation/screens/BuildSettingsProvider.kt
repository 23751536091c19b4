/*
 * Supplies build settings, read from the application singleton's component on every invocation.
 */
package com.telnezo.jp.presentation.screens

import com.telnezo.jp.InnovativeApplication
import com.telnezo.jp.utils.BuildSettings

internal object BuildSettingsProvider : () -> BuildSettings {
    override fun invoke() = InnovativeApplication.instance.component.buildSettings
}
