/*
 * Supplies an InternetConnectionServiceImpl on each get call by asking the Context provider and
 * building a new service from that Context.
 */
package com.telnezo.jp.di.logic

import android.content.Context
import com.telnezo.jp.core.data.networking.InternetConnectionServiceImpl
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class LogicModule_ProvideInternetConnectionServiceFactory(
    private val module: LogicModule,
    private val contextProvider: Provider<Context>,
) : Factory<InternetConnectionServiceImpl> {
    public override fun `get`(): InternetConnectionServiceImpl {
        val context = contextProvider.`get`()
        val instance = InternetConnectionServiceImpl(context)
        // A constructor result cannot be null, so this check always passes.
        Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method")
        return instance
    }
}
