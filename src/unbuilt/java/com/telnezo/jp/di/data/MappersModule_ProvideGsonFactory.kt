/*
 * Dagger factory for Gson, with no dependencies beyond the MappersModule instance.
 */
package com.telnezo.jp.di.data

import com.google.gson.Gson
import dagger.internal.Factory
import dagger.internal.Preconditions

class MappersModule_ProvideGsonFactory(
    private val module: MappersModule
) : Factory<Gson> {
    override fun get(): Gson =
            Preconditions.checkNotNull(module.provideGson(), "Cannot return null from a non-@Nullable @Provides method")
}
