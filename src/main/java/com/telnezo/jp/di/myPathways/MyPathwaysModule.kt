/*
 * Wires My Pathways data access for Dagger. The API comes from Retrofit and the DAO from
 * AppDatabase. Mappers convert between MyPathway, MyPathwayEntity and LibraryEntity, and a local
 * saver writes entities. An AddedNotSynced store sits over SharedPreferences, and a syncer and a
 * repository sit on top. The DAO, saver and AddedNotSynced singletons are shared by both the
 * syncer and the repository. The syncer is also handed to PathwaysInterceptor together with a list
 * of request paths. Building the interceptor therefore forces the whole syncer chain to be
 * created.
 */
package com.telnezo.jp.di.myPathways

import android.content.SharedPreferences

import com.telnezo.jp.core.data.mappers.DoubleMapper
import com.telnezo.jp.core.data.mappers.Mapper
import com.telnezo.jp.core.data.networking.InternetConnectionService
import com.telnezo.jp.core.data.networking.logs.RequestToLog
import com.telnezo.jp.core.domain.account.Account
import com.telnezo.jp.core.domain.models.Language
import com.telnezo.jp.data.database.AppDatabase
import com.telnezo.jp.data.database.dao.completed.CompletedLessonsDao
import com.telnezo.jp.data.database.dao.library.LibraryDao
import com.telnezo.jp.data.database.dao.library.LibraryEntity
import com.telnezo.jp.data.database.dao.myPathways.MyPathwayEntity
import com.telnezo.jp.data.database.dao.myPathways.MyPathwaysDao
import com.telnezo.jp.data.network.PathwaysInterceptor
import com.telnezo.jp.data.repository.library.LibraryItemFetcher
import com.telnezo.jp.data.repository.myPathways.AddedNotSyncedStorage
import com.telnezo.jp.data.repository.myPathways.EntityToMyPathwayMapper
import com.telnezo.jp.data.repository.myPathways.LibraryEntityToMyPathwayEntityMapper
import com.telnezo.jp.data.repository.myPathways.MyPathwayToEntityMapper
import com.telnezo.jp.data.repository.myPathways.MyPathwaysLocalDBSaver
import com.telnezo.jp.data.repository.myPathways.MyPathwaysRepositoryImpl
import com.telnezo.jp.data.repository.myPathways.MyPathwaysSyncerImpl
import com.telnezo.jp.domain.data.network.MyPathwaysAPI
import com.telnezo.jp.domain.data.repository.myPathways.AddedNotSynced
import com.telnezo.jp.domain.data.repository.myPathways.MyPathwaysLocalSaver
import com.telnezo.jp.domain.data.repository.myPathways.MyPathwaysRepository
import com.telnezo.jp.domain.data.repository.myPathways.MyPathwaysSyncer
import com.telnezo.jp.domain.models.library.LibraryItem
import com.telnezo.jp.domain.models.library.pathway.MyPathway
import com.telnezo.jp.utils.Logger

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import retrofit2.Retrofit

@Module
class MyPathwaysModule {

    @Singleton
    @Provides
    fun provideMyPathwaysAPI(retrofit: Retrofit): MyPathwaysAPI {
        // Retrofit generates the MyPathwaysAPI implementation from the interface, using the
        // injected Retrofit's base URL and converters.
        return retrofit.create(MyPathwaysAPI::class.java)
    }

    @Singleton
    @Provides
    fun providePathwaysInterceptor(
        logger: Logger,
        requestToLog: RequestToLog,
        syncer: MyPathwaysSyncer
    ): PathwaysInterceptor {
        // The interceptor receives the logger, requestToLog, this list of path strings exactly as
        // written, and the singleton syncer. Because the syncer depends on the saver, DAO and
        // AddedNotSynced, all of those are built when this interceptor is first requested.
        return PathwaysInterceptor(
            logger,
            requestToLog,
            listOf(
                "/learningcenter/libraryjson/my_pathways",
                "/learningcenter/libraryjson/addpath",
                "/learningcenter/libraryjson/deletepath",
                "learningcenter/libraryjson/update_my_pathways",
                "/learningcenter/libraryjson/complete"
            ),
            syncer
        )
    }

    @Singleton
    @Provides
    fun provideMyPathwaysDao(database: AppDatabase): MyPathwaysDao {
        // The DAO is taken from the AppDatabase singleton. The saver, syncer and repository all
        // share this one instance.
        return database.getMyPathwaysDao()
    }

    /** Mappers */
    @Singleton
    @Provides
    fun provideToEntitityMapper(account: Account, language: Language): Mapper<MyPathway, MyPathwayEntity> {
        // Only account.login is passed, and it is read once, when Dagger first creates this
        // singleton. The mapper receives that value.
        return MyPathwayToEntityMapper(account.login, language)
    }

    @Singleton
    @Provides
    fun libraryEntityToMyPathway(
        account: Account,
        language: Language
    ): DoubleMapper<LibraryEntity, Int, MyPathwayEntity> {
        // Unlike the MyPathway mapper, this one receives the whole Account along with Language. It
        // maps a LibraryEntity plus an Int into a MyPathwayEntity.
        return LibraryEntityToMyPathwayEntityMapper(account, language)
    }
    /** Mappers END */

    /** Saver */
    @Singleton
    @Provides
    fun provideMyPathwaysLocalSaver(
        myPathwaysDao: MyPathwaysDao,
        mapper: Mapper<MyPathway, MyPathwayEntity>,
        account: Account,
        language: Language
    ): MyPathwaysLocalSaver {
        // The mapper parameter is the Mapper<MyPathway, MyPathwayEntity> bound by
        // provideToEntitityMapper.
        return MyPathwaysLocalDBSaver(myPathwaysDao, mapper, account, language)
    }
    /** Saver END */

    /** Syncer */
    @Singleton
    @Provides
    fun provideSyncer(
        fromEntityMapper: Mapper<MyPathwayEntity, MyPathway>,
        saver: MyPathwaysLocalSaver,
        myPathwaysDao: MyPathwaysDao,
        addedNotSynced: AddedNotSynced,
        logger: Logger,
        account: Account,
        language: Language
    ): MyPathwaysSyncer {
        // Arguments are positional. account.key is read here at creation time and passed
        // separately, ahead of the Account object itself, so a reordered constructor must be
        // matched by this call.
        return MyPathwaysSyncerImpl(
            fromEntityMapper,
            saver,
            myPathwaysDao,
            addedNotSynced,
            logger,
            account.key,
            account,
            language
        )
    }
    /** Syncer END */

    /** Not synced added */
    @Singleton
    @Provides
    fun provideAddedNotSynced(
        preferences: SharedPreferences,
        account: Account,
        language: Language
    ): AddedNotSynced {
        // Pending additions are kept in the injected SharedPreferences, with Account and Language
        // given to the storage at construction.
        return AddedNotSyncedStorage(preferences, account, language)
    }
    /** Not synced added END */

    /** Repository */
    @Singleton
    @Provides
    fun provideMyPathwaysRepository(
        myPathwaysAPI: MyPathwaysAPI,
        myPathwaysDao: MyPathwaysDao,
        libraryDao: LibraryDao,
        libraryItemFetcher: LibraryItemFetcher,
        libraryEntityToMyPathway: DoubleMapper<LibraryEntity, Int, MyPathwayEntity>,
        entityToMapperEntity: Mapper<MyPathwayEntity, MyPathway> = EntityToMyPathwayMapper(),
        libraryItemToEntityMapper: Mapper<LibraryItem, LibraryEntity>,
        internetConnectionService: InternetConnectionService,
        completedLessonsDao: CompletedLessonsDao,
        account: Account,
        language: Language,
        addedNotSynced: AddedNotSynced,
        saver: MyPathwaysLocalSaver
    ): MyPathwaysRepository {
        // Dagger supplies every parameter from its bindings, so the default
        // EntityToMyPathwayMapper only applies when this method is called directly from Kotlin.
        // Note that saver is passed before addedNotSynced here, the reverse of the parameter order
        // above.
        return MyPathwaysRepositoryImpl(
            myPathwaysAPI,
            myPathwaysDao,
            libraryDao,
            libraryItemFetcher,
            libraryEntityToMyPathway,
            entityToMapperEntity,
            libraryItemToEntityMapper,
            internetConnectionService,
            completedLessonsDao,
            account,
            language,
            saver,
            addedNotSynced
        )
    }
    /** Repository END */
}
