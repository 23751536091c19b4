/*
 * Dagger factory that hands out a new ProdLogger on every get(), after checking that the
 * LoggerModule it was built with is present. The module itself is never called.
 */
package com.telnezo.jp.di;

import com.telnezo.jp.utils.ProdLogger;

import dagger.internal.Factory;

public final class LoggerModule_ProvideLoggerFactory implements Factory {

    private final LoggerModule module;

    public LoggerModule_ProvideLoggerFactory(LoggerModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        // A null module makes get() fail with a NullPointerException before any logger is made.
        if (module == null) {
            throw null;
        }
        ProdLogger got = new ProdLogger();

        if (got == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        } else {
            return got;
        }
    }
}
