package com.telnezo.jp.di

import com.telnezo.jp.core.data.Preferences
import com.telnezo.jp.core.data.networking.InternetConnectionService
import com.telnezo.jp.core.domain.account.Account
import com.telnezo.jp.domain.data.network.InnovativeAPI
import com.telnezo.jp.domain.services.EmailVerificator
import com.telnezo.jp.domain.services.settings.NotificationSettings
import com.telnezo.jp.utils.CoroutineDispatchers
import com.telnezo.jp.utils.Logger
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * Dagger module for providing dependencies related to innovative services
 */
@Module
class InnovativeModule {
    
    /**
     * Provides an instance of [EmailVerificator]
     * @param account Account instance
     * @param api API instance
     * @param internetConnectionService Internet connection service
     */
    @Provides
    @Singleton
    fun provideEmailVerificator(
        account: Account,
        api: InnovativeAPI,
        internetConnectionService: InternetConnectionService
    ): EmailVerificator {
        // Singleton, so every injection point shares one EmailVerificator for as long as the
        // component lives.
        return EmailVerificator(account, api, internetConnectionService)
    }
    
    /**
     * Provides an instance of [NotificationSettings]
     * @param internetConnectionService Internet connection service
     * @param account Account instance
     * @param logger Logger instance
     * @param preferences Preferences instance
     */
    @Provides
    fun provideNotificationSettings(
        internetConnectionService: InternetConnectionService,
        account: Account,
        logger: Logger,
        preferences: Preferences
    ): NotificationSettings {
        // No scope here, so each injection builds a new NotificationSettings with its own
        // CoroutineDispatchers. The constructor takes preferences second, which is not the order
        // of this method's parameters.
        return NotificationSettings(
            internetConnectionService,
            preferences,
            account,
            logger,
            CoroutineDispatchers()
        )
    }
}
