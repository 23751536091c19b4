/*
 * Supplies a SubscriptionInterceptor built from the Account and Logger obtained from their
 * providers; every get() call constructs a new interceptor instead of reusing one.
 */
package com.telnezo.jp.di.data

import com.telnezo.jp.data.network.SubscriptionInterceptor
import com.telnezo.jp.domain.services.account.Account
import com.telnezo.jp.utils.Logger
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class NetworkModule_ProvideSubscriptionInterceptorFactory(
  private val module: NetworkModule,
  private val accountProvider: Provider<Account>,
  private val loggerProvider: Provider<Logger>
) : Factory<Any> {
  override fun get(): Any {
    val account: Account = accountProvider.get()
    val logger: Logger = loggerProvider.get()
    val instance = SubscriptionInterceptor(account, logger)
    // checkNotNull throws NullPointerException with this message if given null, and otherwise
    // returns the instance unchanged.
    return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method")
  }
}
