/*
 * Supplies a LoggerInterceptor to the dependency graph: get() pulls the current Account and Logger
 * from their providers, wraps the account in a RequestToLog, and hands both to the interceptor.
 */
package com.telnezo.jp.di.data

import com.telnezo.jp.data.network.logs.LoggerInterceptor
import com.telnezo.jp.data.network.logs.RequestToLog
import com.telnezo.jp.domain.services.account.Account
import com.telnezo.jp.utils.Logger
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class NetworkModule_ProvideLoggerInterceptorFactory(
  private val module: NetworkModule,
  private val accountProvider: Provider<Account>,
  private val loggerProvider: Provider<Logger>
) : Factory<Any> {
  override fun get(): Any {
    val account: Account = accountProvider.get()
    val logger: Logger = loggerProvider.get()
    // The account reaches the interceptor only through RequestToLog, never directly.
    val instance = LoggerInterceptor(RequestToLog(account), logger)
    return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method")
  }
}
