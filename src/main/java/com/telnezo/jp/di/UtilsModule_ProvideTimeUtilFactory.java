/*
 * Dagger factory that builds a fresh TimeUtilImpl on each get(). The UtilsModule passed in is only
 * checked for null and is never invoked.
 */
package com.telnezo.jp.di;

import com.telnezo.jp.domain.services.time.TimeUtilImpl;

import dagger.internal.Factory;

public final class UtilsModule_ProvideTimeUtilFactory implements Factory {
  private final UtilsModule module;

  public UtilsModule_ProvideTimeUtilFactory(UtilsModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    // A null module ends the call with a NullPointerException.
    if (module == null) {
        throw null;
    }
    TimeUtilImpl got = new TimeUtilImpl();

    if (got == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    } else {
        return got;
    }
  }
}
