/*
 * When invoked, passes the sample item's audio URL to the supplied playback callback.
 */
package com.telnezo.jp.presentation.views.vocabulary

class AudioPlayClick(
    private val onAudioPlay: (String) -> Unit,
    private val subItem: VocabularyDetailsSampleItem
) : () -> Unit {
    override fun invoke() {
        onAudioPlay(subItem.audioUrl)
    }
}
