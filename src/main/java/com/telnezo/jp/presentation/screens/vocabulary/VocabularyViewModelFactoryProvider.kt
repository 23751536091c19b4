/*
 * Chooses the factory used to create view models: the lazily obtained owner's default factory when
 * it offers one, otherwise the fragment's own default factory.
 */
package com.telnezo.jp.presentation.screens.vocabulary

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class VocabularyViewModelFactoryProvider(
    private val fragment: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    /**
     * Reading owner.value resolves the lazy owner here, and an owner without default-factory
     * support falls back to the fragment.
     */
    override fun invoke(): ViewModelProvider.Factory = when (val value = owner.value) {
        is HasDefaultViewModelProviderFactory -> value.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
        else -> fragment.defaultViewModelProviderFactory
    }
}
