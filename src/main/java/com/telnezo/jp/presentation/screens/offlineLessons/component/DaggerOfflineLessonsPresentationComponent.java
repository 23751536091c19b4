/*
 * Builds the object graph for the offline lessons screen from a required ApplicationComponent and
 * an optional module. The Builder collects both, and build supplies a default module and checks
 * that the application component was set. The Impl then wires five pass-through providers, one
 * each for storage, lesson downloader, downloaded paths fetcher, logger and media player manager,
 * into a DoubleCheck-wrapped module factory. That makes one view-model factory per component
 * instance. Fragment injection skips those providers and reads the internet service from the
 * application component on every inject call.
 */
package com.telnezo.jp.presentation.screens.offlineLessons.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.telnezo.jp.core.data.networking.InternetConnectionService;
import com.telnezo.jp.data.files.storage.lessons.DownloadedPathsFetcher;
import com.telnezo.jp.di.ApplicationComponent;
import com.telnezo.jp.domain.data.files.storage.Storage;
import com.telnezo.jp.domain.services.download.lessons.DownloadLessonService;
import com.telnezo.jp.presentation.screens.offlineLessons.OfflineLessonsFragment;
import com.telnezo.jp.presentation.screens.offlineLessons.OfflineLessonsFragment_MembersInjector;
import com.telnezo.jp.presentation.screens.offlineLessons.viewModel.OfflineLessonsViewModelFactory;
import com.telnezo.jp.services.media.audioservice.MediaPlayerManager;
import com.telnezo.jp.utils.Logger;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Objects;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerOfflineLessonsPresentationComponent {
  /**
   * Not instantiable; builder() is the only entry point.
   */
  private DaggerOfflineLessonsPresentationComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private OfflineLessonsPresentationModule offlineLessonsPresentationModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder offlineLessonsPresentationModule(
        OfflineLessonsPresentationModule offlineLessonsPresentationModule) {
      // Null is rejected at once with NullPointerException, so a bad argument fails at the setter
      // rather than later at build.
      Objects.requireNonNull(offlineLessonsPresentationModule);
      this.offlineLessonsPresentationModule = offlineLessonsPresentationModule;
      return this;
    }

    /**
     * Required input: every dependency the Impl hands out is read from this component.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      Objects.requireNonNull(applicationComponent);
      this.applicationComponent = applicationComponent;
      return this;
    }

    /**
     * The module is optional and defaults to a fresh instance; the application component has no
     * default and goes through Preconditions.checkBuilderRequirement before construction.
     */
    public OfflineLessonsPresentationComponent build() {
      // A missing module is replaced by a new instance, so callers only need to pass one when its
      // configuration matters.
      if (offlineLessonsPresentationModule == null) {
        this.offlineLessonsPresentationModule = new OfflineLessonsPresentationModule();
      }
      // Fails here if applicationComponent was never set, before any provider is wired.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new OfflineLessonsPresentationComponentImpl(offlineLessonsPresentationModule, applicationComponent);
    }
  }

  public static final class OfflineLessonsPresentationComponentImpl implements OfflineLessonsPresentationComponent {
    private final OfflineLessonsPresentationComponentImpl offlineLessonsPresentationComponentImpl = this;

    /**
     * Kept for injectOfflineLessonsFragment, which reads from it directly instead of going through
     * a provider field.
     */
    private final ApplicationComponent applicationComponent;

    private Provider<Storage> getMainStorageProvider;

    private Provider<DownloadLessonService> getLessonDownloaderProvider;

    private Provider<DownloadedPathsFetcher> getDownloadedPathsFetcherProvider;

    private Provider<Logger> getLoggerProvider;

    private Provider<MediaPlayerManager> getMediaPlayerManagerProvider;

    private Provider<OfflineLessonsViewModelFactory> provideViewModelFactoryProvider;

    private OfflineLessonsPresentationComponentImpl(
        OfflineLessonsPresentationModule offlineLessonsPresentationModuleParam,
        ApplicationComponent applicationComponentParam) {
      this.applicationComponent = applicationComponentParam;
      // Wiring only builds provider objects; nothing is fetched from the application component
      // until a get call.
      initialize(offlineLessonsPresentationModuleParam, applicationComponentParam);
    }

    private void initialize(final OfflineLessonsPresentationModule offlineLessonsPresentationModuleParam,
        final ApplicationComponent applicationComponentParam) {
      this.getMainStorageProvider = new GetMainStorageProvider(applicationComponentParam);
      this.getLessonDownloaderProvider = new GetLessonDownloaderProvider(applicationComponentParam);
      this.getDownloadedPathsFetcherProvider = new GetDownloadedPathsFetcherProvider(applicationComponentParam);
      this.getLoggerProvider = new GetLoggerProvider(applicationComponentParam);
      this.getMediaPlayerManagerProvider = new GetMediaPlayerManagerProvider(applicationComponentParam);
      // DoubleCheck caches the first result, so the five dependencies are fetched and the module
      // method runs only on the first getViewModelFactory call. Later calls reuse that factory.
      this.provideViewModelFactoryProvider = DoubleCheck.provider(OfflineLessonsPresentationModule_ProvideViewModelFactoryFactory.create(offlineLessonsPresentationModuleParam, getMainStorageProvider, getLessonDownloaderProvider, getDownloadedPathsFetcherProvider, getLoggerProvider, getMediaPlayerManagerProvider));
    }

    @Override
    public OfflineLessonsViewModelFactory getViewModelFactory() {
      // Returns the same factory instance on every call made on this component.
      return provideViewModelFactoryProvider.get();
    }

    @Override
    public void inject(OfflineLessonsFragment offlineLessonsFragment) {
      injectOfflineLessonsFragment(offlineLessonsFragment);
    }

    @CanIgnoreReturnValue
    private OfflineLessonsFragment injectOfflineLessonsFragment(
        OfflineLessonsFragment instance) {
      // Fetched again on every inject call, with no caching in this component, so two fragments
      // get whatever the application component returns each time.
      InternetConnectionService internetConnectionService = applicationComponent.getInternetConnectionService();
      // A null from the application component fails here with NullPointerException instead of
      // leaving inet null on the fragment.
      Preconditions.checkNotNullFromComponent(internetConnectionService);
      OfflineLessonsFragment_MembersInjector.injectInet(instance, internetConnectionService);
      return instance;
    }

    /**
     * All five nested providers follow one pattern. Each get forwards to the matching
     * ApplicationComponent getter every time without caching, and fails on a null result.
     */
    public static final class GetMainStorageProvider implements Provider<Storage> {
      private final ApplicationComponent applicationComponent;

      public GetMainStorageProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public Storage get() {
        // Read lazily at get time rather than at construction, so the application component must
        // already be able to supply it when the view-model factory is first requested.
        Storage mainStorage = applicationComponent.getMainStorage();
        Preconditions.checkNotNullFromComponent(mainStorage);
        return mainStorage;
      }
    }

    public static final class GetLessonDownloaderProvider implements Provider<DownloadLessonService> {
      private final ApplicationComponent applicationComponent;

      public GetLessonDownloaderProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public DownloadLessonService get() {
        DownloadLessonService lessonDownloader = applicationComponent.getLessonDownloader();
        Preconditions.checkNotNullFromComponent(lessonDownloader);
        return lessonDownloader;
      }
    }

    /**
     * Paths fetcher for the view-model factory, using the same forward-and-null-check pattern.
     */
    public static final class GetDownloadedPathsFetcherProvider implements Provider<DownloadedPathsFetcher> {
      private final ApplicationComponent applicationComponent;

      public GetDownloadedPathsFetcherProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public DownloadedPathsFetcher get() {
        DownloadedPathsFetcher downloadedPathsFetcher = applicationComponent.getDownloadedPathsFetcher();
        Preconditions.checkNotNullFromComponent(downloadedPathsFetcher);
        return downloadedPathsFetcher;
      }
    }

    public static final class GetLoggerProvider implements Provider<Logger> {
      private final ApplicationComponent applicationComponent;

      public GetLoggerProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public Logger get() {
        Logger logger = applicationComponent.getLogger();
        Preconditions.checkNotNullFromComponent(logger);
        return logger;
      }
    }

    /**
     * Last of the five providers passed to the module factory in initialize.
     */
    public static final class GetMediaPlayerManagerProvider implements Provider<MediaPlayerManager> {
      private final ApplicationComponent applicationComponent;

      public GetMediaPlayerManagerProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public MediaPlayerManager get() {
        MediaPlayerManager mediaPlayerManager = applicationComponent.getMediaPlayerManager();
        Preconditions.checkNotNullFromComponent(mediaPlayerManager);
        return mediaPlayerManager;
      }
    }
  }
}
