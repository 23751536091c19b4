/*
 * Wraps the module's provideFilters method as a Provider with no dependencies. Each get() calls
 * the module again and turns a null result into a NullPointerException; the component adds
 * DoubleCheck so that its filters are created only once.
 */
package com.telnezo.jp.presentation.screens.browse.component;

import com.telnezo.jp.presentation.screens.browse.search.filter.LibraryFilters;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LibraryPresentationModule_ProvideFiltersFactory implements Factory<LibraryFilters> {
    private final LibraryPresentationModule module;

    public LibraryPresentationModule_ProvideFiltersFactory(LibraryPresentationModule module) {
        this.module = module;
    }

    public static LibraryPresentationModule_ProvideFiltersFactory create(LibraryPresentationModule module) {
        return new LibraryPresentationModule_ProvideFiltersFactory(module);
    }

    /**
     * Static form for callers that hold a module but no factory instance.
     */
    public static LibraryFilters provideFilters(LibraryPresentationModule instance) {
        LibraryFilters provideFilters = instance.provideFilters();
        Preconditions.checkNotNullFromProvides(provideFilters);
        return provideFilters;
    }

    @Override // javax.inject.Provider
    public LibraryFilters get() {
        return provideFilters(this.module);
    }
}
