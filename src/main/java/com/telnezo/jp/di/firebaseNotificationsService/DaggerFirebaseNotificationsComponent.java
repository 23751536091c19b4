/*
 * Wires the objects that the Firebase messaging service needs from two modules plus a required
 * CoreComponent. The Builder fills in default modules and insists on a CoreComponent.
 * FirebaseNotificationsComponentImpl.initialize then chains providers: providers backed by
 * CoreComponent ask it again on every get(), while objects built by a module are wrapped in
 * DoubleCheck so each is created once per component. The notification handler is built from three
 * viewer/validator pairs and the logger, and inject() hands the logger, handler and subscriber to
 * an AppFirebaseMessagingService. The remaining getters forward to CoreComponent and fail with a
 * NullPointerException if it returns null.
 */
package com.telnezo.jp.di.firebaseNotificationsService;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.telnezo.jp.common_views.BottomMenuController;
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
import com.telnezo.jp.core.di.CoreComponent;
import com.telnezo.jp.core.domain.account.Account;
import com.telnezo.jp.core.domain.account.AccountManager;
import com.telnezo.jp.core.domain.account.Permissions;
import com.telnezo.jp.core.domain.account.Subscription;
import com.telnezo.jp.core.domain.models.Language;
import com.telnezo.jp.core.domain.models.LanguageManager;
import com.telnezo.jp.services.myTeacher.data.MTApiKey;
import com.telnezo.jp.services.notifications.AppFirebaseMessagingService;
import com.telnezo.jp.services.notifications.AppFirebaseMessagingService_MembersInjector;
import com.telnezo.jp.services.notifications.FirebaseNotificationHandler;
import com.telnezo.jp.services.notifications.FirebaseNotificationsSubscriber;
import com.telnezo.jp.services.notifications.assignments.AssignmentNotificationValidator;
import com.telnezo.jp.services.notifications.assignments.AssignmentNotificationViewer;
import com.telnezo.jp.services.notifications.campaign.CampaignNotificationValidator;
import com.telnezo.jp.services.notifications.campaign.CampaignNotificationViewer;
import com.telnezo.jp.services.notifications.myTeacher.MyTeacherFirebaseNotificationViewer;
import com.telnezo.jp.services.notifications.myTeacher.MyTeacherNotificationValidator;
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
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class DaggerFirebaseNotificationsComponent {
  // The private constructor leaves builder() as the only way in, so every component is produced
  // through Builder.build().
  private DaggerFirebaseNotificationsComponent() {
  }

  // Returns a new Builder on each call, so separate builds share no module or CoreComponent
  // reference unless the caller passes the same one.
  public static Builder builder() {
    return new Builder();
  }

  // Collects two optional modules and one mandatory CoreComponent before build() creates the
  // component.
  public static final class Builder {
    private FirebaseNotificationsModule firebaseNotificationsModule;

    private MyTeacherNotificationsModule myTeacherNotificationsModule;

    private CoreComponent coreComponent;

    private Builder() {
    }

    /**
     * Passing null throws at once through Preconditions.checkNotNull. Null is not a way to ask for
     * the default module; leaving the setter uncalled is.
     */
    public Builder firebaseNotificationsModule(FirebaseNotificationsModule firebaseNotificationsModule) {
      this.firebaseNotificationsModule = Preconditions.checkNotNull(firebaseNotificationsModule);
      return this;
    }

    public Builder myTeacherNotificationsModule(MyTeacherNotificationsModule myTeacherNotificationsModule) {
      this.myTeacherNotificationsModule = Preconditions.checkNotNull(myTeacherNotificationsModule);
      return this;
    }

    /**
     * This is the only dependency that build() will not default. If it is left unset, build()
     * fails.
     */
    public Builder coreComponent(CoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }

    /**
     * For example, builder().coreComponent(core).build() gets two new default modules and the
     * given core. builder().build() throws instead, because no CoreComponent was set.
     */
    public FirebaseNotificationsComponent build() {
      // Default modules come from their no-argument constructors and are created only when the
      // caller supplied none.
      if (firebaseNotificationsModule == null) {
        this.firebaseNotificationsModule = new FirebaseNotificationsModule();
      }
      if (myTeacherNotificationsModule == null) {
        this.myTeacherNotificationsModule = new MyTeacherNotificationsModule();
      }
      // Throws IllegalStateException when coreComponent was never set. The check runs after the
      // module defaults, so missing modules never cause a failure here.
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      return new FirebaseNotificationsComponentImpl(firebaseNotificationsModule, myTeacherNotificationsModule, coreComponent);
    }
  }

  // Owns one graph: its provider fields are assigned once in initialize, and each
  // DoubleCheck-wrapped provider holds the single cached instance for this component.
  public static final class FirebaseNotificationsComponentImpl implements FirebaseNotificationsComponent {
    private final FirebaseNotificationsComponentImpl firebaseNotificationsComponentImpl = this;

    private Provider<Context> getAppContextProvider;

    /**
     * A DoubleCheck-wrapped provider. The first get() builds the viewer from the module, and every
     * later get() returns that same object.
     */
    private Provider<MyTeacherFirebaseNotificationViewer> provideMyTeacherFirebaseNotificationViewerProvider;

    private Provider<Account> getAccountProvider;

    private Provider<Language> getLanguageProvider;

    private Provider<MyTeacherNotificationValidator> provideMyTeacherFirebaseNotificationValidatorProvider;

    private Provider<CampaignNotificationViewer> provideCampaignNotificationViewerProvider;

    private Provider<CampaignNotificationValidator> provideCampaignNotificationValidatorProvider;

    private Provider<AssignmentNotificationViewer> provideAssignmentNotificationViewerProvider;

    private Provider<AssignmentNotificationValidator> provideAssignmentNotificationValidatorProvider;

    private Provider<Logger> getLoggerProvider;

    private Provider<FirebaseNotificationHandler> provideFirebaseNotificationHandlerProvider;

    private Provider<BuildSettings> getBuildSettingsProvider;

    private Provider<OkHttpClient> getOkHttpClientProvider;

    private Provider<AccountManager> getAccountManagerProvider;

    private Provider<FirebaseNotificationsSubscriber> provideFirebaseNotificationsSubscriberProvider;

    private Provider<MTApiKey> provideMTApiKeyProvider;

    /**
     * Kept so that the forwarding getters and injectAppFirebaseMessagingService can reach
     * CoreComponent after construction.
     */
    private final CoreComponent coreComponent;

    private FirebaseNotificationsComponentImpl(FirebaseNotificationsModule firebaseNotificationsModuleParam,
        MyTeacherNotificationsModule myTeacherNotificationsModuleParam,
        CoreComponent coreComponentParam) {

      // The field is stored before initialize runs. initialize itself only uses its parameter,
      // which is the same CoreComponent.
      this.coreComponent = coreComponentParam;
      initialize(firebaseNotificationsModuleParam, myTeacherNotificationsModuleParam, coreComponentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final FirebaseNotificationsModule firebaseNotificationsModuleParam,
        final MyTeacherNotificationsModule myTeacherNotificationsModuleParam,
        final CoreComponent coreComponentParam) {

      // CoreComponent-backed providers cache nothing: each get() calls CoreComponent again and
      // checks the result for null.
      this.getAppContextProvider = new GetAppContextProvider(coreComponentParam);

      this.provideMyTeacherFirebaseNotificationViewerProvider = DoubleCheck.provider(MyTeacherNotificationsModule_ProvideMyTeacherFirebaseNotificationViewerFactory.create(myTeacherNotificationsModuleParam, getAppContextProvider));

      this.getAccountProvider = new GetAccountProvider(coreComponentParam);

      this.getLanguageProvider = new GetLanguageProvider(coreComponentParam);

      // The validator receives the account and language providers, but the factory resolves them
      // only on the first get(). After that DoubleCheck returns the validator built with those
      // first values.
      this.provideMyTeacherFirebaseNotificationValidatorProvider = DoubleCheck.provider(MyTeacherNotificationsModule_ProvideMyTeacherFirebaseNotificationValidatorFactory.create(myTeacherNotificationsModuleParam, getAccountProvider, getLanguageProvider));

      this.provideCampaignNotificationViewerProvider = DoubleCheck.provider(FirebaseNotificationsModule_ProvideCampaignNotificationViewerFactory.create(firebaseNotificationsModuleParam, getAppContextProvider));

      this.provideCampaignNotificationValidatorProvider = DoubleCheck.provider(FirebaseNotificationsModule_ProvideCampaignNotificationValidatorFactory.create(firebaseNotificationsModuleParam, getAccountProvider, getLanguageProvider));

      this.provideAssignmentNotificationViewerProvider = DoubleCheck.provider(FirebaseNotificationsModule_ProvideAssignmentNotificationViewerFactory.create(firebaseNotificationsModuleParam, getAppContextProvider));

      this.provideAssignmentNotificationValidatorProvider = DoubleCheck.provider(FirebaseNotificationsModule_ProvideAssignmentNotificationValidatorFactory.create(firebaseNotificationsModuleParam, getAccountProvider, getLanguageProvider));

      this.getLoggerProvider = new GetLoggerProvider(coreComponentParam);

      // The handler is the widest node in the graph. Its first get() forces all three viewers and
      // validators to be built if they were not already.
      this.provideFirebaseNotificationHandlerProvider = DoubleCheck.provider(FirebaseNotificationsModule_ProvideFirebaseNotificationHandlerFactory.create(firebaseNotificationsModuleParam, provideMyTeacherFirebaseNotificationViewerProvider, provideMyTeacherFirebaseNotificationValidatorProvider, provideCampaignNotificationViewerProvider, provideCampaignNotificationValidatorProvider, provideAssignmentNotificationViewerProvider, provideAssignmentNotificationValidatorProvider, getLoggerProvider));

      this.getBuildSettingsProvider = new GetBuildSettingsProvider(coreComponentParam);

      this.getOkHttpClientProvider = new GetOkHttpClientProvider(coreComponentParam);

      this.getAccountManagerProvider = new GetAccountManagerProvider(coreComponentParam);

      // The subscriber comes from MyTeacherNotificationsModule, not FirebaseNotificationsModule.
      // Its first get() pulls the build settings, HTTP client, account, account manager, language
      // and logger from CoreComponent.
      this.provideFirebaseNotificationsSubscriberProvider = DoubleCheck.provider(MyTeacherNotificationsModule_ProvideFirebaseNotificationsSubscriberFactory.create(myTeacherNotificationsModuleParam, getBuildSettingsProvider, getOkHttpClientProvider, getAccountProvider, getAccountManagerProvider, getLanguageProvider, getLoggerProvider));

      // Cached like the others. Once built, the same key object is returned even if CoreComponent
      // would later supply a different Account or Language.
      this.provideMTApiKeyProvider = DoubleCheck.provider(MyTeacherNotificationsModule_ProvideMTApiKeyFactory.create(myTeacherNotificationsModuleParam, getAccountProvider, getLanguageProvider));
    }

    /**
     * Delegates to injectAppFirebaseMessagingService and discards the returned instance, because
     * the fields are set on the object that was passed in.
     */
    @Override
    public void inject(AppFirebaseMessagingService appFirebaseMessagingService) {
      injectAppFirebaseMessagingService(appFirebaseMessagingService);
    }

    /**
     * This forwarding getter and every one below it that wraps its call in
     * checkNotNullFromComponent asks CoreComponent on every call. A null result throws
     * NullPointerException instead of being returned.
     */
    @Override
    public Account getAccount() {
      return Preconditions.checkNotNullFromComponent(coreComponent.getAccount());
    }

    @Override
    public AccountManager getAccountManager() {
      return Preconditions.checkNotNullFromComponent(coreComponent.getAccountManager());
    }

    /**
     * Getters backed by a module return the cached instance. The first call to any of them may
     * trigger construction of that object and its dependencies.
     */
    @Override
    public AssignmentNotificationValidator getAssignmentNotificationValidator() {
      return provideAssignmentNotificationValidatorProvider.get();
    }

    @Override
    public AssignmentNotificationViewer getAssignmentNotificationViewer() {
      return provideAssignmentNotificationViewerProvider.get();
    }

    @Override
    public BuildSettings getBuildSettings() {
      return Preconditions.checkNotNullFromComponent(coreComponent.getBuildSettings());
    }

    @Override
    public CampaignNotificationValidator getCampaignNotificationValidator() {
      return provideCampaignNotificationValidatorProvider.get();
    }

    @Override
    public CampaignNotificationViewer getCampaignNotificationViewer() {
      return provideCampaignNotificationViewerProvider.get();
    }

    @Override
    public FirebaseNotificationHandler getFirebaseNotificationHandler() {
      return provideFirebaseNotificationHandlerProvider.get();
    }

    @Override
    public FirebaseNotificationsSubscriber getFirebaseNotificationsSubscriber() {
      return provideFirebaseNotificationsSubscriberProvider.get();
    }

    @Override
    public Language getLanguage() {
      return Preconditions.checkNotNullFromComponent(coreComponent.getLanguage());
    }

    @Override
    public Logger getLogger() {
      return Preconditions.checkNotNullFromComponent(coreComponent.getLogger());
    }

    @Override
    public MTApiKey getMTApiKey() {
      return provideMTApiKeyProvider.get();
    }

    @Override
    public MyTeacherFirebaseNotificationViewer getMyTeacherFirebaseNotificationViewer() {
      return provideMyTeacherFirebaseNotificationViewerProvider.get();
    }

    @Override
    public OkHttpClient getOkHttpClient() {
      return Preconditions.checkNotNullFromComponent(coreComponent.getOkHttpClient());
    }

    @Override
    public Cache getCache() {
      return Preconditions.checkNotNullFromComponent(coreComponent.getCache());
    }

    @Override
    public FontsManager getFontsManager() {
      return Preconditions.checkNotNullFromComponent(coreComponent.getFontsManager());
    }

    @Override
    public InternetConnectionService getInternetConnectionService() {
      return Preconditions.checkNotNullFromComponent(coreComponent.getInternetConnectionService());
    }

    @Override
    public Gson getGson() {
      return Preconditions.checkNotNullFromComponent(coreComponent.getGson());
    }

    @Override
    public HttpManager getHttpManager() {
      return Preconditions.checkNotNullFromComponent(coreComponent.getHttpManager());
    }

    @Override
    public FileDownloader getFileDownloader() {
      return Preconditions.checkNotNullFromComponent(coreComponent.getFileDownloader());
    }

    @Override
    public Resources getResources() {
      return Preconditions.checkNotNullFromComponent(coreComponent.getResources());
    }

    @Override
    public SharedPreferences getSharedPreferences() {
      return Preconditions.checkNotNullFromComponent(coreComponent.getSharedPreferences());
    }

    @Override
    public Context getAppContext() {
      return Preconditions.checkNotNullFromComponent(coreComponent.getAppContext());
    }

    @Override
    public Retrofit getRetrofit() {
      return Preconditions.checkNotNullFromComponent(coreComponent.getRetrofit());
    }

    @Override
    public LoggerInterceptor getLoggerInterceptor() {
      return Preconditions.checkNotNullFromComponent(coreComponent.getLoggerInterceptor());
    }

    @Override
    public RequestToLog getRequestToLog() {
      return Preconditions.checkNotNullFromComponent(coreComponent.getRequestToLog());
    }

    @Override
    public LanguageManager getLanguageManager() {
      return Preconditions.checkNotNullFromComponent(coreComponent.getLanguageManager());
    }

    @Override
    public SubscriptionInterceptor getSubscriptionInterceptor() {
      return Preconditions.checkNotNullFromComponent(coreComponent.getSubscriptionInterceptor());
    }

    @Override
    public GoogleSubscriptionInterceptor getGoogleSubscriptionInterceptor() {
      return Preconditions.checkNotNullFromComponent(coreComponent.getGoogleSubscriptionInterceptor());
    }

    @Override
    public Permissions getPermissions() {
      return Preconditions.checkNotNullFromComponent(coreComponent.getPermissions());
    }

    @Override
    public TempMediaStorage getTempVideoStorage() {
      return Preconditions.checkNotNullFromComponent(coreComponent.getTempVideoStorage());
    }

    /**
     * This int, and the long in getCacheAmount, are primitives that can never be null, so they are
     * forwarded without a null check.
     */
    @Override
    public int getTimeCaching() {
      return coreComponent.getTimeCaching();
    }

    @Override
    public long getCacheAmount() {
      return coreComponent.getCacheAmount();
    }

    @Override
    public TimeUtil getTimeUtil() {
      return Preconditions.checkNotNullFromComponent(coreComponent.getTimeUtil());
    }

    @Override
    public Preferences getPreferences() {
      return Preconditions.checkNotNullFromComponent(coreComponent.getPreferences());
    }

    @Override
    public SSLSocketFactory getSSLSocketFactory() {
      return Preconditions.checkNotNullFromComponent(coreComponent.getSSLSocketFactory());
    }

    @Override
    public X509TrustManager getX509TrustManager() {
      return Preconditions.checkNotNullFromComponent(coreComponent.getX509TrustManager());
    }

    @Override
    public BottomMenuController getBottomMenuController() {
      return Preconditions.checkNotNullFromComponent(coreComponent.getBottomMenuController());
    }

    @Override
    public Subscription getSubscription() {
      return Preconditions.checkNotNullFromComponent(coreComponent.getSubscription());
    }

    /**
     * Sets the logger, then the handler, then the subscriber. The handler and subscriber come from
     * cached providers, so every injected service instance shares the same two objects. The logger
     * is read from CoreComponent on each injection.
     */
    @CanIgnoreReturnValue
    private AppFirebaseMessagingService injectAppFirebaseMessagingService(
        AppFirebaseMessagingService instance) {
      AppFirebaseMessagingService_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(coreComponent.getLogger()));
      AppFirebaseMessagingService_MembersInjector.injectNotificationHandler(instance, provideFirebaseNotificationHandlerProvider.get());
      AppFirebaseMessagingService_MembersInjector.injectFirebaseNotificationsSubscriber(instance, provideFirebaseNotificationsSubscriberProvider.get());
      return instance;
    }

    /**
     * Adapts CoreComponent.getAppContext to the Provider interface so that module factories can
     * ask for it lazily. The other Get*Provider classes follow the same pattern for their own
     * types.
     */
    public static final class GetAppContextProvider implements Provider<Context> {
      private final CoreComponent coreComponent;

      public GetAppContextProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.getAppContext());
      }
    }

    public static final class GetAccountProvider implements Provider<Account> {
      private final CoreComponent coreComponent;

      public GetAccountProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public Account get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.getAccount());
      }
    }

    public static final class GetLanguageProvider implements Provider<Language> {
      private final CoreComponent coreComponent;

      public GetLanguageProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public Language get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.getLanguage());
      }
    }

    public static final class GetLoggerProvider implements Provider<Logger> {
      private final CoreComponent coreComponent;

      public GetLoggerProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public Logger get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.getLogger());
      }
    }

    public static final class GetBuildSettingsProvider implements Provider<BuildSettings> {
      private final CoreComponent coreComponent;

      public GetBuildSettingsProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public BuildSettings get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.getBuildSettings());
      }
    }

    public static final class GetOkHttpClientProvider implements Provider<OkHttpClient> {
      private final CoreComponent coreComponent;

      public GetOkHttpClientProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public OkHttpClient get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.getOkHttpClient());
      }
    }

    public static final class GetAccountManagerProvider implements Provider<AccountManager> {
      private final CoreComponent coreComponent;

      public GetAccountManagerProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public AccountManager get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.getAccountManager());
      }
    }
  }
}
