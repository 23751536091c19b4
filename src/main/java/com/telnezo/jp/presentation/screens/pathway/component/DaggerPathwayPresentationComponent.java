/*
 * Assembles the dependency graph for the pathway screen. Builder collects a
 * PathwayPresentationModule and an ApplicationComponent, and build() checks that both are set
 * before it constructs PathwayPresentationComponentImpl. The constructor's initialize step wires
 * five adapters, each reading one service from the application component, into a single memoized
 * provider for the view-model factory. getViewModelFactory reads from that provider, so the
 * factory is built on the first call and the same instance is returned for the life of that
 * component. Each build() call produces a separate graph with its own cached factory.
 */
package com.telnezo.jp.presentation.screens.pathway.component;

import com.telnezo.jp.di.ApplicationComponent;
import com.telnezo.jp.domain.data.files.storage.Storage;
import com.telnezo.jp.domain.data.repository.PathsRepository;
import com.telnezo.jp.domain.data.repository.myPathways.MyPathwaysRepository;
import com.telnezo.jp.domain.services.download.lessons.DownloadLessonService;
import com.telnezo.jp.presentation.screens.pathway.PathwayFragment;
import com.telnezo.jp.presentation.screens.pathway.viewModel.PathwayViewModelFactory;
import com.telnezo.jp.services.media.audioservice.MediaPlayerManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerPathwayPresentationComponent {

    public static final class PathwayPresentationComponentImpl implements PathwayPresentationComponent {

        /**
         * These fields are assigned once by initialize during construction and never reassigned;
         * only provideViewModelFactoryProvider caches what it returns.
         */
        private Provider<DownloadLessonService> getLessonDownloaderProvider;
        private Provider<MediaPlayerManager> getMediaPlayerManagerProvider;
        private final PathwayPresentationComponentImpl pathwayPresentationComponentImpl;
        private Provider<PathsRepository> getPathsRepositoryProvider;
        private Provider<Storage> getMainStorageProvider;
        private Provider<PathwayViewModelFactory> provideViewModelFactoryProvider;
        private Provider<MyPathwaysRepository> getMyPathwaysRepositoryProvider;

        private PathwayPresentationComponentImpl(
                PathwayPresentationModule pathwayPresentationModule, ApplicationComponent applicationComponent) {
            this.pathwayPresentationComponentImpl = this;
            // Runs inside the constructor so every provider field is set before any interface
            // method can be called.
            this.initialize(pathwayPresentationModule, applicationComponent);
        }

        @Override // com.telnezo.jp.presentation.screens.pathway.component.PathwayPresentationComponent
        public PathwayViewModelFactory getViewModelFactory() {
            // The first call runs the module's provideViewModelFactory with all five services;
            // every later call on this component returns that same object.
            return this.provideViewModelFactoryProvider.get();
        }

        @Override // com.telnezo.jp.presentation.screens.pathway.component.PathwayPresentationComponent
        public void inject(PathwayFragment pathwayFragment) {
        }

        private void initialize(
                PathwayPresentationModule pathwayPresentationModule, ApplicationComponent applicationComponent) {
            // Each provider field must be assigned before the create call below, because create
            // stores the Provider objects themselves; a field still null at that point would be
            // stored as null and fail only at the first get.
            this.getMyPathwaysRepositoryProvider =
                    new GetMyPathwaysRepositoryProvider(applicationComponent);
            this.getLessonDownloaderProvider = new GetLessonDownloaderProvider(applicationComponent);
            this.getMainStorageProvider = new GetMainStorageProvider(applicationComponent);
            this.getPathsRepositoryProvider = new GetPathsRepositoryProvider(applicationComponent);
            // The local variable and the field refer to the same object; the local is what gets
            // passed to create.
            GetMediaPlayerManagerProvider getMediaPlayerManagerProvider =
                    new GetMediaPlayerManagerProvider(applicationComponent);
            this.getMediaPlayerManagerProvider = getMediaPlayerManagerProvider;
            // DoubleCheck makes the wrapped factory run at most once per component, even if
            // several threads call get at the same time.
            this.provideViewModelFactoryProvider =
                    DoubleCheck.provider(
                            PathwayPresentationModule_ProvideViewModelFactoryFactory.create(
                                    pathwayPresentationModule,
                                    this.getMyPathwaysRepositoryProvider,
                                    this.getLessonDownloaderProvider,
                                    this.getMainStorageProvider,
                                    this.getPathsRepositoryProvider,
                                    getMediaPlayerManagerProvider));
        }

        /**
         * Turns the application component's getter into a Provider; nothing is cached here, so
         * each get asks the application component again.
         */
        public static final class GetMyPathwaysRepositoryProvider
                implements Provider<MyPathwaysRepository> {

            private final ApplicationComponent applicationComponent;

            public GetMyPathwaysRepositoryProvider(ApplicationComponent applicationComponent) {
                this.applicationComponent = applicationComponent;
            }

            @Override
            public MyPathwaysRepository get() {
                MyPathwaysRepository myPathwaysRepository =
                        this.applicationComponent.getMyPathwaysRepository();
                // If the application component returns null, this throws NullPointerException
                // here, before null can reach the view-model factory.
                Preconditions.checkNotNullFromComponent(myPathwaysRepository);
                return myPathwaysRepository;
            }
        }

        /**
         * Works the same way for DownloadLessonService, read through getLessonDownloader.
         */
        public static final class GetLessonDownloaderProvider
                implements Provider<DownloadLessonService> {

            private final ApplicationComponent applicationComponent;

            public GetLessonDownloaderProvider(ApplicationComponent applicationComponent) {
                this.applicationComponent = applicationComponent;
            }

            @Override
            public DownloadLessonService get() {
                DownloadLessonService downloadLessonService =
                        this.applicationComponent.getLessonDownloader();
                Preconditions.checkNotNullFromComponent(downloadLessonService);
                return downloadLessonService;
            }
        }

        /**
         * Works the same way for Storage, read through getMainStorage.
         */
        public static final class GetMainStorageProvider implements Provider<Storage> {

            private final ApplicationComponent applicationComponent;

            public GetMainStorageProvider(ApplicationComponent applicationComponent) {
                this.applicationComponent = applicationComponent;
            }

            @Override
            public Storage get() {
                Storage storage = this.applicationComponent.getMainStorage();
                Preconditions.checkNotNullFromComponent(storage);
                return storage;
            }
        }

        /**
         * Works the same way for PathsRepository.
         */
        public static final class GetPathsRepositoryProvider implements Provider<PathsRepository> {

            private final ApplicationComponent applicationComponent;

            public GetPathsRepositoryProvider(ApplicationComponent applicationComponent) {
                this.applicationComponent = applicationComponent;
            }

            @Override
            public PathsRepository get() {
                PathsRepository pathsRepository =
                        this.applicationComponent.getPathsRepository();
                Preconditions.checkNotNullFromComponent(pathsRepository);
                return pathsRepository;
            }
        }

        /**
         * Works the same way for MediaPlayerManager.
         */
        public static final class GetMediaPlayerManagerProvider
                implements Provider<MediaPlayerManager> {

            private final ApplicationComponent applicationComponent;

            public GetMediaPlayerManagerProvider(ApplicationComponent applicationComponent) {
                this.applicationComponent = applicationComponent;
            }

            @Override
            public MediaPlayerManager get() {
                MediaPlayerManager mediaPlayerManager =
                        this.applicationComponent.getMediaPlayerManager();
                Preconditions.checkNotNullFromComponent(mediaPlayerManager);
                return mediaPlayerManager;
            }
        }
    }

    /**
     * Both setters must be called before build(), in either order; calling a setter twice keeps
     * the last value.
     */
    public static final class Builder {

        private PathwayPresentationModule pathwayPresentationModule;
        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        public Builder pathwayPresentationModule(
                PathwayPresentationModule pathwayPresentationModule) {
            // Calling getClass() dereferences the argument, so passing null throws
            // NullPointerException here rather than later in build().
            pathwayPresentationModule.getClass();
            this.pathwayPresentationModule = pathwayPresentationModule;
            return this;
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            // Same null check as above, for the application component.
            applicationComponent.getClass();
            this.applicationComponent = applicationComponent;
            return this;
        }

        public PathwayPresentationComponent build() {
            // If a setter was never called, its field is still null and this throws
            // IllegalStateException naming the missing class; the module is checked first.
            Preconditions.checkBuilderRequirement(this.pathwayPresentationModule, PathwayPresentationModule.class);
            Preconditions.checkBuilderRequirement(this.applicationComponent, ApplicationComponent.class);
            // Each call returns a new component with its own memoized factory, even when the same
            // builder is reused.
            return new PathwayPresentationComponentImpl(
                    this.pathwayPresentationModule, this.applicationComponent);
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    private DaggerPathwayPresentationComponent() {
    }
}
