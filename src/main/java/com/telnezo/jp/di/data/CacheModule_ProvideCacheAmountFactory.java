/*
 * Dagger factory that returns the same fixed Long from every get() call, once its CacheModule
 * reference is confirmed non-null.
 */
package com.telnezo.jp.di.data;

import dagger.internal.Factory;

public final class CacheModule_ProvideCacheAmountFactory implements Factory<Long> {

    private final CacheModule module;

    public CacheModule_ProvideCacheAmountFactory(CacheModule module) {
        this.module = module;
    }

    @Override
    public Long get() {
        if (module == null) {
            throw null;
        }
        return 67108864L;
    }
}
