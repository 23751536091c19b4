/*
 * Produces the CreationExtras used when a view model is created. A non-null result from the
 * caller's producer wins; otherwise the extras come from the lazily resolved owner.
 */
package com.telnezo.jp.presentation.screens.wordbank.labels

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ExtrasProducer(private val extrasProducer: Function0<CreationExtras?>?, private val owner: Lazy<Any?>) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // A missing producer and a producer that returns null are treated alike, and both lead to
        // the fallback below.
        val result = extrasProducer?.invoke()
        if (result != null) {
            return result
        }
        // Fall back to the owner's default extras, or empty extras if it has none
        val owner = owner.value as ViewModelStoreOwner
        return if (owner is HasDefaultViewModelProviderFactory)
            owner.defaultViewModelCreationExtras
        else
            CreationExtras.Empty
    }
}
