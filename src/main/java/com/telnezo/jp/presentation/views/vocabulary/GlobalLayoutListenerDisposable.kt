/*
 * Returned from a DisposableEffect, so leaving composition removes the global layout listener from
 * its view tree observer.
 */
package com.telnezo.jp.presentation.views.vocabulary

import android.view.ViewTreeObserver

import androidx.compose.runtime.DisposableEffectResult

internal class GlobalLayoutListenerDisposable(
    private val viewTreeObserver: ViewTreeObserver,
    private val listener: ViewTreeObserver.OnGlobalLayoutListener
) : DisposableEffectResult {
    override fun dispose() {
        viewTreeObserver.removeOnGlobalLayoutListener(listener)
    }
}
