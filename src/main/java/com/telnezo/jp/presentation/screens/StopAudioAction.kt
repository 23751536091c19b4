/*
 * Stops audio from the settings screen by sending stop to the transport controls, then stopping
 * the media player service.
 */
package com.telnezo.jp.presentation.screens

import android.content.Intent
import com.telnezo.jp.services.media.audioservice.MediaPlayerService

internal class StopAudioAction(
    private val fragment: SettingsFragment
) : () -> Unit {
    override fun invoke() {
        // Silently skipped when the fragment has no activity.
        fragment.activity?.runOnUiThread { stopPlayback(fragment) }
    }

    companion object {
        fun stopPlayback(fragment: SettingsFragment) {
            stopPlaybackOnUi(fragment)
        }

        private fun stopPlaybackOnUi(fragment: SettingsFragment) {
            fragment.connection.transportControls.stop()

            // No-op when the fragment has no context.
            fragment.context?.stopService(Intent(fragment.context, MediaPlayerService::class.java))
        }
    }
}
