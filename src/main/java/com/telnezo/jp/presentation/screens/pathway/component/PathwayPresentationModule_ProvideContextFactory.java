/*
 * Wraps PathwayPresentationModule.provideContext as a Factory<Context>. get() and the static
 * provideContext both call the module method and throw NullPointerException if it returns null.
 * Nothing is cached, so every get() asks the module again.
 */
package com.telnezo.jp.presentation.screens.pathway.component;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PathwayPresentationModule_ProvideContextFactory
        implements Factory<Context> {

    private final PathwayPresentationModule module;

    public PathwayPresentationModule_ProvideContextFactory(PathwayPresentationModule pathwayPresentationModule) {
        this.module = pathwayPresentationModule;
    }

    public static PathwayPresentationModule_ProvideContextFactory create(
            PathwayPresentationModule pathwayPresentationModule) {
        return new PathwayPresentationModule_ProvideContextFactory(pathwayPresentationModule);
    }

    /**
     * Static so it can be called with any module instance; get() passes it the module stored at
     * construction.
     */
    public static Context provideContext(PathwayPresentationModule pathwayPresentationModule) {
        Context context = pathwayPresentationModule.provideContext();
        Preconditions.checkNotNullFromProvides(context);
        return context;
    }

    @Override // javax.inject.Provider
    public Context get() {
        return provideContext(this.module);
    }
}
