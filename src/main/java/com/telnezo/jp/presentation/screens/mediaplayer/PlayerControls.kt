/*
 * Draws the full player's row of transport controls, where each control is a clickable image that
 * passes a tap to one method of NowPlayingFragmentViewModel. Buttons places them left to right as
 * previous, back, play/pause, forward and next. Every control takes its size from `dimens`, which
 * reads the set provided by PlayerTheme, or smallDimensions when no provider is present. PlayPause
 * is the only control that watches state: it draws whichever drawable the view model's
 * mediaButtonRes LiveData last emitted.
 */
package com.telnezo.jp.presentation.screens.mediaplayer

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.telnezo.jp.R

@Composable
fun Buttons(model: NowPlayingFragmentViewModel, modifier: Modifier) {
    // SpaceEvenly leaves equal gaps around the five controls, and the order of the calls below
    // sets their order on screen.
    return Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Previous(model, Modifier)
        // Back15 and Forward15 also receive the RowScope align modifier, while the other three
        // rely on the row's verticalAlignment.
        Back15(model, Modifier.align(Alignment.CenterVertically))
        // The play control is 63dp against 48dp for the others in every dimension set and has no
        // padding, so vertical centring lines the smaller icons up on its midline.
        PlayPause(model, Modifier)
        Forward15(model, Modifier.align(Alignment.CenterVertically))
        Next(model, Modifier)
    }
}

@Composable
fun Forward15(
    nowPlayingViewModel: NowPlayingFragmentViewModel,
    modifier: Modifier
) {
    // Padding comes before size and clickable, so a 48dp icon takes 58dp of the row, but only the
    // inner 48dp responds to taps.
    return Image(
        painterResource(id = R.drawable.baseline_forward_15),
        contentDescription = "forward 15 seconds",
        modifier = modifier
            .padding(5.dp)
            .size(dimens.full_player_rewind_size)
            .clickable {
                // How far to seek is decided by the view model; this composable only passes the
                // tap on.
                nowPlayingViewModel.fastForward()
            },
    )
}

@Composable
fun Next(
    nowPlayingViewModel: NowPlayingFragmentViewModel,
    modifier: Modifier
) {
    return Image(
        painterResource(id = R.drawable.baseline_skip_next),
        contentDescription = "next",
        modifier = modifier
            .padding(5.dp)
            .size(dimens.full_player_rewind_size)
            .clickable {
                nowPlayingViewModel.next()
            },
    )
}

@Composable
fun Previous(
    nowPlayingViewModel: NowPlayingFragmentViewModel,
    modifier: Modifier
) {
    return Image(
        painterResource(id = R.drawable.baseline_skip_previous),
        contentDescription = "previous",
        modifier = modifier
            .padding(5.dp)
            .size(dimens.full_player_rewind_size)
            .clickable {
                nowPlayingViewModel.previous()
            },
    )
}

@Composable
fun PlayPause(
    nowPlayingViewModel: NowPlayingFragmentViewModel,
    modifier: Modifier
) {
    // Icon follows the view model's play/pause state, starting with the play icon
    val mediaButtonRes by nowPlayingViewModel.mediaButtonRes.observeAsState(R.drawable.baseline_play)
    // When mediaButtonRes changes, only this image recomposes, with the new drawable.
    return Image(
        painterResource(id = mediaButtonRes),
        contentDescription = "play or pause",
        modifier = modifier
            .size(dimens.full_player_play_size)
            .clickable {
                // The icon is not changed here; it updates when the view model emits a new
                // mediaButtonRes.
                nowPlayingViewModel.switchPlayPause()
            },
    )
}

@Composable
fun Back15(
    nowPlayingViewModel: NowPlayingFragmentViewModel,
    modifier: Modifier
) {
    // Uses the same padding, size and tap-target layout as Forward15, but calls rewind.
    return Image(
        painterResource(id = R.drawable.baseline_back_15),
        contentDescription = "back 15 seconds",
        modifier = modifier
            .padding(5.dp)
            .size(dimens.full_player_rewind_size)
            .clickable {
                nowPlayingViewModel.rewind()
            },
    )
}
