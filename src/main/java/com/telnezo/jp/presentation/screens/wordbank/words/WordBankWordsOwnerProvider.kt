/*
 * Forwards each call to the wrapped owner producer, returning whatever ViewModelStoreOwner it
 * yields without caching it.
 */
package com.telnezo.jp.presentation.screens.wordbank.words

import androidx.lifecycle.ViewModelStoreOwner

class WordBankWordsOwnerProvider(
    private val ownerProducer: Function0<ViewModelStoreOwner>
) : Function0<ViewModelStoreOwner> {
  public override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
