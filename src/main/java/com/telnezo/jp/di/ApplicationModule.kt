/*
 * Supplies app-level singletons to the component: a main-thread Handler, one CurrentLessonHolder,
 * and a SavedRequestSendersManager that combines the completion and level saved-request senders
 * with connectivity, account and logger.
 */
package com.telnezo.jp.di

import android.os.Handler
import android.os.Looper

import com.telnezo.jp.CurrentLessonHolder
import com.telnezo.jp.InnovativeApplication
import com.telnezo.jp.core.data.networking.InternetConnectionService
import com.telnezo.jp.core.data.request_handler.unsuccessful_requests_storage.SavedRequestSendersManager
import com.telnezo.jp.core.data.request_handler.unsuccessful_requests_storage.SavedRequestsSender
import com.telnezo.jp.core.domain.account.Account
import com.telnezo.jp.data.repository.completion.ChangeCompletionRequest
import com.telnezo.jp.domain.services.level.requestHandlers.ChangeLevelRequest
import com.telnezo.jp.utils.Logger

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class ApplicationModule(private val innovativeApplication: InnovativeApplication) {

    @Provides
    @Singleton
    fun provideHandler(): Handler {
        // Bound to the main looper, so anything posted through this Handler runs on the main
        // thread.
        return Handler(Looper.getMainLooper())
    }

    @Provides
    @Singleton
    fun provideMainLogic(): CurrentLessonHolder {
        return CurrentLessonHolder()
    }

    @Provides
    @Singleton
    fun provideSavedRequestSendersManager(
        internetConnectionService: InternetConnectionService,
        logger: Logger,
        account: Account,
        completionSavedRequestsSender: SavedRequestsSender<ChangeCompletionRequest>,
        levelSavedRequestsSender: SavedRequestsSender<ChangeLevelRequest>
    ): SavedRequestSendersManager {
        // The sender list is passed positionally after named arguments, which Kotlin accepts only
        // while each named argument sits in its declared position, so reordering the manager's
        // parameters breaks this call. Only the two senders listed here reach the manager.
        return SavedRequestSendersManager(
            internetConnectionService = internetConnectionService,
            account = account,
            logger = logger,
            listOf(completionSavedRequestsSender, levelSavedRequestsSender)
        )
    }

}
