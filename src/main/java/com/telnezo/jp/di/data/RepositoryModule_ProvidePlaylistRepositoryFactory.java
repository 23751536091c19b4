/*
 * Supplies a PlaylistRepository built by RepositoryModule.providePlaylistRepository from the API
 * client, the internet connection service and the account. The Providers are stored at
 * construction and resolved only inside get(), in that same order. get() then delegates to the
 * static providePlaylistRepository, which checks the module's result for null. No instance is kept
 * here, so each get() makes a new call into the module.
 */
package com.telnezo.jp.di.data;

import com.telnezo.jp.core.data.networking.InternetConnectionService;
import com.telnezo.jp.core.domain.account.Account;
import com.telnezo.jp.domain.data.network.InnovativeAPI;
import com.telnezo.jp.domain.data.repository.PlaylistRepository;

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
public final class RepositoryModule_ProvidePlaylistRepositoryFactory implements Factory<PlaylistRepository> {
    private final RepositoryModule module;

    private final Provider<InnovativeAPI> innovativeAPIProvider;

    private final Provider<InternetConnectionService> internetConnectionServiceProvider;

    private final Provider<Account> accountProvider;

    // The order here, API client, then connection service, then account, is repeated by create(),
    // get() and the static helper.
    public RepositoryModule_ProvidePlaylistRepositoryFactory(RepositoryModule module,
            Provider<InnovativeAPI> innovativeAPIProvider,
            Provider<InternetConnectionService> internetConnectionServiceProvider,
            Provider<Account> accountProvider) {
        this.module = module;
        this.innovativeAPIProvider = innovativeAPIProvider;
        this.internetConnectionServiceProvider = internetConnectionServiceProvider;
        this.accountProvider = accountProvider;
    }

    @Override
    public PlaylistRepository get() {
        // Resolution happens on every call. A Provider that fails throws out of get() before the
        // module is reached.
        return providePlaylistRepository(module, innovativeAPIProvider.get(), internetConnectionServiceProvider.get(), accountProvider.get());
    }

    public static RepositoryModule_ProvidePlaylistRepositoryFactory create(RepositoryModule module,
            Provider<InnovativeAPI> innovativeAPIProvider,
            Provider<InternetConnectionService> internetConnectionServiceProvider,
            Provider<Account> accountProvider) {
        // Static creation entry equivalent to the constructor.
        return new RepositoryModule_ProvidePlaylistRepositoryFactory(module, innovativeAPIProvider, internetConnectionServiceProvider, accountProvider);
    }

    // Accepts ready instances, so the module can be reached without any Providers.
    public static PlaylistRepository providePlaylistRepository(RepositoryModule module, InnovativeAPI api,
            InternetConnectionService internetConnectionService, Account account) {
        PlaylistRepository repository = module.providePlaylistRepository(api, internetConnectionService, account);
        // Throws NullPointerException if the module returned null.
        Preconditions.checkNotNullFromProvides(repository);
        return repository;
    }
}
