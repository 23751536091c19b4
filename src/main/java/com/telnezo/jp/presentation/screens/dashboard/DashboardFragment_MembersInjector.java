/*
 * Fills the seven injected fields of a DashboardFragment with values drawn from Dagger providers.
 * The constructor or create stores one Provider per dependency. injectMembers then calls get() on
 * each provider once per call and hands each result to a matching static inject method, which
 * assigns that field directly. The static inject methods can also be called on their own, each
 * setting one field without touching any provider. Fields are filled in the constructor's
 * parameter order, not in the alphabetical order in which the provider fields are declared.
 */
package com.telnezo.jp.presentation.screens.dashboard;

import com.telnezo.jp.core.data.networking.InternetConnectionService;
import com.telnezo.jp.core.domain.account.Subscription;
import com.telnezo.jp.domain.purchases.CampaignDialogsManager;
import com.telnezo.jp.domain.services.EmailVerificator;
import com.telnezo.jp.domain.services.account.AuthService;
import com.telnezo.jp.utils.BuildSettings;
import com.telnezo.jp.utils.SessionKeysLogger;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class DashboardFragment_MembersInjector implements MembersInjector<DashboardFragment> {

    /**
     * Providers are held rather than values, so every injectMembers call asks each provider again;
     * whether that yields a new or shared instance depends on the provider's binding.
     */
    private final Provider<AuthService> authServiceProvider;
    private final Provider<BuildSettings> buildSettingsProvider;
    private final Provider<CampaignDialogsManager> campaignsManagerProvider;
    private final Provider<EmailVerificator> emailVerificatorProvider;
    private final Provider<InternetConnectionService> internetConnectionServiceProvider;
    private final Provider<SessionKeysLogger> sessionKeysLoggerProvider;
    private final Provider<Subscription> subscriptionProvider;

    /**
     * Providers arrive in a fixed positional order that differs from the field declaration order.
     * Each one is matched to its field by type, so passing arguments in the wrong order fails to
     * compile.
     */
    public DashboardFragment_MembersInjector(Provider<EmailVerificator> provider, Provider<SessionKeysLogger> provider2, Provider<InternetConnectionService> provider3, Provider<BuildSettings> provider4, Provider<AuthService> provider5, Provider<Subscription> provider6, Provider<CampaignDialogsManager> provider7) {
        this.emailVerificatorProvider = provider;
        this.sessionKeysLoggerProvider = provider2;
        this.internetConnectionServiceProvider = provider3;
        this.buildSettingsProvider = provider4;
        this.authServiceProvider = provider5;
        this.subscriptionProvider = provider6;
        this.campaignsManagerProvider = provider7;
    }

    /**
     * Static entry point equivalent to the constructor, returned as the MembersInjector interface
     * so callers depend only on injectMembers.
     */
    public static MembersInjector<DashboardFragment> create(Provider<EmailVerificator> provider, Provider<SessionKeysLogger> provider2, Provider<InternetConnectionService> provider3, Provider<BuildSettings> provider4, Provider<AuthService> provider5, Provider<Subscription> provider6, Provider<CampaignDialogsManager> provider7) {
        return new DashboardFragment_MembersInjector(provider, provider2, provider3, provider4, provider5, provider6, provider7);
    }

    /**
     * The annotation names the exact target field. The assignment writes that field directly, so
     * the field must stay non-private and reachable from this package.
     */
    @InjectedFieldSignature("com.telnezo.jp.presentation.screens.dashboard.DashboardFragment.authService")
    public static void injectAuthService(DashboardFragment dashboardFragment, AuthService authService) {
        dashboardFragment.authService = authService;
    }

    @InjectedFieldSignature("com.telnezo.jp.presentation.screens.dashboard.DashboardFragment.buildSettings")
    public static void injectBuildSettings(DashboardFragment dashboardFragment, BuildSettings buildSettings) {
        dashboardFragment.buildSettings = buildSettings;
    }

    @InjectedFieldSignature("com.telnezo.jp.presentation.screens.dashboard.DashboardFragment.campaignsManager")
    public static void injectCampaignsManager(DashboardFragment dashboardFragment, CampaignDialogsManager campaignDialogsManager) {
        dashboardFragment.campaignsManager = campaignDialogsManager;
    }

    @InjectedFieldSignature("com.telnezo.jp.presentation.screens.dashboard.DashboardFragment.emailVerificator")
    public static void injectEmailVerificator(DashboardFragment dashboardFragment, EmailVerificator emailVerificator) {
        dashboardFragment.emailVerificator = emailVerificator;
    }

    @InjectedFieldSignature("com.telnezo.jp.presentation.screens.dashboard.DashboardFragment.internetConnectionService")
    public static void injectInternetConnectionService(DashboardFragment dashboardFragment, InternetConnectionService internetConnectionService) {
        dashboardFragment.internetConnectionService = internetConnectionService;
    }

    @InjectedFieldSignature("com.telnezo.jp.presentation.screens.dashboard.DashboardFragment.sessionKeysLogger")
    public static void injectSessionKeysLogger(DashboardFragment dashboardFragment, SessionKeysLogger sessionKeysLogger) {
        dashboardFragment.sessionKeysLogger = sessionKeysLogger;
    }

    @InjectedFieldSignature("com.telnezo.jp.presentation.screens.dashboard.DashboardFragment.subscription")
    public static void injectSubscription(DashboardFragment dashboardFragment, Subscription subscription) {
        dashboardFragment.subscription = subscription;
    }

    /**
     * Each provider's get() runs just before its field is set, in this fixed order. If a get()
     * throws, the fields set before it keep their values and the later ones stay untouched. Values
     * are assigned exactly as returned, with no null check here.
     */
    public void injectMembers(DashboardFragment dashboardFragment) {
        injectEmailVerificator(dashboardFragment, this.emailVerificatorProvider.get());
        injectSessionKeysLogger(dashboardFragment, this.sessionKeysLoggerProvider.get());
        injectInternetConnectionService(dashboardFragment, this.internetConnectionServiceProvider.get());
        injectBuildSettings(dashboardFragment, this.buildSettingsProvider.get());
        injectAuthService(dashboardFragment, this.authServiceProvider.get());
        injectSubscription(dashboardFragment, this.subscriptionProvider.get());
        injectCampaignsManager(dashboardFragment, this.campaignsManagerProvider.get());
    }
}
