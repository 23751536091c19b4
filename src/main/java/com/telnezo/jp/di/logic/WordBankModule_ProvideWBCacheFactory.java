/*
 * Supplies the cache that stores WBState results keyed by GetWordBankRequest, built by
 * WordBankModule from a Storage, a Gson instance and a Logger. get() reads each provider once per
 * call, in the order storage, gson, logger. It then delegates to the static provideWBCache, which
 * can also be called directly with ready-made values.
 */
package com.telnezo.jp.di.logic;

import com.google.gson.Gson;
import com.telnezo.jp.core.data.request_handler.Cache;
import com.telnezo.jp.domain.data.files.storage.Storage;
import com.telnezo.jp.domain.models.wordbank.WBState;
import com.telnezo.jp.services.wordbank.GetWordBankRequest;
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
public final class WordBankModule_ProvideWBCacheFactory implements Factory<Cache<GetWordBankRequest, WBState>> {
  private final WordBankModule module;

  private final Provider<Storage> storageProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Logger> loggerProvider;

  public WordBankModule_ProvideWBCacheFactory(WordBankModule module,
      Provider<Storage> storageProvider, Provider<Gson> gsonProvider,
      Provider<Logger> loggerProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
    this.gsonProvider = gsonProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public Cache<GetWordBankRequest, WBState> get() {
    // The factory keeps no result, so sharing one cache across callers is up to the module or the
    // component.
    return provideWBCache(module, storageProvider.get(), gsonProvider.get(), loggerProvider.get());
  }

  public static WordBankModule_ProvideWBCacheFactory create(WordBankModule module,
      Provider<Storage> storageProvider, Provider<Gson> gsonProvider,
      Provider<Logger> loggerProvider) {
    return new WordBankModule_ProvideWBCacheFactory(module, storageProvider, gsonProvider, loggerProvider);
  }

  public static Cache<GetWordBankRequest, WBState> provideWBCache(WordBankModule instance,
      Storage storage, Gson gson, Logger logger) {
    Cache<GetWordBankRequest, WBState> cache = instance.provideWBCache(storage, gson, logger);
    // A null from the module fails here with a NullPointerException instead of reaching the
    // injection site.
    Preconditions.checkNotNullFromProvides(cache);
    return cache;
  }
}
