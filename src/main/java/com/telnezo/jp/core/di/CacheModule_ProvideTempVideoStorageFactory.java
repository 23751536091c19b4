/*
 * Supplies a TempMediaStorage from the CacheModule. get fetches a Context from its provider and
 * passes it to the static provideTempVideoStorage, which calls the module's
 * provideTempVideoStorage and checks the result for null. The factory holds only the module and
 * the provider, so any reuse of a storage object depends on the module or on how this factory is
 * wrapped.
 */
package com.telnezo.jp.core.di;

import android.content.Context;

import com.telnezo.jp.core.data.storage.temp.TempMediaStorage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CacheModule_ProvideTempVideoStorageFactory implements Factory<TempMediaStorage> {
  private final CacheModule module;

  private final Provider<Context> contextProvider;

  public CacheModule_ProvideTempVideoStorageFactory(CacheModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TempMediaStorage get() {
    return provideTempVideoStorage(module, contextProvider.get());
  }

  public static CacheModule_ProvideTempVideoStorageFactory create(CacheModule module,
      Provider<Context> contextProvider) {
    return new CacheModule_ProvideTempVideoStorageFactory(module, contextProvider);
  }

  /**
   * Can be called without a factory instance; it throws NullPointerException when the module
   * returns null.
   */
  public static TempMediaStorage provideTempVideoStorage(CacheModule instance, Context context) {
    TempMediaStorage storage = instance.provideTempVideoStorage(context);
    Preconditions.checkNotNullFromProvides(storage);
    return storage;
  }
}
