/*
 * Base fragment that inflates layoutId and turns the night-mode bits of each configuration change
 * into an onThemeChanged(isDark) call for subclasses.
 */
package com.telnezo.jp.core

import android.content.res.Configuration
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

abstract class ThemeChangesFragment(@LayoutRes val layoutId: Int): Fragment(layoutId) {

  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)

    // Exceptions thrown by a subclass's onThemeChanged are printed and swallowed, and an undefined
    // night mode leads to no callback.
    try {
      when (newConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
        Configuration.UI_MODE_NIGHT_NO -> {
          onThemeChanged(false)
        }
        Configuration.UI_MODE_NIGHT_YES -> {
          onThemeChanged(true)
        }
      }
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  open fun onThemeChanged(isDark: Boolean) {}
}
