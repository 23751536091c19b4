/*
 * Supplies a SubscriptionRepository, built by RepositoryModule.provideSubscriptionRepository from
 * the API client and the internet connection service. Unlike the other repository factories here,
 * it needs no account or language. get() resolves both Providers, API client first, and calls the
 * static provideSubscriptionRepository, which rejects a null result.
 */
package com.telnezo.jp.di.data;

import com.telnezo.jp.core.data.networking.InternetConnectionService;
import com.telnezo.jp.domain.data.network.InnovativeAPI;
import com.telnezo.jp.domain.data.repository.SubscriptionRepository;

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
public final class RepositoryModule_ProvideSubscriptionRepositoryFactory implements Factory<SubscriptionRepository> {
    private final RepositoryModule module;

    private final Provider<InnovativeAPI> innovativeAPIProvider;

    private final Provider<InternetConnectionService> internetConnectionServiceProvider;

    // Stores the two Providers without resolving them, so building the factory creates neither the
    // API client nor the connection service.
    public RepositoryModule_ProvideSubscriptionRepositoryFactory(RepositoryModule module,
            Provider<InnovativeAPI> innovativeAPIProvider,
            Provider<InternetConnectionService> internetConnectionServiceProvider) {
        this.module = module;
        this.innovativeAPIProvider = innovativeAPIProvider;
        this.internetConnectionServiceProvider = internetConnectionServiceProvider;
    }

    @Override
    public SubscriptionRepository get() {
        // Both dependencies are fetched again on each get(), and the module is called each time,
        // because no repository is kept here.
        return provideSubscriptionRepository(module, innovativeAPIProvider.get(), internetConnectionServiceProvider.get());
    }

    public static RepositoryModule_ProvideSubscriptionRepositoryFactory create(RepositoryModule module,
            Provider<InnovativeAPI> innovativeAPIProvider,
            Provider<InternetConnectionService> internetConnectionServiceProvider) {
        // Static creation entry equivalent to the constructor.
        return new RepositoryModule_ProvideSubscriptionRepositoryFactory(module, innovativeAPIProvider, internetConnectionServiceProvider);
    }

    public static SubscriptionRepository provideSubscriptionRepository(RepositoryModule module, InnovativeAPI api,
            InternetConnectionService internetConnectionService) {
        SubscriptionRepository repository = module.provideSubscriptionRepository(api, internetConnectionService);
        // Throws NullPointerException if the module returned null, so the graph never hands out a
        // null repository.
        Preconditions.checkNotNullFromProvides(repository);
        return repository;
    }
}
