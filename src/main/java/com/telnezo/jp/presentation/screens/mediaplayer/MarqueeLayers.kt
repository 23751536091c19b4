/*
 * Lists three layers, main text, secondary text and an edges gradient, visible only inside its own
 * file.
 */
package com.telnezo.jp.presentation.screens.mediaplayer

private enum class MarqueeLayers {
    MainText,
    SecondaryText,
    EdgesGradient
}
