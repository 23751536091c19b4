/*
 * Dagger factory that delegates each get() to ApplicationModule.provideApplicationContext() and
 * returns the result unchanged. Nothing is cached here. A null result becomes a
 * NullPointerException.
 */
package com.telnezo.jp.di;

import android.content.Context;

import dagger.internal.Factory;

public final class ApplicationModule_ProvideApplicationContextFactory implements Factory<Context> {

    private final ApplicationModule module;

    public ApplicationModule_ProvideApplicationContextFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public Context get() {
        // The module method runs on every get() call, and a null module fails right here.
        Context got = module.provideApplicationContext();

        if (got == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        } else {
            return got;
        }
    }
}
