/*
 * Binds the domain layer's repository interfaces to their implementations and supplies the mappers
 * that convert between database entities and domain models. Remote-backed repositories get the
 * InnovativeAPI together with InternetConnectionService. The lesson and word-of-the-day
 * repositories also get a DAO, the current Language and the Account. Dagger hands mappers to
 * repositories by their exact generic type, so a provider's return type and a consumer's parameter
 * must match, type arguments included. Every binding is a singleton, so any account or language
 * value read during construction is the one present when the graph first builds it.
 */
package com.telnezo.jp.di.data

import android.content.Context
import com.telnezo.jp.core.data.mappers.DoubleMapper
import com.telnezo.jp.core.data.mappers.Mapper
import com.telnezo.jp.core.data.mappers.SevenToOneMapper
import com.telnezo.jp.core.data.mappers.TripleMapper
import com.telnezo.jp.core.data.networking.InternetConnectionService
import com.telnezo.jp.core.data.request_handler.unsuccessful_requests_storage.PrefsUnsuccessfulRequestsStorage
import com.telnezo.jp.core.data.request_handler.unsuccessful_requests_storage.UnsuccessfulRequestsStorage
import com.telnezo.jp.core.domain.account.Account
import com.telnezo.jp.core.domain.models.Language
import com.telnezo.jp.data.database.dao.lessonDetails.AudioFileEntity
import com.telnezo.jp.data.database.dao.lessonDetails.ExpansionItemEntity
import com.telnezo.jp.data.database.dao.lessonDetails.LessonDetailsEntity
import com.telnezo.jp.data.database.dao.lessonDetails.LessonDetailsVocabularyEntity
import com.telnezo.jp.data.database.dao.lessonDetails.LessonsDetailsDao
import com.telnezo.jp.data.database.dao.lessonDetails.PdfFileEntity
import com.telnezo.jp.data.database.dao.lessonDetails.TranscriptItemEntity
import com.telnezo.jp.data.database.dao.lessonDetails.VideoFileEntity
import com.telnezo.jp.data.database.dao.lessonShortInfo.EntityToLessonShortInfoMapper
import com.telnezo.jp.data.database.dao.lessonShortInfo.LessonShortInfoDao
import com.telnezo.jp.data.database.dao.lessonShortInfo.LessonShortInfoEntity
import com.telnezo.jp.data.database.dao.lessonShortInfo.LessonShortInfoToEntityMapper
import com.telnezo.jp.data.database.dao.myPathways.MyPathwayEntity
import com.telnezo.jp.data.database.dao.wotd.WordOfTheDayDao
import com.telnezo.jp.data.repository.LessonDetailsRepositoryImpl
import com.telnezo.jp.data.repository.LessonShortInfoRepositoryImpl
import com.telnezo.jp.data.repository.PlaylistRepositoryImpl
import com.telnezo.jp.data.repository.SubscriptionRepositoryImpl
import com.telnezo.jp.data.repository.TimeTrackingRepositoryImpl
import com.telnezo.jp.data.repository.WordOfTheDayRepositoryImpl
import com.telnezo.jp.data.repository.myPathways.EntityToMyPathwayMapper
import com.telnezo.jp.domain.data.network.InnovativeAPI
import com.telnezo.jp.domain.data.repository.LessonDetailsRepository
import com.telnezo.jp.domain.data.repository.LessonShortInfoRepository
import com.telnezo.jp.domain.data.repository.PlaylistRepository
import com.telnezo.jp.domain.data.repository.SubscriptionRepository
import com.telnezo.jp.domain.data.repository.TimeTrackingRepository
import com.telnezo.jp.domain.data.repository.WordOfTheDayRepository
import com.telnezo.jp.domain.models.library.path.lesson.LessonShortInfo
import com.telnezo.jp.domain.models.library.path.lesson.content.LessonDetails
import com.telnezo.jp.domain.models.library.pathway.MyPathway
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class RepositoryModule {

    /**
     * Exposing the storage under the UnsuccessfulRequestsStorage interface means consumers depend
     * only on that type. The implementation receives the context, account and language at first
     * creation.
     */
    @Singleton
    @Provides
    fun provideUnsuccessfulRequestsStorage(
        context: Context,
        account: Account,
        language: Language
    ): UnsuccessfulRequestsStorage =
        PrefsUnsuccessfulRequestsStorage(context, account, language)

    @Provides
    @Singleton
    fun providePlaylistRepository(
        innovativeAPI: InnovativeAPI,
        internetConnectionService: InternetConnectionService,
        account: Account
    ): PlaylistRepository {
        // This repository takes the same API, connection service and account as the time-tracking
        // repository below. All three are singletons, so both repositories share those instances.
        return PlaylistRepositoryImpl(innovativeAPI, internetConnectionService, account)
    }

    @Provides
    @Singleton
    fun provideTimeTrackingRepository(
        innovativeAPI: InnovativeAPI,
        internetConnectionService: InternetConnectionService,
        account: Account
    ): TimeTrackingRepository {
        return TimeTrackingRepositoryImpl(innovativeAPI, internetConnectionService, account)
    }

    @Provides
    @Singleton
    fun provideEntityToMyPathwayMapper(): Mapper<MyPathwayEntity, MyPathway> {
        return EntityToMyPathwayMapper()
    }

    @Provides
    @Singleton
    fun provideEntityToLessonShortInfoMapper(): Mapper<LessonShortInfoEntity,
            LessonShortInfo> {
        return EntityToLessonShortInfoMapper()
    }

    /**
     * This binding must keep exactly the DoubleMapper type that provideLessonShortInfoRepository
     * requests, or Dagger finds no match for that parameter.
     */
    @Provides
    @Singleton
    fun provideLessonShortInfoToEntityMapper(
        language: Language,
        account: Account
    ): DoubleMapper<LessonShortInfo, Int, LessonShortInfoEntity> {
        // The provider reads account.login and language.name once, when Dagger first builds this
        // singleton. The mapper keeps the values it was given at that moment for as long as the
        // graph lives.
        return LessonShortInfoToEntityMapper(
            login = account.login,
            language = language.name,
        )
    }

    @Provides
    @Singleton
    fun provideSubscriptionRepository(
        innovativeAPI: InnovativeAPI,
        internetConnectionService: InternetConnectionService
    ): SubscriptionRepository {
        // Unlike the playlist and time-tracking repositories, this one gets no Account.
        return SubscriptionRepositoryImpl(innovativeAPI, internetConnectionService)
    }

    @Provides
    @Singleton
    fun provideLessonShortInfoRepository(
        lessonShortInfoDao: LessonShortInfoDao,
        language: Language,
        account: Account,
        toEntityMapper: DoubleMapper<LessonShortInfo, Int, LessonShortInfoEntity>,
        fromEntityMapper: Mapper<LessonShortInfoEntity, LessonShortInfo>
    ): LessonShortInfoRepository {
        // The repository receives only account.login, read at creation, rather than the whole
        // Account. Its two mappers come from the providers above, matched by their full generic
        // types.
        return LessonShortInfoRepositoryImpl(
            lessonShortInfoDao,
            language,
            account.login,
            toEntityMapper,
            fromEntityMapper
        )
    }

    @Provides
    @Singleton
    fun provideLessonDetailsRepository(
        internetConnectionService: InternetConnectionService,
        dao: LessonsDetailsDao,
        api: InnovativeAPI,
        account: Account,
        language: Language,
        toEntityMapper: TripleMapper<LessonDetails, String, String, LessonDetailsEntity>,
        fromEntityMapper: SevenToOneMapper<
                LessonDetailsEntity,
                ArrayList<AudioFileEntity>?,
                List<VideoFileEntity>?,
                List<PdfFileEntity>?,
                List<TranscriptItemEntity>?,
                List<LessonDetailsVocabularyEntity>?,
                List<ExpansionItemEntity>?,
                LessonDetails>
    ): LessonDetailsRepository {
        // Both mappers are requested by full generic type. The audio argument is an ArrayList
        // while the other collections are List, so a binding declared with List for audio would
        // not satisfy this parameter. Named arguments keep each value on the intended constructor
        // parameter whatever that constructor's order is.
        return LessonDetailsRepositoryImpl(
            internetConnectionService = internetConnectionService,
            dao = dao,
            api = api,
            account = account,
            language = language,
            toEntityMapper = toEntityMapper,
            fromEntityMapper = fromEntityMapper
        )
    }

    @Provides
    @Singleton
    fun provideWordOfTheDayRepository(
        innovativeAPI: InnovativeAPI,
        internetConnectionService: InternetConnectionService,
        dao: WordOfTheDayDao,
        language: Language,
        account: Account
    ): WordOfTheDayRepository {
        // Each argument is named, so this order can differ from the provider's own parameters. The
        // provider's innovativeAPI goes to the constructor's api parameter.
        return WordOfTheDayRepositoryImpl(
            internetConnectionService = internetConnectionService,
            dao = dao,
            language = language,
            api = innovativeAPI,
            account = account
        )
    }

}
