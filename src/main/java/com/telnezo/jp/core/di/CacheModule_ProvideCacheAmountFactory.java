/*
 * Supplies the cache amount as a boxed Long. get hands the stored CacheModule to the static
 * provideCacheAmount, which calls the module's provideCacheAmount on each call and keeps no
 * result.
 */
package com.telnezo.jp.core.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CacheModule_ProvideCacheAmountFactory implements Factory<Long> {
  private final CacheModule module;

  public CacheModule_ProvideCacheAmountFactory(CacheModule module) {
    this.module = module;
  }

  @Override
  public Long get() {
    return provideCacheAmount(module);
  }

  public static CacheModule_ProvideCacheAmountFactory create(CacheModule module) {
    return new CacheModule_ProvideCacheAmountFactory(module);
  }

  /**
   * This returns a primitive long, so no null check is needed; get boxes it into a Long.
   */
  public static long provideCacheAmount(CacheModule instance) {
    return instance.provideCacheAmount();
  }
}
