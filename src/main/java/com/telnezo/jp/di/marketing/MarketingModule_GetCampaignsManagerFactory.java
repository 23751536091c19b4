/*
 * Produces the CampaignDialogsManager from a Logger, a Subscription, a CampaignsProvider and a
 * CampaignsStatusStorage; the last two are what the campaigns-provider and status-storage
 * factories in this package yield. The factory keeps only the module and four providers. get()
 * draws one value from each in order and hands them to getCampaignsManager, which delegates to
 * MarketingModule and refuses a null. The result is not stored, so repeated get() calls each
 * invoke the module method.
 */
package com.telnezo.jp.di.marketing;

import com.telnezo.jp.core.domain.account.Subscription;
import com.telnezo.jp.domain.purchases.CampaignDialogsManager;
import com.telnezo.jp.domain.purchases.CampaignsProvider;
import com.telnezo.jp.domain.purchases.CampaignsStatusStorage;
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
public final class MarketingModule_GetCampaignsManagerFactory implements Factory<CampaignDialogsManager> {
  private final MarketingModule module;

  private final Provider<Logger> loggerProvider;

  private final Provider<Subscription> subscriptionProvider;

  /**
   * Unlike the other fields, this name drops the Provider suffix, yet it still wraps a
   * CampaignsProvider and is resolved only inside get().
   */
  private final Provider<CampaignsProvider> campaignsProvider;

  private final Provider<CampaignsStatusStorage> campaignsStatusStorageProvider;

  public MarketingModule_GetCampaignsManagerFactory(MarketingModule module,
      Provider<Logger> loggerProvider, Provider<Subscription> subscriptionProvider,
      Provider<CampaignsProvider> campaignsProvider,
      Provider<CampaignsStatusStorage> campaignsStatusStorageProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
    this.subscriptionProvider = subscriptionProvider;
    this.campaignsProvider = campaignsProvider;
    this.campaignsStatusStorageProvider = campaignsStatusStorageProvider;
  }

  @Override
  public CampaignDialogsManager get() {
    return getCampaignsManager(module, loggerProvider.get(), subscriptionProvider.get(), campaignsProvider.get(), campaignsStatusStorageProvider.get());
  }

  public static MarketingModule_GetCampaignsManagerFactory create(MarketingModule module,
      Provider<Logger> loggerProvider, Provider<Subscription> subscriptionProvider,
      Provider<CampaignsProvider> campaignsProvider,
      Provider<CampaignsStatusStorage> campaignsStatusStorageProvider) {
    return new MarketingModule_GetCampaignsManagerFactory(module, loggerProvider, subscriptionProvider, campaignsProvider, campaignsStatusStorageProvider);
  }

  /**
   * The local is named campaignsManager though its type is CampaignDialogsManager; it holds the
   * module's return value, which is checked for null before it leaves.
   */
  public static CampaignDialogsManager getCampaignsManager(MarketingModule instance, Logger logger,
      Subscription subscription, CampaignsProvider campaignsProvider,
      CampaignsStatusStorage campaignsStatusStorage) {
    CampaignDialogsManager campaignsManager = instance.getCampaignsManager(logger, subscription, campaignsProvider, campaignsStatusStorage);
    Preconditions.checkNotNullFromProvides(campaignsManager);
    return campaignsManager;
  }
}
