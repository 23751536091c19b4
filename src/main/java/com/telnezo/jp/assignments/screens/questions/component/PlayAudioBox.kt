/*
 * Shows a button and a row of animated bars for the question's server audio. Both are driven by
 * two LiveData values on the view model, read through observeAsState. A tap stops playback when
 * isPlayingUrlAudio is true. Otherwise it sets playerType to AudioFromServer and starts playing,
 * so the start uses server audio whatever type was set before. The number of bars is the size of
 * randomValues.
 */
package com.telnezo.jp.assignments.screens.questions.component

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.telnezo.jp.assignments.screens.questions.BaseQuestionsViewModel
import com.telnezo.jp.simple_audio_player.player.PlayerType

/**
 * The question's own audio: a play/stop button beside bars that move while it plays. The button
 * does nothing while playing server audio is locked.
 */
@Composable
fun PlayAudioBox(randomValues: List<Int>, viewModel: BaseQuestionsViewModel) {
    // Both values start as false until the LiveData emits, so the first frame shows an enabled
    // play button.
    val isPlaying by viewModel.isPlayingUrlAudio.observeAsState(false)
    val isLocked by viewModel.isPlayAudioFileFromServerLocked.observeAsState(false)
    Row(
        modifier = Modifier.fillMaxWidth().height(56.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // enabled follows the lock, so while it is set taps are ignored even when audio is playing
        // and stop would apply.
        IconButton(
            enabled = !isLocked,
            onClick = {
                if (isPlaying) {
                    viewModel.stopPlaying()
                } else {
                    viewModel.playerType = PlayerType.AudioFromServer
                    viewModel.startPlaying()
                }
            }
        ) {
            Icon(
                imageVector = if (isPlaying) Icons.Filled.Close else Icons.Filled.PlayArrow,
                contentDescription = if (isPlaying) "stop" else "play",
                modifier = Modifier.size(32.dp)
            )
        }
        // columnNumber is taken from randomValues.size, so the count and the values always agree.
        BoxWithColumnAnimation(
            modifier = Modifier.height(48.dp),
            columnNumber = randomValues.size,
            isFreeze = isPlaying,
            randomValues = randomValues,
            content = emptyColumnAnimationBoxContent
        )
    }
}
