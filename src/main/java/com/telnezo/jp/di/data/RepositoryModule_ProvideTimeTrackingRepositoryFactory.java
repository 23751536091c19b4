/*
 * Supplies a TimeTrackingRepository by passing the API client, the internet connection service and
 * the account to RepositoryModule.provideTimeTrackingRepository. It takes the same three
 * dependency types, in the same order, as the playlist repository factory. get() resolves the
 * Providers in that order and goes through the static provideTimeTrackingRepository, which fails
 * at once on null.
 */
package com.telnezo.jp.di.data;

import com.telnezo.jp.core.data.networking.InternetConnectionService;
import com.telnezo.jp.core.domain.account.Account;
import com.telnezo.jp.domain.data.network.InnovativeAPI;
import com.telnezo.jp.domain.data.repository.TimeTrackingRepository;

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
public final class RepositoryModule_ProvideTimeTrackingRepositoryFactory implements Factory<TimeTrackingRepository> {
    private final RepositoryModule module;

    private final Provider<InnovativeAPI> innovativeAPIProvider;

    private final Provider<InternetConnectionService> internetConnectionServiceProvider;

    private final Provider<Account> accountProvider;

    // Only records the Providers; none of the three dependencies is created until get() runs.
    public RepositoryModule_ProvideTimeTrackingRepositoryFactory(RepositoryModule module,
            Provider<InnovativeAPI> innovativeAPIProvider,
            Provider<InternetConnectionService> internetConnectionServiceProvider,
            Provider<Account> accountProvider) {
        this.module = module;
        this.innovativeAPIProvider = innovativeAPIProvider;
        this.internetConnectionServiceProvider = internetConnectionServiceProvider;
        this.accountProvider = accountProvider;
    }

    @Override
    public TimeTrackingRepository get() {
        // Resolves the API client, connection service and account left to right on every call. If
        // one throws, the module is not called.
        return provideTimeTrackingRepository(module, innovativeAPIProvider.get(), internetConnectionServiceProvider.get(), accountProvider.get());
    }

    public static RepositoryModule_ProvideTimeTrackingRepositoryFactory create(RepositoryModule module,
            Provider<InnovativeAPI> innovativeAPIProvider,
            Provider<InternetConnectionService> internetConnectionServiceProvider,
            Provider<Account> accountProvider) {
        // Static creation entry equivalent to the constructor.
        return new RepositoryModule_ProvideTimeTrackingRepositoryFactory(module, innovativeAPIProvider, internetConnectionServiceProvider, accountProvider);
    }

    // Accepts ready instances, so the module can be reached without Providers.
    public static TimeTrackingRepository provideTimeTrackingRepository(RepositoryModule module, InnovativeAPI api,
            InternetConnectionService internetConnectionService, Account account) {
        TimeTrackingRepository repository = module.provideTimeTrackingRepository(api, internetConnectionService, account);
        // Throws NullPointerException if the module returned null.
        Preconditions.checkNotNullFromProvides(repository);
        return repository;
    }
}
