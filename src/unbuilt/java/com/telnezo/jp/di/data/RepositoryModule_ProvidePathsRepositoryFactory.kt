/*
 * Builds a PathsRepositoryImpl on every get call from twelve providers. It first pulls every
 * dependency, then passes them by position to the constructor. From MainLogic it reads only
 * currentLanguage. The result goes to the injecting code through Dagger's Factory interface.
 */
package com.telnezo.jp.di.data

import com.telnezo.jp.MainLogic
import com.telnezo.jp.data.database.dao.lessonShortInfo.LessonShortInfoDao
import com.telnezo.jp.data.database.dao.lessonShortInfo.LessonShortInfoEntity
import com.telnezo.jp.data.database.dao.library.LibraryDao
import com.telnezo.jp.data.repository.PathsRepositoryImpl
import com.telnezo.jp.domain.data.files.storage.Storage
import com.telnezo.jp.domain.data.network.InnovativeAPI
import com.telnezo.jp.domain.data.repository.CompletionRepository
import com.telnezo.jp.domain.data.repository.LessonShortInfoRepository
import com.telnezo.jp.domain.data.repository.LibraryRepository
import com.telnezo.jp.domain.mappers.DoubleMapper
import com.telnezo.jp.domain.mappers.Mapper
import com.telnezo.jp.domain.models.library.path.lesson.LessonShortInfo
import com.telnezo.jp.domain.services.account.Account
import com.telnezo.jp.domain.services.internet.InternetConnectionService
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Each field holds a Provider, so no dependency is resolved when the factory is built.
 * Dependencies are resolved only when get runs, and every call asks each provider again.
 */
class RepositoryModule_ProvidePathsRepositoryFactory(
    private val module: RepositoryModule,
    private val lessonShortInfoDaoProvider: Provider<LessonShortInfoDao>,
    private val libraryDaoProvider: Provider<LibraryDao>,
    private val innovativeApiProvider: Provider<InnovativeAPI>,
    private val libraryRepositoryProvider: Provider<LibraryRepository>,
    private val mainLogicProvider: Provider<MainLogic>,
    private val storageProvider: Provider<Storage>,
    private val accountProvider: Provider<Account>,
    private val lessonShortInfoRepositoryProvider: Provider<LessonShortInfoRepository>,
    private val completionRepositoryProvider: Provider<CompletionRepository>,
    private val internetConnectionServiceProvider: Provider<InternetConnectionService>,
    private val toEntityMapperProvider: Provider<DoubleMapper<LessonShortInfo, Int, LessonShortInfoEntity>>,
    private val fromEntityMapperProvider: Provider<Mapper<LessonShortInfoEntity, LessonShortInfo>>,
) : Factory<PathsRepositoryImpl> {
    public override fun `get`(): PathsRepositoryImpl {
        val lessonShortInfoDao = lessonShortInfoDaoProvider.`get`()
        val libraryDao = libraryDaoProvider.`get`()
        val api = innovativeApiProvider.`get`()
        val libraryRepository = libraryRepositoryProvider.`get`()
        // MainLogic is fetched only so that currentLanguage can be read below. The repository
        // receives the value read during this call, not the MainLogic object itself.
        val mainLogic = mainLogicProvider.`get`()
        val storage = storageProvider.`get`()
        val account = accountProvider.`get`()
        val lessonShortInfoRepository = lessonShortInfoRepositoryProvider.`get`()
        val completionRepository = completionRepositoryProvider.`get`()
        val internetConnectionService = internetConnectionServiceProvider.`get`()
        val toEntityMapper = toEntityMapperProvider.`get`()
        val fromEntityMapper = fromEntityMapperProvider.`get`()
        // The arguments are positional, and their order differs from the field order.
        // lessonShortInfoRepository, completionRepository and the connection service come before
        // storage and account. Any change here must follow the parameter order of
        // PathsRepositoryImpl.
        val instance = PathsRepositoryImpl(lessonShortInfoDao, libraryDao, api, libraryRepository,
                lessonShortInfoRepository, completionRepository, internetConnectionService, storage,
                account, mainLogic.currentLanguage, toEntityMapper, fromEntityMapper)
        Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method")
        return instance
    }
}
