package com.telnezo.jp.common_views.compose_controls

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.telnezo.jp.common_views.R

/**
 * Tinted white regardless of theme; the null content description makes screen readers skip the
 * icon.
 */
val fragmentHeaderIcon: @Composable () -> Unit =
    {
        Icon(
            painter = painterResource(id = R.drawable.back_white),
            contentDescription = null,
            tint = Color.White
        )
    }
