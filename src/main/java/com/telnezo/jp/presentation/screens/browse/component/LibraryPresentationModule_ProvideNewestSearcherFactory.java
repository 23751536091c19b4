/*
 * Supplies the Searcher for the newest lessons from the module's provideNewestSearcher. Unlike the
 * library searcher, this method takes no arguments. The factory holds only the module; each get()
 * calls it again and throws a NullPointerException on a null result.
 */
package com.telnezo.jp.presentation.screens.browse.component;

import com.telnezo.jp.presentation.screens.browse.search.Searcher;
import com.telnezo.jp.presentation.screens.browse.search.newest.SearchNewestState;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LibraryPresentationModule_ProvideNewestSearcherFactory implements Factory<Searcher<SearchNewestState>> {
    private final LibraryPresentationModule module;

    public LibraryPresentationModule_ProvideNewestSearcherFactory(LibraryPresentationModule module) {
        this.module = module;
    }

    public static LibraryPresentationModule_ProvideNewestSearcherFactory create(LibraryPresentationModule module) {
        return new LibraryPresentationModule_ProvideNewestSearcherFactory(module);
    }

    public static Searcher<SearchNewestState> provideNewestSearcher(LibraryPresentationModule instance) {
        Searcher<SearchNewestState> provideNewestSearcher = instance.provideNewestSearcher();
        Preconditions.checkNotNullFromProvides(provideNewestSearcher);
        return provideNewestSearcher;
    }

    @Override // javax.inject.Provider
    public Searcher<SearchNewestState> get() {
        // No caching here; the component's DoubleCheck wrapper makes the newest searcher a single
        // instance per component.
        return provideNewestSearcher(this.module);
    }
}
