/*
 * Supplies the browse screens' searchers and view-model factories to a Dagger graph. Each provider
 * builds its object straight from the arguments Dagger passes in. Those arguments include request
 * handlers, caches, the session controller, preferences and the user level manager, and all of
 * them must be bound elsewhere in the graph. The two Searcher providers are told apart only by
 * their generic state type, which is how each search factory receives the matching searcher. None
 * of the methods carries a scope annotation, so Dagger calls them again for every injection that
 * needs their type.
 */
package com.telnezo.jp.presentation.screens.browse.component

import com.telnezo.jp.core.data.Preferences
import com.telnezo.jp.core.data.request_handler.Cache
import com.telnezo.jp.core.data.request_handler.FlowableCache
import com.telnezo.jp.core.data.request_handler.RequestHandler
import com.telnezo.jp.core.data.request_handler.RequestsSessionController
import com.telnezo.jp.core.data.request_handler.wrappers.CacheFirstRH
import com.telnezo.jp.data.database.dao.allLesson.AllLessonEntity
import com.telnezo.jp.data.repository.allLesson.GetAllLessonsRequest
import com.telnezo.jp.data.repository.library.GetLibraryRequest
import com.telnezo.jp.data.repository.newest.GetNewestRequest
import com.telnezo.jp.domain.models.library.LibraryItem
import com.telnezo.jp.domain.models.library.newest.NewestLesson
import com.telnezo.jp.domain.services.level.UserLevelManager
import com.telnezo.jp.presentation.screens.browse.search.Searcher
import com.telnezo.jp.presentation.screens.browse.search.filter.LibraryFilters
import com.telnezo.jp.presentation.screens.browse.search.library.LibrarySearcher
import com.telnezo.jp.presentation.screens.browse.search.library.SearchLibraryState
import com.telnezo.jp.presentation.screens.browse.search.library.SearchLibraryViewModelFactory
import com.telnezo.jp.presentation.screens.browse.search.newest.NewestSearcher
import com.telnezo.jp.presentation.screens.browse.search.newest.SearchNewestState
import com.telnezo.jp.presentation.screens.browse.search.newest.SearchNewestViewModelFactory
import com.telnezo.jp.presentation.screens.browse.selectLevel.SelectLevelsViewModelFactory
import com.telnezo.jp.presentation.screens.browse.viewModel.LibraryViewModelFactory
import com.telnezo.jp.presentation.screens.newest.NewestViewModelFactory
import dagger.Module
import dagger.Provides

@Module
class LibraryPresentationModule {

    /**
     * Builds LibraryFilters with its no-argument constructor; the searcher provider and the search
     * library factory both take LibraryFilters as a parameter and draw on this binding.
     */
    @Provides
    fun provideFilters(): LibraryFilters {
        return LibraryFilters()
    }

    /**
     * Bound as Searcher<SearchLibraryState>, the exact generic type Dagger matches when a factory
     * asks for a library searcher; the filters come from provideFilters.
     */
    @Provides
    fun provideLibrarySearcher(filters: LibraryFilters): Searcher<SearchLibraryState> {
        return LibrarySearcher(filters)
    }

    @Provides
    fun provideNewestSearcher(): Searcher<SearchNewestState> {
        return NewestSearcher()
    }

    /**
     * Builds LibraryViewModelFactory from the plain request handler and cache for
     * GetLibraryRequest, plus the level, session and preference services.
     */
    @Provides
    fun provideAudioTabViewModelFactory(
        libraryRH: RequestHandler<GetLibraryRequest, List<LibraryItem>>,
        libraryCache: Cache<GetLibraryRequest, List<LibraryItem>>,
        userLevelManager: UserLevelManager,
        sessionController: RequestsSessionController,
        preferences: Preferences
    ): LibraryViewModelFactory {
        return LibraryViewModelFactory(
            libraryRH,
            libraryCache,
            userLevelManager,
            sessionController,
            preferences
        )
    }

    @Provides
    fun provideNewestViewModelFactory(
        newestRH: RequestHandler<GetNewestRequest, List<NewestLesson>>,
        cache: Cache<GetNewestRequest, List<NewestLesson>>,
        sessionController: RequestsSessionController
    ): NewestViewModelFactory {
        return NewestViewModelFactory(newestRH, cache, sessionController)
    }

    /**
     * Unlike the library factory above, this one asks for the library handler as a CacheFirstRH
     * and the lessons cache as a FlowableCache. Those specific types must therefore be bound in
     * the graph, or the component does not compile.
     */
    @Provides
    fun provideSearchLibraryViewModelFactory(
        libraryRH: CacheFirstRH<GetLibraryRequest, List<LibraryItem>>,
        lessonsRH: RequestHandler<GetAllLessonsRequest, List<AllLessonEntity>>,
        lessonsCache: FlowableCache<GetAllLessonsRequest, List<AllLessonEntity>>,
        sessionController: RequestsSessionController,
        libraryFilters: LibraryFilters,
        searcher: Searcher<SearchLibraryState>
    ): SearchLibraryViewModelFactory {
        return SearchLibraryViewModelFactory(
            libraryRH,
            lessonsRH,
            lessonsCache,
            sessionController,
            libraryFilters,
            searcher
        )
    }

    /**
     * Takes the same newest handler, cache and session controller bindings as
     * provideNewestViewModelFactory, plus the Searcher<SearchNewestState> from
     * provideNewestSearcher.
     */
    @Provides
    fun provideSearchNewestViewModelFactory(
        newestRH: RequestHandler<GetNewestRequest, List<NewestLesson>>,
        cache: Cache<GetNewestRequest, List<NewestLesson>>,
        searcher: Searcher<SearchNewestState>,
        sessionController: RequestsSessionController
    ): SearchNewestViewModelFactory {
        return SearchNewestViewModelFactory(
            newestRH,
            cache,
            searcher,
            sessionController
        )
    }

    @Provides
    fun provideSelectLevelViewModelFactory(
        userLevelManager: UserLevelManager
    ): SelectLevelsViewModelFactory {
        return SelectLevelsViewModelFactory(userLevelManager)
    }
}
