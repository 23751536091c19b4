/*
 * A Dagger component for the library and browse screens that hands out their view model factories
 * and the shared LibraryFilters, built on the application component. build() caches it behind a
 * weak reference, so callers share one instance, and its scoped objects, while any of them holds
 * it. Once it is collected or clearScope runs, the next build() creates a fresh component with new
 * scoped objects.
 */
package com.telnezo.jp.presentation.screens.browse.component

import com.telnezo.jp.InnovativeApplication
import com.telnezo.jp.di.ApplicationComponent
import com.telnezo.jp.presentation.screens.browse.search.filter.LibraryFilters
import com.telnezo.jp.presentation.screens.browse.search.library.SearchLibraryViewModelFactory
import com.telnezo.jp.presentation.screens.browse.search.newest.SearchNewestViewModelFactory
import com.telnezo.jp.presentation.screens.browse.selectLevel.SelectLevelsViewModelFactory
import com.telnezo.jp.presentation.screens.browse.viewModel.LibraryViewModelFactory
import com.telnezo.jp.presentation.screens.newest.NewestViewModelFactory
import dagger.Component
import java.lang.ref.WeakReference

@LibraryPresentationScope
@Component(dependencies = [ApplicationComponent::class], modules = [LibraryPresentationModule::class])
interface LibraryPresentationComponent {

    val audioVideoTabViewModelFactory: LibraryViewModelFactory

    val searchNewestViewModelFactory: SearchNewestViewModelFactory

    val selectLevelViewModelFactory: SelectLevelsViewModelFactory

    val viewModelFactory: SearchLibraryViewModelFactory

    val libraryFilters: LibraryFilters

    val newestViewModelFactory: NewestViewModelFactory

    companion object {
        /**
         * The weak reference lets the component be collected once no screen holds it.
         */
        private var instance: WeakReference<LibraryPresentationComponent>? = null

        fun build(): LibraryPresentationComponent {
            // The first call finds null and builds. Later calls return the same instance while it
            // is referenced. After collection, get() returns null and a new one is built.
            val cached = instance?.get()
            return if (cached == null) {
                val libraryPresentationComponent = DaggerLibraryPresentationComponent.builder()
                    .applicationComponent(InnovativeApplication.instance.component)
                    .libraryPresentationModule(LibraryPresentationModule())
                    .build()
                instance = WeakReference(libraryPresentationComponent)
                libraryPresentationComponent
            } else {
                cached
            }
        }

        fun clearScope() {
            // Only the cache is dropped, so holders of the old component keep using it while the
            // next build() makes a separate one.
            instance = null
        }
    }
}
