/*
 * Dagger factory that, on every get(), builds a new FontBindingAdapter around the FontsManager
 * taken from its provider.
 */
package com.telnezo.jp.di.presentation.binding

import com.telnezo.jp.domain.services.fonts.FontsManager
import com.telnezo.jp.presentation.binders.font.FontBindingAdapter
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class BindingModule_ProvideArticlesDatabaseFactory(private val module: BindingModule, private val fontsManagerProvider: Provider<FontsManager>) : Factory<FontBindingAdapter> {

    override fun get(): FontBindingAdapter {
        // The provider is read inside get(), so each adapter gets whatever FontsManager the
        // provider yields at that call.
        val result = FontBindingAdapter(fontsManagerProvider.get())
        return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method") as FontBindingAdapter
    }
}
