/*
 * Returns the view model store of the lazily resolved owner, resolving it on first call. The cast
 * throws for a non-owner.
 */
package com.telnezo.jp.presentation.screens.wordbank.labels

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class StoreProducer(private val owner: Lazy<Any?>) : Lambda<ViewModelStore>(0),
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = (owner.value as ViewModelStoreOwner).viewModelStore
}
