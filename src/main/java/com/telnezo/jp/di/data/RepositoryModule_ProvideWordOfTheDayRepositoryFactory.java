/*
 * Supplies a WordOfTheDayRepository, built by RepositoryModule.provideWordOfTheDayRepository from
 * the API client, the internet connection service, a word-of-the-day DAO, the language and the
 * account. It draws on both the network client and the local database access object. The
 * constructor stores the five Providers. get() resolves them in parameter order and routes through
 * the static provideWordOfTheDayRepository, which throws on a null result. No repository is held
 * between calls.
 */
package com.telnezo.jp.di.data;

import com.telnezo.jp.core.data.networking.InternetConnectionService;
import com.telnezo.jp.core.domain.account.Account;
import com.telnezo.jp.core.domain.models.Language;
import com.telnezo.jp.data.database.dao.wotd.WordOfTheDayDao;
import com.telnezo.jp.domain.data.network.InnovativeAPI;
import com.telnezo.jp.domain.data.repository.WordOfTheDayRepository;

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
public final class RepositoryModule_ProvideWordOfTheDayRepositoryFactory implements Factory<WordOfTheDayRepository> {
    private final RepositoryModule module;

    private final Provider<InnovativeAPI> innovativeAPIProvider;

    private final Provider<InternetConnectionService> internetConnectionServiceProvider;

    // Local DAO for word-of-the-day data; like the other Providers, it is resolved only when get()
    // runs.
    private final Provider<WordOfTheDayDao> daoProvider;

    private final Provider<Language> languageProvider;

    private final Provider<Account> accountProvider;

    // Only stores the Providers, so none of the five dependencies is created when the factory is
    // built.
    public RepositoryModule_ProvideWordOfTheDayRepositoryFactory(RepositoryModule module,
            Provider<InnovativeAPI> innovativeAPIProvider,
            Provider<InternetConnectionService> internetConnectionServiceProvider,
            Provider<WordOfTheDayDao> daoProvider, Provider<Language> languageProvider,
            Provider<Account> accountProvider) {
        this.module = module;
        this.innovativeAPIProvider = innovativeAPIProvider;
        this.internetConnectionServiceProvider = internetConnectionServiceProvider;
        this.daoProvider = daoProvider;
        this.languageProvider = languageProvider;
        this.accountProvider = accountProvider;
    }

    @Override
    public WordOfTheDayRepository get() {
        // The five Providers are resolved left to right on each call. If one throws, the later
        // ones are not asked and the module is not called.
        return provideWordOfTheDayRepository(module, innovativeAPIProvider.get(), internetConnectionServiceProvider.get(), daoProvider.get(), languageProvider.get(), accountProvider.get());
    }

    public static RepositoryModule_ProvideWordOfTheDayRepositoryFactory create(RepositoryModule module,
            Provider<InnovativeAPI> innovativeAPIProvider,
            Provider<InternetConnectionService> internetConnectionServiceProvider,
            Provider<WordOfTheDayDao> daoProvider, Provider<Language> languageProvider,
            Provider<Account> accountProvider) {
        // Static creation entry equivalent to the constructor.
        return new RepositoryModule_ProvideWordOfTheDayRepositoryFactory(module, innovativeAPIProvider, internetConnectionServiceProvider, daoProvider, languageProvider, accountProvider);
    }

    // Accepts ready instances, so the module can be reached without any Providers.
    public static WordOfTheDayRepository provideWordOfTheDayRepository(RepositoryModule module, InnovativeAPI api,
            InternetConnectionService internetConnectionService, WordOfTheDayDao dao, Language language,
            Account account) {
        WordOfTheDayRepository repository = module.provideWordOfTheDayRepository(api, internetConnectionService, dao, language, account);
        // Throws NullPointerException if the module returned null, so the graph never hands out a
        // null repository.
        Preconditions.checkNotNullFromProvides(repository);
        return repository;
    }
}
