/*
 * Base activity that, on every configuration change, refreshes the language manager, picks a dark
 * or light AppCompat overlay from the night-mode bits, applies it and recreates the activity.
 */
package com.telnezo.jp.core

import android.content.res.Configuration
import androidx.appcompat.app.AppCompatActivity
import com.telnezo.jp.common_views.R

abstract class ThemeChangesActivity: AppCompatActivity() {

  private var themeId: Int? = null

  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)

    CoreApplication.instance.coreComponent.languageManager.refresh()

    when (newConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
      Configuration.UI_MODE_NIGHT_YES -> {
        themeId = R.style.ThemeOverlay_AppCompat_Dark
      }
      Configuration.UI_MODE_NIGHT_NO -> {
        themeId = R.style.ThemeOverlay_AppCompat_Light
      }
    }

    // When the night bits are neither YES nor NO, themeId keeps whatever value an earlier change
    // set.
    setTheme(themeId!!)
    recreate()
  }
}
