/*
 * Dagger factory that reads an int from the injected size provider and builds a new
 * CacheControllerImpl with it on each get(). The CacheModule is only null-checked, never called.
 */
package com.telnezo.jp.di.data;

import com.telnezo.jp.domain.data.cache.memory.CacheControllerImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CacheModule_ProvideCacheControllerFactory implements Factory {

    private final CacheModule module;
    private final Provider<Integer> sizeProvider;

    public CacheModule_ProvideCacheControllerFactory(CacheModule module,
                                          Provider<Integer> sizeProvider) {
        this.module = module;
        this.sizeProvider = sizeProvider;
    }

    @Override
    public Object get() {
        // The provider is queried before the module check, so it runs even when get() then fails.
        // A null Integer from it fails here on unboxing.
        int size = sizeProvider.get().intValue();
        if (module == null) {
            throw null;
        }
        CacheControllerImpl got = new CacheControllerImpl(size);

        if (got == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        } else {
            return got;
        }
    }
}
