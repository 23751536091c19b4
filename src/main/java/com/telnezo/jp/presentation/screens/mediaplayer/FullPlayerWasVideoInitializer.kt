/*
 * Creates a new mutable Compose Boolean state set to false on each call, suited as a remember
 * initializer.
 */
package com.telnezo.jp.presentation.screens.mediaplayer

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object FullPlayerWasVideoInitializer : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
