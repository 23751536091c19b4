/*
 * Resolves the CreationExtras for a view model request: extras from an explicit producer come
 * first, then the lazily resolved owner's defaults, then an empty set.
 */
package com.telnezo.jp.presentation.screens.wordbank.words

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class WordBankWordsCreationExtrasProvider(
    private val extrasProducer: Function0<CreationExtras>?,
    private val owner: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
  public override fun invoke(): CreationExtras {
    // Only a null producer falls through to the owner lookup, because any producer returns
    // non-null extras.
    extrasProducer?.invoke()?.let { return it }
    val owner: ViewModelStoreOwner = this.owner.value
    // An owner that has no default factory gets CreationExtras.Empty rather than extras taken from
    // the fragment.
    return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
  }
}
