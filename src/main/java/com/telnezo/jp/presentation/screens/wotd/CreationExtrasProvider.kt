/*
 * Resolves the CreationExtras used to build a ViewModel. A caller-supplied producer is tried
 * first, then the owner's defaults, and finally empty extras.
 */
package com.telnezo.jp.presentation.screens.wotd

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy
import kotlin.jvm.functions.Function0

private class CreationExtrasProvider(
    private val extrasProducer: Function0<*>?,
    private val owner: Lazy<*>,
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val extrasProducer = extrasProducer
        // A null producer and a producer that returns null are handled the same way; any other
        // returned type fails the cast.
        val default = extrasProducer?.let { producer -> producer() as CreationExtras? }
        if (default != null) return default
        // The lazy owner is forced only when no explicit extras were produced.
        val owner = owner.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }

}
