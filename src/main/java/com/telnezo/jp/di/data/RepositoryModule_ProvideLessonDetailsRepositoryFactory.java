/*
 * Supplies a LessonDetailsRepository to the Dagger object graph. It hands
 * RepositoryModule.provideLessonDetailsRepository an internet connection service, a lesson details
 * DAO, the API client, the account, the language and two mappers. The dependencies arrive as
 * Providers and stay unresolved until get() runs. get() resolves each one and delegates to the
 * static provideLessonDetailsRepository, which is the only path to the module and rejects a null
 * result before returning. Nothing in this class keeps the repository, so every get() asks the
 * module again.
 */
package com.telnezo.jp.di.data;

import com.telnezo.jp.core.data.mappers.SevenToOneMapper;
import com.telnezo.jp.core.data.mappers.TripleMapper;
import com.telnezo.jp.core.data.networking.InternetConnectionService;
import com.telnezo.jp.core.domain.account.Account;
import com.telnezo.jp.core.domain.models.Language;
import com.telnezo.jp.data.database.dao.lessonDetails.AudioFileEntity;
import com.telnezo.jp.data.database.dao.lessonDetails.ExpansionItemEntity;
import com.telnezo.jp.data.database.dao.lessonDetails.LessonDetailsEntity;
import com.telnezo.jp.data.database.dao.lessonDetails.LessonDetailsVocabularyEntity;
import com.telnezo.jp.data.database.dao.lessonDetails.LessonsDetailsDao;
import com.telnezo.jp.data.database.dao.lessonDetails.PdfFileEntity;
import com.telnezo.jp.data.database.dao.lessonDetails.TranscriptItemEntity;
import com.telnezo.jp.data.database.dao.lessonDetails.VideoFileEntity;
import com.telnezo.jp.domain.data.network.InnovativeAPI;
import com.telnezo.jp.domain.data.repository.LessonDetailsRepository;
import com.telnezo.jp.domain.models.library.path.lesson.content.LessonDetails;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

/**
 * The scope and qualifier metadata annotations carry no values, so no scope or qualifier is
 * recorded for this binding and it is matched by the LessonDetailsRepository type alone.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class RepositoryModule_ProvideLessonDetailsRepositoryFactory implements Factory<LessonDetailsRepository> {
    // The module whose instance method builds the repository; it is passed along explicitly
    // because that provide method is not static.
    private final RepositoryModule module;

    private final Provider<InternetConnectionService> internetConnectionServiceProvider;

    private final Provider<LessonsDetailsDao> daoProvider;

    private final Provider<InnovativeAPI> apiProvider;

    private final Provider<Account> accountProvider;

    private final Provider<Language> languageProvider;

    // Maps a LessonDetails plus two String values to a LessonDetailsEntity. Its exact generic type
    // is part of the binding key, so a mapper bound with other type arguments will not be found
    // here.
    private final Provider<TripleMapper<LessonDetails, String, String, LessonDetailsEntity>> toEntityMapperProvider;

    // Combines the lesson entity with six collections of child entities into one LessonDetails.
    // The audio argument is typed ArrayList rather than List, and the binding must be declared
    // with that exact type to match.
    private final Provider<SevenToOneMapper<LessonDetailsEntity, ArrayList<AudioFileEntity>, List<VideoFileEntity>, List<PdfFileEntity>, List<TranscriptItemEntity>, List<LessonDetailsVocabularyEntity>, List<ExpansionItemEntity>, LessonDetails>> fromEntityMapperProvider;

    public RepositoryModule_ProvideLessonDetailsRepositoryFactory(RepositoryModule module,
            Provider<InternetConnectionService> internetConnectionServiceProvider,
            Provider<LessonsDetailsDao> daoProvider, Provider<InnovativeAPI> apiProvider,
            Provider<Account> accountProvider, Provider<Language> languageProvider,
            Provider<TripleMapper<LessonDetails, String, String, LessonDetailsEntity>> toEntityMapperProvider,
            Provider<SevenToOneMapper<LessonDetailsEntity, ArrayList<AudioFileEntity>, List<VideoFileEntity>, List<PdfFileEntity>, List<TranscriptItemEntity>, List<LessonDetailsVocabularyEntity>, List<ExpansionItemEntity>, LessonDetails>> fromEntityMapperProvider) {
        // The constructor only stores the Providers and resolves none of them, so building the
        // factory creates no DAO, API client or mapper.
        this.module = module;
        this.internetConnectionServiceProvider = internetConnectionServiceProvider;
        this.daoProvider = daoProvider;
        this.apiProvider = apiProvider;
        this.accountProvider = accountProvider;
        this.languageProvider = languageProvider;
        this.toEntityMapperProvider = toEntityMapperProvider;
        this.fromEntityMapperProvider = fromEntityMapperProvider;
    }

    @Override
    public LessonDetailsRepository get() {
        // Java evaluates arguments left to right, so the Providers are resolved in this order on
        // each call. If one throws, the later ones are not asked and the module is never reached.
        return provideLessonDetailsRepository(module, internetConnectionServiceProvider.get(), daoProvider.get(), apiProvider.get(), accountProvider.get(), languageProvider.get(), toEntityMapperProvider.get(), fromEntityMapperProvider.get());
    }

    // Static creation entry equivalent to the constructor, so a component can build the factory
    // without naming the constructor.
    public static RepositoryModule_ProvideLessonDetailsRepositoryFactory create(RepositoryModule module,
            Provider<InternetConnectionService> internetConnectionServiceProvider,
            Provider<LessonsDetailsDao> daoProvider, Provider<InnovativeAPI> apiProvider,
            Provider<Account> accountProvider, Provider<Language> languageProvider,
            Provider<TripleMapper<LessonDetails, String, String, LessonDetailsEntity>> toEntityMapperProvider,
            Provider<SevenToOneMapper<LessonDetailsEntity, ArrayList<AudioFileEntity>, List<VideoFileEntity>, List<PdfFileEntity>, List<TranscriptItemEntity>, List<LessonDetailsVocabularyEntity>, List<ExpansionItemEntity>, LessonDetails>> fromEntityMapperProvider) {
        return new RepositoryModule_ProvideLessonDetailsRepositoryFactory(module, internetConnectionServiceProvider, daoProvider, apiProvider, accountProvider, languageProvider, toEntityMapperProvider, fromEntityMapperProvider);
    }

    // Takes ready instances instead of Providers, so it can also be called directly, with no
    // factory involved.
    public static LessonDetailsRepository provideLessonDetailsRepository(RepositoryModule module,
            InternetConnectionService internetConnectionService, LessonsDetailsDao dao, InnovativeAPI api,
            Account account, Language language,
            TripleMapper<LessonDetails, String, String, LessonDetailsEntity> toEntityMapper,
            SevenToOneMapper<LessonDetailsEntity, ArrayList<AudioFileEntity>, List<VideoFileEntity>, List<PdfFileEntity>, List<TranscriptItemEntity>, List<LessonDetailsVocabularyEntity>, List<ExpansionItemEntity>, LessonDetails> fromEntityMapper) {
        LessonDetailsRepository repository = module.provideLessonDetailsRepository(internetConnectionService, dao, api, account, language, toEntityMapper, fromEntityMapper);
        // Throws NullPointerException if the module returned null, so a non-nullable binding never
        // hands out null.
        Preconditions.checkNotNullFromProvides(repository);
        return repository;
    }
}
