/*
 * Provides application-wide singletons for authentication, event dispatch, log tracking,
 * purchases, study-time tracking and URL building. A single ILEventsOwner is shared as EventsOwner
 * by AuthServiceImpl and ILStudyingTimerLogic. The StudyingTimer built here is the one that
 * ILStudyingTimerLogic drives. Because every provider is @Singleton, each service is created at
 * most once per component, and all of them share the same injected Account and Language.
 */
package com.telnezo.jp.di.logic

import android.content.Context
import com.google.gson.Gson
import com.telnezo.jp.CurrentLessonHolder
import com.telnezo.jp.core.data.Preferences
import com.telnezo.jp.core.data.networking.InternetConnectionService
import com.telnezo.jp.core.domain.account.Account
import com.telnezo.jp.core.domain.account.AccountManager
import com.telnezo.jp.core.domain.models.Language
import com.telnezo.jp.core.domain.models.LanguageManager
import com.telnezo.jp.domain.data.network.InnovativeAPI
import com.telnezo.jp.domain.data.repository.TimeTrackingRepository
import com.telnezo.jp.domain.ilEvents.EventsOwner
import com.telnezo.jp.domain.ilEvents.ILEventsOwner
import com.telnezo.jp.domain.services.account.AuthService
import com.telnezo.jp.domain.services.logs.LogTracker
import com.telnezo.jp.domain.services.purchase.PurchaseService
import com.telnezo.jp.domain.services.settings.NotificationSettings
import com.telnezo.jp.domain.services.studyingTimer.StudyingTimer
import com.telnezo.jp.domain.services.studyingTimer.StudyingTimerLogic
import com.telnezo.jp.domain.services.url.UrlHelper
import com.telnezo.jp.presentation.screens.wordbank.logger.WBLogger
import com.telnezo.jp.services.account.AuthServiceImpl
import com.telnezo.jp.services.logs.LogTrackerImpl
import com.telnezo.jp.services.purchase.PurchaseServiceImpl
import com.telnezo.jp.services.studyingTimer.ILStudyingTimerLogic
import com.telnezo.jp.services.studyingTimer.StudyingTimerImpl
import com.telnezo.jp.services.url.UrlHelperImpl
import com.telnezo.jp.utils.Logger
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class LogicModule {

    /**
     * The AccountManager, not the Account, is passed to AuthServiceImpl's account parameter. The
     * LogTracker comes from provideLogTracker below.
     */
    @Provides
    @Singleton
    fun provideAuthService(
        innovativeAPI: InnovativeAPI,
        iLEventsOwner: EventsOwner,
        internetConnectionService: InternetConnectionService,
        wordBankLogger: WBLogger,
        eventTrackLog: LogTracker,
        accountManager: AccountManager,
        notificationSettings: NotificationSettings
    ): AuthService = AuthServiceImpl(
        innovativeAPI = innovativeAPI,
        eventsOwner = iLEventsOwner,
        internetConnectionService = internetConnectionService,
        wordBankLogger = wordBankLogger,
        logTracker = eventTrackLog,
        account = accountManager,
        notificationSettings = notificationSettings
    )

    /**
     * Takes no dependencies. As a singleton, this same instance is what both the auth service and
     * the studying timer logic receive.
     */
    @Provides
    @Singleton
    fun provideILEventsManager(): EventsOwner = ILEventsOwner()

    /**
     * Besides the account and language, the tracker gets the Android context and the holder of the
     * current lesson.
     */
    @Provides
    @Singleton
    fun provideLogTracker(
        context: Context,
        currentLessonHolder: CurrentLessonHolder,
        language: Language,
        account: Account,
    ): LogTracker = LogTrackerImpl(
        context = context,
        currentLessonHolder = currentLessonHolder,
        language = language,
        account = account
    )

    /**
     * The parameters are declared in a different order from the constructor's, which is harmless
     * because the arguments are passed by name.
     */
    @Provides
    @Singleton
    fun providePurchaseService(
        languageManager: LanguageManager,
        logger: Logger,
        context: Context
    ): PurchaseService = PurchaseServiceImpl(
        context = context,
        logger = logger,
        languageManager = languageManager
    )

    @Provides
    @Singleton
    fun provideStudyingTimer(
        timeTrackingRepository: TimeTrackingRepository,
        internetConnectionService: InternetConnectionService,
        preferences: Preferences,
        gson: Gson,
        account: Account,
    ): StudyingTimer = StudyingTimerImpl.getNewInstance(
        timeTrackingRepository = timeTrackingRepository,
        internetConnectionService = internetConnectionService,
        preferences = preferences,
        gson = gson,
        account = account
    )

    /**
     * Wraps the singleton timer from provideStudyingTimer and shares the events owner with
     * AuthServiceImpl.
     */
    @Provides
    @Singleton
    fun provideStudyingTimerLogic(
        studyingTimer: StudyingTimer,
        eventsOwner: EventsOwner,
        account: Account,
    ): StudyingTimerLogic = ILStudyingTimerLogic(
        timer = studyingTimer,
        account = account,
        eventsOwner = eventsOwner
    )

    /**
     * Passed by position as language, then account, so the order must match UrlHelperImpl's
     * constructor.
     */
    @Provides
    @Singleton
    fun provideUrlBuilder(
        language: Language,
        account: Account
    ): UrlHelper = UrlHelperImpl(language, account)

}
