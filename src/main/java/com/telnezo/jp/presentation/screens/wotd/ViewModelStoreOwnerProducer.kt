/*
 * Wraps an untyped producer as one that returns a ViewModelStoreOwner; if the produced value is
 * not one, the cast throws ClassCastException.
 */
package com.telnezo.jp.presentation.screens.wotd

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0

private class ViewModelStoreOwnerProducer(private val ownerProducer: Function0<*>) :
    Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }
}
