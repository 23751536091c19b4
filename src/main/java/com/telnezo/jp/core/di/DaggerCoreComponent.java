/*
 * Builds the app's core object graph. A Builder collects module instances, and build() fills in
 * defaults and creates CoreComponentImpl, whose initialize() wires one provider per binding. Every
 * provider except the fonts one is wrapped in DoubleCheck, so nothing is created until an accessor
 * or a dependent provider calls get(); the first get() builds the object, and later calls return
 * that same instance. Dependencies flow from the CoreModule Context through shared preferences,
 * language, account and subscription, into the interceptors, cache and TLS pieces of the OkHttp
 * client, and then on to Retrofit, HttpManager and the file downloader.
 */
package com.telnezo.jp.core.di;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import com.google.gson.Gson;
import com.telnezo.jp.common_views.BottomMenuController;
import com.telnezo.jp.common_views.di.CommonViewsComponent;
import com.telnezo.jp.common_views.fonts.FontsManager;
import com.telnezo.jp.core.data.Preferences;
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
import com.telnezo.jp.utils.BuildSettings;
import com.telnezo.jp.utils.Logger;
import com.telnezo.jp.utils.time.TimeUtil;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.io.File;
import java.util.Objects;

import javax.inject.Provider;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Not instantiable itself; the only way in is builder(), and the component it yields owns all the
 * singletons.
 */
@DaggerGenerated
public final class DaggerCoreComponent {
  private DaggerCoreComponent() {
  }

  /**
   * Each call returns a new Builder, so module choices made on one builder never affect another.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Every setter rejects null at once through Objects.requireNonNull and returns this for
   * chaining; calling a setter twice keeps the last module passed.
   */
  public static final class Builder {
    private CacheModule cacheModule;

    private CommonViewsComponent commonViewsComponent;

    private CoreModule coreModule;

    private CoreNetworkModule coreNetworkModule;

    private PreferencesModule preferencesModule;

    private UtilsModule utilsModule;

    private Builder() {
    }

    /**
     * The four optional modules are created with their no-arg constructors only when no setter
     * supplied them. A second build() on the same Builder reuses those module instances but yields
     * a separate component with its own cached objects.
     */
    public CoreComponent build() {
      if (coreNetworkModule == null) {
        this.coreNetworkModule = new CoreNetworkModule();
      }
      if (preferencesModule == null) {
        this.preferencesModule = new PreferencesModule();
      }
      // CoreModule has no default because it is the source of the Context; if coreModule(...) was
      // never called, this throws IllegalStateException before anything is built.
      Preconditions.checkBuilderRequirement(coreModule, CoreModule.class);
      if (cacheModule == null) {
        this.cacheModule = new CacheModule();
      }
      if (utilsModule == null) {
        this.utilsModule = new UtilsModule();
      }
      // CommonViewsComponent is likewise required and throws IllegalStateException if missing,
      // since fonts and the bottom menu come only from it.
      Preconditions.checkBuilderRequirement(commonViewsComponent, CommonViewsComponent.class);
      return new CoreComponentImpl(coreNetworkModule, preferencesModule, coreModule, cacheModule, utilsModule, commonViewsComponent);
    }

    public Builder cacheModule(CacheModule cacheModule) {
      this.cacheModule = Objects.requireNonNull(cacheModule);
      return this;
    }

    public Builder commonViewsComponent(CommonViewsComponent commonViewsComponent) {
      this.commonViewsComponent = Objects.requireNonNull(commonViewsComponent);
      return this;
    }

    public Builder coreModule(CoreModule coreModule) {
      this.coreModule = Objects.requireNonNull(coreModule);
      return this;
    }

    public Builder coreNetworkModule(CoreNetworkModule coreNetworkModule) {
      this.coreNetworkModule = Objects.requireNonNull(coreNetworkModule);
      return this;
    }

    public Builder preferencesModule(PreferencesModule preferencesModule) {
      this.preferencesModule = Objects.requireNonNull(preferencesModule);
      return this;
    }

    public Builder utilsModule(UtilsModule utilsModule) {
      this.utilsModule = Objects.requireNonNull(utilsModule);
      return this;
    }
  }

  /**
   * Provider fields are assigned once in initialize() and afterwards only read by the accessor
   * methods below.
   */
  public static final class CoreComponentImpl implements CoreComponent {
    private final CommonViewsComponent commonViewsComponent;

    private final CoreComponentImpl coreComponentImpl = this;

    /**
     * Unlike the other fields, this provider is not wrapped in DoubleCheck, so each get() asks
     * commonViewsComponent again.
     */
    private Provider<FontsManager> getFontsManagerProvider;

    private Provider<AccountManager> provideAccountManagerProvider;

    private Provider<Account> provideAccountProvider;

    private Provider<BuildSettings> provideBuildSettingsProvider;

    /**
     * The boxed Long is unboxed by getCacheAmount(); the same provider also feeds the Cache size.
     */
    private Provider<Long> provideCacheAmountProvider;

    private Provider<File> provideCacheFileProvider;

    private Provider<Cache> provideCacheProvider;

    private Provider<Context> provideContextProvider;

    private Provider<FileDownloader> provideDownloaderProvider;

    private Provider<OkHttpClient> provideFileDownloadingOkHttpClientProvider;

    private Provider<GoogleSubscriptionInterceptor> provideGoogleSubscriptionInterceptorProvider;

    private Provider<Gson> provideGsonProvider;

    private Provider<HttpManager> provideHttpManagerProvider;

    private Provider<InternetConnectionService> provideInternetConnectionServiceProvider;

    private Provider<LanguageManager> provideLanguagesManagerProvider;

    private Provider<Language> provideLanguagesProvider;

    private Provider<LoggerInterceptor> provideLoggerInterceptorProvider;

    private Provider<Logger> provideLoggerProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<Permissions> providePermissionsProvider;

    private Provider<Preferences> providePreferencesProvider;

    private Provider<RequestToLog> provideRequestToLogProvider;

    private Provider<Resources> provideResourcesProvider;

    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<SSLSocketFactory> provideSSLSocketFactoryProvider;

    private Provider<SharedPreferences> provideSharedPreferencesProvider;

    private Provider<SubscriptionInterceptor> provideSubscriptionInterceptorProvider;

    private Provider<Subscription> provideSubscriptionProvider;

    private Provider<TempMediaStorage> provideTempVideoStorageProvider;

    /**
     * The boxed Integer is unboxed by getTimeCaching().
     */
    private Provider<Integer> provideTimeCachingProvider;

    private Provider<TimeUtil> provideTimeUtilProvider;

    private Provider<X509TrustManager> provideX509TrustManagerProvider;

    /**
     * The field copy of commonViewsComponent serves the direct accessors, while initialize()
     * passes the parameter on to GetFontsManagerProvider.
     */
    private CoreComponentImpl(CoreNetworkModule coreNetworkModuleParam,
        PreferencesModule preferencesModuleParam, CoreModule coreModuleParam,
        CacheModule cacheModuleParam, UtilsModule utilsModuleParam,
        CommonViewsComponent commonViewsComponentParam) {
      this.commonViewsComponent = commonViewsComponentParam;

      initialize(coreNetworkModuleParam, preferencesModuleParam, coreModuleParam, cacheModuleParam, utilsModuleParam, commonViewsComponentParam);

    }

    /**
     * Order matters here. Each create() receives provider fields assigned on earlier lines, so a
     * line moved above its dependencies would pass a still-null field into that factory.
     * DoubleCheck makes a binding a single instance shared by every consumer: for example, the one
     * Account object reaches Subscription, RequestToLog, LoggerInterceptor and AccountManager.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final CoreNetworkModule coreNetworkModuleParam,
        final PreferencesModule preferencesModuleParam, final CoreModule coreModuleParam,
        final CacheModule cacheModuleParam, final UtilsModule utilsModuleParam,
        final CommonViewsComponent commonViewsComponentParam) {
      // Context is the root binding. Resources, BuildSettings, SharedPreferences, LanguageManager,
      // the cache file, InternetConnectionService and temp media storage all take this provider.
      this.provideContextProvider = DoubleCheck.provider(CoreModule_ProvideContextFactory.create(coreModuleParam));

      this.provideResourcesProvider = DoubleCheck.provider(CoreModule_ProvideResourcesFactory.create(coreModuleParam, provideContextProvider));
      this.provideBuildSettingsProvider = DoubleCheck.provider(CoreModule_ProvideBuildSettingsFactory.create(coreModuleParam, provideContextProvider));
      this.provideSharedPreferencesProvider = DoubleCheck.provider(PreferencesModule_ProvideSharedPreferencesFactory.create(preferencesModuleParam, provideContextProvider));

      this.getFontsManagerProvider = new GetFontsManagerProvider(commonViewsComponentParam);
      // LanguageManager is the first binding that needs CommonViewsComponent. Because this
      // provider is cached, FontsManager is fetched only once, when the manager is first built.
      this.provideLanguagesManagerProvider = DoubleCheck.provider(CoreModule_ProvideLanguagesManagerFactory.create(coreModuleParam, provideContextProvider, provideSharedPreferencesProvider, getFontsManagerProvider));

      // Language comes from the cached LanguageManager and is then cached itself. The same
      // Language object therefore reaches Preferences, Retrofit and getLanguage() for the life of
      // the component.
      this.provideLanguagesProvider = DoubleCheck.provider(CoreModule_ProvideLanguagesFactory.create(coreModuleParam, provideLanguagesManagerProvider));
      this.provideLoggerProvider = DoubleCheck.provider(CoreModule_ProvideLoggerFactory.create(coreModuleParam));

      // Preferences combines SharedPreferences, Language and Logger. It starts the chain
      // Preferences → Account → Subscription → Permissions that follows.
      this.providePreferencesProvider = DoubleCheck.provider(PreferencesModule_ProvidePreferencesFactory.create(preferencesModuleParam, provideSharedPreferencesProvider, provideLanguagesProvider, provideLoggerProvider));

      this.provideAccountProvider = DoubleCheck.provider(CoreModule_ProvideAccountFactory.create(coreModuleParam, providePreferencesProvider));

      this.provideSubscriptionProvider = DoubleCheck.provider(CoreModule_ProvideSubscriptionFactory.create(coreModuleParam, provideAccountProvider));

      this.providePermissionsProvider = DoubleCheck.provider(CoreModule_ProvidePermissionsFactory.create(coreModuleParam, provideSubscriptionProvider));
      this.provideGsonProvider = DoubleCheck.provider(CoreModule_ProvideGsonFactory.create(coreModuleParam));

      this.provideTimeUtilProvider = DoubleCheck.provider(UtilsModule_ProvideTimeUtilFactory.create(utilsModuleParam));
      this.provideRequestToLogProvider = DoubleCheck.provider(CoreNetworkModule_ProvideRequestToLogFactory.create(coreNetworkModuleParam, provideAccountProvider));

      this.provideLoggerInterceptorProvider = DoubleCheck.provider(CoreNetworkModule_ProvideLoggerInterceptorFactory.create(coreNetworkModuleParam, provideAccountProvider, provideLoggerProvider));

      // AccountManager is given the same cached Account and Preferences instances as the rest of
      // the graph. Both subscription interceptors below depend on it.
      this.provideAccountManagerProvider = DoubleCheck.provider(CoreModule_ProvideAccountManagerFactory.create(coreModuleParam, provideAccountProvider, providePreferencesProvider));

      this.provideSubscriptionInterceptorProvider = DoubleCheck.provider(CoreNetworkModule_ProvideSubscriptionInterceptorFactory.create(coreNetworkModuleParam, provideAccountManagerProvider, provideLoggerProvider));

      this.provideGoogleSubscriptionInterceptorProvider = DoubleCheck.provider(CoreNetworkModule_ProvideGoogleSubscriptionInterceptorFactory.create(coreNetworkModuleParam, provideAccountManagerProvider, provideLoggerProvider));

      // The Cache is built from a directory that needs Context and a size from
      // provideCacheAmountProvider; the next two lines must come before provideCacheProvider.
      this.provideCacheFileProvider = DoubleCheck.provider(CacheModule_ProvideCacheFileFactory.create(cacheModuleParam, provideContextProvider));

      this.provideCacheAmountProvider = DoubleCheck.provider(CacheModule_ProvideCacheAmountFactory.create(cacheModuleParam));

      this.provideCacheProvider = DoubleCheck.provider(CacheModule_ProvideCacheFactory.create(cacheModuleParam, provideCacheFileProvider, provideCacheAmountProvider));

      // One trust manager instance is shared by the SSL socket factory, the main OkHttp client,
      // HttpManager and the downloading client.
      this.provideX509TrustManagerProvider = DoubleCheck.provider(CoreNetworkModule_ProvideX509TrustManagerFactory.create(coreNetworkModuleParam));

      this.provideSSLSocketFactoryProvider = DoubleCheck.provider(CoreNetworkModule_ProvideSSLSocketFactoryFactory.create(coreNetworkModuleParam, provideX509TrustManagerProvider));

      // The main client brings together the cache, all three interceptors and the TLS pair.
      // Retrofit and HttpManager both receive this one cached client.
      this.provideOkHttpClientProvider = DoubleCheck.provider(CoreNetworkModule_ProvideOkHttpClientFactory.create(coreNetworkModuleParam, provideCacheProvider, provideSubscriptionInterceptorProvider, provideGoogleSubscriptionInterceptorProvider, provideLoggerInterceptorProvider, provideX509TrustManagerProvider, provideSSLSocketFactoryProvider));

      this.provideRetrofitProvider = DoubleCheck.provider(CoreNetworkModule_ProvideRetrofitFactory.create(coreNetworkModuleParam, provideLanguagesProvider, provideOkHttpClientProvider));

      this.provideInternetConnectionServiceProvider = DoubleCheck.provider(CoreNetworkModule_ProvideInternetConnectionServiceFactory.create(coreNetworkModuleParam, provideContextProvider));

      this.provideHttpManagerProvider = DoubleCheck.provider(CoreNetworkModule_ProvideHttpManagerFactory.create(coreNetworkModuleParam, provideOkHttpClientProvider, provideInternetConnectionServiceProvider, provideX509TrustManagerProvider, provideSSLSocketFactoryProvider));

      // A second OkHttpClient receives only the trust manager and socket factory, not the cache or
      // any interceptor provider. FileDownloader is built on it rather than on the main client.
      this.provideFileDownloadingOkHttpClientProvider = DoubleCheck.provider(CoreNetworkModule_ProvideFileDownloadingOkHttpClientFactory.create(coreNetworkModuleParam, provideX509TrustManagerProvider, provideSSLSocketFactoryProvider));

      this.provideDownloaderProvider = DoubleCheck.provider(CoreNetworkModule_ProvideDownloaderFactory.create(coreNetworkModuleParam, provideFileDownloadingOkHttpClientProvider));

      this.provideTempVideoStorageProvider = DoubleCheck.provider(CacheModule_ProvideTempVideoStorageFactory.create(cacheModuleParam, provideContextProvider));

      this.provideTimeCachingProvider = DoubleCheck.provider(CacheModule_ProvideTimeCachingFactory.create(cacheModuleParam));

    }

    /**
     * Like most accessors, this one only calls get() on a cached provider, so repeated calls
     * return the same Account and build it and its chain on first use.
     */
    @Override
    public Account getAccount() {
      return provideAccountProvider.get();
    }

    @Override
    public AccountManager getAccountManager() {
      return provideAccountManagerProvider.get();
    }

    @Override
    public Context getAppContext() {
      return provideContextProvider.get();
    }

    /**
     * Delegates to commonViewsComponent on every call without caching here. A null from that
     * component fails with NullPointerException in checkNotNullFromComponent.
     */
    @Override
    public BottomMenuController getBottomMenuController() {
      BottomMenuController bottomMenuController = commonViewsComponent.getBottomMenuController();
      Preconditions.checkNotNullFromComponent(bottomMenuController);
      return bottomMenuController;
    }

    @Override
    public BuildSettings getBuildSettings() {
      return provideBuildSettingsProvider.get();
    }

    @Override
    public Cache getCache() {
      return provideCacheProvider.get();
    }

    /**
     * Unboxes the cached Long; the value is the same one used to size the Cache.
     */
    @Override
    public long getCacheAmount() {
      return provideCacheAmountProvider.get();
    }

    @Override
    public FileDownloader getFileDownloader() {
      return provideDownloaderProvider.get();
    }

    /**
     * Same lookup as GetFontsManagerProvider, repeated on each call rather than cached.
     */
    @Override
    public FontsManager getFontsManager() {
      FontsManager fontsManager = commonViewsComponent.getFontsManager();
      Preconditions.checkNotNullFromComponent(fontsManager);
      return fontsManager;
    }

    @Override
    public GoogleSubscriptionInterceptor getGoogleSubscriptionInterceptor(
 ) {
      return provideGoogleSubscriptionInterceptorProvider.get();
    }

    @Override
    public Gson getGson() {
      return provideGsonProvider.get();
    }

    @Override
    public HttpManager getHttpManager() {
      return provideHttpManagerProvider.get();
    }

    @Override
    public InternetConnectionService getInternetConnectionService() {
      return provideInternetConnectionServiceProvider.get();
    }

    @Override
    public Language getLanguage() {
      return provideLanguagesProvider.get();
    }

    @Override
    public LanguageManager getLanguageManager() {
      return provideLanguagesManagerProvider.get();
    }

    @Override
    public Logger getLogger() {
      return provideLoggerProvider.get();
    }

    @Override
    public LoggerInterceptor getLoggerInterceptor() {
      return provideLoggerInterceptorProvider.get();
    }

    @Override
    public OkHttpClient getOkHttpClient() {
      return provideOkHttpClientProvider.get();
    }

    @Override
    public Permissions getPermissions() {
      return providePermissionsProvider.get();
    }

    @Override
    public Preferences getPreferences() {
      return providePreferencesProvider.get();
    }

    @Override
    public RequestToLog getRequestToLog() {
      return provideRequestToLogProvider.get();
    }

    @Override
    public Resources getResources() {
      return provideResourcesProvider.get();
    }

    @Override
    public Retrofit getRetrofit() {
      return provideRetrofitProvider.get();
    }

    @Override
    public SSLSocketFactory getSSLSocketFactory() {
      return provideSSLSocketFactoryProvider.get();
    }

    @Override
    public SharedPreferences getSharedPreferences() {
      return provideSharedPreferencesProvider.get();
    }

    @Override
    public Subscription getSubscription() {
      return provideSubscriptionProvider.get();
    }

    @Override
    public SubscriptionInterceptor getSubscriptionInterceptor() {
      return provideSubscriptionInterceptorProvider.get();
    }

    @Override
    public TempMediaStorage getTempVideoStorage() {
      return provideTempVideoStorageProvider.get();
    }

    /**
     * Unboxes the cached Integer from the CacheModule binding.
     */
    @Override
    public int getTimeCaching() {
      return provideTimeCachingProvider.get();
    }

    @Override
    public TimeUtil getTimeUtil() {
      return provideTimeUtilProvider.get();
    }

    @Override
    public X509TrustManager getX509TrustManager() {
      return provideX509TrustManagerProvider.get();
    }

    /**
     * Adapts the component method getFontsManager() into a Provider, so it can be passed to the
     * LanguageManager factory like any other dependency. Each get() reads the component again and
     * throws NullPointerException on null.
     */
    public static final class GetFontsManagerProvider implements Provider<FontsManager> {
      private final CommonViewsComponent commonViewsComponent;

      public GetFontsManagerProvider(CommonViewsComponent commonViewsComponentParam) {
        this.commonViewsComponent = commonViewsComponentParam;
      }

      @Override
      public FontsManager get() {
        FontsManager fontsManager = commonViewsComponent.getFontsManager();
        Preconditions.checkNotNullFromComponent(fontsManager);
        return fontsManager;
      }
    }
  }
}
