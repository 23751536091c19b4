/*
 * Casts whatever the producer returns to a store owner; any value of another type makes the call
 * throw ClassCastException.
 */
package com.telnezo.jp.presentation.screens.vocabulary

import androidx.lifecycle.ViewModelStoreOwner

internal class VocabularyViewModelStoreOwnerProvider(
    private val ownerProducer: () -> Any
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
