/*
 * Composable wrapper that draws VocabularyTopBar with the stored top bar color and the fragment's
 * activity, read each time it composes.
 */
package com.telnezo.jp.presentation.screens.vocabulary

import androidx.compose.runtime.Composable
import unnamed.VocabularyTopBar

internal class VocabularyComponentTopBar(
    private val topBarColor: Int,
    private val fragment: VocabularyFragment
) {
    @Composable
    operator fun invoke() {
        VocabularyTopBar(
            bgColor = topBarColor,
            activity = fragment.activity
        )
    }
}
