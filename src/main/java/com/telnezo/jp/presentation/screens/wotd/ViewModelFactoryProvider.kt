/*
 * Chooses the ViewModelProvider.Factory, preferring the lazy owner's default factory and otherwise
 * falling back to the fragment's own default.
 */
package com.telnezo.jp.presentation.screens.wotd

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import kotlin.Lazy
import kotlin.jvm.functions.Function0

private class ViewModelFactoryProvider(
    private val fragment: Fragment,
    private val owner: Lazy<*>,
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = owner.value
        val factory =
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        if (factory != null) return factory
        return fragment.defaultViewModelProviderFactory
    }
}
