/*
 * Builds a modifier that makes an element clickable with no press indication, and every click
 * closes the shared menu by setting its state to false.
 */
package com.telnezo.jp.presentation.screens.wotd

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

internal class NoRippleClickableModifier(
	private val isMenuOpened: MutableState<Boolean>
) {
	@Composable
	operator fun invoke(modifier: Modifier): Modifier {
		// Remembered so the same interaction source survives recomposition.
		val interactionSource = remember { MutableInteractionSource() }
		return modifier.clickable(
			interactionSource = interactionSource,
			indication = null
		) {
			isMenuOpened.value = false
		}
	}
}
