/*
 * Assembles the MyTeacher object graph on top of two parent components, one for notifications and
 * one for audio playback, and exposes it through MyTeacherComponent. A caller obtains a Builder,
 * must supply both parents, may supply a MyTeacherModule, and calls build, which constructs
 * MyTeacherComponentImpl; its constructor runs initialize once to wire every provider field.
 * MyTeacher objects come from module factories wrapped in DoubleCheck, so each is created on first
 * request and then shared by later getters and injections on the same component. Every other value
 * is fetched from a parent on each call and null-checked before it is returned or injected.
 */
package com.telnezo.jp.di.myTeacher;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import com.danikula.videocache.HttpProxyCacheServer;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.telnezo.jp.common_views.BottomMenuController;
import com.telnezo.jp.common_views.fonts.FontsManager;
import com.telnezo.jp.core.data.Preferences;
import com.telnezo.jp.core.data.cache.disk.DiskCache;
import com.telnezo.jp.core.data.cache.disk.HttpDiskCacheProxy;
import com.telnezo.jp.core.data.networking.HttpManager;
import com.telnezo.jp.core.data.networking.InternetConnectionService;
import com.telnezo.jp.core.data.networking.downloading.FileDownloader;
import com.telnezo.jp.core.data.networking.interceptors.GoogleSubscriptionInterceptor;
import com.telnezo.jp.core.data.networking.interceptors.SubscriptionInterceptor;
import com.telnezo.jp.core.data.networking.logs.LoggerInterceptor;
import com.telnezo.jp.core.data.networking.logs.RequestToLog;
import com.telnezo.jp.core.data.storage.temp.TempMediaStorage;
import com.telnezo.jp.core.domain.account.Account;
import com.telnezo.jp.core.domain.account.AccountManager;
import com.telnezo.jp.core.domain.account.Permissions;
import com.telnezo.jp.core.domain.account.Subscription;
import com.telnezo.jp.core.domain.models.Language;
import com.telnezo.jp.core.domain.models.LanguageManager;
import com.telnezo.jp.di.firebaseNotificationsService.FirebaseNotificationsComponent;
import com.telnezo.jp.di.logic.MyTeacherModule;
import com.telnezo.jp.di.logic.MyTeacherModule_ProvideImageCompressorFactory;
import com.telnezo.jp.di.logic.MyTeacherModule_ProvideMTUnreadObserverFactory;
import com.telnezo.jp.di.logic.MyTeacherModule_ProvideMyTeacherAPIFactory;
import com.telnezo.jp.di.logic.MyTeacherModule_ProvideMyTeacherAWSDatabaseImplFactory;
import com.telnezo.jp.di.logic.MyTeacherModule_ProvideMyTeacherBaseUrlFactory;
import com.telnezo.jp.di.logic.MyTeacherModule_ProvideMyTeacherCountOfNotificationsFactory;
import com.telnezo.jp.di.logic.MyTeacherModule_ProvideMyTeacherFileSenderFactory;
import com.telnezo.jp.di.logic.MyTeacherModule_ProvideMyTeacherHttpClientFactory;
import com.telnezo.jp.di.logic.MyTeacherModule_ProvideMyTeacherImageUrlFactory;
import com.telnezo.jp.di.logic.MyTeacherModule_ProvideMyTeacherInterceptorFactory;
import com.telnezo.jp.di.logic.MyTeacherModule_ProvideMyTeacherRetrofitFactory;
import com.telnezo.jp.di.logic.MyTeacherModule_ProvideMyTeacherServiceFactory;
import com.telnezo.jp.di.logic.MyTeacherModule_ProvideMyTeacherVideoUrlFactory;
import com.telnezo.jp.di.logic.MyTeacherModule_ProvideMyTeacherVoiceUrlFactory;
import com.telnezo.jp.di.logic.MyTeacherModule_ProvideNetworkVideoHelperFactory;
import com.telnezo.jp.di.logic.MyTeacherModule_ProvideVoiceDurationCacheFactory;
import com.telnezo.jp.domain.data.VideoHelper;
import com.telnezo.jp.domain.services.myTeacher.MyTeacherService;
import com.telnezo.jp.presentation.screens.myTeacher.chat.MyTeacherChatFragment;
import com.telnezo.jp.presentation.screens.myTeacher.chat.MyTeacherChatFragment_MembersInjector;
import com.telnezo.jp.services.myTeacher.MTNewEventsObserver;
import com.telnezo.jp.services.myTeacher.MTUnreadFetcher;
import com.telnezo.jp.services.myTeacher.MTUnreadObserver;
import com.telnezo.jp.services.myTeacher.data.MTApiKey;
import com.telnezo.jp.services.myTeacher.data.MyTeacherAPI;
import com.telnezo.jp.services.myTeacher.uploading.MyTeacherFileSender;
import com.telnezo.jp.services.myTeacher.utils.ImageCompressor;
import com.telnezo.jp.services.notifications.AppFirebaseMessagingService;
import com.telnezo.jp.services.notifications.AppFirebaseMessagingService_MembersInjector;
import com.telnezo.jp.services.notifications.FirebaseNotificationHandler;
import com.telnezo.jp.services.notifications.FirebaseNotificationsSubscriber;
import com.telnezo.jp.services.notifications.assignments.AssignmentNotificationValidator;
import com.telnezo.jp.services.notifications.assignments.AssignmentNotificationViewer;
import com.telnezo.jp.services.notifications.campaign.CampaignNotificationValidator;
import com.telnezo.jp.services.notifications.campaign.CampaignNotificationViewer;
import com.telnezo.jp.services.notifications.myTeacher.MyTeacherFirebaseNotificationViewer;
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

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Holds only the static builder entry point; the private constructor below prevents instances, and
 * the working graph lives in the nested MyTeacherComponentImpl.
 */
@DaggerGenerated
public final class DaggerMyTeacherComponent {
  private DaggerMyTeacherComponent() {
  }

  /**
   * Each call returns a fresh Builder with nothing set, so two components never share builder
   * state.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the three inputs for one component. Setters may be called in any order; only build
   * checks what is missing.
   */
  public static final class Builder {
    /**
     * Stays null unless the setter is called; build then substitutes a new MyTeacherModule made
     * with its no-argument constructor.
     */
    private MyTeacherModule myTeacherModule;

    /**
     * Both parent components are required; unlike the module, build has no default for either.
     */
    private FirebaseNotificationsComponent firebaseNotificationsComponent;

    private AudioPlayerComponent audioPlayerComponent;

    private Builder() {
    }

    public Builder myTeacherModule(MyTeacherModule myTeacherModule) {
      // Dereferences the argument so a null module throws NullPointerException here. Without this,
      // a stored null would be quietly replaced by the default module in build.
      myTeacherModule.getClass();
      this.myTeacherModule = myTeacherModule;
      return this;
    }

    public Builder firebaseNotificationsComponent(
        FirebaseNotificationsComponent firebaseNotificationsComponent) {
      // Same eager null check; a null parent fails at this setter rather than later in build.
      // Calling the setter twice keeps only the last value.
      firebaseNotificationsComponent.getClass();
      this.firebaseNotificationsComponent = firebaseNotificationsComponent;
      return this;
    }

    public Builder audioPlayerComponent(AudioPlayerComponent audioPlayerComponent) {
      // Null check as in the other setters; the audio parent is stored as given.
      audioPlayerComponent.getClass();
      this.audioPlayerComponent = audioPlayerComponent;
      return this;
    }

    /**
     * The only place the builder's requirements are enforced; the setters merely reject null
     * arguments.
     */
    public MyTeacherComponent build() {
      // Default module: a caller who never sets one still gets a complete graph.
      if(myTeacherModule == null) {
        this.myTeacherModule = new MyTeacherModule();
      }
      // Throws IllegalStateException naming the missing class. For example,
      // builder().audioPlayerComponent(a).build() fails here because the notifications parent was
      // never set, and the audio check on the next line is never reached.
      Preconditions.checkBuilderRequirement(firebaseNotificationsComponent, FirebaseNotificationsComponent.class);
      Preconditions.checkBuilderRequirement(audioPlayerComponent, AudioPlayerComponent.class);
      // Every build creates a new component with its own DoubleCheck caches. Calling build twice
      // with the same parents gives two components whose getMyTeacherService calls return two
      // different services, while two calls on one component return the same service.
      return new MyTeacherComponentImpl(myTeacherModule, firebaseNotificationsComponent, audioPlayerComponent);
    }
  }

  /**
   * Keeps references to both parents plus one provider per dependency that a module factory needs.
   * Provider fields are written only inside initialize and are read afterwards by the getters and
   * inject methods.
   */
  public static final class MyTeacherComponentImpl implements MyTeacherComponent {
    /**
     * No module factory in initialize takes an audio object, so audio values are read straight
     * from this field by the getters and by the chat fragment injection.
     */
    private final AudioPlayerComponent audioPlayerComponent;

    /**
     * Source for most getters and for every Get...Provider instance created in initialize; each of
     * those asks it again on every call.
     */
    private final FirebaseNotificationsComponent firebaseNotificationsComponent;

    private final MyTeacherComponentImpl myTeacherComponentImpl = this;

    /**
     * Fields named get... hold plain parent adapters that are not cached; fields named provide...
     * wrap a module factory in DoubleCheck and are cached per component.
     */
    private Provider<Cache> getCacheProvider;

    private Provider<BuildSettings> getBuildSettingsProvider;

    private Provider<LoggerInterceptor> getLoggerInterceptorProvider;

    private Provider<X509TrustManager> getX509TrustManagerProvider;

    private Provider<SSLSocketFactory> getSSLSocketFactoryProvider;

    /**
     * Shared by the file sender, the service and the new-events observer, all reading the same
     * parent account accessor.
     */
    private Provider<Account> getAccountProvider;

    private Provider<Logger> getLoggerProvider;

    private Provider<MTApiKey> getMTApiKeyProvider;

    private Provider<Gson> getGsonProvider;

    private Provider<FileDownloader> getFileDownloaderProvider;

    private Provider<Resources> getResourcesProvider;

    private Provider<TempMediaStorage> getTempVideoStorageProvider;

    private Provider<HttpManager> getHttpManagerProvider;

    private Provider<Language> getLanguageProvider;

    private Provider<Context> getAppContextProvider;

    /**
     * Built from the app context provider; it feeds only the MyTeacher Retrofit.
     */
    private Provider<String> provideMyTeacherBaseUrlProvider;

    /**
     * DiskCache of Long values built from the app context; the chat fragment and
     * getVoiceDurationCache receive the same cached instance.
     */
    private Provider<DiskCache<Long>> provideVoiceDurationCacheProvider;

    /**
     * Reached only through the Retrofit provider; no getter returns it directly.
     */
    private Provider<OkHttpClient> provideMyTeacherHttpClientProvider;

    /**
     * Passed to three factories, the file sender, the service and the new-events observer, and
     * also returned by getMyTeacherAPI, so all four see one API object.
     */
    private Provider<MyTeacherAPI> provideMyTeacherAPIProvider;

    private Provider<FirebaseNotificationsSubscriber> getFirebaseNotificationsSubscriberProvider;

    private Provider<Permissions> getPermissionsProvider;

    /**
     * Holds the MTUnreadFetcher built from the service and permissions; the unread observer
     * consumes it.
     */
    private Provider<MTUnreadFetcher> provideMyTeacherCountOfNotificationsProvider;

    /**
     * Assigned last in initialize, since it depends on both the fetcher and the new-events
     * observer.
     */
    private Provider<MTUnreadObserver> provideMTUnreadObserverProvider;

    /**
     * Private, so only Builder.build creates instances, and only after both parents have been
     * checked.
     */
    private MyTeacherComponentImpl(MyTeacherModule myTeacherModuleParam,
        FirebaseNotificationsComponent firebaseNotificationsComponentParam,
        AudioPlayerComponent audioPlayerComponentParam) {
      // Both parents are stored before initialize runs, although initialize reads its parameters
      // rather than these fields.
      this.firebaseNotificationsComponent = firebaseNotificationsComponentParam;
      this.audioPlayerComponent = audioPlayerComponentParam;
      // All wiring happens here, once. The parent fields are final, so pointing this component at
      // different parents means building a new component.
      initialize(myTeacherModuleParam, firebaseNotificationsComponentParam, audioPlayerComponentParam);

    }

    /**
     * Declared after the constructor, but these fields have no initializers, so they stay null
     * until initialize assigns them; their position in the class has no effect.
     */
    private Provider<ImageCompressor> provideImageCompressorProvider;

    /**
     * The voice, video and image URL providers are all built from the app context and go only to
     * the file sender.
     */
    private Provider<String> provideMyTeacherVoiceUrlProvider;

    private Provider<String> provideMyTeacherVideoUrlProvider;

    private Provider<String> provideMyTeacherImageUrlProvider;

    /**
     * Built from build settings alone; it becomes one of the five inputs of the MyTeacher HTTP
     * client.
     */
    private Provider<Interceptor> provideMyTeacherInterceptorProvider;

    private Provider<Retrofit> provideMyTeacherRetrofitProvider;

    /**
     * The same VideoHelper instance is passed to the file sender, injected into the chat fragment
     * and returned by getVideoHelper.
     */
    private Provider<VideoHelper> provideNetworkVideoHelperProvider;

    /**
     * Has the longest input list of any factory here, thirteen providers against six for the
     * service, and its only consumer is the service.
     */
    private Provider<MyTeacherFileSender> provideMyTeacherFileSenderProvider;

    /**
     * Read by the new-events observer, the unread fetcher, the chat fragment and
     * getMyTeacherService, which all share the first instance built.
     */
    private Provider<MyTeacherService> provideMyTeacherServiceProvider;

    /**
     * Holds the MTNewEventsObserver; getMTNewEventsObserver returns it and injectAwsDatabase puts
     * it into the chat fragment.
     */
    private Provider<MTNewEventsObserver> provideMyTeacherAWSDatabaseImplProvider;

    /**
     * Builds the MyTeacher object graph. Each factory's create receives the provider fields as
     * they stand at that moment, so every provider must be assigned before the line that passes it
     * on. Moving a create above one of its inputs would hand it a null provider. For example, the
     * service needs the API and the file sender, and both the new-events observer and the unread
     * fetcher need the service.
     */
    private void initialize(final MyTeacherModule myTeacherModuleParam,
        final FirebaseNotificationsComponent firebaseNotificationsComponentParam,
        final AudioPlayerComponent audioPlayerComponentParam) {
      // Assigned first because five module factories take it: the voice duration cache, the base
      // URL, and the voice, video and image URLs.
      this.getAppContextProvider = new GetAppContextProvider(firebaseNotificationsComponentParam);
      // DoubleCheck calls the wrapped factory only on the first get and keeps that result, so
      // every later get returns the same cache. If two threads make the first call together, its
      // locking keeps a single instance.
      this.provideVoiceDurationCacheProvider = DoubleCheck.provider(MyTeacherModule_ProvideVoiceDurationCacheFactory.create(myTeacherModuleParam, getAppContextProvider));
      // Assigned early, but first consumed by the file sender further down; it only has to come
      // before that use.
      this.getLanguageProvider = new GetLanguageProvider(firebaseNotificationsComponentParam);
      // Computed once per component, on first use, and reused by the Retrofit afterwards.
      this.provideMyTeacherBaseUrlProvider = DoubleCheck.provider(MyTeacherModule_ProvideMyTeacherBaseUrlFactory.create(myTeacherModuleParam, getAppContextProvider));
      this.getCacheProvider = new GetCacheProvider(firebaseNotificationsComponentParam);
      // Must be assigned before the interceptor on the next line, which is its only consumer here.
      this.getBuildSettingsProvider = new GetBuildSettingsProvider(firebaseNotificationsComponentParam);
      this.provideMyTeacherInterceptorProvider = DoubleCheck.provider(MyTeacherModule_ProvideMyTeacherInterceptorFactory.create(myTeacherModuleParam, getBuildSettingsProvider));
      // This provider and the next two feed only the HTTP client factory below, so all three must
      // come before it.
      this.getLoggerInterceptorProvider = new GetLoggerInterceptorProvider(firebaseNotificationsComponentParam);
      this.getX509TrustManagerProvider = new GetX509TrustManagerProvider(firebaseNotificationsComponentParam);
      this.getSSLSocketFactoryProvider = new GetSSLSocketFactoryProvider(firebaseNotificationsComponentParam);
      // The MyTeacher HTTP client combines five inputs. Four come from the parent: cache, logger
      // interceptor, trust manager and SSL socket factory. The fifth is the MyTeacher interceptor
      // above. All five providers must be assigned before this line.
      this.provideMyTeacherHttpClientProvider = DoubleCheck.provider(MyTeacherModule_ProvideMyTeacherHttpClientFactory.create(myTeacherModuleParam, getCacheProvider, provideMyTeacherInterceptorProvider, getLoggerInterceptorProvider, getX509TrustManagerProvider, getSSLSocketFactoryProvider));
      // This Retrofit pairs the MyTeacher base URL with the MyTeacher HTTP client above. It is
      // a different object from the one getRetrofit returns, which comes from the parent
      // component.
      this.provideMyTeacherRetrofitProvider = DoubleCheck.provider(MyTeacherModule_ProvideMyTeacherRetrofitFactory.create(myTeacherModuleParam, provideMyTeacherBaseUrlProvider, provideMyTeacherHttpClientProvider));
      // Built on the MyTeacher Retrofit; it must be assigned before the file sender, the service
      // and the new-events observer, which all take it.
      this.provideMyTeacherAPIProvider = DoubleCheck.provider(MyTeacherModule_ProvideMyTeacherAPIFactory.create(myTeacherModuleParam, provideMyTeacherRetrofitProvider));
      // Account goes to three factories further down, and the logger on the next line only to the
      // service.
      this.getAccountProvider = new GetAccountProvider(firebaseNotificationsComponentParam);
      this.getLoggerProvider = new GetLoggerProvider(firebaseNotificationsComponentParam);
      // The voice, video and image URLs each get their own DoubleCheck even though all three are
      // built from the same context provider, so each string is cached separately.
      this.provideMyTeacherVoiceUrlProvider = DoubleCheck.provider(MyTeacherModule_ProvideMyTeacherVoiceUrlFactory.create(myTeacherModuleParam, getAppContextProvider));
      this.provideMyTeacherVideoUrlProvider = DoubleCheck.provider(MyTeacherModule_ProvideMyTeacherVideoUrlFactory.create(myTeacherModuleParam, getAppContextProvider));
      this.provideMyTeacherImageUrlProvider = DoubleCheck.provider(MyTeacherModule_ProvideMyTeacherImageUrlFactory.create(myTeacherModuleParam, getAppContextProvider));
      // API key, Gson, resources and HTTP manager go only to the file sender.
      this.getMTApiKeyProvider = new GetMTApiKeyProvider(firebaseNotificationsComponentParam);
      this.getGsonProvider = new GetGsonProvider(firebaseNotificationsComponentParam);
      this.getResourcesProvider = new GetResourcesProvider(firebaseNotificationsComponentParam);
      this.getHttpManagerProvider = new GetHttpManagerProvider(firebaseNotificationsComponentParam);
      // The only factory here with no provider inputs, so it can sit anywhere before the file
      // sender.
      this.provideImageCompressorProvider = DoubleCheck.provider(MyTeacherModule_ProvideImageCompressorFactory.create(myTeacherModuleParam));
      // Temp storage and the downloader must both be assigned before the video helper that
      // follows; the downloader has no other consumer.
      this.getTempVideoStorageProvider = new GetTempVideoStorageProvider(firebaseNotificationsComponentParam);
      this.getFileDownloaderProvider = new GetFileDownloaderProvider(firebaseNotificationsComponentParam);
      this.provideNetworkVideoHelperProvider = DoubleCheck.provider(MyTeacherModule_ProvideNetworkVideoHelperFactory.create(myTeacherModuleParam, getTempVideoStorageProvider, getFileDownloaderProvider));
      // The file sender takes thirteen providers: the three media URLs, account, language, API
      // key, Gson, resources, HTTP manager, the MyTeacher API, the image compressor, temp video
      // storage and the network video helper. The temp video storage provider is the same object
      // handed to the network video helper above.
      this.provideMyTeacherFileSenderProvider = DoubleCheck.provider(MyTeacherModule_ProvideMyTeacherFileSenderFactory.create(myTeacherModuleParam, provideMyTeacherVoiceUrlProvider, provideMyTeacherVideoUrlProvider, provideMyTeacherImageUrlProvider, getAccountProvider, getLanguageProvider, getMTApiKeyProvider, getGsonProvider, getResourcesProvider, getHttpManagerProvider, provideMyTeacherAPIProvider, provideImageCompressorProvider, getTempVideoStorageProvider, provideNetworkVideoHelperProvider));
      // Goes only to the service factory; the same parent accessor is also called directly by
      // injectAppFirebaseMessagingService and getFirebaseNotificationsSubscriber.
      this.getFirebaseNotificationsSubscriberProvider = new GetFirebaseNotificationsSubscriberProvider(firebaseNotificationsComponentParam);
      // The service depends on language, the API, account, logger, the file sender and the
      // parent's notifications subscriber. Both the new-events observer and the unread fetcher
      // below take it.
      this.provideMyTeacherServiceProvider = DoubleCheck.provider(MyTeacherModule_ProvideMyTeacherServiceFactory.create(myTeacherModuleParam, getLanguageProvider, provideMyTeacherAPIProvider, getAccountProvider, getLoggerProvider, provideMyTeacherFileSenderProvider, getFirebaseNotificationsSubscriberProvider));
      this.getPermissionsProvider = new GetPermissionsProvider(firebaseNotificationsComponentParam);
      // The new-events observer takes the service, the API, the account and permissions. The
      // unread fetcher on the next line reads permissions from the same provider.
      this.provideMyTeacherAWSDatabaseImplProvider = DoubleCheck.provider(MyTeacherModule_ProvideMyTeacherAWSDatabaseImplFactory.create(myTeacherModuleParam, provideMyTeacherServiceProvider, provideMyTeacherAPIProvider, getAccountProvider, getPermissionsProvider));
      // The fetcher receives the same DoubleCheck service provider as the new-events observer, so
      // both work against one cached service.
      this.provideMyTeacherCountOfNotificationsProvider = DoubleCheck.provider(MyTeacherModule_ProvideMyTeacherCountOfNotificationsFactory.create(myTeacherModuleParam, provideMyTeacherServiceProvider, getPermissionsProvider));
      // The unread observer combines the new-events observer and the unread fetcher. Both of
      // those depend on the service, so all three must be assigned before this line.
      this.provideMTUnreadObserverProvider = DoubleCheck.provider(MyTeacherModule_ProvideMTUnreadObserverFactory.create(myTeacherModuleParam, provideMyTeacherAWSDatabaseImplProvider, provideMyTeacherCountOfNotificationsProvider));
    }

    /**
     * Delegates to a helper that fills three members, all taken from the notifications parent and
     * none from this component's own providers.
     */
    @Override
    public void inject(AppFirebaseMessagingService appFirebaseMessagingService) {
      injectAppFirebaseMessagingService(appFirebaseMessagingService);
    }

    /**
     * Delegates to injectMyTeacherChatFragment, which mixes parent values with this component's
     * cached ones.
     */
    @Override
    public void inject(MyTeacherChatFragment myTeacherChatFragment) {
      injectMyTeacherChatFragment(myTeacherChatFragment);
    }

    /**
     * Members are fetched, null-checked and injected one at a time. If the parent returns a null
     * handler, NullPointerException is thrown after the logger was already injected, leaving the
     * service partly filled.
     */
    @CanIgnoreReturnValue
    private AppFirebaseMessagingService injectAppFirebaseMessagingService(
        AppFirebaseMessagingService instance) {
      Logger logger = firebaseNotificationsComponent.getLogger();
      Preconditions.checkNotNullFromComponent(logger);
      AppFirebaseMessagingService_MembersInjector.injectLogger(instance, logger);
      FirebaseNotificationHandler firebaseNotificationHandler = firebaseNotificationsComponent.getFirebaseNotificationHandler();
      Preconditions.checkNotNullFromComponent(firebaseNotificationHandler);
      AppFirebaseMessagingService_MembersInjector.injectNotificationHandler(instance, firebaseNotificationHandler);
      FirebaseNotificationsSubscriber firebaseNotificationsSubscriber = firebaseNotificationsComponent.getFirebaseNotificationsSubscriber();
      Preconditions.checkNotNullFromComponent(firebaseNotificationsSubscriber);
      AppFirebaseMessagingService_MembersInjector.injectFirebaseNotificationsSubscriber(instance, firebaseNotificationsSubscriber);
      return instance;
    }

    @CanIgnoreReturnValue
    private MyTeacherChatFragment injectMyTeacherChatFragment(MyTeacherChatFragment instance) {
      Logger logger = firebaseNotificationsComponent.getLogger();
      Preconditions.checkNotNullFromComponent(logger);
      MyTeacherChatFragment_MembersInjector.injectLogger(instance, logger);
      TimeUtil timeUtil = firebaseNotificationsComponent.getTimeUtil();
      Preconditions.checkNotNullFromComponent(timeUtil);
      MyTeacherChatFragment_MembersInjector.injectTimeUtil(instance, timeUtil);
      // Audio values come from the audio parent, not from the notifications parent.
      AudioPlayer audioPlayer = audioPlayerComponent.getAudioPlayer();
      Preconditions.checkNotNullFromComponent(audioPlayer);
      MyTeacherChatFragment_MembersInjector.injectAudioPlayer(instance, audioPlayer);
      MyTeacherFirebaseNotificationViewer myTeacherFirebaseNotificationViewer = firebaseNotificationsComponent.getMyTeacherFirebaseNotificationViewer();
      Preconditions.checkNotNullFromComponent(myTeacherFirebaseNotificationViewer);
      MyTeacherChatFragment_MembersInjector.injectMyTeacherFirebaseNotificationViewer(instance, myTeacherFirebaseNotificationViewer);
      // The disk cache proxy from the audio parent goes in through injectHttpDiskCategory.
      HttpDiskCacheProxy httpDiskCacheProxy = audioPlayerComponent.getHttpDiskCacheProxy();
      Preconditions.checkNotNullFromComponent(httpDiskCacheProxy);
      MyTeacherChatFragment_MembersInjector.injectHttpDiskCategory(instance, httpDiskCacheProxy);
      // The five local values below carry no null check here, unlike the parent values above; they
      // are the same cached instances the matching getters return.
      MyTeacherChatFragment_MembersInjector.injectVoiceDurationCache(instance, provideVoiceDurationCacheProvider.get());
      // If no earlier getter has asked for the service, this get is the first and DoubleCheck
      // creates it now; later calls anywhere on this component reuse it.
      MyTeacherChatFragment_MembersInjector.injectMyTeacherService(instance, provideMyTeacherServiceProvider.get());
      MyTeacherChatFragment_MembersInjector.injectAwsDatabase(instance, provideMyTeacherAWSDatabaseImplProvider.get());
      // The unread observer was created from the same new-events observer provider that supplied
      // the previous line.
      MyTeacherChatFragment_MembersInjector.injectMtUnreadObserver(instance, provideMTUnreadObserverProvider.get());
      MyTeacherChatFragment_MembersInjector.injectVideoHelper(instance, provideNetworkVideoHelperProvider.get());
      return instance;
    }

    /**
     * Getters from here on take one of two shapes: parent delegation with a null check, or a read
     * of a local DoubleCheck provider with none.
     */
    @Override
    public AccountManager getAccountManager() {
      AccountManager accountManager = firebaseNotificationsComponent.getAccountManager();
      Preconditions.checkNotNullFromComponent(accountManager);
      return accountManager;
    }

    /**
     * Same parent accessor as GetTempVideoStorageProvider, so this getter and the file sender draw
     * from one source.
     */
    @Override
    public TempMediaStorage getTempVideoStorage() {
      TempMediaStorage tempVideoStorage = firebaseNotificationsComponent.getTempVideoStorage();
      Preconditions.checkNotNullFromComponent(tempVideoStorage);
      return tempVideoStorage;
    }

    @Override
    public MTApiKey getMTApiKey() {
      MTApiKey mtApiKey = firebaseNotificationsComponent.getMTApiKey();
      Preconditions.checkNotNullFromComponent(mtApiKey);
      return mtApiKey;
    }

    /**
     * Reachable only through this getter; no provider in initialize takes a RequestToLog.
     */
    @Override
    public RequestToLog getRequestToLog() {
      RequestToLog requestToLog = firebaseNotificationsComponent.getRequestToLog();
      Preconditions.checkNotNullFromComponent(requestToLog);
      return requestToLog;
    }

    @Override
    public FirebaseNotificationsSubscriber getFirebaseNotificationsSubscriber() {
      FirebaseNotificationsSubscriber firebaseNotificationsSubscriber = firebaseNotificationsComponent.getFirebaseNotificationsSubscriber();
      Preconditions.checkNotNullFromComponent(firebaseNotificationsSubscriber);
      return firebaseNotificationsSubscriber;
    }

    /**
     * Audio getters read audioPlayerComponent; every other parent getter reads the notifications
     * parent.
     */
    @Override
    public AudioPlayer getAudioPlayer() {
      AudioPlayer audioPlayer = audioPlayerComponent.getAudioPlayer();
      Preconditions.checkNotNullFromComponent(audioPlayer);
      return audioPlayer;
    }

    /**
     * Returns the same instance on every call; the first call creates it.
     */
    @Override
    public DiskCache<Long> getVoiceDurationCache() {
      return provideVoiceDurationCacheProvider.get();
    }

    @Override
    public SharedPreferences getSharedPreferences() {
      SharedPreferences sharedPreferences = firebaseNotificationsComponent.getSharedPreferences();
      Preconditions.checkNotNullFromComponent(sharedPreferences);
      return sharedPreferences;
    }

    @Override
    public TimeUtil getTimeUtil() {
      TimeUtil timeUtil = firebaseNotificationsComponent.getTimeUtil();
      Preconditions.checkNotNullFromComponent(timeUtil);
      return timeUtil;
    }

    @Override
    public InternetConnectionService getInternetConnectionService() {
      InternetConnectionService internetConnectionService = firebaseNotificationsComponent.getInternetConnectionService();
      Preconditions.checkNotNullFromComponent(internetConnectionService);
      return internetConnectionService;
    }

    @Override
    public AssetsAudioPlayer getAssetsAudioPlayer() {
      AssetsAudioPlayer assetsAudioPlayer = audioPlayerComponent.getAssetsAudioPlayer();
      Preconditions.checkNotNullFromComponent(assetsAudioPlayer);
      return assetsAudioPlayer;
    }

    /**
     * The assignment and campaign validators and viewers are exposed by this component but wired
     * into none of its factories.
     */
    @Override
    public AssignmentNotificationViewer getAssignmentNotificationViewer() {
      AssignmentNotificationViewer assignmentNotificationViewer = firebaseNotificationsComponent.getAssignmentNotificationViewer();
      Preconditions.checkNotNullFromComponent(assignmentNotificationViewer);
      return assignmentNotificationViewer;
    }

    @Override
    public Preferences getPreferences() {
      Preferences preferences = firebaseNotificationsComponent.getPreferences();
      Preconditions.checkNotNullFromComponent(preferences);
      return preferences;
    }

    @Override
    public AssignmentNotificationValidator getAssignmentNotificationValidator(
        ) {
      AssignmentNotificationValidator assignmentNotificationValidator = firebaseNotificationsComponent.getAssignmentNotificationValidator();
      Preconditions.checkNotNullFromComponent(assignmentNotificationValidator);
      return assignmentNotificationValidator;
    }

    /**
     * Returns the parent component's client, not the MyTeacher client built in initialize.
     * MyTeacher requests go through getMyTeacherAPI, which is built on the MyTeacher client.
     */
    @Override
    public OkHttpClient getOkHttpClient() {
      OkHttpClient okHttpClient = firebaseNotificationsComponent.getOkHttpClient();
      Preconditions.checkNotNullFromComponent(okHttpClient);
      return okHttpClient;
    }

    @Override
    public CampaignNotificationValidator getCampaignNotificationValidator(
        ) {
      CampaignNotificationValidator campaignNotificationValidator = firebaseNotificationsComponent.getCampaignNotificationValidator();
      Preconditions.checkNotNullFromComponent(campaignNotificationValidator);
      return campaignNotificationValidator;
    }

    @Override
    public MyTeacherFirebaseNotificationViewer getMyTeacherFirebaseNotificationViewer(
        ) {
      MyTeacherFirebaseNotificationViewer myTeacherFirebaseNotificationViewer = firebaseNotificationsComponent.getMyTeacherFirebaseNotificationViewer();
      Preconditions.checkNotNullFromComponent(myTeacherFirebaseNotificationViewer);
      return myTeacherFirebaseNotificationViewer;
    }

    @Override
    public HttpDiskCacheProxy getHttpDiskCacheProxy() {
      HttpDiskCacheProxy httpDiskCacheProxy = audioPlayerComponent.getHttpDiskCacheProxy();
      Preconditions.checkNotNullFromComponent(httpDiskCacheProxy);
      return httpDiskCacheProxy;
    }

    @Override
    public CampaignNotificationViewer getCampaignNotificationViewer() {
      CampaignNotificationViewer campaignNotificationViewer = firebaseNotificationsComponent.getCampaignNotificationViewer();
      Preconditions.checkNotNullFromComponent(campaignNotificationViewer);
      return campaignNotificationViewer;
    }

    /**
     * HttpProxyCacheServer and SimpleCache both come from the audio parent and are not wired into
     * any factory here.
     */
    @Override
    public HttpProxyCacheServer getHttpProxyCacheServer() {
      HttpProxyCacheServer httpProxyCacheServer = audioPlayerComponent.getHttpProxyCacheServer();
      Preconditions.checkNotNullFromComponent(httpProxyCacheServer);
      return httpProxyCacheServer;
    }

    @Override
    public SimpleCache getMediaCache() {
      SimpleCache mediaCache = audioPlayerComponent.getMediaCache();
      Preconditions.checkNotNullFromComponent(mediaCache);
      return mediaCache;
    }

    @Override
    public Subscription getSubscription() {
      Subscription subscription = firebaseNotificationsComponent.getSubscription();
      Preconditions.checkNotNullFromComponent(subscription);
      return subscription;
    }

    @Override
    public LanguageManager getLanguageManager() {
      LanguageManager languageManager = firebaseNotificationsComponent.getLanguageManager();
      Preconditions.checkNotNullFromComponent(languageManager);
      return languageManager;
    }

    @Override
    public FileDownloader getFileDownloader() {
      FileDownloader fileDownloader = firebaseNotificationsComponent.getFileDownloader();
      Preconditions.checkNotNullFromComponent(fileDownloader);
      return fileDownloader;
    }

    @Override
    public FontsManager getFontsManager() {
      FontsManager fontsManager = firebaseNotificationsComponent.getFontsManager();
      Preconditions.checkNotNullFromComponent(fontsManager);
      return fontsManager;
    }

    @Override
    public SubscriptionInterceptor getSubscriptionInterceptor() {
      SubscriptionInterceptor subscriptionInterceptor = firebaseNotificationsComponent.getSubscriptionInterceptor();
      Preconditions.checkNotNullFromComponent(subscriptionInterceptor);
      return subscriptionInterceptor;
    }

    @Override
    public BottomMenuController getBottomMenuController() {
      BottomMenuController bottomMenuController = firebaseNotificationsComponent.getBottomMenuController();
      Preconditions.checkNotNullFromComponent(bottomMenuController);
      return bottomMenuController;
    }

    @Override
    public GoogleSubscriptionInterceptor getGoogleSubscriptionInterceptor() {
      GoogleSubscriptionInterceptor googleSubscriptionInterceptor = firebaseNotificationsComponent.getGoogleSubscriptionInterceptor();
      Preconditions.checkNotNullFromComponent(googleSubscriptionInterceptor);
      return googleSubscriptionInterceptor;
    }

    /**
     * The same cached helper the file sender received and the chat fragment had injected.
     */
    @Override
    public VideoHelper getVideoHelper() {
      return provideNetworkVideoHelperProvider.get();
    }

    /**
     * A primitive long, so there is nothing to null-check; the parent's value is returned as is.
     */
    @Override
    public long getCacheAmount() {
      return firebaseNotificationsComponent.getCacheAmount();
    }

    @Override
    public MTUnreadObserver getMTUnreadObserver() {
      // Created once per component from the new-events observer and fetcher providers, then shared
      // with the chat fragment.
      return provideMTUnreadObserverProvider.get();
    }

    @Override
    public int getTimeCaching() {
      // An int from the parent, returned without a check, like getCacheAmount.
      return firebaseNotificationsComponent.getTimeCaching();
    }

    /**
     * Same split as getOkHttpClient: this is the parent's Retrofit, not the one built in
     * initialize with the MyTeacher base URL.
     */
    @Override
    public Retrofit getRetrofit() {
      Retrofit retrofit = firebaseNotificationsComponent.getRetrofit();
      Preconditions.checkNotNullFromComponent(retrofit);
      return retrofit;
    }

    @Override
    public Language getLanguage() {
      Language language = firebaseNotificationsComponent.getLanguage();
      Preconditions.checkNotNullFromComponent(language);
      return language;
    }

    @Override
    public MyTeacherService getMyTeacherService() {
      // Shared with the chat fragment and with the factories of both observers; repeated calls
      // return one instance.
      return provideMyTeacherServiceProvider.get();
    }

    @Override
    public MTNewEventsObserver getMTNewEventsObserver() {
      return provideMyTeacherAWSDatabaseImplProvider.get();
    }

    @Override
    public Permissions getPermissions() {
      Permissions permissions = firebaseNotificationsComponent.getPermissions();
      Preconditions.checkNotNullFromComponent(permissions);
      return permissions;
    }

    /**
     * Comes from the provider named for the count of notifications. The unread observer is
     * built on top of it.
     */
    @Override
    public MTUnreadFetcher getMTUnreadFetcher() {
      return provideMyTeacherCountOfNotificationsProvider.get();
    }

    @Override
    public Gson getGson() {
      // The same parent value that GetGsonProvider feeds to the file sender.
      Gson gson = firebaseNotificationsComponent.getGson();
      Preconditions.checkNotNullFromComponent(gson);
      return gson;
    }

    @Override
    public Account getAccount() {
      Account account = firebaseNotificationsComponent.getAccount();
      Preconditions.checkNotNullFromComponent(account);
      return account;
    }

    @Override
    public Resources getResources() {
      Resources resources = firebaseNotificationsComponent.getResources();
      Preconditions.checkNotNullFromComponent(resources);
      return resources;
    }

    @Override
    public HttpManager getHttpManager() {
      HttpManager httpManager = firebaseNotificationsComponent.getHttpManager();
      Preconditions.checkNotNullFromComponent(httpManager);
      return httpManager;
    }

    /**
     * Backed by the MyTeacher Retrofit, so these calls use the MyTeacher base URL and the MyTeacher
     * client rather than the parent's.
     */
    @Override
    public MyTeacherAPI getMyTeacherAPI() {
      return provideMyTeacherAPIProvider.get();
    }

    @Override
    public SSLSocketFactory getSSLSocketFactory() {
      // The parent's socket factory; the MyTeacher HTTP client reads the same accessor through
      // GetSSLSocketFactoryProvider.
      SSLSocketFactory sslSocketFactory = firebaseNotificationsComponent.getSSLSocketFactory();
      Preconditions.checkNotNullFromComponent(sslSocketFactory);
      return sslSocketFactory;
    }

    @Override
    public LoggerInterceptor getLoggerInterceptor() {
      LoggerInterceptor loggerInterceptor = firebaseNotificationsComponent.getLoggerInterceptor();
      Preconditions.checkNotNullFromComponent(loggerInterceptor);
      return loggerInterceptor;
    }

    @Override
    public BuildSettings getBuildSettings() {
      BuildSettings buildSettings = firebaseNotificationsComponent.getBuildSettings();
      Preconditions.checkNotNullFromComponent(buildSettings);
      return buildSettings;
    }

    @Override
    public Logger getLogger() {
      Logger logger = firebaseNotificationsComponent.getLogger();
      Preconditions.checkNotNullFromComponent(logger);
      return logger;
    }

    @Override
    public X509TrustManager getX509TrustManager() {
      // The MyTeacher HTTP client reads the same parent accessor through
      // GetX509TrustManagerProvider.
      X509TrustManager x509TrustManager = firebaseNotificationsComponent.getX509TrustManager();
      Preconditions.checkNotNullFromComponent(x509TrustManager);
      return x509TrustManager;
    }

    @Override
    public Context getAppContext() {
      // Also the source for five module factories, through GetAppContextProvider.
      Context appContext = firebaseNotificationsComponent.getAppContext();
      Preconditions.checkNotNullFromComponent(appContext);
      return appContext;
    }

    @Override
    public Cache getCache() {
      // The parent's OkHttp cache, which the MyTeacher client factory also receives.
      Cache cache = firebaseNotificationsComponent.getCache();
      Preconditions.checkNotNullFromComponent(cache);
      return cache;
    }

    @Override
    public FirebaseNotificationHandler getFirebaseNotificationHandler() {
      FirebaseNotificationHandler firebaseNotificationHandler = firebaseNotificationsComponent.getFirebaseNotificationHandler();
      Preconditions.checkNotNullFromComponent(firebaseNotificationHandler);
      return firebaseNotificationHandler;
    }

    /**
     * Each Get...Provider class adapts one parent accessor to Provider so it can be passed into
     * module factories. None caches: every get asks the parent again and throws
     * NullPointerException if the parent returns null.
     */
    public static final class GetCacheProvider implements Provider<Cache> {
      private final FirebaseNotificationsComponent firebaseNotificationsComponent;

      /**
       * Only stores the parent reference; the constructor makes no call on it.
       */
      public GetCacheProvider(FirebaseNotificationsComponent firebaseNotificationsComponent) {
        this.firebaseNotificationsComponent = firebaseNotificationsComponent;
      }

      @Override
      public Cache get() {
        Cache cache = firebaseNotificationsComponent.getCache();
        Preconditions.checkNotNullFromComponent(cache);
        return cache;
      }
    }

    /**
     * Consumed only by the MyTeacher interceptor factory.
     */
    public static final class GetBuildSettingsProvider implements Provider<BuildSettings> {
      private final FirebaseNotificationsComponent firebaseNotificationsComponent;

      public GetBuildSettingsProvider(FirebaseNotificationsComponent firebaseNotificationsComponent) {
        this.firebaseNotificationsComponent = firebaseNotificationsComponent;
      }

      @Override
      public BuildSettings get() {
        BuildSettings buildSettings = firebaseNotificationsComponent.getBuildSettings();
        Preconditions.checkNotNullFromComponent(buildSettings);
        return buildSettings;
      }
    }

    /**
     * Consumed only by the MyTeacher HTTP client factory, like the two providers that follow.
     */
    public static final class GetLoggerInterceptorProvider implements Provider<LoggerInterceptor> {
      private final FirebaseNotificationsComponent firebaseNotificationsComponent;

      public GetLoggerInterceptorProvider(FirebaseNotificationsComponent firebaseNotificationsComponent) {
        this.firebaseNotificationsComponent = firebaseNotificationsComponent;
      }

      @Override
      public LoggerInterceptor get() {
        LoggerInterceptor loggerInterceptor = firebaseNotificationsComponent.getLoggerInterceptor();
        Preconditions.checkNotNullFromComponent(loggerInterceptor);
        return loggerInterceptor;
      }
    }

    public static final class GetX509TrustManagerProvider implements Provider<X509TrustManager> {
      private final FirebaseNotificationsComponent firebaseNotificationsComponent;

      public GetX509TrustManagerProvider(FirebaseNotificationsComponent firebaseNotificationsComponent) {
        this.firebaseNotificationsComponent = firebaseNotificationsComponent;
      }

      @Override
      public X509TrustManager get() {
        X509TrustManager x509TrustManager = firebaseNotificationsComponent.getX509TrustManager();
        Preconditions.checkNotNullFromComponent(x509TrustManager);
        return x509TrustManager;
      }
    }

    public static final class GetSSLSocketFactoryProvider implements Provider<SSLSocketFactory> {
      private final FirebaseNotificationsComponent firebaseNotificationsComponent;

      public GetSSLSocketFactoryProvider(FirebaseNotificationsComponent firebaseNotificationsComponent) {
        this.firebaseNotificationsComponent = firebaseNotificationsComponent;
      }

      @Override
      public SSLSocketFactory get() {
        SSLSocketFactory sslSocketFactory = firebaseNotificationsComponent.getSSLSocketFactory();
        Preconditions.checkNotNullFromComponent(sslSocketFactory);
        return sslSocketFactory;
      }
    }

    /**
     * Given to three factories: the file sender, the service and the new-events observer.
     */
    public static final class GetAccountProvider implements Provider<Account> {
      private final FirebaseNotificationsComponent firebaseNotificationsComponent;

      public GetAccountProvider(FirebaseNotificationsComponent firebaseNotificationsComponent) {
        this.firebaseNotificationsComponent = firebaseNotificationsComponent;
      }

      @Override
      public Account get() {
        Account account = firebaseNotificationsComponent.getAccount();
        Preconditions.checkNotNullFromComponent(account);
        return account;
      }
    }

    /**
     * Consumed only by the service factory.
     */
    public static final class GetLoggerProvider implements Provider<Logger> {
      private final FirebaseNotificationsComponent firebaseNotificationsComponent;

      public GetLoggerProvider(FirebaseNotificationsComponent firebaseNotificationsComponent) {
        this.firebaseNotificationsComponent = firebaseNotificationsComponent;
      }

      @Override
      public Logger get() {
        Logger logger = firebaseNotificationsComponent.getLogger();
        Preconditions.checkNotNullFromComponent(logger);
        return logger;
      }
    }

    /**
     * Consumed only by the file sender factory, as are the Gson, resources and HTTP manager
     * providers that follow.
     */
    public static final class GetMTApiKeyProvider implements Provider<MTApiKey> {
      private final FirebaseNotificationsComponent firebaseNotificationsComponent;

      public GetMTApiKeyProvider(FirebaseNotificationsComponent firebaseNotificationsComponent) {
        this.firebaseNotificationsComponent = firebaseNotificationsComponent;
      }

      @Override
      public MTApiKey get() {
        MTApiKey mtApiKey = firebaseNotificationsComponent.getMTApiKey();
        Preconditions.checkNotNullFromComponent(mtApiKey);
        return mtApiKey;
      }
    }

    public static final class GetGsonProvider implements Provider<Gson> {
      private final FirebaseNotificationsComponent firebaseNotificationsComponent;

      public GetGsonProvider(FirebaseNotificationsComponent firebaseNotificationsComponent) {
        this.firebaseNotificationsComponent = firebaseNotificationsComponent;
      }

      @Override
      public Gson get() {
        Gson gson = firebaseNotificationsComponent.getGson();
        Preconditions.checkNotNullFromComponent(gson);
        return gson;
      }
    }

    public static final class GetResourcesProvider implements Provider<Resources> {
      private final FirebaseNotificationsComponent firebaseNotificationsComponent;

      public GetResourcesProvider(FirebaseNotificationsComponent firebaseNotificationsComponent) {
        this.firebaseNotificationsComponent = firebaseNotificationsComponent;
      }

      @Override
      public Resources get() {
        Resources resources = firebaseNotificationsComponent.getResources();
        Preconditions.checkNotNullFromComponent(resources);
        return resources;
      }
    }

    public static final class GetHttpManagerProvider implements Provider<HttpManager> {
      private final FirebaseNotificationsComponent firebaseNotificationsComponent;

      public GetHttpManagerProvider(FirebaseNotificationsComponent firebaseNotificationsComponent) {
        this.firebaseNotificationsComponent = firebaseNotificationsComponent;
      }

      @Override
      public HttpManager get() {
        HttpManager httpManager = firebaseNotificationsComponent.getHttpManager();
        Preconditions.checkNotNullFromComponent(httpManager);
        return httpManager;
      }
    }

    /**
     * Given to both the network video helper and the file sender. Each get asks the parent again,
     * so whether the two receive one object is up to the parent.
     */
    public static final class GetTempVideoStorageProvider implements Provider<TempMediaStorage> {
      private final FirebaseNotificationsComponent firebaseNotificationsComponent;

      public GetTempVideoStorageProvider(FirebaseNotificationsComponent firebaseNotificationsComponent) {
        this.firebaseNotificationsComponent = firebaseNotificationsComponent;
      }

      @Override
      public TempMediaStorage get() {
        TempMediaStorage tempVideoStorage = firebaseNotificationsComponent.getTempVideoStorage();
        Preconditions.checkNotNullFromComponent(tempVideoStorage);
        return tempVideoStorage;
      }
    }

    /**
     * Consumed only by the network video helper factory.
     */
    public static final class GetFileDownloaderProvider implements Provider<FileDownloader> {
      private final FirebaseNotificationsComponent firebaseNotificationsComponent;

      public GetFileDownloaderProvider(FirebaseNotificationsComponent firebaseNotificationsComponent) {
        this.firebaseNotificationsComponent = firebaseNotificationsComponent;
      }

      @Override
      public FileDownloader get() {
        FileDownloader fileDownloader = firebaseNotificationsComponent.getFileDownloader();
        Preconditions.checkNotNullFromComponent(fileDownloader);
        return fileDownloader;
      }
    }

    /**
     * Consumed only by the service factory.
     */
    public static final class GetFirebaseNotificationsSubscriberProvider implements Provider<FirebaseNotificationsSubscriber> {
      private final FirebaseNotificationsComponent firebaseNotificationsComponent;

      public GetFirebaseNotificationsSubscriberProvider(
          FirebaseNotificationsComponent firebaseNotificationsComponent) {
        this.firebaseNotificationsComponent = firebaseNotificationsComponent;
      }

      @Override
      public FirebaseNotificationsSubscriber get() {
        FirebaseNotificationsSubscriber firebaseNotificationsSubscriber = firebaseNotificationsComponent.getFirebaseNotificationsSubscriber();
        Preconditions.checkNotNullFromComponent(firebaseNotificationsSubscriber);
        return firebaseNotificationsSubscriber;
      }
    }

    /**
     * Shared by the new-events observer and the unread fetcher.
     */
    public static final class GetPermissionsProvider implements Provider<Permissions> {
      private final FirebaseNotificationsComponent firebaseNotificationsComponent;

      public GetPermissionsProvider(FirebaseNotificationsComponent firebaseNotificationsComponent) {
        this.firebaseNotificationsComponent = firebaseNotificationsComponent;
      }

      @Override
      public Permissions get() {
        Permissions permissions = firebaseNotificationsComponent.getPermissions();
        Preconditions.checkNotNullFromComponent(permissions);
        return permissions;
      }
    }

    /**
     * Given to the file sender and the service.
     */
    public static final class GetLanguageProvider implements Provider<Language> {
      private final FirebaseNotificationsComponent firebaseNotificationsComponent;

      public GetLanguageProvider(FirebaseNotificationsComponent firebaseNotificationsComponent) {
        this.firebaseNotificationsComponent = firebaseNotificationsComponent;
      }

      @Override
      public Language get() {
        Language language = firebaseNotificationsComponent.getLanguage();
        Preconditions.checkNotNullFromComponent(language);
        return language;
      }
    }

    /**
     * Backs the voice duration cache, the base URL and the three media URL factories.
     */
    public static final class GetAppContextProvider implements Provider<Context> {
      private final FirebaseNotificationsComponent firebaseNotificationsComponent;

      public GetAppContextProvider(FirebaseNotificationsComponent firebaseNotificationsComponent) {
        this.firebaseNotificationsComponent = firebaseNotificationsComponent;
      }

      @Override
      public Context get() {
        Context appContext = firebaseNotificationsComponent.getAppContext();
        Preconditions.checkNotNullFromComponent(appContext);
        return appContext;
      }
    }
  }
}
