/*
 * Provides WBOffline from WordBankModule using the Storage and Gson bindings, the same pair the
 * WBState cache factory takes. The instance path is get(), which resolves both providers and calls
 * the static provideWBOffline. That static method carries the module call and the non-null check.
 */
package com.telnezo.jp.di.logic;

import com.google.gson.Gson;
import com.telnezo.jp.domain.data.files.storage.Storage;
import com.telnezo.jp.domain.services.wordbank.WBOffline;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WordBankModule_ProvideWBOfflineFactory implements Factory<WBOffline> {
  private final WordBankModule module;

  private final Provider<Storage> storageProvider;

  private final Provider<Gson> gsonProvider;

  public WordBankModule_ProvideWBOfflineFactory(WordBankModule module,
      Provider<Storage> storageProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public WBOffline get() {
    // Storage is obtained before Gson. If either provider throws, the module method is never
    // invoked.
    return provideWBOffline(module, storageProvider.get(), gsonProvider.get());
  }

  public static WordBankModule_ProvideWBOfflineFactory create(WordBankModule module,
      Provider<Storage> storageProvider, Provider<Gson> gsonProvider) {
    return new WordBankModule_ProvideWBOfflineFactory(module, storageProvider, gsonProvider);
  }

  public static WBOffline provideWBOffline(WordBankModule instance, Storage storage, Gson gson) {
    WBOffline offline = instance.provideWBOffline(storage, gson);
    // Throws a NullPointerException when the module returns null.
    Preconditions.checkNotNullFromProvides(offline);
    return offline;
  }
}
