/*
 * Chooses the ViewModelProvider.Factory for the word bank words view model, preferring the lazily
 * resolved store owner's default factory and falling back to the fragment's own.
 */
package com.telnezo.jp.presentation.screens.wordbank.words

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class WordBankWordsFactoryProvider(
    private val fragment: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
  public override fun invoke(): ViewModelProvider.Factory {
    // Because owner is a Lazy, its producer runs at most once, on the first factory, extras or
    // store request that reads it.
    val owner: ViewModelStoreOwner = this.owner.value
    // For example, an owner that has a default factory supplies that factory, while an owner
    // without one gets the fragment's factory instead.
    return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: this@WordBankWordsFactoryProvider.fragment.defaultViewModelProviderFactory
  }
}
