/*
 * Supplies the audio player by calling AssignmentsComponent.Companion.get() on every call, keeping
 * no reference of its own.
 */
package com.telnezo.jp.assignments.screens.results

import com.telnezo.jp.assignments.di.AssignmentsComponent
import com.telnezo.jp.simple_audio_player.assets_player.AssetsAudioPlayer

internal object ResultsFragmentAssetsPlayer : () -> AssetsAudioPlayer {

    override fun invoke(): AssetsAudioPlayer = AssignmentsComponent.Companion.get().assetsAudioPlayer

}
