/*
 * Builds an AppProductsProvider from an UpgradeSliderItemsProvider, a SubscriptionsStore, a
 * Subscription and SubscriptionIDs; the first, second and fourth are the types made by the
 * slider-items, subscriptions-store and subscription-IDs factories in this package. Construction
 * only records the module and four providers. get() resolves each one at call time and routes the
 * values through the static helper to MarketingModule.getAppProductsProvider. The helper turns a
 * null result into a NullPointerException, and because no field keeps the result, each get() asks
 * the module for a new value.
 */
package com.telnezo.jp.di.marketing;

import com.telnezo.jp.core.domain.account.Subscription;
import com.telnezo.jp.domain.purchases.AppProductsProvider;
import com.telnezo.jp.domain.purchases.SubscriptionsStore;
import com.telnezo.jp.domain.purchases.models.SubscriptionIDs;
import com.telnezo.jp.domain.purchases.slider.UpgradeSliderItemsProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MarketingModule_GetAppProductsProviderFactory implements Factory<AppProductsProvider> {
  private final MarketingModule module;

  /**
   * Holds the source of the UpgradeSliderItemsProvider, which is the module's first argument; it
   * is read only inside get(), never at construction.
   */
  private final Provider<UpgradeSliderItemsProvider> sliderItemsProvider;

  private final Provider<SubscriptionsStore> subscriptionsStoreProvider;

  private final Provider<Subscription> subscriptionProvider;

  private final Provider<SubscriptionIDs> subscriptionIDsProvider;

  public MarketingModule_GetAppProductsProviderFactory(MarketingModule module,
      Provider<UpgradeSliderItemsProvider> sliderItemsProvider,
      Provider<SubscriptionsStore> subscriptionsStoreProvider,
      Provider<Subscription> subscriptionProvider,
      Provider<SubscriptionIDs> subscriptionIDsProvider) {
    this.module = module;
    this.sliderItemsProvider = sliderItemsProvider;
    this.subscriptionsStoreProvider = subscriptionsStoreProvider;
    this.subscriptionProvider = subscriptionProvider;
    this.subscriptionIDsProvider = subscriptionIDsProvider;
  }

  @Override
  public AppProductsProvider get() {
    // The four values are fetched in parameter order on every call, so the module sees whatever
    // each provider returns at that moment.
    return getAppProductsProvider(module, sliderItemsProvider.get(), subscriptionsStoreProvider.get(), subscriptionProvider.get(), subscriptionIDsProvider.get());
  }

  public static MarketingModule_GetAppProductsProviderFactory create(MarketingModule module,
      Provider<UpgradeSliderItemsProvider> sliderItemsProvider,
      Provider<SubscriptionsStore> subscriptionsStoreProvider,
      Provider<Subscription> subscriptionProvider,
      Provider<SubscriptionIDs> subscriptionIDsProvider) {
    return new MarketingModule_GetAppProductsProviderFactory(module, sliderItemsProvider, subscriptionsStoreProvider, subscriptionProvider, subscriptionIDsProvider);
  }

  /**
   * Lets a caller with the four values in hand run the module method without any Provider
   * wrappers.
   */
  public static AppProductsProvider getAppProductsProvider(MarketingModule instance,
      UpgradeSliderItemsProvider sliderItemsProvider, SubscriptionsStore subscriptionsStore,
      Subscription subscription, SubscriptionIDs subscriptionIDs) {
    AppProductsProvider appProductsProvider = instance.getAppProductsProvider(sliderItemsProvider, subscriptionsStore, subscription, subscriptionIDs);
    Preconditions.checkNotNullFromProvides(appProductsProvider);
    return appProductsProvider;
  }
}
