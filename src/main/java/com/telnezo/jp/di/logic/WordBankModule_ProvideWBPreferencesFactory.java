/*
 * Turns the SharedPreferences binding into a WBPreferences through WordBankModule. The constructor
 * only stores the module and the provider. The preferences are fetched on each get() and passed
 * through the static provideWBPreferences, which rejects a null result. WBPreferences is also a
 * dependency of the WBLogger and WordBank factories.
 */
package com.telnezo.jp.di.logic;

import android.content.SharedPreferences;

import com.telnezo.jp.domain.services.wordbank.WBPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WordBankModule_ProvideWBPreferencesFactory implements Factory<WBPreferences> {
  private final WordBankModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public WordBankModule_ProvideWBPreferencesFactory(WordBankModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public WBPreferences get() {
    // The provider is read on every call, and the result is not kept by this factory.
    return provideWBPreferences(module, sharedPreferencesProvider.get());
  }

  public static WordBankModule_ProvideWBPreferencesFactory create(WordBankModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new WordBankModule_ProvideWBPreferencesFactory(module, sharedPreferencesProvider);
  }

  public static WBPreferences provideWBPreferences(WordBankModule instance,
      SharedPreferences sharedPreferences) {
    WBPreferences wbPreferences = instance.provideWBPreferences(sharedPreferences);
    // A null WBPreferences stops here with a NullPointerException.
    Preconditions.checkNotNullFromProvides(wbPreferences);
    return wbPreferences;
  }
}
