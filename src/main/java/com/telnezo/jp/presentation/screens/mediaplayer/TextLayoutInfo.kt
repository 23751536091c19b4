/*
 * Pairs a measured text width with its container's width.
 */
package com.telnezo.jp.presentation.screens.mediaplayer

private data class TextLayoutInfo(
    val textWidth: Int,
    val containerWidth: Int
)
