/*
 * Builds a new AudioPlayerFragment on every call, so no instance is shared between callers.
 */
package com.telnezo.jp.presentation.screens.browse

import com.telnezo.jp.presentation.screens.AudioPlayerFragment

class AudioPlayerFragmentFactory : Function0<AudioPlayerFragment> {
    override fun invoke(): AudioPlayerFragment = AudioPlayerFragment()
}
