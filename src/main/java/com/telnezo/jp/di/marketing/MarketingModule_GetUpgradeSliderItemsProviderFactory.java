/*
 * Supplies an UpgradeSliderItemsProvider from a Context and a Language through
 * MarketingModule.getUpgradeSliderItemsProvider. Creating the factory resolves nothing. get()
 * reads both providers, passes the values to the static helper and returns the non-null result,
 * keeping no copy, so each call runs the module method again. Its output is the type of the first
 * input of the products-provider factory in this package.
 */
package com.telnezo.jp.di.marketing;

import android.content.Context;

import com.telnezo.jp.core.domain.models.Language;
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
public final class MarketingModule_GetUpgradeSliderItemsProviderFactory implements Factory<UpgradeSliderItemsProvider> {
  private final MarketingModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Language> languageProvider;

  public MarketingModule_GetUpgradeSliderItemsProviderFactory(MarketingModule module,
      Provider<Context> contextProvider, Provider<Language> languageProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.languageProvider = languageProvider;
  }

  @Override
  public UpgradeSliderItemsProvider get() {
    return getUpgradeSliderItemsProvider(module, contextProvider.get(), languageProvider.get());
  }

  /**
   * Does nothing beyond the constructor call, and checks none of its arguments.
   */
  public static MarketingModule_GetUpgradeSliderItemsProviderFactory create(
      MarketingModule module, Provider<Context> contextProvider,
      Provider<Language> languageProvider) {
    return new MarketingModule_GetUpgradeSliderItemsProviderFactory(module, contextProvider, languageProvider);
  }

  public static UpgradeSliderItemsProvider getUpgradeSliderItemsProvider(MarketingModule instance,
      Context context, Language language) {
    UpgradeSliderItemsProvider upgradeSliderItemsProvider = instance.getUpgradeSliderItemsProvider(context, language);
    // A null from the module method stops here with a NullPointerException.
    Preconditions.checkNotNullFromProvides(upgradeSliderItemsProvider);
    return upgradeSliderItemsProvider;
  }
}
