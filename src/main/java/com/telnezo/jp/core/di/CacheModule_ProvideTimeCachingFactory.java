/*
 * Supplies an Integer by calling the stored CacheModule's provideTimeCaching through the static
 * provideTimeCaching on each get. get boxes the primitive int that comes back.
 */
package com.telnezo.jp.core.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CacheModule_ProvideTimeCachingFactory implements Factory<Integer> {
  private final CacheModule module;

  public CacheModule_ProvideTimeCachingFactory(CacheModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return provideTimeCaching(module);
  }

  public static CacheModule_ProvideTimeCachingFactory create(CacheModule module) {
    return new CacheModule_ProvideTimeCachingFactory(module);
  }

  /**
   * A primitive int cannot be null, so unlike the object-returning factories there is no null
   * check here.
   */
  public static int provideTimeCaching(CacheModule instance) {
    return instance.provideTimeCaching();
  }
}
