/*
 * Dagger factory that forwards each get() to NetworkModule.provideX509TrustManager(). It keeps no
 * copy of the result, and it rejects a null result with a NullPointerException.
 */
package com.telnezo.jp.di.data;

import dagger.internal.Factory;

import javax.net.ssl.X509TrustManager;

public final class NetworkModule_ProvideX509TrustManagerFactory implements Factory<X509TrustManager> {

    private final NetworkModule module;

    public NetworkModule_ProvideX509TrustManagerFactory(NetworkModule module) {
        this.module = module;
    }

    @Override
    public X509TrustManager get() {
        // The module is called on every get() call, and a null module fails here.
        X509TrustManager got = module.provideX509TrustManager();

        if (got == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        } else {
            return got;
        }
    }
}
