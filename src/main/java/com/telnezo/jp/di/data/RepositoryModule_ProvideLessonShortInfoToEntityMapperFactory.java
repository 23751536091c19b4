/*
 * Builds the mapper that turns a LessonShortInfo plus an Integer into a LessonShortInfoEntity,
 * using the language and account obtained from Providers. get() resolves the language first and
 * the account second. It then calls RepositoryModule.provideLessonShortInfoToEntityMapper through
 * the static helper, which rejects null.
 */
package com.telnezo.jp.di.data;

import com.telnezo.jp.core.data.mappers.DoubleMapper;
import com.telnezo.jp.core.domain.account.Account;
import com.telnezo.jp.core.domain.models.Language;
import com.telnezo.jp.data.database.dao.lessonShortInfo.LessonShortInfoEntity;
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
public final class RepositoryModule_ProvideLessonShortInfoToEntityMapperFactory implements Factory<DoubleMapper<LessonShortInfo, Integer, LessonShortInfoEntity>> {
    private final RepositoryModule module;

    private final Provider<Language> languageProvider;

    private final Provider<Account> accountProvider;

    // Keeps the Providers unresolved, so the language and account are read when a mapper is
    // requested, not when the factory is built.
    public RepositoryModule_ProvideLessonShortInfoToEntityMapperFactory(RepositoryModule module,
            Provider<Language> languageProvider, Provider<Account> accountProvider) {
        this.module = module;
        this.languageProvider = languageProvider;
        this.accountProvider = accountProvider;
    }

    @Override
    public DoubleMapper<LessonShortInfo, Integer, LessonShortInfoEntity> get() {
        // Each call resolves both Providers again and asks the module for a mapper; nothing is
        // reused between calls here.
        return provideLessonShortInfoToEntityMapper(module, languageProvider.get(), accountProvider.get());
    }

    // Static creation entry equivalent to the constructor.
    public static RepositoryModule_ProvideLessonShortInfoToEntityMapperFactory create(RepositoryModule module,
            Provider<Language> languageProvider, Provider<Account> accountProvider) {
        return new RepositoryModule_ProvideLessonShortInfoToEntityMapperFactory(module, languageProvider, accountProvider);
    }

    public static DoubleMapper<LessonShortInfo, Integer, LessonShortInfoEntity> provideLessonShortInfoToEntityMapper(
            RepositoryModule module, Language language, Account account) {
        DoubleMapper<LessonShortInfo, Integer, LessonShortInfoEntity> mapper = module.provideLessonShortInfoToEntityMapper(language, account);
        // Throws NullPointerException if the module returns no mapper.
        Preconditions.checkNotNullFromProvides(mapper);
        return mapper;
    }
}
