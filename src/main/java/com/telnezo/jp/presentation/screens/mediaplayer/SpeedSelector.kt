/*
 * Shows the current playback speed as a tappable "Speed" label with a small badge, and on tap
 * opens a platform AlertDialog listing MediaPlayerService.AUDIO_SPEEDS as single-choice items. The
 * composable hands its speed and a remembered state holder to showSpeedDialog, which builds the
 * labels and preselects the matching entry. Choosing an entry runs onSpeedItemClick, which stores
 * the speed in that holder, passes it to the view model and closes the dialog. The badge text
 * follows the speed parameter, so it changes only when the caller recomposes with a new value.
 */
package com.telnezo.jp.presentation.screens.mediaplayer

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnezo.jp.R
import com.telnezo.jp.services.media.audioservice.MediaPlayerService
import com.telnezo.jp.utils.expansions.formatNumber
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

@Composable
fun SpeedSelector(
    speed: Float,
    context: Context,
    model: NowPlayingFragmentViewModel,
    modifier: Modifier
) {
    // remember has no key, so the initial speed is taken only on first composition and later speed
    // changes do not reset this holder.
    val checkedState = remember { mutableStateOf(speed) }
    // Locale.US keeps the decimal separator a dot on any device locale; "#.##x" keeps the two
    // decimals the speed dialog lists and drops trailing zeros, so 1.25 becomes "1.25x" and 2.0 becomes "2x".
    val speedText = DecimalFormat("#.##x", DecimalFormatSymbols(Locale.US)).format(speed)

    Row(
        modifier = modifier
            .wrapContentSize()
            .clickable {
                // Runs on each tap, outside composition, so every tap builds and shows a new
                // dialog.
                showSpeedDialog(
                    speed = speed,
                    checkedState = checkedState,
                    context = context,
                    model = model
                )
            },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = "Speed",
            modifier = Modifier.padding(end = 6.dp),
            color = Color.White,
            fontSize = 12.sp,
            fontFamily = FontFamily(
                Font(R.font.museo_sans_500)
            )
        )
        Box(
            modifier = Modifier
                .background(Color.Black, RoundedCornerShape(11.dp))
                .width(36.dp)
                .height(20.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = speedText,
                color = Color.White,
                fontSize = 10.sp,
                fontFamily = FontFamily(
                    Font(R.font.museo_sans_rounded_700)
                ),
                textAlign = TextAlign.Center
            )
        }
    }
}

private fun showSpeedDialog(
    speed : Float,
    checkedState: MutableState<Float>,
    context: Context,
    model: NowPlayingFragmentViewModel
) {
    // Labels are built parallel to AUDIO_SPEEDS, so dialog position i maps straight back to
    // AUDIO_SPEEDS[i] in onSpeedItemClick.
    val rates = Array(MediaPlayerService.AUDIO_SPEEDS.size) {""}
    // Stays -1 when no entry equals speed exactly, and AlertDialog then shows no item checked.
    var index = -1
    for (i in MediaPlayerService.AUDIO_SPEEDS.indices) {
        val speedText = MediaPlayerService.AUDIO_SPEEDS[i].formatNumber() + "x"
        rates[i] = speedText
        // The loop does not break, so with duplicate speeds the last match is preselected.
        if (MediaPlayerService.AUDIO_SPEEDS[i] == speed) {
            index = i
        }
    }
    val builder = AlertDialog.Builder(context)
    val onClickListener =
        DialogInterface.OnClickListener { di: DialogInterface, i: Int ->
            onSpeedItemClick(checkedState, model, di, i)
        }
    // The listener fires on item tap rather than on a confirm button, so a choice takes effect at
    // once.
    builder.setSingleChoiceItems(rates, index, onClickListener)
    // A null listener means Cancel only dismisses and leaves the speed unchanged.
    builder.setNegativeButton("Cancel", null)
    builder.setTitle("Speed")
    builder.show()
}

/**
 * The state holder is updated before setSpeed is called, and the dialog is dismissed last.
 */
fun onSpeedItemClick(
    checkedState: MutableState<Float>,
    model: NowPlayingFragmentViewModel,
    di: DialogInterface,
    i: Int
) {
    checkedState.value = MediaPlayerService.AUDIO_SPEEDS[i]
    model.setSpeed(MediaPlayerService.AUDIO_SPEEDS[i])
    di.dismiss()
}
