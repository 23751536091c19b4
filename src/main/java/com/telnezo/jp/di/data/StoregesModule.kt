/*
 * Wires lesson file storage. It builds a device storage and an SD storage, each under its own
 * @Named qualifier, and wraps each in a LessonsManagerImpl under the same qualifier. All four are
 * then combined into MainStorage, the unqualified Storage binding. Unqualified LessonsStorage and
 * LessonsManager are read from that Storage, and the downloaded-paths fetcher and the lessons
 * mover sit on top of it. A @Named qualifier is part of the Dagger key, so dropping or mismatching
 * one changes which instance gets injected, or whether any does.
 */
package com.telnezo.jp.di.data

import android.content.Context
import com.telnezo.jp.core.data.Preferences
import com.telnezo.jp.core.data.networking.InternetConnectionService
import com.telnezo.jp.core.domain.account.Account
import com.telnezo.jp.core.domain.models.Language
import com.telnezo.jp.data.files.lessonsMoving.FreeSpaceEstimator
import com.telnezo.jp.data.files.lessonsMoving.LessonsMoverImpl
import com.telnezo.jp.data.files.lessonsMoving.ListOfLessonsFilesForMover
import com.telnezo.jp.data.files.storage.MainStorage
import com.telnezo.jp.data.files.storage.lessons.DeviceLessonsStorage
import com.telnezo.jp.data.files.storage.lessons.DownloadedPathsFetcher
import com.telnezo.jp.data.files.storage.lessons.DownloadedPathsFetcherImpl
import com.telnezo.jp.data.files.storage.lessons.LessonsManagerImpl
import com.telnezo.jp.data.files.storage.lessons.SDLessonsStorage
import com.telnezo.jp.domain.data.files.lessonsMoving.LessonsMover
import com.telnezo.jp.domain.data.files.storage.Storage
import com.telnezo.jp.domain.data.files.storage.lessons.LessonsManager
import com.telnezo.jp.domain.data.files.storage.lessons.LessonsStorage
import com.telnezo.jp.domain.data.repository.LessonDetailsRepository
import com.telnezo.jp.domain.data.repository.LibraryRepository
import com.telnezo.jp.domain.data.repository.myPathways.MyPathwaysRepository
import com.telnezo.jp.domain.services.download.lessons.DownloadLessonService
import com.telnezo.jp.domain.services.url.UrlHelper
import com.telnezo.jp.utils.Logger
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton

@Module
class StoregesModule {

    @Provides
    @Singleton
    fun provideDownloadedPathsFetcher(
        mainStorage: Storage,
        libraryRepository: LibraryRepository,
        myPathwaysRepository: MyPathwaysRepository,
        internetConnectionService: InternetConnectionService
    ): DownloadedPathsFetcher {
        // The fetcher depends on Storage, which is the MainStorage built in this module, plus the
        // library and pathway repositories and the connection service.
        return DownloadedPathsFetcherImpl(
            mainStorage,
            libraryRepository,
            myPathwaysRepository,
            internetConnectionService
        )
    }

    @Provides
    @Singleton
    fun provideLessonsMover(
        downloadLessonsService: DownloadLessonService,
        storage: Storage,
        pathsFetcher: DownloadedPathsFetcher,
        logger: Logger
    ): LessonsMover {
        // The files list is created here rather than injected. The estimator and the mover share
        // this one instance, and no other class receives it.
        val filesFetcher = ListOfLessonsFilesForMover()
        val estimator = FreeSpaceEstimator(filesFetcher, pathsFetcher)
        return LessonsMoverImpl(
            downloadLessonsService,
            storage,
            pathsFetcher,
            estimator,
            filesFetcher,
            logger
        )
    }

    @Provides
    @Singleton
    @Named("sd")
    fun provideSDLessonsManager(
        @Named("sd") storageManager: LessonsStorage,
        lessonDetailsRepository: LessonDetailsRepository,
        urlHelper: UrlHelper
    ): LessonsManager {
        // This manager receives the SD-qualified LessonsStorage. It shares the single
        // LessonDetailsRepository and UrlHelper with the device manager below.
        return LessonsManagerImpl(storageManager, lessonDetailsRepository, urlHelper)
    }

    @Provides
    @Singleton
    @Named("device")
    fun provideDeviceLessonsManager(
        @Named("device") storageManager: LessonsStorage,
        lessonDetailsRepository: LessonDetailsRepository,
        urlHelper: UrlHelper
    ): LessonsManager {
        // The device manager is built the same way as the SD one, but every @Named qualifier here
        // must say device so this manager wraps the device storage.
        return LessonsManagerImpl(storageManager, lessonDetailsRepository, urlHelper)
    }

    @Provides
    @Singleton
    fun provideMainStorage(
        context: Context,
        @Named("device") deviceStorage: LessonsStorage,
        @Named("sd") sdStorage: LessonsStorage,
        @Named("device") internalLessonsManager: LessonsManager,
        @Named("sd") sdLessonsManager: LessonsManager,
        preferences: Preferences,
        logger: Logger
    ): Storage {
        // MainStorage gets both raw storages and both managers. Each manager is built on the
        // storage with the same qualifier, so the device and SD arguments must stay paired.
        return MainStorage(
            context,
            deviceStorage,
            sdStorage,
            internalLessonsManager,
            sdLessonsManager,
            preferences,
            logger
        )
    }

    @Provides
    @Singleton
    @Named("sd")
    fun provideSDLessonsStorage(
        context: Context,
        language: Language,
        account: Account,
        logger: Logger
    ): LessonsStorage {
        // Both storages get the same context, language, account and logger and differ only in
        // their implementation class.
        return SDLessonsStorage(context, language, account, logger)
    }

    @Provides
    @Singleton
    @Named("device")
    fun provideDeviceLessonsStorage(
        context: Context,
        language: Language,
        account: Account,
        logger: Logger
    ): LessonsStorage {
        return DeviceLessonsStorage(context, language, account, logger)
    }

    @Provides
    @Singleton
    fun provideLessonsStorage(storage: Storage): LessonsStorage {
        // storage.lessonsStorage is read once, and as a singleton the instance returned then is
        // cached. That instance goes to every unqualified LessonsStorage injection, even if
        // MainStorage would later return a different one.
        return storage.lessonsStorage
    }

    @Provides
    @Singleton
    fun provideLessonsManager(storage: Storage): LessonsManager {
        // Like the storage binding above, this caches whatever storage.lessonsManager returns on
        // first request and hands it to every unqualified LessonsManager injection.
        return storage.lessonsManager
    }
}
