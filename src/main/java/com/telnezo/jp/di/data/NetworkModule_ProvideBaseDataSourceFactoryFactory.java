/*
 * Dagger Factory implementation that holds no module reference or dependency providers.
 */
package com.telnezo.jp.di.data;

import dagger.internal.Factory;

public final class NetworkModule_ProvideBaseDataSourceFactoryFactory implements Factory {
  @Override
  public Object get() {
    throw null;
  }
}
