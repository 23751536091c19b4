/*
 * Writes the first of two ints into a shared MutableIntState and ignores the second, so a list row
 * can record which id is currently swiped.
 */
package com.telnezo.jp.presentation.screens.wordbank.words

import androidx.compose.runtime.MutableIntState

internal class CurrentIdSwipedUpdater(
    private val currentIdSwipedState: MutableIntState,
) : (Int, Int) -> Unit {
    override fun invoke(def: Int, value: Int) {
        currentIdSwipedState.intValue = def
    }
}
