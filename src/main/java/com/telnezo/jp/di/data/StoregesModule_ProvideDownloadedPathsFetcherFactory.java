/*
 * Produces a DownloadedPathsFetcher from a Storage, the library and my-pathways repositories, and
 * an InternetConnectionService, using StoregesModule.provideDownloadedPathsFetcher to build it.
 * Its Storage input has the type the main storage factory yields. Its output type is one of the
 * inputs of the lessons mover factory. Each get() resolves all four providers and then asks the
 * module for a new result.
 */
package com.telnezo.jp.di.data;

import com.telnezo.jp.core.data.networking.InternetConnectionService;
import com.telnezo.jp.data.files.storage.lessons.DownloadedPathsFetcher;
import com.telnezo.jp.domain.data.files.storage.Storage;
import com.telnezo.jp.domain.data.repository.LibraryRepository;
import com.telnezo.jp.domain.data.repository.myPathways.MyPathwaysRepository;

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
    "rawtypes"
})
public final class StoregesModule_ProvideDownloadedPathsFetcherFactory implements Factory<DownloadedPathsFetcher> {
  private final StoregesModule module;

  // The name says main storage, but the factory does not check which Storage binding it receives;
  // it uses whatever this provider returns.
  private final Provider<Storage> mainStorageProvider;

  private final Provider<LibraryRepository> libraryRepositoryProvider;

  private final Provider<MyPathwaysRepository> myPathwaysRepositoryProvider;

  private final Provider<InternetConnectionService> internetConnectionServiceProvider;

  public StoregesModule_ProvideDownloadedPathsFetcherFactory(StoregesModule module,
      Provider<Storage> mainStorageProvider, Provider<LibraryRepository> libraryRepositoryProvider,
      Provider<MyPathwaysRepository> myPathwaysRepositoryProvider,
      Provider<InternetConnectionService> internetConnectionServiceProvider) {
    this.module = module;
    this.mainStorageProvider = mainStorageProvider;
    this.libraryRepositoryProvider = libraryRepositoryProvider;
    this.myPathwaysRepositoryProvider = myPathwaysRepositoryProvider;
    this.internetConnectionServiceProvider = internetConnectionServiceProvider;
  }

  @Override
  public DownloadedPathsFetcher get() {
    // Every call queries all four providers again, in order, and builds through the module again.
    // Any reuse of a single fetcher must come from how those providers are set up, not from this
    // class.
    return provideDownloadedPathsFetcher(module, mainStorageProvider.get(), libraryRepositoryProvider.get(), myPathwaysRepositoryProvider.get(), internetConnectionServiceProvider.get());
  }

  public static StoregesModule_ProvideDownloadedPathsFetcherFactory create(StoregesModule module,
      Provider<Storage> mainStorageProvider, Provider<LibraryRepository> libraryRepositoryProvider,
      Provider<MyPathwaysRepository> myPathwaysRepositoryProvider,
      Provider<InternetConnectionService> internetConnectionServiceProvider) {
    return new StoregesModule_ProvideDownloadedPathsFetcherFactory(module, mainStorageProvider, libraryRepositoryProvider, myPathwaysRepositoryProvider, internetConnectionServiceProvider);
  }

  public static DownloadedPathsFetcher provideDownloadedPathsFetcher(StoregesModule instance,
      Storage mainStorage, LibraryRepository libraryRepository,
      MyPathwaysRepository myPathwaysRepository,
      InternetConnectionService internetConnectionService) {
    // The module's return value passes a not-null check, so a null from the provides method throws
    // NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideDownloadedPathsFetcher(mainStorage, libraryRepository, myPathwaysRepository, internetConnectionService));
  }
}
