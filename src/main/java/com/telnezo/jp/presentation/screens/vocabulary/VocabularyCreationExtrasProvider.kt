/*
 * Resolves creation extras for a view model: an explicit producer wins, else the lazily obtained
 * owner's default extras, else empty extras.
 */
package com.telnezo.jp.presentation.screens.vocabulary

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class VocabularyCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    /**
     * The elvis branch runs only when no producer was given, so the lazy owner is resolved only
     * then.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: when (val value = owner.value) {
        is HasDefaultViewModelProviderFactory -> value.defaultViewModelCreationExtras
        else -> CreationExtras.Empty
    }
}
