/*
 * Builds a PathwayViewModelFactory from the module and five service providers. get() resolves
 * every provider in turn and hands the values to the static provideViewModelFactory, which calls
 * the module and throws NullPointerException if it returns null. This factory caches nothing
 * itself. In DaggerPathwayPresentationComponent it is wrapped by DoubleCheck, so within one
 * component get() runs at most once and the five services are read from the application component
 * only at that first call.
 */
package com.telnezo.jp.presentation.screens.pathway.component;

import com.telnezo.jp.domain.data.files.storage.Storage;
import com.telnezo.jp.domain.data.repository.PathsRepository;
import com.telnezo.jp.domain.data.repository.myPathways.MyPathwaysRepository;
import com.telnezo.jp.domain.services.download.lessons.DownloadLessonService;
import com.telnezo.jp.presentation.screens.pathway.viewModel.PathwayViewModelFactory;
import com.telnezo.jp.services.media.audioservice.MediaPlayerManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PathwayPresentationModule_ProvideViewModelFactoryFactory implements Factory<PathwayViewModelFactory> {
    private final PathwayPresentationModule module;
    private final Provider<MyPathwaysRepository> pathwaysRepositoryProvider;
    private final Provider<DownloadLessonService> downloaderProvider;
    private final Provider<Storage> storageProvider;
    private final Provider<PathsRepository> repositoryProvider;
    private final Provider<MediaPlayerManager> mediaPlayerManagerProvider;

       /**
        * The parameters are positional: provider is the MyPathwaysRepository, provider2 the
        * DownloadLessonService, provider3 the Storage, provider4 the PathsRepository and provider5
        * the MediaPlayerManager. Swapping two of them of the same type would not be caught by the
        * compiler, but their types all differ here.
        */
       public PathwayPresentationModule_ProvideViewModelFactoryFactory(PathwayPresentationModule pathwayPresentationModule
  , Provider<MyPathwaysRepository> provider, Provider<DownloadLessonService> provider2, Provider<Storage>  provider3, Provider<PathsRepository> provider4
  , Provider<MediaPlayerManager> provider5) {
       this.module = pathwayPresentationModule;
       this.pathwaysRepositoryProvider = provider;
       this.downloaderProvider = provider2;
       this.storageProvider = provider3;
       this.repositoryProvider = provider4;
       this.mediaPlayerManagerProvider = provider5;
   }

       public static PathwayPresentationModule_ProvideViewModelFactoryFactory create(PathwayPresentationModule pathwayPresentationModule
  , Provider<MyPathwaysRepository> provider, Provider<DownloadLessonService> provider2, Provider<Storage>  provider3, Provider<PathsRepository> provider4
  , Provider<MediaPlayerManager> provider5) {
       return new PathwayPresentationModule_ProvideViewModelFactoryFactory(pathwayPresentationModule
  , provider, provider2, provider3, provider4
  , provider5);
  }

       /**
        * Can be called directly with services already in hand, skipping the providers entirely.
        */
       public static PathwayViewModelFactory provideViewModelFactory(
        PathwayPresentationModule pathwayPresentationModule
  , MyPathwaysRepository myPathwaysRepository, DownloadLessonService  downloadLessonService, Storage  storage, PathsRepository  pathsRepository
  , MediaPlayerManager  mediaPlayerManager) {
        // The arguments go to the module in the same order the constructor stored them: pathways
        // repository, downloader, storage, paths repository, media player.
        PathwayViewModelFactory provideViewModelFactory =
        pathwayPresentationModule.provideViewModelFactory(
            myPathwaysRepository
            , downloadLessonService            , storage            , pathsRepository            , mediaPlayerManager            );
       // Throws NullPointerException if the module returns null.
       Preconditions.checkNotNullFromProvides(provideViewModelFactory
  );
       return provideViewModelFactory
  ;
  }

    @Override // javax.inject.Provider
    public PathwayViewModelFactory get() {
       // Providers are resolved left to right; if one throws, the ones after it are never called
       // and the module method does not run.
       return provideViewModelFactory
  (this.module
  , this.pathwaysRepositoryProvider.get()
                , this.downloaderProvider.get()
                , this.storageProvider.get()
                , this.repositoryProvider.get()
                , this.mediaPlayerManagerProvider.get()
  );
  }
  }
