/*
 * Supplies a MyPathwaysViewModelFactory to Dagger by delegating to
 * MyPathwaysPresentationModule.provideViewModelFactory. get() pulls a repository and a logger from
 * their providers and passes them, with the stored module instance, to the static helper. The
 * helper calls the module and rejects a null result. Each get() call runs the module method again,
 * and nothing here caches the factory.
 */
package com.telnezo.jp.presentation.screens.dashboard.pathways.component;

import com.telnezo.jp.domain.data.repository.myPathways.MyPathwaysRepository;
import com.telnezo.jp.presentation.screens.dashboard.pathways.viewModel.MyPathwaysViewModelFactory;
import com.telnezo.jp.utils.Logger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MyPathwaysPresentationModule_ProvideViewModelFactoryFactory implements Factory<MyPathwaysViewModelFactory> {
    private final MyPathwaysPresentationModule module;
    private final Provider<MyPathwaysRepository> pathwaysRepositoryProvider;
    private final Provider<Logger> loggerProvider;

    public MyPathwaysPresentationModule_ProvideViewModelFactoryFactory(
            MyPathwaysPresentationModule module,
            Provider<MyPathwaysRepository> pathwaysRepositoryProvider,
            Provider<Logger> loggerProvider
    ) {
        this.module = module;
        this.pathwaysRepositoryProvider = pathwaysRepositoryProvider;
        this.loggerProvider = loggerProvider;
    }

    public static MyPathwaysPresentationModule_ProvideViewModelFactoryFactory create(
            MyPathwaysPresentationModule module,
            Provider<MyPathwaysRepository> pathwaysRepositoryProvider,
            Provider<Logger> loggerProvider
    ) {
        return new MyPathwaysPresentationModule_ProvideViewModelFactoryFactory(
                module,
                pathwaysRepositoryProvider,
                loggerProvider
        );
    }

    /**
     * Static, so other Dagger code can build the factory from values it has already resolved
     * without a Factory instance. checkNotNullFromProvides throws when the module returns null, so
     * callers never receive null from here.
     */
    public static MyPathwaysViewModelFactory provideViewModelFactory(
            MyPathwaysPresentationModule instance,
            MyPathwaysRepository pathwaysRepository,
            Logger logger
    ) {
        MyPathwaysViewModelFactory factory = instance.provideViewModelFactory(pathwaysRepository, logger);
        Preconditions.checkNotNullFromProvides(factory);
        return factory;
    }

    /**
     * The providers are resolved on every call, in argument order: the repository first, then the
     * logger.
     */
    @Override
    public MyPathwaysViewModelFactory get() {
        return provideViewModelFactory(
                this.module,
                this.pathwaysRepositoryProvider.get(),
                this.loggerProvider.get()
        );
    }
}
