/*
 * Dagger Factory implementation that holds no module reference or dependency providers.
 */
package com.telnezo.jp.di;

import dagger.internal.Factory;

public final class InnovativeModule_ProvideBaseUrlFactory implements Factory {
  @Override
  public Object get() {
    throw null;
  }
}
