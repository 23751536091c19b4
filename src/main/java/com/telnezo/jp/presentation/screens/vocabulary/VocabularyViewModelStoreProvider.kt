/*
 * Yields the view model store of the owner, resolving the lazy owner when its value is first read.
 */
package com.telnezo.jp.presentation.screens.vocabulary

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class VocabularyViewModelStoreProvider(
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = owner.value.viewModelStore
}
