/*
 * Closes the menu, then passes the given URL to the fragment's view model, which is read at call
 * time, to open for playing.
 */
package com.telnezo.jp.presentation.screens.wotd

import kotlin.jvm.functions.Function1

private class OpenUrlMenuAction(
    private val onMenuStateChanged: (Boolean) -> Unit,
    private val fragment: WordOfTheDayFragment,
) : Function1<String, Unit> {
    override fun invoke(url: String) {
        onMenuStateChanged(false)
        fragment.viewModel.openShortUrlForPlaying(url)
    }

}
