/*
 * Supplies a LessonShortInfoRepository by passing a lesson short info DAO, the language, the
 * account and a pair of mappers to RepositoryModule.provideLessonShortInfoRepository. The
 * constructor only keeps the Providers. get() resolves them in parameter order and routes through
 * the static provideLessonShortInfoRepository, which fails on a null result. No result is held
 * here, so each get() reaches the module again.
 */
package com.telnezo.jp.di.data;

import com.telnezo.jp.core.data.mappers.DoubleMapper;
import com.telnezo.jp.core.data.mappers.Mapper;
import com.telnezo.jp.core.domain.account.Account;
import com.telnezo.jp.core.domain.models.Language;
import com.telnezo.jp.data.database.dao.lessonShortInfo.LessonShortInfoDao;
import com.telnezo.jp.data.database.dao.lessonShortInfo.LessonShortInfoEntity;
import com.telnezo.jp.domain.data.repository.LessonShortInfoRepository;
import com.telnezo.jp.domain.models.library.path.lesson.LessonShortInfo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class RepositoryModule_ProvideLessonShortInfoRepositoryFactory implements Factory<LessonShortInfoRepository> {
    // The module whose instance method builds the repository; the static helper needs it as an
    // explicit argument.
    private final RepositoryModule module;

    private final Provider<LessonShortInfoDao> lessonShortInfoDaoProvider;

    private final Provider<Language> languageProvider;

    private final Provider<Account> accountProvider;

    // Maps a LessonShortInfo plus an Integer to a LessonShortInfoEntity. Its type is the same one
    // that RepositoryModule_ProvideLessonShortInfoToEntityMapperFactory supplies.
    private final Provider<DoubleMapper<LessonShortInfo, Integer, LessonShortInfoEntity>> toEntityMapperProvider;

    // Maps in the opposite direction, from a stored LessonShortInfoEntity back to a
    // LessonShortInfo.
    private final Provider<Mapper<LessonShortInfoEntity, LessonShortInfo>> fromEntityMapperProvider;

    // Only stores the five Providers; the DAO, language, account and mappers are not touched until
    // get() is called.
    public RepositoryModule_ProvideLessonShortInfoRepositoryFactory(RepositoryModule module,
            Provider<LessonShortInfoDao> lessonShortInfoDaoProvider, Provider<Language> languageProvider,
            Provider<Account> accountProvider,
            Provider<DoubleMapper<LessonShortInfo, Integer, LessonShortInfoEntity>> toEntityMapperProvider,
            Provider<Mapper<LessonShortInfoEntity, LessonShortInfo>> fromEntityMapperProvider) {
        this.module = module;
        this.lessonShortInfoDaoProvider = lessonShortInfoDaoProvider;
        this.languageProvider = languageProvider;
        this.accountProvider = accountProvider;
        this.toEntityMapperProvider = toEntityMapperProvider;
        this.fromEntityMapperProvider = fromEntityMapperProvider;
    }

    @Override
    public LessonShortInfoRepository get() {
        // Resolves the DAO, language, account and both mappers left to right, then delegates. A
        // Provider that throws stops the ones after it and the module call.
        return provideLessonShortInfoRepository(module, lessonShortInfoDaoProvider.get(), languageProvider.get(), accountProvider.get(), toEntityMapperProvider.get(), fromEntityMapperProvider.get());
    }

    public static RepositoryModule_ProvideLessonShortInfoRepositoryFactory create(RepositoryModule module,
            Provider<LessonShortInfoDao> lessonShortInfoDaoProvider, Provider<Language> languageProvider,
            Provider<Account> accountProvider,
            Provider<DoubleMapper<LessonShortInfo, Integer, LessonShortInfoEntity>> toEntityMapperProvider,
            Provider<Mapper<LessonShortInfoEntity, LessonShortInfo>> fromEntityMapperProvider) {
        // Static creation entry equivalent to the constructor.
        return new RepositoryModule_ProvideLessonShortInfoRepositoryFactory(module, lessonShortInfoDaoProvider, languageProvider, accountProvider, toEntityMapperProvider, fromEntityMapperProvider);
    }

    public static LessonShortInfoRepository provideLessonShortInfoRepository(RepositoryModule module,
            LessonShortInfoDao lessonShortInfoDao, Language language, Account account,
            DoubleMapper<LessonShortInfo, Integer, LessonShortInfoEntity> toEntityMapper,
            Mapper<LessonShortInfoEntity, LessonShortInfo> fromEntityMapper) {
        LessonShortInfoRepository repository = module.provideLessonShortInfoRepository(lessonShortInfoDao, language, account, toEntityMapper, fromEntityMapper);
        // Throws NullPointerException when the module yields null, so callers never receive a null
        // repository.
        Preconditions.checkNotNullFromProvides(repository);
        return repository;
    }
}
