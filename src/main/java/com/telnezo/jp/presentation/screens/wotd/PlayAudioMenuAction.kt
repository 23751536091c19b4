/*
 * Closes the menu, then asks the fragment's view model to open the audio URL of a word for
 * playing.
 */
package com.telnezo.jp.presentation.screens.wotd

import com.telnezo.jp.domain.models.WordOfTheDay
import kotlin.jvm.functions.Function0

private class PlayAudioMenuAction(
    private val onMenuStateChanged: (Boolean) -> Unit,
    private val fragment: WordOfTheDayFragment,
    private val wordOfTheDay: WordOfTheDay,
) : Function0<Unit> {
    override fun invoke() {
        onMenuStateChanged(false)
        // The URL comes from the WordOfTheDay captured at construction, not from the screen state
        // at tap time.
        fragment.viewModel.openShortUrlForPlaying(wordOfTheDay.word.audioUrl)
    }

}
