/*
 * Draws a two-state switch: a rounded track with a border and a round thumb that slides along it.
 * SwitchColors picks each color from enabled and checked, and SwitchDefaults.colors builds one
 * from the Material theme. CustomSwitch reads those colors on each composition while animating the
 * thumb offset. Taps go through toggleable, which passes the flipped value to onCheckedChange; the
 * switch holds no checked state of its own.
 */
package com.telnezo.jp.common_views.buttons

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

/**
 * The colors of a [CustomSwitch] in each of its states; a border is drawn round the track.
 */
@Immutable
class SwitchColors(
    private val checkedThumbColor: Color,
    private val checkedTrackColor: Color,
    private val checkedBorderColor: Color,
    private val uncheckedThumbColor: Color,
    private val uncheckedTrackColor: Color,
    private val uncheckedBorderColor: Color,
    private val disabledThumbColor: Color,
    private val disabledCheckedTrackColor: Color,
    private val disabledUncheckedTrackColor: Color,
) {
    /**
     * Disabled wins over checked: a disabled switch has one thumb color whatever its value.
     */
    fun thumbColor(enabled: Boolean, checked: Boolean): Color = when {
        !enabled -> disabledThumbColor
        checked -> checkedThumbColor
        else -> uncheckedThumbColor
    }

    /**
     * Unlike the thumb, a disabled track still shows checked or unchecked through two separate
     * colors.
     */
    fun trackColor(enabled: Boolean, checked: Boolean): Color = when {
        !enabled -> if (checked) disabledCheckedTrackColor else disabledUncheckedTrackColor
        checked -> checkedTrackColor
        else -> uncheckedTrackColor
    }

    /**
     * The border ignores enabled, so a disabled switch keeps the border color of its checked
     * state.
     */
    fun borderColor(checked: Boolean): Color = if (checked) checkedBorderColor else uncheckedBorderColor
}

/**
 * Defaults chain: with no arguments, the checked track is the checked thumb with alpha set to
 * 0.54, and each disabled color is its enabled color with alpha set to 0.38. A custom
 * checkedThumbColor therefore also changes both checked track colors.
 */
object SwitchDefaults {
    @Composable
    fun colors(
        checkedThumbColor: Color = MaterialTheme.colors.secondaryVariant,
        checkedTrackColor: Color = checkedThumbColor.copy(alpha = 0.54f),
        checkedBorderColor: Color = Color.Transparent,
        uncheckedThumbColor: Color = MaterialTheme.colors.surface,
        uncheckedTrackColor: Color = MaterialTheme.colors.onSurface.copy(alpha = 0.38f),
        uncheckedBorderColor: Color = Color.Transparent,
        disabledThumbColor: Color = uncheckedThumbColor.copy(alpha = 0.38f),
        disabledCheckedTrackColor: Color = checkedTrackColor.copy(alpha = 0.38f),
        disabledUncheckedTrackColor: Color = uncheckedTrackColor.copy(alpha = 0.38f),
    ) = SwitchColors(
        checkedThumbColor, checkedTrackColor, checkedBorderColor,
        uncheckedThumbColor, uncheckedTrackColor, uncheckedBorderColor,
        disabledThumbColor, disabledCheckedTrackColor, disabledUncheckedTrackColor
    )
}

/**
 * A switch whose thumb slides to the end when checked; taps call onCheckedChange with the new value.
 */
@Composable
fun CustomSwitch(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: SwitchColors = SwitchDefaults.colors(),
) {
    // Worked numbers: the checked offset is 40 - 20 - 4 = 16 dp. The track is 24 dp high with 2 dp
    // of padding on each side, leaving 36 dp across for a 20 dp thumb, so 16 dp puts the thumb at
    // the inner end.
    val thumbOffset by animateDpAsState(if (checked) TRACK_WIDTH - THUMB_SIZE - 4.dp else 0.dp, label = "thumb")
    // Toggling is off when enabled is false or onCheckedChange is null, so a null callback gives a
    // display-only switch that still uses the enabled colors.
    Box(
        modifier
            .size(TRACK_WIDTH, THUMB_SIZE + 4.dp)
            .clip(CircleShape)
            .background(colors.trackColor(enabled, checked))
            .border(1.dp, colors.borderColor(checked), CircleShape)
            .toggleable(
                value = checked,
                enabled = enabled && onCheckedChange != null,
                role = Role.Switch,
                onValueChange = { onCheckedChange?.invoke(it) }
            )
            .padding(2.dp)
    ) {
        Box(
            Modifier
                .offset(x = thumbOffset)
                .size(THUMB_SIZE)
                .clip(CircleShape)
                .background(colors.thumbColor(enabled, checked))
        )
    }
}

/**
 * These two sizes set the whole geometry; the checked offset is derived from both, so changing
 * either keeps the thumb ending at the track's inner edge.
 */
private val TRACK_WIDTH = 40.dp
private val THUMB_SIZE = 20.dp
