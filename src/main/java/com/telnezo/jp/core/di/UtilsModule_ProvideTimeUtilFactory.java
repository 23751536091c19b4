/*
 * Supplies TimeUtil from UtilsModule with no dependencies; each get() calls the module again, and
 * only the DoubleCheck wrapper in DaggerCoreComponent makes it a single instance.
 */
package com.telnezo.jp.core.di;

import com.telnezo.jp.utils.time.TimeUtil;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UtilsModule_ProvideTimeUtilFactory implements Factory<TimeUtil> {
  private final UtilsModule module;

  public UtilsModule_ProvideTimeUtilFactory(UtilsModule module) {
    this.module = module;
  }

  public static UtilsModule_ProvideTimeUtilFactory create(UtilsModule module) {
    return new UtilsModule_ProvideTimeUtilFactory(module);
  }

  /**
   * A null from the module throws NullPointerException here instead of reaching callers.
   */
  public static TimeUtil provideTimeUtil(UtilsModule instance) {
    TimeUtil util = instance.provideTimeUtil();
    Preconditions.checkNotNullFromProvides(util);
    return util;
  }

  @Override
  public TimeUtil get() {
    return provideTimeUtil(module);
  }
}
