/*
 * Supplies an InnAccount on each get call by fetching Preferences from its provider and wrapping
 * them in a new InnAccount.
 */
package com.telnezo.jp.di.logic

import com.telnezo.jp.core.data.Preferences
import com.telnezo.jp.core.domain.account.InnAccount
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class LogicModule_ProvideAccountFactory(
    private val module: LogicModule,
    private val preferencesProvider: Provider<Preferences>,
) : Factory<InnAccount> {
    public override fun `get`(): InnAccount {
        val preferences = preferencesProvider.`get`()
        val instance = InnAccount(preferences)
        // A constructor result cannot be null, so this check always passes.
        Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method")
        return instance
    }
}
