/*
 * Provides the CampaignsProvider by combining an AppProductsProvider, a Subscription, a Language
 * and an AppCampaignRequestHandler; the first and last are the types produced by the
 * products-provider and campaign-request-handler factories in this package. The constructor
 * records the providers only. get() resolves all four and passes them to the static helper, which
 * calls MarketingModule.getCampaignsProvider and throws NullPointerException on a null return.
 * Nothing is cached, so each get() call builds through the module again.
 */
package com.telnezo.jp.di.marketing;

import com.telnezo.jp.core.domain.account.Subscription;
import com.telnezo.jp.core.domain.models.Language;
import com.telnezo.jp.domain.data.repository.AppCampaignRequestHandler;
import com.telnezo.jp.domain.purchases.AppProductsProvider;
import com.telnezo.jp.domain.purchases.CampaignsProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MarketingModule_GetCampaignsProviderFactory implements Factory<CampaignsProvider> {
  private final MarketingModule module;

  /**
   * Source of the AppProductsProvider given first to the module; it is read fresh on each get(),
   * not when the factory is created.
   */
  private final Provider<AppProductsProvider> productsProvider;

  private final Provider<Subscription> subscriptionProvider;

  private final Provider<Language> languageProvider;

  private final Provider<AppCampaignRequestHandler> appCampaignRequestHandlerProvider;

  public MarketingModule_GetCampaignsProviderFactory(MarketingModule module,
      Provider<AppProductsProvider> productsProvider,
      Provider<Subscription> subscriptionProvider, Provider<Language> languageProvider,
      Provider<AppCampaignRequestHandler> appCampaignRequestHandlerProvider) {
    this.module = module;
    this.productsProvider = productsProvider;
    this.subscriptionProvider = subscriptionProvider;
    this.languageProvider = languageProvider;
    this.appCampaignRequestHandlerProvider = appCampaignRequestHandlerProvider;
  }

  @Override
  public CampaignsProvider get() {
    // The values follow the helper's parameter order: products, subscription, language, then
    // request handler, each resolved at the moment of this call.
    return getCampaignsProvider(module, productsProvider.get(), subscriptionProvider.get(), languageProvider.get(), appCampaignRequestHandlerProvider.get());
  }

  public static MarketingModule_GetCampaignsProviderFactory create(MarketingModule module,
      Provider<AppProductsProvider> productsProvider,
      Provider<Subscription> subscriptionProvider, Provider<Language> languageProvider,
      Provider<AppCampaignRequestHandler> appCampaignRequestHandlerProvider) {
    return new MarketingModule_GetCampaignsProviderFactory(module, productsProvider, subscriptionProvider, languageProvider, appCampaignRequestHandlerProvider);
  }

  public static CampaignsProvider getCampaignsProvider(MarketingModule instance,
      AppProductsProvider productsProvider, Subscription subscription, Language language,
      AppCampaignRequestHandler appCampaignRequestHandler) {
    CampaignsProvider campaignsProvider = instance.getCampaignsProvider(productsProvider, subscription, language, appCampaignRequestHandler);
    // The check sits between the module call and the return, so a null never reaches whoever asked
    // for the CampaignsProvider.
    Preconditions.checkNotNullFromProvides(campaignsProvider);
    return campaignsProvider;
  }
}
