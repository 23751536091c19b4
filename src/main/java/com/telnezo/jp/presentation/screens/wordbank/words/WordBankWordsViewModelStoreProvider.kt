/*
 * Returns the view model store of the lazily resolved owner, which is resolved on the first call
 * and reused afterwards.
 */
package com.telnezo.jp.presentation.screens.wordbank.words

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class WordBankWordsViewModelStoreProvider(
    private val owner: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
  public override fun invoke(): ViewModelStore = owner.value.viewModelStore
}
