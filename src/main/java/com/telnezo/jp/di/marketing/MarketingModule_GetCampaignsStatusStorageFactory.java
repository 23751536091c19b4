/*
 * Supplies CampaignsStatusStorage by passing an Android Context, an Account and a Language to
 * MarketingModule.getCampaignsStatusStorage. Creating the factory stores the module and three
 * providers without resolving them. Each get() resolves all three, calls the static helper and
 * returns its checked result, keeping no copy.
 */
package com.telnezo.jp.di.marketing;

import android.content.Context;

import com.telnezo.jp.core.domain.account.Account;
import com.telnezo.jp.core.domain.models.Language;
import com.telnezo.jp.domain.purchases.CampaignsStatusStorage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MarketingModule_GetCampaignsStatusStorageFactory implements Factory<CampaignsStatusStorage> {
  private final MarketingModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Account> accountProvider;

  private final Provider<Language> languageProvider;

  public MarketingModule_GetCampaignsStatusStorageFactory(MarketingModule module,
      Provider<Context> contextProvider, Provider<Account> accountProvider,
      Provider<Language> languageProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.accountProvider = accountProvider;
    this.languageProvider = languageProvider;
  }

  @Override
  public CampaignsStatusStorage get() {
    // Context, Account and Language are resolved on each call, so a later get() passes whatever
    // values the providers then return.
    return getCampaignsStatusStorage(module, contextProvider.get(), accountProvider.get(), languageProvider.get());
  }

  public static MarketingModule_GetCampaignsStatusStorageFactory create(MarketingModule module,
      Provider<Context> contextProvider, Provider<Account> accountProvider,
      Provider<Language> languageProvider) {
    return new MarketingModule_GetCampaignsStatusStorageFactory(module, contextProvider, accountProvider, languageProvider);
  }

  /**
   * Can be called without a factory instance when the three values are already resolved.
   */
  public static CampaignsStatusStorage getCampaignsStatusStorage(MarketingModule instance,
      Context context, Account account, Language language) {
    CampaignsStatusStorage campaignsStatusStorage = instance.getCampaignsStatusStorage(context, account, language);
    // Throws NullPointerException if the module returned null, so callers of get() never receive a
    // null storage.
    Preconditions.checkNotNullFromProvides(campaignsStatusStorage);
    return campaignsStatusStorage;
  }
}
