/*
 * Assembles the object graph for the assignments feature. A builder gathers five modules, creating
 * any that were not supplied, plus a core component and an audio player component that must be
 * supplied, and builds one component instance. That instance wires Provider objects in a fixed
 * order during construction, so database access, mappers, request handlers, domain services and
 * view-model factories each draw their inputs from providers set up earlier. Module-built
 * providers, except the DAO and Database ones, are wrapped in DoubleCheck and create one shared
 * instance per component on first use. Many accessors simply forward to one of the two parent
 * components and reject a null result.
 */
package com.telnezo.jp.assignments.di;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import com.danikula.videocache.HttpProxyCacheServer;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.gson.Gson;
import com.telnezo.jp.assignments.StarterFactory;
import com.telnezo.jp.assignments.data.Api;
import com.telnezo.jp.assignments.data.database.AssignmentsDatabase;
import com.telnezo.jp.assignments.data.database.Database;
import com.telnezo.jp.assignments.data.database.dao.AssignmentsDao;
import com.telnezo.jp.assignments.data.database.dao.entities.AssignmentDescriptionLinkEntity;
import com.telnezo.jp.assignments.data.database.dao.entities.AssignmentWithQuestions;
import com.telnezo.jp.assignments.data.database.dao.entities.QuestionLinkEntity;
import com.telnezo.jp.assignments.data.database.dao.entities.QuestionWithLinks;
import com.telnezo.jp.assignments.data.preferences.Preferences;
import com.telnezo.jp.assignments.data.requests.CompleteAssignmentRequest;
import com.telnezo.jp.assignments.data.requests.GetAssignmentRequest;
import com.telnezo.jp.assignments.data.requests.GetUploadMediaDataRequest;
import com.telnezo.jp.assignments.data.requests.GetUploadMediaDataResponse;
import com.telnezo.jp.assignments.data.requests.GradeAssignmentRequest;
import com.telnezo.jp.assignments.data.requests.TakeAssignmentRequest;
import com.telnezo.jp.assignments.data.responses.AssignmentResult;
import com.telnezo.jp.assignments.data.responses.CompleteAssignmentResponse;
import com.telnezo.jp.assignments.data.responses.TakeAssignmentResponse;
import com.telnezo.jp.assignments.domain.AssignmentTaker;
import com.telnezo.jp.assignments.domain.models.Assignment;
import com.telnezo.jp.assignments.domain.models.Link;
import com.telnezo.jp.assignments.domain.models.Question;
import com.telnezo.jp.assignments.domain.time_tracker.TimeTracker;
import com.telnezo.jp.assignments.screens.delete_retake.DeleteAndRetakeViewModelFactory;
import com.telnezo.jp.assignments.screens.grading.GradingViewModelFactory;
import com.telnezo.jp.assignments.screens.intro.IntroViewModelFactory;
import com.telnezo.jp.assignments.screens.questions.results.DetailResultsViewModelFactory;
import com.telnezo.jp.assignments.screens.questions.testing.TestingViewModelFactory;
import com.telnezo.jp.assignments.screens.questions.testing_detail.TestingDetailViewModelFactory;
import com.telnezo.jp.assignments.screens.results.ResultsViewModelFactory;
import com.telnezo.jp.assignments.screens.retake.RetakeViewModelFactory;
import com.telnezo.jp.assignments.screens.submit.SubmitViewModelFactory;
import com.telnezo.jp.common_views.BottomMenuController;
import com.telnezo.jp.common_views.fonts.FontsManager;
import com.telnezo.jp.core.data.cache.disk.HttpDiskCacheProxy;
import com.telnezo.jp.core.data.mappers.DoubleMapper;
import com.telnezo.jp.core.data.mappers.Mapper;
import com.telnezo.jp.core.data.networking.HttpManager;
import com.telnezo.jp.core.data.networking.InternetConnectionService;
import com.telnezo.jp.core.data.networking.downloading.FileDownloader;
import com.telnezo.jp.core.data.networking.interceptors.GoogleSubscriptionInterceptor;
import com.telnezo.jp.core.data.networking.interceptors.SubscriptionInterceptor;
import com.telnezo.jp.core.data.networking.logs.LoggerInterceptor;
import com.telnezo.jp.core.data.networking.logs.RequestToLog;
import com.telnezo.jp.core.data.request_handler.Cache;
import com.telnezo.jp.core.data.request_handler.RequestHandler;
import com.telnezo.jp.core.data.storage.temp.TempMediaStorage;
import com.telnezo.jp.core.di.CoreComponent;
import com.telnezo.jp.core.domain.account.Account;
import com.telnezo.jp.core.domain.account.AccountManager;
import com.telnezo.jp.core.domain.account.Permissions;
import com.telnezo.jp.core.domain.account.Subscription;
import com.telnezo.jp.core.domain.models.Language;
import com.telnezo.jp.core.domain.models.LanguageManager;
import com.telnezo.jp.simple_audio_player.assets_player.AssetsAudioPlayer;
import com.telnezo.jp.simple_audio_player.di.AudioPlayerComponent;
import com.telnezo.jp.simple_audio_player.player.AudioPlayer;
import com.telnezo.jp.utils.BuildSettings;
import com.telnezo.jp.utils.Logger;
import com.telnezo.jp.utils.time.TimeUtil;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Entry point that is never instantiated; callers get a component only through builder() and
 * Builder.build().
 */
@DaggerGenerated
public final class DaggerAssignmentsComponent {
  /**
   * Private so the class serves only as a holder for the static builder() method and its nested
   * types.
   */
  private DaggerAssignmentsComponent() {
  }

  /**
   * Each call returns a separate Builder with every field null, so settings from one build do not
   * leak into another.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Mutable collector for the component's inputs. Modules are optional and get a no-argument
   * instance in build() when left null, while the core and audio player components have no
   * fallback and must be set.
   */
  public static final class Builder {
    /**
     * Stays null until mainModule(...) is called or build() creates a default instance.
     */
    private MainModule mainModule;

    private DomainModule domainModule;

    private DataModule dataModule;

    private MappersModule mappersModule;

    private PresentationModule presentationModule;

    /**
     * Required parent component that supplies context, account, language, networking, logging and
     * other shared services; build() refuses to proceed while this is null.
     */
    private CoreComponent coreComponent;

    /**
     * Required parent component that supplies the audio player and the media caches; like
     * coreComponent, it has no default.
     */
    private AudioPlayerComponent audioPlayerComponent;

    private Builder() {
    }

    /**
     * Rejects null with a NullPointerException, so a module cannot be cleared once set; a second
     * call replaces the earlier module. The remaining module setters follow the same rule.
     */
    public Builder mainModule(MainModule mainModule) {
      this.mainModule = Preconditions.checkNotNull(mainModule);
      return this;
    }

    public Builder domainModule(DomainModule domainModule) {
      this.domainModule = Preconditions.checkNotNull(domainModule);
      return this;
    }

    public Builder dataModule(DataModule dataModule) {
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }

    public Builder mappersModule(MappersModule mappersModule) {
      this.mappersModule = Preconditions.checkNotNull(mappersModule);
      return this;
    }

    public Builder presentationModule(PresentationModule presentationModule) {
      this.presentationModule = Preconditions.checkNotNull(presentationModule);
      return this;
    }

    /**
     * Null is refused here, so the only way to leave the core component unset is never to call
     * this method, which then makes build() fail.
     */
    public Builder coreComponent(CoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }

    public Builder audioPlayerComponent(AudioPlayerComponent audioPlayerComponent) {
      this.audioPlayerComponent = Preconditions.checkNotNull(audioPlayerComponent);
      return this;
    }

    /**
     * Fills in missing modules, verifies both parent components, then hands everything to a new
     * AssignmentsComponentImpl whose constructor wires all providers at once.
     */
    public AssignmentsComponent build() {
      // Default module instances are created here rather than at field declaration, so a module
      // passed to a setter is never replaced.
      if (mainModule == null) {
        this.mainModule = new MainModule();
      }
      if (domainModule == null) {
        this.domainModule = new DomainModule();
      }
      if (dataModule == null) {
        this.dataModule = new DataModule();
      }
      if (mappersModule == null) {
        this.mappersModule = new MappersModule();
      }
      if (presentationModule == null) {
        this.presentationModule = new PresentationModule();
      }
      // Throws IllegalStateException naming the missing type when a parent component was never
      // set; both checks run after the module defaults, so a missing component fails the build
      // even though every module is present.
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      Preconditions.checkBuilderRequirement(audioPlayerComponent, AudioPlayerComponent.class);
      // Each call builds a new component with its own set of DoubleCheck singletons; if build() is
      // called twice on one Builder, both components share the same module objects but not the
      // instances those modules create.
      return new AssignmentsComponentImpl(mainModule, domainModule, dataModule, mappersModule, presentationModule, coreComponent, audioPlayerComponent);
    }
  }

  /**
   * Concrete component that owns every provider for the feature. Providers are created once in
   * initialize(); after that, accessor methods either read a provider or forward to a parent
   * component.
   */
  public static final class AssignmentsComponentImpl implements AssignmentsComponent {
    /**
     * Kept after construction because assignmentsDao() and getDatabase() call the module's factory
     * methods directly instead of going through a stored provider.
     */
    private final DataModule dataModule;

    /**
     * Used by the accessors that forward media cache, proxy and audio player requests.
     */
    private final AudioPlayerComponent audioPlayerComponent;

    /**
     * Backs most pass-through accessors and also the Account and Language values that
     * getDatabase() reads on each call.
     */
    private final CoreComponent coreComponent;

    private final AssignmentsComponentImpl assignmentsComponentImpl = this;

    /**
     * Delegating provider: every get() asks the core component again, with no caching at this
     * level.
     */
    private Provider<SharedPreferences> getSharedPreferencesProvider;

    private Provider<Account> getAccountProvider;

    private Provider<Context> getAppContextProvider;

    private Provider<Language> getLanguageProvider;

    /**
     * Cached, so the component opens one AssignmentsDatabase no matter how many DAOs or caches
     * draw on it.
     */
    private Provider<AssignmentsDatabase> provideAppDatabase$assignments_releaseProvider;

    private Provider<Api> provideApi$assignments_releaseProvider;

    private Provider<InternetConnectionService> getInternetConnectionServiceProvider;

    private Provider<RequestHandler<GetAssignmentRequest, Assignment>> provideAssignmentRequestHandler$assignments_releaseProvider;

    /**
     * Not cached: every get() asks the module for a DAO again, but always from the one cached
     * AssignmentsDatabase.
     */
    private Provider<AssignmentsDao> provideAssignmentsDao$assignments_releaseProvider;

    private Provider<Mapper<QuestionLinkEntity, Link>> provideLinkFromQuestionLinkEntityMapper$assignments_releaseProvider;

    /**
     * Entity-to-domain mapper for questions; it is built from the question-link mapper, so that
     * provider must exist first.
     */
    private Provider<Mapper<QuestionWithLinks, Question>> provideQuestionFromEntityMapper$assignments_releaseProvider;

    private Provider<Mapper<AssignmentDescriptionLinkEntity, Link>> provideLinkFromEntityMapper$assignments_releaseProvider;

    private Provider<Mapper<AssignmentWithQuestions, Assignment>> provideAssignmentFromEntityMapper$assignments_releaseProvider;

    private Provider<DoubleMapper<Link, Integer, QuestionLinkEntity>> provideLinkToQuestionLinkEntityMapper$assignments_releaseProvider;

    /**
     * Domain-to-entity mapper for questions; DoubleMapper pairs each Question with an Integer to
     * produce a QuestionWithLinks.
     */
    private Provider<DoubleMapper<Question, Integer, QuestionWithLinks>> provideQuestionToEntityMapper$assignments_releaseProvider;

    private Provider<DoubleMapper<Link, Integer, AssignmentDescriptionLinkEntity>> provideLinkToEntityMapper$assignments_releaseProvider;

    private Provider<Mapper<Assignment, AssignmentWithQuestions>> provideAssignmentToEntityMapper$assignments_releaseProvider;

    /**
     * Assignment cache that stores and restores domain assignments through the DAO and both mapper
     * directions.
     */
    private Provider<Cache<GetAssignmentRequest, Assignment>> provideAssignmentCache$assignments_releaseProvider;

    private Provider<RequestHandler<TakeAssignmentRequest, TakeAssignmentResponse.Data>> provideTakeAssignmentRequestHandler$assignments_releaseProvider;

    private Provider<Preferences> providePreferences$assignments_releaseProvider;

    /**
     * Not cached: each get() builds a new Database, so every cached consumer that receives one
     * holds its own instance.
     */
    private Provider<Database> provideDatabase$assignments_releaseProvider;

    private Provider<Logger> getLoggerProvider;

    private Provider<AssignmentTaker> provideAssignmentTaker$assignments_releaseProvider;

    private Provider<TimeTracker> provideTimeTracker$assignments_releaseProvider;

    private Provider<IntroViewModelFactory> provideIntroViewModelFactory$assignments_releaseProvider;

    private Provider<AudioPlayer> getAudioPlayerProvider;

    private Provider<RequestHandler<GetUploadMediaDataRequest, GetUploadMediaDataResponse.Data>> provideGetUploadMediaDataRequestHandler$assignments_releaseProvider;

    private Provider<TestingViewModelFactory> provideTestingViewModelFactory$assignments_releaseProvider;

    private Provider<TestingDetailViewModelFactory> provideTestingDetailViewModelFactory$assignments_releaseProvider;

    private Provider<ResultsViewModelFactory> provideResultsViewModelFactory$assignments_releaseProvider;

    private Provider<GradingViewModelFactory> provideGradingViewModelFactory$assignments_releaseProvider;

    private Provider<DetailResultsViewModelFactory> provideDetailResultsViewModelFactory$assignments_releaseProvider;

    private Provider<RequestHandler<GradeAssignmentRequest, AssignmentResult>> provideGradeAssignmentRequestHandler$assignments_releaseProvider;

    private Provider<RequestHandler<CompleteAssignmentRequest, CompleteAssignmentResponse.Data>> provideCompleteAssignmentRequestHandler$assignments_releaseProvider;

    private Provider<HttpManager> getHttpManagerProvider;

    private Provider<SubmitViewModelFactory> provideSubmitViewModelFactory$assignments_releaseProvider;

    private Provider<RetakeViewModelFactory> provideRetakeViewModelFactory$assignments_releaseProvider;

    private Provider<DeleteAndRetakeViewModelFactory> provideDeleteAndRetakeViewModelFactory$assignments_releaseProvider;

    /**
     * Despite its name, this provider yields the StarterFactory built by MainModule, cached once
     * per component.
     */
    private Provider<StarterFactory> provideAppDatabase$assignments_releaseProvider2;

    /**
     * Assigned in initialize() just before the Api provider that consumes it.
     */
    private Provider<Retrofit> getRetrofitProvider;

    /**
     * Stores the three objects that later accessor methods need, then wires providers; only the
     * stored fields are usable before initialize() returns.
     */
    private AssignmentsComponentImpl(MainModule mainModuleParam,
        DomainModule domainModuleParam, DataModule dataModuleParam,
        MappersModule mappersModuleParam, PresentationModule presentationModuleParam,
        CoreComponent coreComponentParam, AudioPlayerComponent audioPlayerComponentParam) {
      // Must be set before any accessor runs, because assignmentsDao() and getDatabase() read it
      // on every call.
      this.dataModule = dataModuleParam;
      this.audioPlayerComponent = audioPlayerComponentParam;
      this.coreComponent = coreComponentParam;
      // Every provider field is null until this call completes, and the constructor is the only
      // caller, so a component object is never seen with unwired providers.
      initialize(mainModuleParam, domainModuleParam, dataModuleParam, mappersModuleParam, presentationModuleParam, coreComponentParam, audioPlayerComponentParam);
    }

    /**
     * Builds a DAO directly from the module using the cached AssignmentsDatabase; getDatabase()
     * calls this, so each Database it returns gets a fresh DAO call but shares the same underlying
     * database.
     */
    private AssignmentsDao assignmentsDao() {
      return DataModule_ProvideAssignmentsDao$assignments_releaseFactory.provideAssignmentsDao$assignments_release(dataModule, provideAppDatabase$assignments_releaseProvider.get());
    }

    /**
     * Wires providers in dependency order. Each factory's create() receives provider field
     * references at the moment it is called, so a field must be assigned before any line that
     * passes it on; moving a line above its inputs would hand a null provider to a factory.
     */
    private void initialize(final MainModule mainModuleParam,
        final DomainModule domainModuleParam,
        final DataModule dataModuleParam, final MappersModule mappersModuleParam,
        final PresentationModule presentationModuleParam, final CoreComponent coreComponentParam,
        final AudioPlayerComponent audioPlayerComponentParam) {
      // Core-backed providers come first because nearly every later factory takes account,
      // language, context or preferences.
      this.getSharedPreferencesProvider = new GetSharedPreferencesProvider(coreComponentParam);
      this.getAccountProvider = new GetAccountProvider(coreComponentParam);
      this.getAppContextProvider = new GetAppContextProvider(coreComponentParam);
      this.getLanguageProvider = new GetLanguageProvider(coreComponentParam);
      // DoubleCheck runs the underlying factory on the first get() and returns that same database
      // on every later call, including calls from other threads.
      this.provideAppDatabase$assignments_releaseProvider = DoubleCheck.provider(DataModule_ProvideAppDatabase$assignments_releaseFactory.create(dataModuleParam, getAppContextProvider));
      this.getRetrofitProvider = new GetRetrofitProvider(coreComponentParam);
      this.provideApi$assignments_releaseProvider = DoubleCheck.provider(DataModule_ProvideApi$assignments_releaseFactory.create(dataModuleParam, getRetrofitProvider));
      this.getInternetConnectionServiceProvider = new GetInternetConnectionServiceProvider(coreComponentParam);
      // Request handler for fetching an assignment: combines the Api, the connectivity service and
      // the account provider, and is shared as one cached instance.
      this.provideAssignmentRequestHandler$assignments_releaseProvider = DoubleCheck.provider(DataModule_ProvideAssignmentRequestHandler$assignments_releaseFactory.create(dataModuleParam, provideApi$assignments_releaseProvider, getInternetConnectionServiceProvider, getAccountProvider));
      this.provideAssignmentsDao$assignments_releaseProvider = DataModule_ProvideAssignmentsDao$assignments_releaseFactory.create(dataModuleParam, provideAppDatabase$assignments_releaseProvider);
      // The entity-to-domain mapper chain is built bottom-up: link mappers first, then the
      // question mapper that uses the question-link mapper, then the assignment mapper that uses
      // both.
      this.provideLinkFromQuestionLinkEntityMapper$assignments_releaseProvider = DoubleCheck.provider(MappersModule_ProvideLinkFromQuestionLinkEntityMapper$assignments_releaseFactory.create(mappersModuleParam));
      this.provideQuestionFromEntityMapper$assignments_releaseProvider = DoubleCheck.provider(MappersModule_ProvideQuestionFromEntityMapper$assignments_releaseFactory.create(mappersModuleParam, provideLinkFromQuestionLinkEntityMapper$assignments_releaseProvider));
      this.provideLinkFromEntityMapper$assignments_releaseProvider = DoubleCheck.provider(MappersModule_ProvideLinkFromEntityMapper$assignments_releaseFactory.create(mappersModuleParam));
      this.provideAssignmentFromEntityMapper$assignments_releaseProvider = DoubleCheck.provider(MappersModule_ProvideAssignmentFromEntityMapper$assignments_releaseFactory.create(mappersModuleParam, provideQuestionFromEntityMapper$assignments_releaseProvider, provideLinkFromEntityMapper$assignments_releaseProvider));
      this.provideLinkToQuestionLinkEntityMapper$assignments_releaseProvider = DoubleCheck.provider(MappersModule_ProvideLinkToQuestionLinkEntityMapper$assignments_releaseFactory.create(mappersModuleParam, getAccountProvider, getLanguageProvider));
      this.provideQuestionToEntityMapper$assignments_releaseProvider = DoubleCheck.provider(MappersModule_ProvideQuestionToEntityMapper$assignments_releaseFactory.create(mappersModuleParam, getAccountProvider, getLanguageProvider, provideLinkToQuestionLinkEntityMapper$assignments_releaseProvider));
      this.provideLinkToEntityMapper$assignments_releaseProvider = DoubleCheck.provider(MappersModule_ProvideLinkToEntityMapper$assignments_releaseFactory.create(mappersModuleParam, getAccountProvider, getLanguageProvider));
      this.provideAssignmentToEntityMapper$assignments_releaseProvider = DoubleCheck.provider(MappersModule_ProvideAssignmentToEntityMapper$assignments_releaseFactory.create(mappersModuleParam, getAccountProvider, getLanguageProvider, provideQuestionToEntityMapper$assignments_releaseProvider, provideLinkToEntityMapper$assignments_releaseProvider));
      this.provideAssignmentCache$assignments_releaseProvider = DoubleCheck.provider(DataModule_ProvideAssignmentCache$assignments_releaseFactory.create(dataModuleParam, provideAssignmentsDao$assignments_releaseProvider, getAccountProvider, getLanguageProvider, provideAssignmentFromEntityMapper$assignments_releaseProvider, provideAssignmentToEntityMapper$assignments_releaseProvider));
      // Take-assignment handler uses the same Api, connectivity and account inputs as the fetch
      // handler but is a separate cached instance.
      this.provideTakeAssignmentRequestHandler$assignments_releaseProvider = DoubleCheck.provider(DataModule_ProvideTakeAssignmentRequestHandler$assignments_releaseFactory.create(dataModuleParam, provideApi$assignments_releaseProvider, getInternetConnectionServiceProvider, getAccountProvider));
      // Feature preferences keyed by context, account and language; both the Database provider and
      // several view-model factories draw on this single cached object.
      this.providePreferences$assignments_releaseProvider = DoubleCheck.provider(DataModule_ProvidePreferences$assignments_releaseFactory.create(dataModuleParam, getAppContextProvider, getAccountProvider, getLanguageProvider));
      // Unwrapped, so AssignmentTaker, TimeTracker and each view-model factory below each receive
      // their own Database built from the same DAO source, mappers and preferences.
      this.provideDatabase$assignments_releaseProvider = DataModule_ProvideDatabase$assignments_releaseFactory.create(dataModuleParam, provideAssignmentsDao$assignments_releaseProvider, provideAssignmentFromEntityMapper$assignments_releaseProvider, provideQuestionToEntityMapper$assignments_releaseProvider, providePreferences$assignments_releaseProvider, getAccountProvider, getLanguageProvider);
      this.getLoggerProvider = new GetLoggerProvider(coreComponentParam);
      this.provideAssignmentTaker$assignments_releaseProvider = DoubleCheck.provider(DomainModule_ProvideAssignmentTaker$assignments_releaseFactory.create(domainModuleParam, provideTakeAssignmentRequestHandler$assignments_releaseProvider, provideDatabase$assignments_releaseProvider, getLoggerProvider));
      this.provideTimeTracker$assignments_releaseProvider = DoubleCheck.provider(DomainModule_ProvideTimeTracker$assignments_releaseFactory.create(domainModuleParam, getSharedPreferencesProvider, getAccountProvider, getLanguageProvider, provideDatabase$assignments_releaseProvider));
      // The intro screen factory collects the fetch handler, cache, taker, database and time
      // tracker built above; all five must be assigned before this line.
      this.provideIntroViewModelFactory$assignments_releaseProvider = DoubleCheck.provider(PresentationModule_ProvideIntroViewModelFactory$assignments_releaseFactory.create(presentationModuleParam, provideAssignmentRequestHandler$assignments_releaseProvider, provideAssignmentCache$assignments_releaseProvider, provideAssignmentTaker$assignments_releaseProvider, provideDatabase$assignments_releaseProvider, provideTimeTracker$assignments_releaseProvider));
      // Comes from the audio player component rather than the core component, and must precede the
      // testing and detail-results factories that take it.
      this.getAudioPlayerProvider = new GetAudioPlayerProvider(audioPlayerComponentParam);
      // Upload-media handler shared by the testing, detail-results and submit factories.
      this.provideGetUploadMediaDataRequestHandler$assignments_releaseProvider = DoubleCheck.provider(DataModule_ProvideGetUploadMediaDataRequestHandler$assignments_releaseFactory.create(dataModuleParam, provideApi$assignments_releaseProvider, getInternetConnectionServiceProvider, getAccountProvider));
      this.provideTestingViewModelFactory$assignments_releaseProvider = DoubleCheck.provider(PresentationModule_ProvideTestingViewModelFactory$assignments_releaseFactory.create(presentationModuleParam, getAudioPlayerProvider, provideDatabase$assignments_releaseProvider, getLoggerProvider, providePreferences$assignments_releaseProvider, provideGetUploadMediaDataRequestHandler$assignments_releaseProvider));
      this.provideTestingDetailViewModelFactory$assignments_releaseProvider = DoubleCheck.provider(PresentationModule_ProvideTestingDetailViewModelFactory$assignments_releaseFactory.create(presentationModuleParam, provideDatabase$assignments_releaseProvider));
      this.provideResultsViewModelFactory$assignments_releaseProvider = DoubleCheck.provider(PresentationModule_ProvideResultsViewModelFactory$assignments_releaseFactory.create(presentationModuleParam, provideDatabase$assignments_releaseProvider));
      this.provideGradingViewModelFactory$assignments_releaseProvider = DoubleCheck.provider(PresentationModule_ProvideGradingViewModelFactory$assignments_releaseFactory.create(presentationModuleParam, provideDatabase$assignments_releaseProvider));
      this.provideDetailResultsViewModelFactory$assignments_releaseProvider = DoubleCheck.provider(PresentationModule_ProvideDetailResultsViewModelFactory$assignments_releaseFactory.create(presentationModuleParam, getAudioPlayerProvider, provideDatabase$assignments_releaseProvider, getLoggerProvider, providePreferences$assignments_releaseProvider, provideGetUploadMediaDataRequestHandler$assignments_releaseProvider));
      // Grade and complete handlers follow the same Api, connectivity and account pattern as the
      // other request handlers and feed only the submit factory.
      this.provideGradeAssignmentRequestHandler$assignments_releaseProvider = DoubleCheck.provider(DataModule_ProvideGradeAssignmentRequestHandler$assignments_releaseFactory.create(dataModuleParam, provideApi$assignments_releaseProvider, getInternetConnectionServiceProvider, getAccountProvider));
      this.provideCompleteAssignmentRequestHandler$assignments_releaseProvider = DoubleCheck.provider(DataModule_ProvideCompleteAssignmentRequestHandler$assignments_releaseFactory.create(dataModuleParam, provideApi$assignments_releaseProvider, getInternetConnectionServiceProvider, getAccountProvider));
      // HttpManager from the core component is needed only by the submit factory on the next line.
      this.getHttpManagerProvider = new GetHttpManagerProvider(coreComponentParam);
      // Submit takes the most inputs of any factory here: grading, completion and upload handlers,
      // database, logger, time tracker and HttpManager, so it has to come after all of them.
      this.provideSubmitViewModelFactory$assignments_releaseProvider = DoubleCheck.provider(PresentationModule_ProvideSubmitViewModelFactory$assignments_releaseFactory.create(presentationModuleParam, provideGradeAssignmentRequestHandler$assignments_releaseProvider, provideCompleteAssignmentRequestHandler$assignments_releaseProvider, provideDatabase$assignments_releaseProvider, getLoggerProvider, provideTimeTracker$assignments_releaseProvider, getHttpManagerProvider, provideGetUploadMediaDataRequestHandler$assignments_releaseProvider));
      // Retake and delete-and-retake factories take identical inputs, including the shared cached
      // time tracker.
      this.provideRetakeViewModelFactory$assignments_releaseProvider = DoubleCheck.provider(PresentationModule_ProvideRetakeViewModelFactory$assignments_releaseFactory.create(presentationModuleParam, provideTakeAssignmentRequestHandler$assignments_releaseProvider, getLoggerProvider, provideDatabase$assignments_releaseProvider, provideTimeTracker$assignments_releaseProvider));
      this.provideDeleteAndRetakeViewModelFactory$assignments_releaseProvider = DoubleCheck.provider(PresentationModule_ProvideDeleteAndRetakeViewModelFactory$assignments_releaseFactory.create(presentationModuleParam, provideTakeAssignmentRequestHandler$assignments_releaseProvider, getLoggerProvider, provideDatabase$assignments_releaseProvider, provideTimeTracker$assignments_releaseProvider));
      // The StarterFactory is wired last and reuses the fetch handler, cache and taker that the
      // intro factory also receives, so both see the same instances.
      this.provideAppDatabase$assignments_releaseProvider2 = DoubleCheck.provider(MainModule_ProvideAppDatabase$assignments_releaseFactory.create(mainModuleParam, provideAssignmentRequestHandler$assignments_releaseProvider, provideAssignmentCache$assignments_releaseProvider, provideAssignmentTaker$assignments_releaseProvider, provideDatabase$assignments_releaseProvider, getLoggerProvider));
    }

    /**
     * Pass-through accessors like this one read the core component on every call; checkNotNull
     * turns a null result into a NullPointerException carrying the quoted message.
     */
    @Override
    public Context getAppContext() {
      return Preconditions.checkNotNull(coreComponent.getAppContext(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Resources getResources() {
      return Preconditions.checkNotNull(coreComponent.getResources(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Logger getLogger() {
      return Preconditions.checkNotNull(coreComponent.getLogger(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public LoggerInterceptor getLoggerInterceptor() {
      return Preconditions.checkNotNull(coreComponent.getLoggerInterceptor(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public com.telnezo.jp.core.data.Preferences getPreferences() {
      return Preconditions.checkNotNull(coreComponent.getPreferences(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public FileDownloader getFileDownloader() {
      return Preconditions.checkNotNull(coreComponent.getFileDownloader(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Gson getGson() {
      return Preconditions.checkNotNull(coreComponent.getGson(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public BuildSettings getBuildSettings() {
      return Preconditions.checkNotNull(coreComponent.getBuildSettings(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public InternetConnectionService getInternetConnectionService() {
      return Preconditions.checkNotNull(coreComponent.getInternetConnectionService(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public FontsManager getFontsManager() {
      return Preconditions.checkNotNull(coreComponent.getFontsManager(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public TimeUtil getTimeUtil() {
      return Preconditions.checkNotNull(coreComponent.getTimeUtil(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public LanguageManager getLanguageManager() {
      return Preconditions.checkNotNull(coreComponent.getLanguageManager(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Routed to the audio player component, not the core component, even though the type lives in
     * a core package.
     */
    @Override
    public com.telnezo.jp.core.data.cache.disk.HttpDiskCacheProxy getHttpDiskCacheProxy() {
      return Preconditions.checkNotNull(audioPlayerComponent.getHttpDiskCacheProxy(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * The media cache likewise comes from the audio player component and is returned as the parent
     * holds it, with no wrapping here.
     */
    @Override
    public SimpleCache getMediaCache() {
      return Preconditions.checkNotNull(audioPlayerComponent.getMediaCache(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Temporary video storage is served by the core component, unlike the other media objects near
     * it.
     */
    @Override
    public TempMediaStorage getTempVideoStorage() {
      return Preconditions.checkNotNull(coreComponent.getTempVideoStorage(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public SharedPreferences getSharedPreferences() {
      return Preconditions.checkNotNull(coreComponent.getSharedPreferences(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * The assets player, the proxy cache server and the audio player below all come from the audio
     * player component.
     */
    @Override
    public AssetsAudioPlayer getAssetsAudioPlayer() {
      return Preconditions.checkNotNull(audioPlayerComponent.getAssetsAudioPlayer(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public HttpProxyCacheServer getHttpProxyCacheServer() {
      return Preconditions.checkNotNull(audioPlayerComponent.getHttpProxyCacheServer(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Calls the parent directly; the GetAudioPlayerProvider passed to view-model factories makes
     * the same call each time it is asked.
     */
    @Override
    public AudioPlayer getAudioPlayer() {
      return Preconditions.checkNotNull(audioPlayerComponent.getAudioPlayer(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public BottomMenuController getBottomMenuController() {
      return Preconditions.checkNotNull(coreComponent.getBottomMenuController(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Language getLanguage() {
      // Language is read from the core component on every call, so callers see whatever the core
      // component currently returns.
      return Preconditions.checkNotNull(coreComponent.getLanguage(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public SubscriptionInterceptor getSubscriptionInterceptor() {
      return Preconditions.checkNotNull(coreComponent.getSubscriptionInterceptor(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public GoogleSubscriptionInterceptor getGoogleSubscriptionInterceptor() {
      return Preconditions.checkNotNull(coreComponent.getGoogleSubscriptionInterceptor(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public HttpManager getHttpManager() {
      return Preconditions.checkNotNull(coreComponent.getHttpManager(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public SSLSocketFactory getSSLSocketFactory() {
      return Preconditions.checkNotNull(coreComponent.getSSLSocketFactory(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public X509TrustManager getX509TrustManager() {
      return Preconditions.checkNotNull(coreComponent.getX509TrustManager(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public RequestToLog getRequestToLog() {
      return Preconditions.checkNotNull(coreComponent.getRequestToLog(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public OkHttpClient getOkHttpClient() {
      return Preconditions.checkNotNull(coreComponent.getOkHttpClient(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Retrofit getRetrofit() {
      return Preconditions.checkNotNull(coreComponent.getRetrofit(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Like Language, the account is not cached in this component, and the same call backs
     * GetAccountProvider.
     */
    @Override
    public Account getAccount() {
      return Preconditions.checkNotNull(coreComponent.getAccount(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public AccountManager getAccountManager() {
      return Preconditions.checkNotNull(coreComponent.getAccountManager(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Permissions getPermissions() {
      return Preconditions.checkNotNull(coreComponent.getPermissions(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Subscription getSubscription() {
      return Preconditions.checkNotNull(coreComponent.getSubscription(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Builds a new Database on every call: a DAO from assignmentsDao(), the cached mappers and
     * preferences, and the account and language the core component returns at that moment. Two
     * calls therefore return two different objects, and neither is the instance the view-model
     * factories hold.
     */
    @Override
    public Database getDatabase() {
      return DataModule_ProvideDatabase$assignments_releaseFactory.provideDatabase$assignments_release(dataModule, assignmentsDao(), provideAssignmentFromEntityMapper$assignments_releaseProvider.get(), provideQuestionToEntityMapper$assignments_releaseProvider.get(), providePreferences$assignments_releaseProvider.get(), Preconditions.checkNotNull(coreComponent.getAccount(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getLanguage(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Fully qualified to keep the OkHttp cache apart from the imported request-handler Cache type.
     */
    @Override
    public okhttp3.Cache getCache() {
      return Preconditions.checkNotNull(coreComponent.getCache(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Primitive return values cannot be null, so these two forward without a null check.
     */
    @Override
    public int getTimeCaching() {
      return coreComponent.getTimeCaching();
    }

    @Override
    public long getCacheAmount() {
      return coreComponent.getCacheAmount();
    }

    /**
     * Returns the one StarterFactory cached by DoubleCheck; the first call builds it together with
     * any of its cached inputs that are not yet created.
     */
    @Override
    public StarterFactory getStarterFactory() {
      return provideAppDatabase$assignments_releaseProvider2.get();
    }

    /**
     * The same TimeTracker object that the intro, submit, retake and delete-and-retake factories
     * received, so state kept by one is visible to the others.
     */
    @Override
    public TimeTracker getTimeTracker() {
      return provideTimeTracker$assignments_releaseProvider.get();
    }

    /**
     * The method name is used as the interface declares it; the returned factory is cached, so
     * repeated calls give one object.
     */
    @Override
    public IntroViewModelFactory getIntoViewModelFactory() {
      return provideIntroViewModelFactory$assignments_releaseProvider.get();
    }

    /**
     * Each view-model factory accessor below returns its cached instance; the first call
     * constructs it and any cached inputs it needs.
     */
    @Override
    public TestingViewModelFactory getTestingViewModelFactory() {
      return provideTestingViewModelFactory$assignments_releaseProvider.get();
    }

    @Override
    public TestingDetailViewModelFactory getTestingDetailViewModelFactory() {
      return provideTestingDetailViewModelFactory$assignments_releaseProvider.get();
    }

    @Override
    public ResultsViewModelFactory getResultsViewModelFactory() {
      return provideResultsViewModelFactory$assignments_releaseProvider.get();
    }

    @Override
    public GradingViewModelFactory getGradingViewModelFactory() {
      return provideGradingViewModelFactory$assignments_releaseProvider.get();
    }

    @Override
    public DetailResultsViewModelFactory getDetailResultsViewModelFactory() {
      return provideDetailResultsViewModelFactory$assignments_releaseProvider.get();
    }

    /**
     * The first call here may also create the grade, complete and upload handlers, because the
     * submit factory depends on them.
     */
    @Override
    public SubmitViewModelFactory getSubmitViewModelFactory() {
      return provideSubmitViewModelFactory$assignments_releaseProvider.get();
    }

    @Override
    public RetakeViewModelFactory getRetakeViewModelFactory() {
      return provideRetakeViewModelFactory$assignments_releaseProvider.get();
    }

    /**
     * Shares the take-assignment handler and time tracker with the retake factory but is a
     * separate factory object.
     */
    @Override
    public DeleteAndRetakeViewModelFactory getDeleteAndRetakeViewModelFactory() {
      return provideDeleteAndRetakeViewModelFactory$assignments_releaseProvider.get();
    }

    /**
     * Adapts a core component getter to the Provider interface so factories can take it; get()
     * calls the parent every time, and the classes below follow the same pattern for other core
     * values.
     */
    public static final class GetSharedPreferencesProvider implements Provider<SharedPreferences> {
      private final CoreComponent coreComponent;

      public GetSharedPreferencesProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public SharedPreferences get() {
        return Preconditions.checkNotNull(coreComponent.getSharedPreferences(), "Cannot return null from a non-@Nullable component method");
      }
    }

    /**
     * Used by the request handlers, mappers, cache, preferences and time tracker wiring; each
     * get() asks the core component again.
     */
    public static final class GetAccountProvider implements Provider<Account> {
      private final CoreComponent coreComponent;

      public GetAccountProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public Account get() {
        return Preconditions.checkNotNull(coreComponent.getAccount(), "Cannot return null from a non-@Nullable component method");
      }
    }

    /**
     * Feeds both the AssignmentsDatabase factory and the Preferences factory.
     */
    public static final class GetAppContextProvider implements Provider<Context> {
      private final CoreComponent coreComponent;

      public GetAppContextProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNull(coreComponent.getAppContext(), "Cannot return null from a non-@Nullable component method");
      }
    }

    /**
     * Language adapter used wherever an Account is also required, alongside GetAccountProvider.
     */
    public static final class GetLanguageProvider implements Provider<Language> {
      private final CoreComponent coreComponent;

      public GetLanguageProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public Language get() {
        return Preconditions.checkNotNull(coreComponent.getLanguage(), "Cannot return null from a non-@Nullable component method");
      }
    }

    /**
     * The Api factory takes this provider, so the Retrofit instance comes from the core component.
     */
    public static final class GetRetrofitProvider implements Provider<Retrofit> {
      private final CoreComponent coreComponent;

      public GetRetrofitProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public Retrofit get() {
        return Preconditions.checkNotNull(coreComponent.getRetrofit(), "Cannot return null from a non-@Nullable component method");
      }
    }

    /**
     * Shared by every request-handler factory in initialize().
     */
    public static final class GetInternetConnectionServiceProvider implements Provider<InternetConnectionService> {
      private final CoreComponent coreComponent;

      public GetInternetConnectionServiceProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public InternetConnectionService get() {
        return Preconditions.checkNotNull(coreComponent.getInternetConnectionService(), "Cannot return null from a non-@Nullable component method");
      }
    }

    /**
     * Logger adapter consumed by the taker, several view-model factories and the StarterFactory.
     */
    public static final class GetLoggerProvider implements Provider<Logger> {
      private final CoreComponent coreComponent;

      public GetLoggerProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public Logger get() {
        return Preconditions.checkNotNull(coreComponent.getLogger(), "Cannot return null from a non-@Nullable component method");
      }
    }

    /**
     * The one adapter here backed by the audio player component rather than the core component.
     */
    public static final class GetAudioPlayerProvider implements Provider<AudioPlayer> {
      private final AudioPlayerComponent audioPlayerComponent;

      public GetAudioPlayerProvider(AudioPlayerComponent audioPlayerComponent) {
        this.audioPlayerComponent = audioPlayerComponent;
      }

      @Override
      public AudioPlayer get() {
        return Preconditions.checkNotNull(audioPlayerComponent.getAudioPlayer(), "Cannot return null from a non-@Nullable component method");
      }
    }

    /**
     * Consumed only by the submit factory; get() returns whatever HttpManager the core component
     * holds and fails with NullPointerException if that is null.
     */
    public static final class GetHttpManagerProvider implements Provider<HttpManager> {
      private final CoreComponent coreComponent;

      public GetHttpManagerProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public HttpManager get() {
        return Preconditions.checkNotNull(coreComponent.getHttpManager(), "Cannot return null from a non-@Nullable component method");
      }
    }
  }
}
