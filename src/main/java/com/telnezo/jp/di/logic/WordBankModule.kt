/*
 * Wires the word bank feature for Dagger, with every binding scoped as a singleton. The cache, the
 * request handler, the offline store, the preferences and the logger are each built by their own
 * provider. They all meet in provideWordBank, which hands them to WordBankImpl. There the handler
 * and the cache are also combined through builder with the session controller. Dagger orders
 * construction from parameter types, so no call order has to be kept by hand.
 */
package com.telnezo.jp.di.logic

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson
import com.telnezo.jp.core.data.networking.InternetConnectionService
import com.telnezo.jp.core.data.request_handler.Cache
import com.telnezo.jp.core.data.request_handler.RequestHandler
import com.telnezo.jp.core.data.request_handler.RequestsSessionController
import com.telnezo.jp.core.data.request_handler.builder
import com.telnezo.jp.core.domain.account.Account
import com.telnezo.jp.domain.data.files.storage.Storage
import com.telnezo.jp.domain.data.network.InnovativeAPI
import com.telnezo.jp.domain.models.wordbank.WBState
import com.telnezo.jp.domain.services.wordbank.WBOffline
import com.telnezo.jp.domain.services.wordbank.WBPreferences
import com.telnezo.jp.domain.services.wordbank.WordBank
import com.telnezo.jp.presentation.screens.wordbank.logger.WBLogger
import com.telnezo.jp.presentation.screens.wordbank.logger.WBLoggerImpl
import com.telnezo.jp.services.wordbank.GetWBStateRequestHandler
import com.telnezo.jp.services.wordbank.GetWordBankRequest
import com.telnezo.jp.services.wordbank.WBCache
import com.telnezo.jp.services.wordbank.WBOfflineImpl
import com.telnezo.jp.services.wordbank.WBPreferencesImpl
import com.telnezo.jp.services.wordbank.WordBankImpl
import com.telnezo.jp.utils.Logger

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class WordBankModule {

    /**
     * The same cache instance goes to WordBankImpl directly and into builder, so the
     * implementation and the wrapped request pipeline read and write one cache. Being a singleton,
     * the builder chain runs once per component.
     */
    @Singleton
    @Provides
    fun provideWordBank(
        offline: WBOffline,
        context: Context,
        logger: Logger,
        innovativeAPI: InnovativeAPI,
        wbLogger: WBLogger,
        wbPreferences: WBPreferences,
        account: Account,
        requestHandler: RequestHandler<GetWordBankRequest, WBState>,
        cache: Cache<GetWordBankRequest, WBState>,
        sessionController: RequestsSessionController
    ): WordBank = WordBankImpl(
        offline, context, logger, innovativeAPI, wbLogger, wbPreferences, account, cache,
        requestHandler.builder(cache).cacheFirstAndRefreshOncePerSessionFlowable(sessionController)
    )

    /**
     * Receives the same WBPreferences and Account singletons that provideWordBank gets, so both
     * objects see one preference store.
     */
    @Singleton
    @Provides
    fun provideWordBankLogger(wbPreferences: WBPreferences, account: Account): WBLogger = WBLoggerImpl(wbPreferences, account)

    /**
     * The single Cache<GetWordBankRequest, WBState> built here is the one shared by WordBankImpl
     * and the builder chain.
     */
    @Singleton
    @Provides
    fun provideWBCache(storage: Storage, gson: Gson, logger: Logger): Cache<GetWordBankRequest, WBState> {
        return WBCache(storage, gson, logger)
    }

    /**
     * This handler is the one wrapped by builder in provideWordBank. It logs through the same
     * WBLogger singleton.
     */
    @Singleton
    @Provides
    fun provideRequestHandler(
        account: Account,
        connectionService: InternetConnectionService,
        wbLogger: WBLogger,
        api: InnovativeAPI
    ): RequestHandler<GetWordBankRequest, WBState> {
        return GetWBStateRequestHandler(account, connectionService, wbLogger, api)
    }

    /**
     * Built from the same Storage and Gson types that WBCache takes.
     */
    @Singleton
    @Provides
    fun provideWBOffline(storage: Storage, gson: Gson): WBOffline = WBOfflineImpl(storage, gson)

    /**
     * Wraps whatever SharedPreferences instance the graph binds.
     */
    @Singleton
    @Provides
    fun provideWBPreferences(sharedPreferences: SharedPreferences): WBPreferences = WBPreferencesImpl(sharedPreferences)
}
