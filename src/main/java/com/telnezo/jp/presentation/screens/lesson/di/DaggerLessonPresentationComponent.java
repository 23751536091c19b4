/*
 * Assembles the object graph for the lesson screens from a LessonPresentationModule and an
 * ApplicationComponent. Builder collects both inputs, and build() passes them to
 * LessonPresentationComponentImpl, whose constructor wires every provider field once. Objects
 * owned by the application component are reached through small forwarding providers that call the
 * matching ApplicationComponent getter on each get() and reject null. Objects made by the module
 * are wrapped in DoubleCheck, so each is built once per component instance, on first request, and
 * then reused. The five accessor methods only call get() on a provider field, so whether a caller
 * gets a cached object depends on which kind of provider backs that field.
 */
package com.telnezo.jp.presentation.screens.lesson.di;

import com.telnezo.jp.CurrentLessonHolder;
import com.telnezo.jp.core.data.Preferences;
import com.telnezo.jp.core.data.request_handler.Cache;
import com.telnezo.jp.core.data.request_handler.RequestHandler;
import com.telnezo.jp.core.data.request_handler.RequestsSessionController;
import com.telnezo.jp.core.domain.account.Account;
import com.telnezo.jp.core.domain.models.Language;
import com.telnezo.jp.data.repository.newest.GetNewestRequest;
import com.telnezo.jp.data.repository.path.GetDownloadedPathRequest;
import com.telnezo.jp.data.repository.path.GetPathRequest;
import com.telnezo.jp.di.ApplicationComponent;
import com.telnezo.jp.domain.data.files.storage.Storage;
import com.telnezo.jp.domain.data.repository.CompletionRepository;
import com.telnezo.jp.domain.data.repository.LessonDetailsRepository;
import com.telnezo.jp.domain.data.repository.PathsRepository;
import com.telnezo.jp.domain.models.library.newest.NewestLesson;
import com.telnezo.jp.domain.models.library.path.Path;
import com.telnezo.jp.domain.services.download.lessons.DownloadLessonService;
import com.telnezo.jp.domain.services.level.UserLevelManager;
import com.telnezo.jp.domain.services.logs.LogTracker;
import com.telnezo.jp.domain.services.url.UrlHelper;
import com.telnezo.jp.presentation.screens.lesson.LessonLoader;
import com.telnezo.jp.presentation.screens.lesson.slider.LessonsListForSlider;
import com.telnezo.jp.presentation.screens.lesson.slider.page.items.LessonToUnitsSplitter;
import com.telnezo.jp.presentation.screens.lesson.slider.page.items.clickHandlers.ExpansionClickHandler;
import com.telnezo.jp.presentation.screens.lesson.slider.page.items.clickHandlers.LineByLineClickHandler;
import com.telnezo.jp.presentation.screens.lesson.slider.page.items.clickHandlers.MediaClickHandler;
import com.telnezo.jp.presentation.screens.lesson.slider.page.items.clickHandlers.PdfClickHandler;
import com.telnezo.jp.presentation.screens.lesson.slider.page.items.clickHandlers.ReportClickHandler;
import com.telnezo.jp.presentation.screens.lesson.slider.page.items.clickHandlers.VocabularyClickHandler;
import com.telnezo.jp.presentation.screens.lesson.slider.page.viewModel.LessonPageViewModelFactory;
import com.telnezo.jp.presentation.screens.lesson.slider.viewModel.SliderLessonsViewModelFactory;
import com.telnezo.jp.services.media.audioservice.MediaPlayerManager;
import com.telnezo.jp.services.media.audioservice.MediaServiceConnection;
import com.telnezo.jp.utils.Logger;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

/**
 * Holder for the component implementation and its Builder; it has no instance state, and builder()
 * is its only entry point.
 */
@DaggerGenerated
public final class DaggerLessonPresentationComponent {
  /**
   * Private so the holder is never instantiated; callers go through builder().
   */
  private DaggerLessonPresentationComponent() {
  }

  /**
   * Each call returns a new, empty Builder, and each component built from it owns its own set of
   * DoubleCheck-cached objects.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Holds one provider per dependency the lesson screens need; the fields are assigned once in
   * initialize and never reassigned, so the graph is fixed for the life of this instance.
   */
  public static final class LessonPresentationComponentImpl implements LessonPresentationComponent {
    private final LessonPresentationComponentImpl lessonPresentationComponentImpl = this;

    /**
     * Forwarding provider; every get() asks the application component again, so whether callers
     * share one handler is decided there, not here.
     */
    private Provider<RequestHandler<GetPathRequest, Path>> getPathRequestHandlerProvider;

    private Provider<Cache<GetPathRequest, Path>> getPathCacheProvider;

    private Provider<RequestHandler<GetDownloadedPathRequest, Path>> getDownloadedPathRequestHandlerProvider;

    private Provider<RequestHandler<GetNewestRequest, List<NewestLesson>>> getNewestRequestHandlerProvider;

    private Provider<Cache<GetNewestRequest, List<NewestLesson>>> getNewestCacheProvider;

    /**
     * Shared input: it is passed to the LessonLoader factory only, while the downloader and
     * storage providers below feed several factories.
     */
    private Provider<LessonDetailsRepository> getLessonDetailsRepositoryProvider;

    private Provider<PathsRepository> getPathsRepositoryProvider;

    private Provider<DownloadLessonService> getLessonDownloaderProvider;

    private Provider<Storage> getMainStorageProvider;

    /**
     * Cached by DoubleCheck: the first get() builds the LessonLoader from four upstream providers,
     * and every later call, including those made through the slider list factory, returns that
     * same loader.
     */
    private Provider<LessonLoader> provideLessonLoaderProvider;

    private Provider<RequestsSessionController> getRequestsSessionControllerProvider;

    private Provider<Preferences> getPreferencesProvider;

    private Provider<UserLevelManager> getUserLevelManagerProvider;

    /**
     * Cached; built from nine providers, one of them the cached LessonLoader, so the list and the
     * loader stay paired for this component.
     */
    private Provider<LessonsListForSlider> provideLessonsListForSliderProvider;

    /**
     * Cached; the slider view-model factory is made at most once per component, even though
     * getSliderViewModelFactory may be called many times.
     */
    private Provider<SliderLessonsViewModelFactory> provideSliderLessonsViewModelFactoryProvider;

    private Provider<CompletionRepository> getCompletionRepositoryProvider;

    private Provider<Logger> getLoggerProvider;

    private Provider<MediaServiceConnection> provideMediaServiceConnectionProvider;

    private Provider<MediaPlayerManager> getMediaPlayerManagerProvider;

    /**
     * Cached; the page view-model factory holds storage, downloader, completion, logger, media
     * connection and player manager providers.
     */
    private Provider<LessonPageViewModelFactory> provideLessonPageViewModelFactoryProvider;

    /**
     * Forwarding provider reused by the report, media and PDF handlers and by
     * getCurrentLessonHolder; none of these gets a copy cached by this component.
     */
    private Provider<CurrentLessonHolder> getLessonHolderProvider;

    private Provider<Language> getLanguageProvider;

    /**
     * Each click-handler field from here on is DoubleCheck-cached, so a handler passed to the
     * splitter is the same object any other get() would return.
     */
    private Provider<ReportClickHandler> provideReportClickHandlerProvider;

    private Provider<UrlHelper> getUrlHelperProvider;

    private Provider<LogTracker> getLogTrackerProvider;

    private Provider<MediaClickHandler> provideMediaClickHandlerProvider;

    private Provider<LineByLineClickHandler> provideLineByLineClickHandlerProvider;

    private Provider<VocabularyClickHandler> provideVocabularyClickHandlerProvider;

    private Provider<Account> getAccountProvider;

    private Provider<PdfClickHandler> providePdfClickHandlerProvider;

    private Provider<ExpansionClickHandler> provideExpansionClickHandlerProvider;

    private Provider<LessonToUnitsSplitter> provideLessonToItemsSplitterProvider;

    /**
     * Private; only Builder.build() creates this class, after it has checked that both arguments
     * were set.
     */
    private LessonPresentationComponentImpl(LessonPresentationModule lessonPresentationModuleParam,
        ApplicationComponent applicationComponentParam) {

      // All providers are wired before the constructor returns, so no accessor can see an
      // unassigned field.
      initialize(lessonPresentationModuleParam, applicationComponentParam);
    }

    /**
     * The order of assignments matters: each factory call reads provider fields at the moment it
     * runs, so a field used as an argument must be assigned on an earlier line or the factory
     * would capture null. Wiring creates no lesson objects; factories only keep providers until
     * their own get() runs.
     */
    private void initialize(final LessonPresentationModule lessonPresentationModuleParam,
        final ApplicationComponent applicationComponentParam) {
      // The forwarding providers only store the application component; its getters are not called
      // until a consumer's get() needs them.
      this.getPathRequestHandlerProvider = new GetPathRequestHandlerProvider(applicationComponentParam);
      this.getPathCacheProvider = new GetPathCacheProvider(applicationComponentParam);
      this.getDownloadedPathRequestHandlerProvider = new GetDownloadedPathRequestHandlerProvider(applicationComponentParam);
      this.getNewestRequestHandlerProvider = new GetNewestRequestHandlerProvider(applicationComponentParam);
      this.getNewestCacheProvider = new GetNewestCacheProvider(applicationComponentParam);
      this.getLessonDetailsRepositoryProvider = new GetLessonDetailsRepositoryProvider(applicationComponentParam);
      this.getPathsRepositoryProvider = new GetPathsRepositoryProvider(applicationComponentParam);
      this.getLessonDownloaderProvider = new GetLessonDownloaderProvider(applicationComponentParam);
      this.getMainStorageProvider = new GetMainStorageProvider(applicationComponentParam);
      // Requires the repository, downloader and storage providers assigned on the four lines
      // above.
      this.provideLessonLoaderProvider = DoubleCheck.provider(LessonPresentationModule_ProvideLessonLoaderFactory.create(lessonPresentationModuleParam, getLessonDetailsRepositoryProvider, getPathsRepositoryProvider, getLessonDownloaderProvider, getMainStorageProvider));
      this.getRequestsSessionControllerProvider = new GetRequestsSessionControllerProvider(applicationComponentParam);
      this.getPreferencesProvider = new GetPreferencesProvider(applicationComponentParam);
      this.getUserLevelManagerProvider = new GetUserLevelManagerProvider(applicationComponentParam);
      // Needs provideLessonLoaderProvider from the line above and the session, preferences and
      // level providers assigned just before it.
      this.provideLessonsListForSliderProvider = DoubleCheck.provider(LessonPresentationModule_ProvideLessonsListForSliderFactory.create(lessonPresentationModuleParam, getPathRequestHandlerProvider, getPathCacheProvider, getDownloadedPathRequestHandlerProvider, getNewestRequestHandlerProvider, getNewestCacheProvider, provideLessonLoaderProvider, getRequestsSessionControllerProvider, getPreferencesProvider, getUserLevelManagerProvider));
      // Uses the cached slider list provider, so view models made by this factory reach the one
      // list built for this component.
      this.provideSliderLessonsViewModelFactoryProvider = DoubleCheck.provider(LessonPresentationModule_ProvideSliderLessonsViewModelFactoryFactory.create(lessonPresentationModuleParam, provideLessonsListForSliderProvider, getLessonDownloaderProvider));
      this.getCompletionRepositoryProvider = new GetCompletionRepositoryProvider(applicationComponentParam);
      this.getLoggerProvider = new GetLoggerProvider(applicationComponentParam);
      this.provideMediaServiceConnectionProvider = new ProvideMediaServiceConnectionProvider(applicationComponentParam);
      this.getMediaPlayerManagerProvider = new GetMediaPlayerManagerProvider(applicationComponentParam);
      // getLessonDownloaderProvider and getMainStorageProvider are shared with the LessonLoader
      // factory; they forward to the application component, so both consumers see whatever
      // instance it returns.
      this.provideLessonPageViewModelFactoryProvider = DoubleCheck.provider(LessonPresentationModule_ProvideLessonPageViewModelFactoryFactory.create(lessonPresentationModuleParam, getMainStorageProvider, getLessonDownloaderProvider, getCompletionRepositoryProvider, getLoggerProvider, provideMediaServiceConnectionProvider, getMediaPlayerManagerProvider));
      this.getLessonHolderProvider = new GetLessonHolderProvider(applicationComponentParam);
      this.getLanguageProvider = new GetLanguageProvider(applicationComponentParam);
      // Report handler depends only on the lesson holder and language, both forwarded from the
      // application component.
      this.provideReportClickHandlerProvider = DoubleCheck.provider(LessonPresentationModule_ProvideReportClickHandlerFactory.create(lessonPresentationModuleParam, getLessonHolderProvider, getLanguageProvider));
      this.getUrlHelperProvider = new GetUrlHelperProvider(applicationComponentParam);
      this.getLogTrackerProvider = new GetLogTrackerProvider(applicationComponentParam);
      // The media connection passed here comes from a forwarding provider, so the handler and
      // getMediaServiceConnection reach the same object only if the application component returns
      // the same one each time.
      this.provideMediaClickHandlerProvider = DoubleCheck.provider(LessonPresentationModule_ProvideMediaClickHandlerFactory.create(lessonPresentationModuleParam, getUrlHelperProvider, getLessonHolderProvider, getLogTrackerProvider, provideMediaServiceConnectionProvider));
      // This handler and the vocabulary handler take no providers, only the module, so their
      // construction depends on the module alone.
      this.provideLineByLineClickHandlerProvider = DoubleCheck.provider(LessonPresentationModule_ProvideLineByLineClickHandlerFactory.create(lessonPresentationModuleParam));
      this.provideVocabularyClickHandlerProvider = DoubleCheck.provider(LessonPresentationModule_ProvideVocabularyClickHandlerFactory.create(lessonPresentationModuleParam));
      this.getAccountProvider = new GetAccountProvider(applicationComponentParam);
      // PDF handler takes six providers, including account, storage and URL helper, all forwarded
      // from the application component.
      this.providePdfClickHandlerProvider = DoubleCheck.provider(LessonPresentationModule_ProvidePdfClickHandlerFactory.create(lessonPresentationModuleParam, getMainStorageProvider, getAccountProvider, getLessonHolderProvider, getLanguageProvider, getLogTrackerProvider, getUrlHelperProvider));
      this.provideExpansionClickHandlerProvider = DoubleCheck.provider(LessonPresentationModule_ProvideExpansionClickHandlerFactory.create(lessonPresentationModuleParam));
      // The splitter is assigned last because it takes all six scoped handler providers. The
      // first splitter get() creates any handler not yet built, and later requests reuse those
      // same handler instances.
      this.provideLessonToItemsSplitterProvider = DoubleCheck.provider(LessonPresentationModule_ProvideLessonToItemsSplitterFactory.create(lessonPresentationModuleParam, provideReportClickHandlerProvider, provideMediaClickHandlerProvider, provideLineByLineClickHandlerProvider, provideVocabularyClickHandlerProvider, providePdfClickHandlerProvider, provideExpansionClickHandlerProvider));
    }

    /**
     * The first call builds the splitter and any handler not yet built; later calls return that
     * same splitter for this component.
     */
    @Override
    public LessonToUnitsSplitter getLessonToItemsSplitter() {
      return provideLessonToItemsSplitterProvider.get();
    }

    /**
     * Returns the one cached page view-model factory, building it and its inputs on the first
     * call.
     */
    @Override
    public LessonPageViewModelFactory getPageViewModelFactory() {
      return provideLessonPageViewModelFactoryProvider.get();
    }

    /**
     * Returns the cached slider factory; the first call also builds the slider list and, through
     * it, the LessonLoader if they are not built yet.
     */
    @Override
    public SliderLessonsViewModelFactory getSliderViewModelFactory() {
      return provideSliderLessonsViewModelFactoryProvider.get();
    }

    /**
     * Not cached here: each call goes to the application component again, and the handlers
     * received their holder through the same provider.
     */
    @Override
    public CurrentLessonHolder getCurrentLessonHolder() {
      return getLessonHolderProvider.get();
    }

    /**
     * Also uncached: each call asks the application component, so repeated calls return the same
     * connection only if that component does.
     */
    @Override
    public MediaServiceConnection getMediaServiceConnection() {
      return provideMediaServiceConnectionProvider.get();
    }

    /**
     * Same pattern as every nested provider below: store the application component, call one
     * getter on each get(), and fail fast on null.
     */
    public static final class GetPathRequestHandlerProvider implements Provider<RequestHandler<GetPathRequest, Path>> {
      private final ApplicationComponent applicationComponent;

      public GetPathRequestHandlerProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public RequestHandler<GetPathRequest, Path> get() {
        // Called on every get(), not once, because this class keeps no result.
        RequestHandler<GetPathRequest, Path> pathRequestHandler = applicationComponent.getPathRequestHandler();
        // Throws NullPointerException if the application component returned null, so no consumer
        // here ever receives a null dependency.
        Preconditions.checkNotNullFromComponent(pathRequestHandler);
        return pathRequestHandler;
      }
    }

    public static final class GetPathCacheProvider implements Provider<Cache<GetPathRequest, Path>> {
      private final ApplicationComponent applicationComponent;

      public GetPathCacheProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public Cache<GetPathRequest, Path> get() {
        Cache<GetPathRequest, Path> pathCache = applicationComponent.getPathCache();
        Preconditions.checkNotNullFromComponent(pathCache);
        return pathCache;
      }
    }

    public static final class GetDownloadedPathRequestHandlerProvider implements Provider<RequestHandler<GetDownloadedPathRequest, Path>> {
      private final ApplicationComponent applicationComponent;

      public GetDownloadedPathRequestHandlerProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public RequestHandler<GetDownloadedPathRequest, Path> get() {
        RequestHandler<GetDownloadedPathRequest, Path> downloadedPathRequestHandler = applicationComponent.getDownloadedPathRequestHandler();
        Preconditions.checkNotNullFromComponent(downloadedPathRequestHandler);
        return downloadedPathRequestHandler;
      }
    }

    public static final class GetNewestRequestHandlerProvider implements Provider<RequestHandler<GetNewestRequest, List<NewestLesson>>> {
      private final ApplicationComponent applicationComponent;

      public GetNewestRequestHandlerProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public RequestHandler<GetNewestRequest, List<NewestLesson>> get() {
        RequestHandler<GetNewestRequest, List<NewestLesson>> newestRequestHandler = applicationComponent.getNewestRequestHandler();
        Preconditions.checkNotNullFromComponent(newestRequestHandler);
        return newestRequestHandler;
      }
    }

    public static final class GetNewestCacheProvider implements Provider<Cache<GetNewestRequest, List<NewestLesson>>> {
      private final ApplicationComponent applicationComponent;

      public GetNewestCacheProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public Cache<GetNewestRequest, List<NewestLesson>> get() {
        Cache<GetNewestRequest, List<NewestLesson>> newestCache = applicationComponent.getNewestCache();
        Preconditions.checkNotNullFromComponent(newestCache);
        return newestCache;
      }
    }

    /**
     * Read only by the LessonLoader factory, so it is called when the loader is first built.
     */
    public static final class GetLessonDetailsRepositoryProvider implements Provider<LessonDetailsRepository> {
      private final ApplicationComponent applicationComponent;

      public GetLessonDetailsRepositoryProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public LessonDetailsRepository get() {
        LessonDetailsRepository lessonDetailsRepository = applicationComponent.getLessonDetailsRepository();
        Preconditions.checkNotNullFromComponent(lessonDetailsRepository);
        return lessonDetailsRepository;
      }
    }

    public static final class GetPathsRepositoryProvider implements Provider<PathsRepository> {
      private final ApplicationComponent applicationComponent;

      public GetPathsRepositoryProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public PathsRepository get() {
        PathsRepository pathsRepository = applicationComponent.getPathsRepository();
        Preconditions.checkNotNullFromComponent(pathsRepository);
        return pathsRepository;
      }
    }

    /**
     * Called on behalf of the loader, slider view-model factory and page view-model factory.
     */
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
     * Storage is read by three factories: the loader, the page view-model factory and the PDF
     * handler.
     */
    public static final class GetMainStorageProvider implements Provider<Storage> {
      private final ApplicationComponent applicationComponent;

      public GetMainStorageProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public Storage get() {
        Storage mainStorage = applicationComponent.getMainStorage();
        Preconditions.checkNotNullFromComponent(mainStorage);
        return mainStorage;
      }
    }

    public static final class GetRequestsSessionControllerProvider implements Provider<RequestsSessionController> {
      private final ApplicationComponent applicationComponent;

      public GetRequestsSessionControllerProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public RequestsSessionController get() {
        RequestsSessionController requestsSessionController = applicationComponent.getRequestsSessionController();
        Preconditions.checkNotNullFromComponent(requestsSessionController);
        return requestsSessionController;
      }
    }

    public static final class GetPreferencesProvider implements Provider<Preferences> {
      private final ApplicationComponent applicationComponent;

      public GetPreferencesProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public Preferences get() {
        Preferences preferences = applicationComponent.getPreferences();
        Preconditions.checkNotNullFromComponent(preferences);
        return preferences;
      }
    }

    public static final class GetUserLevelManagerProvider implements Provider<UserLevelManager> {
      private final ApplicationComponent applicationComponent;

      public GetUserLevelManagerProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public UserLevelManager get() {
        UserLevelManager userLevelManager = applicationComponent.getUserLevelManager();
        Preconditions.checkNotNullFromComponent(userLevelManager);
        return userLevelManager;
      }
    }

    public static final class GetCompletionRepositoryProvider implements Provider<CompletionRepository> {
      private final ApplicationComponent applicationComponent;

      public GetCompletionRepositoryProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public CompletionRepository get() {
        CompletionRepository completionRepository = applicationComponent.getCompletionRepository();
        Preconditions.checkNotNullFromComponent(completionRepository);
        return completionRepository;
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
     * Forwards to provideMediaServiceConnection on the application component; the accessor name
     * differs from the get-prefixed getters but the null check is the same.
     */
    public static final class ProvideMediaServiceConnectionProvider implements Provider<MediaServiceConnection> {
      private final ApplicationComponent applicationComponent;

      public ProvideMediaServiceConnectionProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public MediaServiceConnection get() {
        MediaServiceConnection connection = applicationComponent.provideMediaServiceConnection();
        Preconditions.checkNotNullFromComponent(connection);
        return connection;
      }
    }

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

    /**
     * Backs the report, media and PDF handlers and the getCurrentLessonHolder accessor; each get()
     * fetches it again.
     */
    public static final class GetLessonHolderProvider implements Provider<CurrentLessonHolder> {
      private final ApplicationComponent applicationComponent;

      public GetLessonHolderProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public CurrentLessonHolder get() {
        CurrentLessonHolder lessonHolder = applicationComponent.getLessonHolder();
        Preconditions.checkNotNullFromComponent(lessonHolder);
        return lessonHolder;
      }
    }

    /**
     * Read by the report and PDF handler factories when those handlers are first built.
     */
    public static final class GetLanguageProvider implements Provider<Language> {
      private final ApplicationComponent applicationComponent;

      public GetLanguageProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public Language get() {
        Language language = applicationComponent.getLanguage();
        Preconditions.checkNotNullFromComponent(language);
        return language;
      }
    }

    public static final class GetUrlHelperProvider implements Provider<UrlHelper> {
      private final ApplicationComponent applicationComponent;

      public GetUrlHelperProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public UrlHelper get() {
        UrlHelper urlHelper = applicationComponent.getUrlHelper();
        Preconditions.checkNotNullFromComponent(urlHelper);
        return urlHelper;
      }
    }

    public static final class GetLogTrackerProvider implements Provider<LogTracker> {
      private final ApplicationComponent applicationComponent;

      public GetLogTrackerProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public LogTracker get() {
        LogTracker logTracker = applicationComponent.getLogTracker();
        Preconditions.checkNotNullFromComponent(logTracker);
        return logTracker;
      }
    }

    /**
     * Used only by the PDF handler factory, so the account is fetched no earlier than the first
     * PDF handler or splitter request.
     */
    public static final class GetAccountProvider implements Provider<Account> {
      private final ApplicationComponent applicationComponent;

      public GetAccountProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public Account get() {
        Account account = applicationComponent.getAccount();
        Preconditions.checkNotNullFromComponent(account);
        return account;
      }
    }
  }

  /**
   * Both fields start null and must be set through their setters before build(); the builder holds
   * no other state.
   */
  public static final class Builder {
    private LessonPresentationModule lessonPresentationModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Rejects null at once with NullPointerException; calling it again replaces the earlier
     * module.
     */
    public Builder lessonPresentationModule(LessonPresentationModule lessonPresentationModule) {
      Preconditions.checkNotNullFromComponent(lessonPresentationModule);
      this.lessonPresentationModule = lessonPresentationModule;
      return this;
    }

    /**
     * Same null rejection and overwrite rule as the module setter.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      Preconditions.checkNotNullFromComponent(applicationComponent);
      this.applicationComponent = applicationComponent;
      return this;
    }

    /**
     * Every call creates a new component, so one builder can yield several independent graphs
     * sharing the same module and application component but caching their own objects.
     */
    public LessonPresentationComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the missing class when a
      // setter was never called, so a component is never built with a null input.
      Preconditions.checkBuilderRequirement(lessonPresentationModule, LessonPresentationModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new LessonPresentationComponentImpl(lessonPresentationModule, applicationComponent);
    }
  }
}
