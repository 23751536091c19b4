/*
 * Dagger factory that returns the fixed Integer 480 from every get(), provided its CacheModule
 * reference is non-null.
 */
package com.telnezo.jp.di.data;

import dagger.internal.Factory;

public final class CacheModule_ProvideTimeCachingFactory implements Factory<Integer> {

    private final CacheModule module;

    public CacheModule_ProvideTimeCachingFactory(CacheModule module) {
        this.module = module;
    }

    @Override
    public Integer get() {
        if (module == null) {
            throw null;
        }
        return 480;
    }
}
