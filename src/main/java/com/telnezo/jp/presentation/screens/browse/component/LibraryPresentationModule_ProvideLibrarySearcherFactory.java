/*
 * Supplies the library Searcher by passing a LibraryFilters, taken from the injected provider, to
 * the module's provideLibrarySearcher. Each get() asks the filters provider and the module again.
 * In the component that provider is the DoubleCheck filters provider, so every searcher built
 * there gets the same filters object.
 */
package com.telnezo.jp.presentation.screens.browse.component;

import com.telnezo.jp.presentation.screens.browse.search.Searcher;
import com.telnezo.jp.presentation.screens.browse.search.filter.LibraryFilters;
import com.telnezo.jp.presentation.screens.browse.search.library.SearchLibraryState;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LibraryPresentationModule_ProvideLibrarySearcherFactory implements Factory<Searcher<SearchLibraryState>> {
    private final Provider<LibraryFilters> filtersProvider;
    private final LibraryPresentationModule module;

    public LibraryPresentationModule_ProvideLibrarySearcherFactory(LibraryPresentationModule module, Provider<LibraryFilters> filtersProvider) {
        this.module = module;
        this.filtersProvider = filtersProvider;
    }

    public static LibraryPresentationModule_ProvideLibrarySearcherFactory create(LibraryPresentationModule module, Provider<LibraryFilters> filtersProvider) {
        return new LibraryPresentationModule_ProvideLibrarySearcherFactory(module, filtersProvider);
    }

    /**
     * A null from the module becomes a NullPointerException here instead of reaching the view
     * model factory that takes the searcher.
     */
    public static Searcher<SearchLibraryState> provideLibrarySearcher(LibraryPresentationModule instance, LibraryFilters libraryFilters) {
        Searcher<SearchLibraryState> provideLibrarySearcher = instance.provideLibrarySearcher(libraryFilters);
        Preconditions.checkNotNullFromProvides(provideLibrarySearcher);
        return provideLibrarySearcher;
    }

    @Override // javax.inject.Provider
    public Searcher<SearchLibraryState> get() {
        // The filters are resolved before the module call, so creating a searcher can be what
        // first creates the filters.
        return provideLibrarySearcher(this.module, this.filtersProvider.get());
    }
}
