/*
 * Builds a SubscriptionsStore from seven inputs: a Context, SubscriptionIDs, a Language, a
 * PurchaseService, a Logger, an AuthService and an Account. The constructor and create only keep
 * the module and seven providers. get() resolves all seven in parameter order and hands them to
 * the static helper, which calls MarketingModule.getSubscriptionsStore and turns a null result
 * into a NullPointerException. SubscriptionIDs is the type made by the subscription-IDs factory in
 * this package, and SubscriptionsStore is in turn an input type of the products-provider factory.
 * No field holds the store, so each get() asks the module again.
 */
package com.telnezo.jp.di.marketing;

import android.content.Context;

import com.telnezo.jp.core.domain.account.Account;
import com.telnezo.jp.core.domain.models.Language;
import com.telnezo.jp.domain.purchases.SubscriptionsStore;
import com.telnezo.jp.domain.purchases.models.SubscriptionIDs;
import com.telnezo.jp.domain.services.account.AuthService;
import com.telnezo.jp.domain.services.purchase.PurchaseService;
import com.telnezo.jp.utils.Logger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MarketingModule_GetSubscriptionsStoreFactory implements Factory<SubscriptionsStore> {
  private final MarketingModule module;

  private final Provider<Context> contextProvider;

  /**
   * Resolved only inside get(), so the IDs passed on reflect the provider at call time rather than
   * when the factory was created.
   */
  private final Provider<SubscriptionIDs> subscriptionIDsProvider;

  private final Provider<Language> languageProvider;

  private final Provider<PurchaseService> purchaseServiceProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<Account> accountProvider;

  public MarketingModule_GetSubscriptionsStoreFactory(MarketingModule module,
      Provider<Context> contextProvider, Provider<SubscriptionIDs> subscriptionIDsProvider,
      Provider<Language> languageProvider, Provider<PurchaseService> purchaseServiceProvider,
      Provider<Logger> loggerProvider, Provider<AuthService> authServiceProvider,
      Provider<Account> accountProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.subscriptionIDsProvider = subscriptionIDsProvider;
    this.languageProvider = languageProvider;
    this.purchaseServiceProvider = purchaseServiceProvider;
    this.loggerProvider = loggerProvider;
    this.authServiceProvider = authServiceProvider;
    this.accountProvider = accountProvider;
  }

  @Override
  public SubscriptionsStore get() {
    // The providers are asked left to right; if one throws, the later ones are never read and the
    // module method never runs.
    return getSubscriptionsStore(module, contextProvider.get(), subscriptionIDsProvider.get(), languageProvider.get(), purchaseServiceProvider.get(), loggerProvider.get(), authServiceProvider.get(), accountProvider.get());
  }

  public static MarketingModule_GetSubscriptionsStoreFactory create(MarketingModule module,
      Provider<Context> contextProvider, Provider<SubscriptionIDs> subscriptionIDsProvider,
      Provider<Language> languageProvider, Provider<PurchaseService> purchaseServiceProvider,
      Provider<Logger> loggerProvider, Provider<AuthService> authServiceProvider,
      Provider<Account> accountProvider) {
    return new MarketingModule_GetSubscriptionsStoreFactory(module, contextProvider, subscriptionIDsProvider, languageProvider, purchaseServiceProvider, loggerProvider, authServiceProvider, accountProvider);
  }

  /**
   * Callers holding all seven resolved values can use this directly and bypass the Provider
   * wrappers.
   */
  public static SubscriptionsStore getSubscriptionsStore(MarketingModule instance, Context context,
      SubscriptionIDs subscriptionIDs, Language language, PurchaseService purchaseService,
      Logger logger, AuthService authService, Account account) {
    SubscriptionsStore subscriptionsStore = instance.getSubscriptionsStore(context, subscriptionIDs, language, purchaseService, logger, authService, account);
    Preconditions.checkNotNullFromProvides(subscriptionsStore);
    return subscriptionsStore;
  }
}
