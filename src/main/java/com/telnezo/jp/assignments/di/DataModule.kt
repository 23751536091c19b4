/*
 * Dagger module that builds the assignments data layer. The Room database gives the DAO, which
 * feeds both the Database wrapper and the assignment cache. Retrofit gives the Api, and the Api
 * goes to each request handler along with the connection service and account. The get-assignment
 * handler is then combined with the cache into a CachebleRH. Preferences, the cache and the
 * Database wrapper all take the current Account and Language, so their stored data is kept apart
 * per login and language.
 */
package com.telnezo.jp.assignments.di

import android.content.Context
import androidx.room.Room
import com.telnezo.jp.assignments.data.Api
import com.telnezo.jp.assignments.data.database.AssignmentsDatabase
import com.telnezo.jp.assignments.data.database.MIGRATION_1_2
import com.telnezo.jp.assignments.data.database.MIGRATION_2_3
import com.telnezo.jp.assignments.data.database.Database
import com.telnezo.jp.assignments.data.database.DatabaseImpl
import com.telnezo.jp.assignments.data.database.dao.AssignmentsDao
import com.telnezo.jp.assignments.data.database.dao.entities.AssignmentWithQuestions
import com.telnezo.jp.assignments.data.database.dao.entities.QuestionWithLinks
import com.telnezo.jp.assignments.data.preferences.Preferences
import com.telnezo.jp.assignments.data.preferences.PreferencesImpl
import com.telnezo.jp.assignments.data.requests.CompleteAssignmentRequest
import com.telnezo.jp.assignments.data.requests.CompleteAssignmentRequestHandler
import com.telnezo.jp.assignments.data.requests.GetAssignmentCache
import com.telnezo.jp.assignments.data.requests.GetAssignmentRequest
import com.telnezo.jp.assignments.data.requests.GetAssignmentRequestHandler
import com.telnezo.jp.assignments.data.requests.GetUploadMediaDataRequest
import com.telnezo.jp.assignments.data.requests.GetUploadMediaDataRequestHandler
import com.telnezo.jp.assignments.data.requests.GetUploadMediaDataResponse
import com.telnezo.jp.assignments.data.requests.GradeAssignmentRequest
import com.telnezo.jp.assignments.data.requests.GradeAssignmentRequestHandler
import com.telnezo.jp.assignments.data.requests.TakeAssignmentRequest
import com.telnezo.jp.assignments.data.requests.TakeAssignmentRequestHandler
import com.telnezo.jp.assignments.data.responses.AssignmentResult
import com.telnezo.jp.assignments.data.responses.CompleteAssignmentResponse
import com.telnezo.jp.assignments.data.responses.TakeAssignmentResponse
import com.telnezo.jp.assignments.domain.models.Assignment
import com.telnezo.jp.assignments.domain.models.Question
import com.telnezo.jp.core.data.mappers.DoubleMapper
import com.telnezo.jp.core.data.mappers.Mapper
import com.telnezo.jp.core.data.networking.InternetConnectionService
import com.telnezo.jp.core.data.request_handler.Cache
import com.telnezo.jp.core.data.request_handler.RequestHandler
import com.telnezo.jp.core.data.request_handler.builder
import com.telnezo.jp.core.data.request_handler.wrappers.CachebleRH
import com.telnezo.jp.core.domain.account.Account
import com.telnezo.jp.core.domain.models.Language
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
internal class DataModule {

    /**
     * The account and language given here set the key suffix for every preference, so values saved
     * under another login or language are not visible through this instance.
     */
    @Provides
    internal fun providePreferences(
        context: Context,
        account: Account,
        language: Language
    ): Preferences = PreferencesImpl(
        context = context,
        account = account,
        language = language
    )

    /**
     * Dagger matches each mapper by its full generic type, so the graph must hold bindings for
     * exactly these type arguments. The same Preferences binding is passed in as well.
     */
    @Provides
    internal fun provideDatabase(
        dao: AssignmentsDao,
        assignmentFromEntityMapper: Mapper<AssignmentWithQuestions, Assignment>,
        questionToEntityMapper: DoubleMapper<Question, Int, QuestionWithLinks>,
        preferences: Preferences,
        account: Account,
        language: Language,
    ): Database = DatabaseImpl(
        dao = dao,
        assignmentFromEntityMapper = assignmentFromEntityMapper,
        questionToEntityMapper = questionToEntityMapper,
        preferences = preferences,
        account = account,
        language = language
    )

    /**
     * The DAO comes from the database built by provideAppDatabase, so it uses that database's
     * migrations and threading settings.
     */
    @Provides
    internal fun provideAssignmentsDao(database: AssignmentsDatabase): AssignmentsDao {
        return database.getAssignmentsDao()
    }

    /**
     * The cache needs mappers in both directions: toEntityMapper to store a fetched Assignment as
     * entities, and fromEntityMapper to rebuild it when it is read back.
     */
    @Provides
    internal fun provideAssignmentCache(
        assignmentsDao: AssignmentsDao,
        account: Account,
        language: Language,
        fromEntityMapper: Mapper<AssignmentWithQuestions, Assignment>,
        toEntityMapper: Mapper<Assignment, AssignmentWithQuestions>
    ): Cache<GetAssignmentRequest, Assignment> {
        return GetAssignmentCache(
            assignmentsDao = assignmentsDao,
            account = account,
            language = language,
            fromEntityMapper = fromEntityMapper,
            toEntityMapper = toEntityMapper
        )
    }

    /**
     * This is the plain network handler. It is bound under the RequestHandler interface so
     * provideCachebleAssignmentRequestHandler can take it and wrap it.
     */
    @Provides
    internal fun provideAssignmentRequestHandler(
        api: Api,
        internetConnectionService: InternetConnectionService,
        account: Account
    ): RequestHandler<GetAssignmentRequest, Assignment> {
        return GetAssignmentRequestHandler(api, internetConnectionService, account)
    }

    @Provides
    internal fun provideCompleteAssignmentRequestHandler(
        api: Api,
        internetConnectionService: InternetConnectionService,
        account: Account
    ): RequestHandler<CompleteAssignmentRequest, CompleteAssignmentResponse.Data> {
        return CompleteAssignmentRequestHandler(api, internetConnectionService, account)
    }

    /**
     * The builder puts the cache in front of the network handler. The cast to CachebleRH works
     * only if cachable() makes build() return that type; otherwise the cast throws
     * ClassCastException when this binding is injected.
     */
    @Provides
    internal fun provideCachebleAssignmentRequestHandler(
        rh: RequestHandler<GetAssignmentRequest, Assignment>,
        cache: Cache<GetAssignmentRequest, Assignment>
    ): CachebleRH<GetAssignmentRequest, Assignment> {
        return rh.builder(cache).cachable().build() as CachebleRH<GetAssignmentRequest, Assignment>
    }

    /**
     * This handler and the grade and upload-media handlers below are built from the same api,
     * connection service and account as the get handler, but without any cache wrapper.
     */
    @Provides
    internal fun provideTakeAssignmentRequestHandler(
        api: Api,
        internetConnectionService: InternetConnectionService,
        account: Account
    ): RequestHandler<TakeAssignmentRequest, TakeAssignmentResponse.Data> {
        return TakeAssignmentRequestHandler(
            api = api,
            internetConnectionService = internetConnectionService,
            account = account
        )
    }

    @Provides
    internal fun provideGetUploadMediaDataRequestHandler(
        api: Api,
        internetConnectionService: InternetConnectionService,
        account: Account
    ): RequestHandler<GetUploadMediaDataRequest, GetUploadMediaDataResponse.Data> {
        return GetUploadMediaDataRequestHandler(
            api = api,
            internetConnectionService = internetConnectionService,
            account = account
        )
    }

    @Provides
    internal fun provideGradeAssignmentRequestHandler(
        api: Api,
        internetConnectionService: InternetConnectionService,
        account: Account
    ): RequestHandler<GradeAssignmentRequest, AssignmentResult> {
        return GradeAssignmentRequestHandler(
            api = api,
            internetConnectionService = internetConnectionService,
            account = account
        )
    }

    /**
     * Retrofit generates the Api implementation from the interface's annotations. The base URL and
     * converters come from the injected Retrofit instance.
     */
    @Provides
    internal fun provideApi(
        retrofit: Retrofit
    ): Api = retrofit.create(Api::class.java)

    /**
     * applicationContext lets the database hold only the application context, even when a
     * shorter-lived context is injected.
     */
    @Provides
    internal fun provideAppDatabase(context: Context): AssignmentsDatabase {
        // run returns its last expression, the builder returned by addMigrations, so build() is
        // called on the fully configured builder.
        return Room.databaseBuilder(
            context = context.applicationContext,
            klass = AssignmentsDatabase::class.java,
            name = "assignments_database"
        ).run {
            // Without this, Room throws when a DAO query runs on the main thread.
            allowMainThreadQueries()
            // These two migrations give a path from version 1 or 2 up to 3 that keeps existing
            // data. If an installed schema has no migration path, Room fails when it opens the
            // database.
            addMigrations(MIGRATION_1_2)
            addMigrations(MIGRATION_2_3)
        }.build()
    }
}
