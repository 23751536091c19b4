package com.telnezo.jp.presentation.screens.vocabulary

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.telnezo.jp.presentation.screens.BaseActivity

internal class VocabularyComponentContent(
    private val fragment: VocabularyFragment,
    private val state: State<VocabularyState>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Fails if the fragment is detached or its activity is not a BaseActivity.
        fragment.VocabularyComponent(state, (fragment.activity as BaseActivity).language.topBarColor)
    }
}
