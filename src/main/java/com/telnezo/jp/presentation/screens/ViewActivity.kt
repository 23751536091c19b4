/*
 * Gives subclasses full-screen mode by hiding the system bars on every resume, with showSystemUI
 * to bring them back. Both methods branch at API 30 between the insets controller and the legacy
 * visibility flags.
 */
package com.telnezo.jp.presentation.screens

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Build
import android.view.View
import android.view.WindowInsets

abstract class ViewActivity : Activity() {

    @SuppressLint("InlinedApi")
    fun hideSystemUI() {
        // API 30 and up hide the system bars through window.insetsController. Older versions set
        // the legacy systemUiVisibility flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // When insetsController is null, the call is skipped.
            window.insetsController?.hide(WindowInsets.Type.systemBars())
        } else {
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            or View.SYSTEM_UI_FLAG_FULLSCREEN
            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            or View.SYSTEM_UI_FLAG_IMMERSIVE)
        }
    }

    override fun onResume() {
        super.onResume()
        // Because this runs on each resume, bars shown earlier are hidden again when the activity
        // returns.
        hideSystemUI()
    }

    @SuppressLint("InlinedApi")
    fun showSystemUI() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.show(WindowInsets.Type.systemBars())
        } else {
            // The layout flags are kept and only the hide flags are dropped, so the bars reappear
            // while the content keeps its full-screen layout.
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        }
    }
}
