/*
 * Dagger factory that forwards each get() to NetworkModule.provideSSLSocketFactory(). It keeps no
 * copy of the result, and it rejects a null result with a NullPointerException.
 */
package com.telnezo.jp.di.data;

import dagger.internal.Factory;

import javax.net.ssl.SSLSocketFactory;

public final class NetworkModule_ProvideSSLSocketFactoryFactory implements Factory<SSLSocketFactory> {
  private final NetworkModule module;

  public NetworkModule_ProvideSSLSocketFactoryFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public SSLSocketFactory get() {
    // The module is called on every get() call, and a null module fails here.
    SSLSocketFactory got = module.provideSSLSocketFactory();

    if (got == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    } else {
        return got;
    }
  }
}
