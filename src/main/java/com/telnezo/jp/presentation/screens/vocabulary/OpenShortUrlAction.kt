/*
 * Closes the menu and then passes the given URL unchanged to the fragment's view model through
 * openShortUrlForPlaying.
 */
package com.telnezo.jp.presentation.screens.vocabulary

import androidx.compose.runtime.MutableState

class OpenShortUrlAction(
    private val menuOpened: MutableState<Boolean>,
    private val fragment: VocabularyFragment,
) : (String) -> Unit {
    override fun invoke(url: String) {
        menuOpened.value = false
        fragment.viewModel.openShortUrlForPlaying(url)
    }
}
