/*
 * Supplies the LibraryCompletionUpdater by handing the Language, the Account and the
 * CompletedLessonsDao to LibraryRepositoryModule.provideLibraryCompletionUpdater. Three other
 * factories in this document take a LibraryCompletionUpdater provider: the library request
 * handler, the cache and the item fetcher.
 */
package com.telnezo.jp.di.data.repositories;

import com.telnezo.jp.core.domain.account.Account;
import com.telnezo.jp.core.domain.models.Language;
import com.telnezo.jp.data.database.dao.completed.CompletedLessonsDao;
import com.telnezo.jp.data.repository.library.LibraryCompletionUpdater;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LibraryRepositoryModule_ProvideLibraryCompletionUpdaterFactory implements Factory<LibraryCompletionUpdater> {
    private final LibraryRepositoryModule module;

    private final Provider<Language> languageProvider;

    private final Provider<Account> accountProvider;

    private final Provider<CompletedLessonsDao> completedLessonsDaoProvider;

    /**
     * Keeps the module and providers without resolving any of them.
     */
    public LibraryRepositoryModule_ProvideLibraryCompletionUpdaterFactory(
            LibraryRepositoryModule module, Provider<Language> languageProvider,
            Provider<Account> accountProvider,
            Provider<CompletedLessonsDao> completedLessonsDaoProvider) {
        this.module = module;
        this.languageProvider = languageProvider;
        this.accountProvider = accountProvider;
        this.completedLessonsDaoProvider = completedLessonsDaoProvider;
    }

    @Override
    public LibraryCompletionUpdater get() {
        // Resolves the language, then the account, then the DAO, and calls the module again on
        // every call; this factory stores no updater of its own.
        return provideLibraryCompletionUpdater(module, languageProvider.get(), accountProvider.get(), completedLessonsDaoProvider.get());
    }

    public static LibraryRepositoryModule_ProvideLibraryCompletionUpdaterFactory create(
            LibraryRepositoryModule module, Provider<Language> languageProvider,
            Provider<Account> accountProvider,
            Provider<CompletedLessonsDao> completedLessonsDaoProvider) {
        return new LibraryRepositoryModule_ProvideLibraryCompletionUpdaterFactory(module, languageProvider, accountProvider, completedLessonsDaoProvider);
    }

    /**
     * Static entry for callers that already hold the three instances; Dagger's check throws
     * NullPointerException when the module returns null.
     */
    public static LibraryCompletionUpdater provideLibraryCompletionUpdater(
            LibraryRepositoryModule instance, Language language, Account account,
            CompletedLessonsDao completedLessonsDao) {
        return Preconditions.checkNotNullFromProvides(instance.provideLibraryCompletionUpdater(language, account, completedLessonsDao));
    }
}
