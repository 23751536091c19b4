/*
 * Builds an OkHttp Cache from two other bindings. get pulls the cache File and the Long amount
 * from their providers and passes both, with the stored CacheModule, to the static provideCache.
 * That method calls the module and rejects a null result. Nothing is held between calls, so each
 * get asks both providers again.
 */
package com.telnezo.jp.core.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.io.File;

import javax.inject.Provider;

import okhttp3.Cache;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CacheModule_ProvideCacheFactory implements Factory<Cache> {
  private final CacheModule module;

  private final Provider<File> cacheFileProvider;

  private final Provider<Long> cacheAmountProvider;

  public CacheModule_ProvideCacheFactory(CacheModule module,
      Provider<File> cacheFileProvider, Provider<Long> cacheAmountProvider) {
    this.module = module;
    this.cacheFileProvider = cacheFileProvider;
    this.cacheAmountProvider = cacheAmountProvider;
  }

  @Override
  public Cache get() {
    // Java evaluates arguments left to right, so the file provider is asked before the amount
    // provider. A null Long from the amount provider would throw NullPointerException when it is
    // unboxed to the long parameter.
    return provideCache(module, cacheFileProvider.get(), cacheAmountProvider.get());
  }

  public static CacheModule_ProvideCacheFactory create(CacheModule module,
      Provider<File> cacheFileProvider, Provider<Long> cacheAmountProvider) {
    return new CacheModule_ProvideCacheFactory(module, cacheFileProvider, cacheAmountProvider);
  }

  public static Cache provideCache(CacheModule instance, File cacheFile, long cacheAmount) {
    Cache cache = instance.provideCache(cacheFile, cacheAmount);
    // Throws NullPointerException if the module's provideCache returned null, so callers of get
    // never receive null.
    Preconditions.checkNotNullFromProvides(cache);
    return cache;
  }
}
