/*
 * Adapts the module's provideAudioTabViewModelFactory method to the Provider interface. It holds
 * the module and five dependency providers, and each get() resolves them and calls the module. It
 * does no caching of its own; the component wraps it in DoubleCheck so the module method runs once
 * per component.
 */
package com.telnezo.jp.presentation.screens.browse.component;

import com.telnezo.jp.core.data.Preferences;
import com.telnezo.jp.core.data.request_handler.Cache;
import com.telnezo.jp.core.data.request_handler.RequestHandler;
import com.telnezo.jp.core.data.request_handler.RequestsSessionController;
import com.telnezo.jp.data.repository.library.GetLibraryRequest;
import com.telnezo.jp.domain.models.library.LibraryItem;
import com.telnezo.jp.domain.services.level.UserLevelManager;
import com.telnezo.jp.presentation.screens.browse.viewModel.LibraryViewModelFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.List;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LibraryPresentationModule_ProvideAudioTabViewModelFactoryFactory implements Factory<LibraryViewModelFactory> {
    /**
     * The fields are declared in a different order from the constructor parameters. The
     * constructor assigns them by name, so only the argument order of create and the constructor
     * matters to callers.
     */
    private final Provider<Cache<GetLibraryRequest, List<LibraryItem>>> libraryCacheProvider;
    private final Provider<RequestHandler<GetLibraryRequest, List<LibraryItem>>> libraryRHProvider;
    private final LibraryPresentationModule module;
    private final Provider<Preferences> preferencesProvider;
    private final Provider<RequestsSessionController> sessionControllerProvider;
    private final Provider<UserLevelManager> userLevelManagerProvider;

    /**
     * Stores the providers without calling them, so no dependency is resolved until get().
     */
    public LibraryPresentationModule_ProvideAudioTabViewModelFactoryFactory(LibraryPresentationModule module, Provider<RequestHandler<GetLibraryRequest, List<LibraryItem>>> libraryRHProvider, Provider<Cache<GetLibraryRequest, List<LibraryItem>>> libraryCacheProvider, Provider<UserLevelManager> userLevelManagerProvider, Provider<RequestsSessionController> sessionControllerProvider, Provider<Preferences> preferencesProvider) {
        this.module = module;
        this.libraryRHProvider = libraryRHProvider;
        this.libraryCacheProvider = libraryCacheProvider;
        this.userLevelManagerProvider = userLevelManagerProvider;
        this.sessionControllerProvider = sessionControllerProvider;
        this.preferencesProvider = preferencesProvider;
    }

    /**
     * Static entry point used by the component; it does the same as the constructor.
     */
    public static LibraryPresentationModule_ProvideAudioTabViewModelFactoryFactory create(LibraryPresentationModule module, Provider<RequestHandler<GetLibraryRequest, List<LibraryItem>>> libraryRHProvider, Provider<Cache<GetLibraryRequest, List<LibraryItem>>> libraryCacheProvider, Provider<UserLevelManager> userLevelManagerProvider, Provider<RequestsSessionController> sessionControllerProvider, Provider<Preferences> preferencesProvider) {
        return new LibraryPresentationModule_ProvideAudioTabViewModelFactoryFactory(module, libraryRHProvider, libraryCacheProvider, userLevelManagerProvider, sessionControllerProvider, preferencesProvider);
    }

    /**
     * Static path that takes already-resolved values and needs no providers.
     * checkNotNullFromProvides throws a NullPointerException if the module method returns null.
     */
    public static LibraryViewModelFactory provideAudioTabViewModelFactory(LibraryPresentationModule instance, RequestHandler<GetLibraryRequest, List<LibraryItem>> libraryRH, Cache<GetLibraryRequest, List<LibraryItem>> libraryCache, UserLevelManager userLevelManager, RequestsSessionController sessionController, Preferences preferences) {
        LibraryViewModelFactory provideAudioTabViewModelFactory = instance.provideAudioTabViewModelFactory(libraryRH, libraryCache, userLevelManager, sessionController, preferences);
        Preconditions.checkNotNullFromProvides(provideAudioTabViewModelFactory);
        return provideAudioTabViewModelFactory;
    }

    @Override // javax.inject.Provider
    public LibraryViewModelFactory get() {
        // Java evaluates the arguments left to right, so each provider's get() runs in that order
        // before the module method. If one throws, the later providers are never asked.
        return provideAudioTabViewModelFactory(this.module, this.libraryRHProvider.get(), this.libraryCacheProvider.get(), this.userLevelManagerProvider.get(), this.sessionControllerProvider.get(), this.preferencesProvider.get());
    }
}
