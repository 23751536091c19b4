/*
 * Yields SubscriptionIDs from a Language alone through MarketingModule.getSubscriptionIDs. get()
 * resolves the language provider at call time, and the static helper calls the module and rejects
 * null. Nothing is cached, so each call runs the module method again. The SubscriptionIDs it
 * produces are an input type of the products-provider and subscriptions-store factories in this
 * package.
 */
package com.telnezo.jp.di.marketing;

import com.telnezo.jp.core.domain.models.Language;
import com.telnezo.jp.domain.purchases.models.SubscriptionIDs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MarketingModule_GetSubscriptionIDsFactory implements Factory<SubscriptionIDs> {
  private final MarketingModule module;

  private final Provider<Language> languageProvider;

  public MarketingModule_GetSubscriptionIDsFactory(MarketingModule module,
      Provider<Language> languageProvider) {
    this.module = module;
    this.languageProvider = languageProvider;
  }

  @Override
  public SubscriptionIDs get() {
    return getSubscriptionIDs(module, languageProvider.get());
  }

  public static MarketingModule_GetSubscriptionIDsFactory create(MarketingModule module,
      Provider<Language> languageProvider) {
    return new MarketingModule_GetSubscriptionIDsFactory(module, languageProvider);
  }

  /**
   * Usable directly when a Language is already at hand.
   */
  public static SubscriptionIDs getSubscriptionIDs(MarketingModule instance, Language language) {
    SubscriptionIDs subscriptionIDs = instance.getSubscriptionIDs(language);
    Preconditions.checkNotNullFromProvides(subscriptionIDs);
    return subscriptionIDs;
  }
}
