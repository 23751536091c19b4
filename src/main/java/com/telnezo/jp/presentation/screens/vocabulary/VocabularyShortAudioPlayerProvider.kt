/*
 * Gets the short audio player from the application component on each call; nothing is cached in
 * this object.
 */
package com.telnezo.jp.presentation.screens.vocabulary

import com.telnezo.jp.InnovativeApplication
import com.telnezo.jp.services.media.shortaudio.ShortAudioPlayer

internal object VocabularyShortAudioPlayerProvider : () -> ShortAudioPlayer {
    override fun invoke(): ShortAudioPlayer = InnovativeApplication.instance.component.shortAudioPlayer
}
