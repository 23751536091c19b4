/*
 * Three layer keys, whose declaration order gives ordinals 0 to 2.
 */
package com.telnezo.jp.common_views.compose_controls

internal enum class MarqueeLayers {
    MainText, SecondaryText, EdgesGradient
}
