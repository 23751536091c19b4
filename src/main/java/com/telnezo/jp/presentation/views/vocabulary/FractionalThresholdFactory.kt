/*
 * Supplies the swipe threshold for every pair of anchors and ignores both the from and to values.
 */
package com.telnezo.jp.presentation.views.vocabulary

import androidx.compose.material.FractionalThreshold
import androidx.compose.material.ThresholdConfig

internal object FractionalThresholdFactory : (Int, Int) -> ThresholdConfig {
    @Suppress("MagicNumber")
    override fun invoke(from: Int, to: Int): ThresholdConfig {
        // A fraction of 1.2 is 120% of the distance between the anchors.
        return FractionalThreshold(1.2f)
    }
}
