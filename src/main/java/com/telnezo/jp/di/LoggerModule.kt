/*
 * Binds the SessionKeysLogger interface to a ProductionKeysLogger built from the account, build
 * settings, language and connection service. Because the binding is a singleton, every injection
 * point in the component shares one logger.
 */
package com.telnezo.jp.di

import com.telnezo.jp.core.data.networking.InternetConnectionService
import com.telnezo.jp.core.domain.account.Account
import com.telnezo.jp.core.domain.models.Language
import com.telnezo.jp.utils.BuildSettings
import com.telnezo.jp.utils.ProductionKeysLogger
import com.telnezo.jp.utils.SessionKeysLogger
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class LoggerModule {

    @Singleton
    @Provides
    fun provideSessionKeysLoggerModule(account: Account,
                                       buildSettings: BuildSettings,
                                       language: Language,
                                       internetConnectionService: InternetConnectionService
    ): SessionKeysLogger {
        // Callers that ask for SessionKeysLogger get this concrete class, so a different
        // implementation would be chosen here.
        return ProductionKeysLogger(account, buildSettings, language, internetConnectionService)
    }
}
