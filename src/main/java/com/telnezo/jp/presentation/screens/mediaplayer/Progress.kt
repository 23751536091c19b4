/*
 * Draws a seek bar with elapsed and total time labels for the player. Position comes from
 * LiveData, and a drag is reported through seekTo as a fraction of the duration. While the user
 * drags, the slider shows a locally held value instead of the observed position. On release,
 * seekTo gets that value, and a delayed main-thread callback later returns control to the observed
 * position.
 */
package com.telnezo.jp.presentation.screens.mediaplayer

import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.SliderDefaults
import androidx.compose.material.Slider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.MutableLiveData
import com.telnezo.jp.R

/**
 * seekTo receives the slider's fraction in the default 0 to 1 range, not milliseconds, so the
 * caller must scale it by the duration.
 */
@Composable
fun Progress(
    duration: Long,
    position: MutableLiveData<Long>,
    seekTo: (position: Float) -> Unit,
    modifier: Modifier
){
    // Recomposes on each emitted position and reads 0 until the LiveData has a value.
    val state = position.observeAsState(0L)
    // Selects whether the slider follows the user's drag or the playback position.
    var sliderIsChanging by remember {
        mutableStateOf(false)
    }
    var localSliderValue by remember {
        mutableStateOf(0f)
    }

    // Example: position 30000 and duration 120000 give 0.25; the zero-duration case avoids
    // dividing by zero.
    val sliderValue = when {
        sliderIsChanging -> localSliderValue
        duration == 0L -> 0f
        else -> (state.value.toFloat() / duration)
    }

    Column(
        modifier
    ) {
        Slider(
            value = sliderValue,
            modifier = Modifier
                .fillMaxWidth()
                .height(20.dp),
            onValueChange = {
                localSliderValue = it
                sliderIsChanging = true
            },
            onValueChangeFinished = {
                seekTo(localSliderValue)
                // Keep showing the local value briefly so the slider doesn't jump back before the seek lands
                Handler(Looper.getMainLooper()).postDelayed({
                    sliderIsChanging = false
                }, 250L)
            },
            colors = SliderDefaults.colors(
                thumbColor = Color.White,
                activeTrackColor = Color.White,
                inactiveTrackColor = Color.DarkGray
            )
        )
        Box(
            modifier = Modifier.fillMaxWidth()
        ) {
            // Reads position.value directly, falling back to 0, so during a drag this label keeps
            // showing playback time rather than the dragged point.
            Text(
                text = NowPlayingFragmentViewModel.NowPlayingMetadata.timestampToMSS(position.value?: 0),
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(horizontal = 8.dp, vertical = 0.dp),
                color = Color.White,
                fontSize = dimens.time_font_size,
                fontFamily = FontFamily(
                    Font(
                        R.font.museo_sans_500,
                    )
                )
            )
            // Total length sits at the bottom end, opposite the elapsed time.
            Text(
                text = NowPlayingFragmentViewModel.NowPlayingMetadata.timestampToMSS(duration),
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(horizontal = 8.dp, vertical = 0.dp),
                color = Color.White,
                fontSize = dimens.time_font_size,
                fontFamily = FontFamily(
                    Font(
                        R.font.museo_sans_500,
                    )
                )
            )
        }
    }
}
