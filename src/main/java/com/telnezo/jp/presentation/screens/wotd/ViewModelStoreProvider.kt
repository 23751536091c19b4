/*
 * Gets the ViewModelStore from the lazy owner, which is initialized on the first call.
 */
package com.telnezo.jp.presentation.screens.wotd

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.functions.Function0

private class ViewModelStoreProvider(private val owner: Lazy<*>) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        val owner = owner.value
        // The cast is unconditional, so an owner that is not a ViewModelStoreOwner throws
        // ClassCastException.
        return (owner as ViewModelStoreOwner).viewModelStore
    }

}
