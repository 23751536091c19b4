/*
 * Holds the saved text scale as Compose state; composables reading getState() recompose once
 * update() rereads preferences.
 */
package com.telnezo.jp.presentation.views.textSize.textView

import androidx.compose.runtime.mutableStateOf
import com.telnezo.jp.InnovativeApplication

object ScalableTextStateObserver {

    private val preferences by lazy {
        InnovativeApplication.instance.component.preferences
    }

    private var scaleState = mutableStateOf(preferences.textScale)

    fun getState() = scaleState

    /**
     * Call after changing the scale preference.
     */
    fun update() {
        scaleState.value = preferences.textScale
    }

}
