/*
 * Builds the object graph for the library browse screens. A Builder collects an
 * ApplicationComponent and an optional LibraryPresentationModule, and build() hands both to
 * LibraryPresentationComponentImpl, whose constructor wires every provider once in initialize.
 * Data shared with the rest of the app (request handlers, caches, the session controller, the user
 * level manager and preferences) is pulled from the ApplicationComponent through small adapter
 * providers. The module's factories create the filters, the searchers and the view model
 * factories. Every module-backed provider is wrapped in DoubleCheck, so a component instance
 * creates each of those objects on its first request and returns that same instance afterwards,
 * and nothing is created until a public getter is called.
 */
package com.telnezo.jp.presentation.screens.browse.component;

import com.telnezo.jp.core.data.Preferences;
import com.telnezo.jp.core.data.request_handler.Cache;
import com.telnezo.jp.core.data.request_handler.FlowableCache;
import com.telnezo.jp.core.data.request_handler.RequestHandler;
import com.telnezo.jp.core.data.request_handler.RequestsSessionController;
import com.telnezo.jp.core.data.request_handler.wrappers.CacheFirstRH;
import com.telnezo.jp.data.database.dao.allLesson.AllLessonEntity;
import com.telnezo.jp.data.repository.allLesson.GetAllLessonsRequest;
import com.telnezo.jp.data.repository.library.GetLibraryRequest;
import com.telnezo.jp.data.repository.newest.GetNewestRequest;
import com.telnezo.jp.di.ApplicationComponent;
import com.telnezo.jp.domain.models.library.LibraryItem;
import com.telnezo.jp.domain.models.library.newest.NewestLesson;
import com.telnezo.jp.domain.services.level.UserLevelManager;
import com.telnezo.jp.presentation.screens.browse.search.Searcher;
import com.telnezo.jp.presentation.screens.browse.search.filter.LibraryFilters;
import com.telnezo.jp.presentation.screens.browse.search.library.SearchLibraryState;
import com.telnezo.jp.presentation.screens.browse.search.library.SearchLibraryViewModelFactory;
import com.telnezo.jp.presentation.screens.browse.search.newest.SearchNewestState;
import com.telnezo.jp.presentation.screens.browse.search.newest.SearchNewestViewModelFactory;
import com.telnezo.jp.presentation.screens.browse.selectLevel.SelectLevelsViewModelFactory;
import com.telnezo.jp.presentation.screens.browse.viewModel.LibraryViewModelFactory;
import com.telnezo.jp.presentation.screens.newest.NewestViewModelFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

/**
 * Holds the component implementation and its Builder; the private constructor leaves builder() as
 * the only entry point.
 */
@DaggerGenerated
public final class DaggerLibraryPresentationComponent {

    /**
     * Keeps one provider per dependency. The fields are assigned only in initialize, so every
     * getter reads a provider that was fixed at construction.
     */
    public static final class LibraryPresentationComponentImpl implements LibraryPresentationComponent {
        /**
         * Providers whose names start with "get" adapt ApplicationComponent getters and do no
         * caching of their own, so whatever the ApplicationComponent returns on each call is
         * passed on unchanged.
         */
        private Provider<FlowableCache<GetAllLessonsRequest, List<AllLessonEntity>>> getAllLessonsCacheProvider;
        private Provider<RequestHandler<GetAllLessonsRequest, List<AllLessonEntity>>> getAllLessonsRequestHandlerProvider;
        private Provider<CacheFirstRH<GetLibraryRequest, List<LibraryItem>>> getLibraryCacheFirstRequestHandlerProvider;
        private Provider<Cache<GetLibraryRequest, List<LibraryItem>>> getLibraryCacheProvider;
        private Provider<RequestHandler<GetLibraryRequest, List<LibraryItem>>> getLibraryRequestHandlerProvider;
        private Provider<Cache<GetNewestRequest, List<NewestLesson>>> getNewestCacheProvider;
        private Provider<RequestHandler<GetNewestRequest, List<NewestLesson>>> getNewestRequestHandlerProvider;
        private Provider<Preferences> getPreferencesProvider;
        private Provider<RequestsSessionController> getRequestsSessionControllerProvider;
        private Provider<UserLevelManager> getUserLevelManagerProvider;
        private final LibraryPresentationComponentImpl libraryPresentationComponentImpl;
        /**
         * Providers whose names start with "provide" wrap module factories in DoubleCheck, so each
         * keeps the first instance it creates for the life of this component.
         */
        private Provider<LibraryViewModelFactory> provideAudioTabViewModelFactoryProvider;
        private Provider<LibraryFilters> provideFiltersProvider;
        private Provider<Searcher<SearchLibraryState>> provideLibrarySearcherProvider;
        private Provider<Searcher<SearchNewestState>> provideNewestSearcherProvider;
        private Provider<NewestViewModelFactory> provideNewestViewModelFactoryProvider;
        private Provider<SearchLibraryViewModelFactory> provideSearchLibraryViewModelFactoryProvider;
        private Provider<SearchNewestViewModelFactory> provideSearchNewestViewModelFactoryProvider;
        private Provider<SelectLevelsViewModelFactory> provideSelectLevelViewModelFactoryProvider;

        /**
         * Adapts getLibraryCacheFirstRequestHandler into a Provider so a module factory can take
         * it like any other dependency. Because it only stores the component, the getter runs at
         * each get() and not at construction. Only the search library view model factory receives
         * it.
         */
        public static final class GetLibraryCacheFirstRequestHandlerProvider implements Provider<CacheFirstRH<GetLibraryRequest, List<LibraryItem>>> {
            private final ApplicationComponent applicationComponent;

            public GetLibraryCacheFirstRequestHandlerProvider(ApplicationComponent applicationComponent) {
                this.applicationComponent = applicationComponent;
            }

            @Override
            public CacheFirstRH<GetLibraryRequest, List<LibraryItem>> get() {
                CacheFirstRH<GetLibraryRequest, List<LibraryItem>> libraryCacheFirstRequestHandler = this.applicationComponent.getLibraryCacheFirstRequestHandler();
                // checkNotNullFromComponent throws a NullPointerException when the application
                // component returns null, so a missing binding fails here and not inside the view
                // model factory that receives the value.
                Preconditions.checkNotNullFromComponent(libraryCacheFirstRequestHandler);
                return libraryCacheFirstRequestHandler;
            }
        }

        /**
         * Same adapter pattern for the all-lessons request handler, which only the search library
         * view model factory receives.
         */
        public static final class GetAllLessonsRequestHandlerProvider implements Provider<RequestHandler<GetAllLessonsRequest, List<AllLessonEntity>>> {
            private final ApplicationComponent applicationComponent;

            public GetAllLessonsRequestHandlerProvider(ApplicationComponent applicationComponent) {
                this.applicationComponent = applicationComponent;
            }

            @Override
            public RequestHandler<GetAllLessonsRequest, List<AllLessonEntity>> get() {
                RequestHandler<GetAllLessonsRequest, List<AllLessonEntity>> allLessonsRequestHandler = this.applicationComponent.getAllLessonsRequestHandler();
                Preconditions.checkNotNullFromComponent(allLessonsRequestHandler);
                return allLessonsRequestHandler;
            }
        }

        /**
         * Adapts the all-lessons FlowableCache, which also goes only to the search library view
         * model factory, alongside the all-lessons handler.
         */
        public static final class GetAllLessonsCacheProvider implements Provider<FlowableCache<GetAllLessonsRequest, List<AllLessonEntity>>> {
            private final ApplicationComponent applicationComponent;

            public GetAllLessonsCacheProvider(ApplicationComponent applicationComponent) {
                this.applicationComponent = applicationComponent;
            }

            @Override
            public FlowableCache<GetAllLessonsRequest, List<AllLessonEntity>> get() {
                FlowableCache<GetAllLessonsRequest, List<AllLessonEntity>> allLessonsCache = this.applicationComponent.getAllLessonsCache();
                Preconditions.checkNotNullFromComponent(allLessonsCache);
                return allLessonsCache;
            }
        }

        /**
         * One instance of this adapter is shared by four view model factories: search library,
         * audio tab, search newest and newest.
         */
        public static final class GetRequestsSessionControllerProvider implements Provider<RequestsSessionController> {
            private final ApplicationComponent applicationComponent;

            public GetRequestsSessionControllerProvider(ApplicationComponent applicationComponent) {
                this.applicationComponent = applicationComponent;
            }

            @Override
            public RequestsSessionController get() {
                RequestsSessionController requestsSessionController = this.applicationComponent.getRequestsSessionController();
                Preconditions.checkNotNullFromComponent(requestsSessionController);
                return requestsSessionController;
            }
        }

        /**
         * Supplies the plain library handler, which goes only to the audio tab factory; the search
         * library factory gets the cache-first handler instead.
         */
        public static final class GetLibraryRequestHandlerProvider implements Provider<RequestHandler<GetLibraryRequest, List<LibraryItem>>> {
            private final ApplicationComponent applicationComponent;

            public GetLibraryRequestHandlerProvider(ApplicationComponent applicationComponent) {
                this.applicationComponent = applicationComponent;
            }

            @Override
            public RequestHandler<GetLibraryRequest, List<LibraryItem>> get() {
                RequestHandler<GetLibraryRequest, List<LibraryItem>> libraryRequestHandler = this.applicationComponent.getLibraryRequestHandler();
                Preconditions.checkNotNullFromComponent(libraryRequestHandler);
                return libraryRequestHandler;
            }
        }

        /**
         * Library cache adapter, passed only to the audio tab factory together with the plain
         * library handler.
         */
        public static final class GetLibraryCacheProvider implements Provider<Cache<GetLibraryRequest, List<LibraryItem>>> {
            private final ApplicationComponent applicationComponent;

            public GetLibraryCacheProvider(ApplicationComponent applicationComponent) {
                this.applicationComponent = applicationComponent;
            }

            @Override
            public Cache<GetLibraryRequest, List<LibraryItem>> get() {
                Cache<GetLibraryRequest, List<LibraryItem>> libraryCache = this.applicationComponent.getLibraryCache();
                Preconditions.checkNotNullFromComponent(libraryCache);
                return libraryCache;
            }
        }

        /**
         * Shared by the audio tab factory and the select level factory, both of which receive this
         * same adapter instance.
         */
        public static final class GetUserLevelManagerProvider implements Provider<UserLevelManager> {
            private final ApplicationComponent applicationComponent;

            public GetUserLevelManagerProvider(ApplicationComponent applicationComponent) {
                this.applicationComponent = applicationComponent;
            }

            @Override
            public UserLevelManager get() {
                UserLevelManager userLevelManager = this.applicationComponent.getUserLevelManager();
                Preconditions.checkNotNullFromComponent(userLevelManager);
                return userLevelManager;
            }
        }

        /**
         * Preferences adapter, passed only to the audio tab factory.
         */
        public static final class GetPreferencesProvider implements Provider<Preferences> {
            private final ApplicationComponent applicationComponent;

            public GetPreferencesProvider(ApplicationComponent applicationComponent) {
                this.applicationComponent = applicationComponent;
            }

            @Override
            public Preferences get() {
                Preferences preferences = this.applicationComponent.getPreferences();
                Preconditions.checkNotNullFromComponent(preferences);
                return preferences;
            }
        }

        /**
         * Shared by the search newest and newest factories, which both take the newest handler.
         */
        public static final class GetNewestRequestHandlerProvider implements Provider<RequestHandler<GetNewestRequest, List<NewestLesson>>> {
            private final ApplicationComponent applicationComponent;

            public GetNewestRequestHandlerProvider(ApplicationComponent applicationComponent) {
                this.applicationComponent = applicationComponent;
            }

            @Override
            public RequestHandler<GetNewestRequest, List<NewestLesson>> get() {
                RequestHandler<GetNewestRequest, List<NewestLesson>> newestRequestHandler = this.applicationComponent.getNewestRequestHandler();
                Preconditions.checkNotNullFromComponent(newestRequestHandler);
                return newestRequestHandler;
            }
        }

        /**
         * Newest cache adapter, shared by the same two newest factories as the handler above.
         */
        public static final class GetNewestCacheProvider implements Provider<Cache<GetNewestRequest, List<NewestLesson>>> {
            private final ApplicationComponent applicationComponent;

            public GetNewestCacheProvider(ApplicationComponent applicationComponent) {
                this.applicationComponent = applicationComponent;
            }

            @Override
            public Cache<GetNewestRequest, List<NewestLesson>> get() {
                Cache<GetNewestRequest, List<NewestLesson>> newestCache = this.applicationComponent.getNewestCache();
                Preconditions.checkNotNullFromComponent(newestCache);
                return newestCache;
            }
        }

        /**
         * Wires the graph in dependency order. Each factory's create stores the Provider it is
         * given, so a provider must exist before any factory that takes it; passing a still-null
         * field would leave a null provider that fails on the first get(). Only Provider objects
         * are built here, so no ApplicationComponent getter and no module method runs during
         * construction.
         */
        private void initialize(LibraryPresentationModule libraryPresentationModule, ApplicationComponent applicationComponent) {
            GetLibraryCacheFirstRequestHandlerProvider getLibraryCacheFirstRequestHandlerProvider = new GetLibraryCacheFirstRequestHandlerProvider(applicationComponent);
            this.getLibraryCacheFirstRequestHandlerProvider = getLibraryCacheFirstRequestHandlerProvider;
            GetAllLessonsRequestHandlerProvider getAllLessonsRequestHandlerProvider = new GetAllLessonsRequestHandlerProvider(applicationComponent);
            this.getAllLessonsRequestHandlerProvider = getAllLessonsRequestHandlerProvider;
            GetAllLessonsCacheProvider getAllLessonsCacheProvider = new GetAllLessonsCacheProvider(applicationComponent);
            this.getAllLessonsCacheProvider = getAllLessonsCacheProvider;
            GetRequestsSessionControllerProvider getRequestsSessionControllerProvider = new GetRequestsSessionControllerProvider(applicationComponent);
            this.getRequestsSessionControllerProvider = getRequestsSessionControllerProvider;
            // Built first and reused by the searcher factory and the search library view model
            // factory. Within one component, getLibraryFilters, the library searcher and that view
            // model factory are therefore all handed the same LibraryFilters object.
            Provider<LibraryFilters> filtersProvider = DoubleCheck.provider(LibraryPresentationModule_ProvideFiltersFactory.create(libraryPresentationModule));
            this.provideFiltersProvider = filtersProvider;
            // DoubleCheck makes the searcher a single instance. Creating it for the first time
            // also creates the filters if getLibraryFilters has not run yet.
            Provider<Searcher<SearchLibraryState>> librarySearcherProvider = DoubleCheck.provider(LibraryPresentationModule_ProvideLibrarySearcherFactory.create(libraryPresentationModule, filtersProvider));
            this.provideLibrarySearcherProvider = librarySearcherProvider;
            // Takes six dependencies: the cache-first library handler, the all-lessons handler and
            // cache, the session controller, the shared filters and the library searcher. The
            // argument order must match the factory's create.
            this.provideSearchLibraryViewModelFactoryProvider = DoubleCheck.provider(LibraryPresentationModule_ProvideSearchLibraryViewModelFactoryFactory.create(libraryPresentationModule, getLibraryCacheFirstRequestHandlerProvider, getAllLessonsRequestHandlerProvider, getAllLessonsCacheProvider, getRequestsSessionControllerProvider, this.provideFiltersProvider, librarySearcherProvider));
            this.getLibraryRequestHandlerProvider = new GetLibraryRequestHandlerProvider(applicationComponent);
            this.getLibraryCacheProvider = new GetLibraryCacheProvider(applicationComponent);
            this.getUserLevelManagerProvider = new GetUserLevelManagerProvider(applicationComponent);
            GetPreferencesProvider getPreferencesProvider = new GetPreferencesProvider(applicationComponent);
            this.getPreferencesProvider = getPreferencesProvider;
            // Audio tab factory arguments in create order: library handler, library cache, user
            // level manager, session controller, preferences.
            this.provideAudioTabViewModelFactoryProvider = DoubleCheck.provider(LibraryPresentationModule_ProvideAudioTabViewModelFactoryFactory.create(libraryPresentationModule, this.getLibraryRequestHandlerProvider, this.getLibraryCacheProvider, this.getUserLevelManagerProvider, this.getRequestsSessionControllerProvider, getPreferencesProvider));
            // Depends only on the user level manager, through the same adapter that the audio tab
            // factory receives.
            this.provideSelectLevelViewModelFactoryProvider = DoubleCheck.provider(LibraryPresentationModule_ProvideSelectLevelViewModelFactoryFactory.create(libraryPresentationModule, this.getUserLevelManagerProvider));
            this.getNewestRequestHandlerProvider = new GetNewestRequestHandlerProvider(applicationComponent);
            this.getNewestCacheProvider = new GetNewestCacheProvider(applicationComponent);
            // The newest searcher needs no dependencies. It is created once and handed only to the
            // search newest view model factory.
            Provider<Searcher<SearchNewestState>> newestSearcherProvider = DoubleCheck.provider(LibraryPresentationModule_ProvideNewestSearcherFactory.create(libraryPresentationModule));
            this.provideNewestSearcherProvider = newestSearcherProvider;
            // The search newest and newest factories share the newest handler, newest cache and
            // session controller providers; only the search variant also gets the searcher.
            this.provideSearchNewestViewModelFactoryProvider = DoubleCheck.provider(LibraryPresentationModule_ProvideSearchNewestViewModelFactoryFactory.create(libraryPresentationModule, this.getNewestRequestHandlerProvider, this.getNewestCacheProvider, newestSearcherProvider, this.getRequestsSessionControllerProvider));
            this.provideNewestViewModelFactoryProvider = DoubleCheck.provider(LibraryPresentationModule_ProvideNewestViewModelFactoryFactory.create(libraryPresentationModule, this.getNewestRequestHandlerProvider, this.getNewestCacheProvider, this.getRequestsSessionControllerProvider));
        }

        /**
         * The first call builds the LibraryViewModelFactory through the module, which first pulls
         * its five dependencies from the ApplicationComponent; later calls return that same
         * object.
         */
        @Override // com.telnezo.jp.presentation.screens.browse.component.LibraryPresentationComponent
        public LibraryViewModelFactory getAudioVideoTabViewModelFactory() {
            return this.provideAudioTabViewModelFactoryProvider.get();
        }

        /**
         * Returns the component's single LibraryFilters. It may already exist if the library
         * searcher or the search library view model factory was requested first.
         */
        @Override // com.telnezo.jp.presentation.screens.browse.component.LibraryPresentationComponent
        public LibraryFilters getLibraryFilters() {
            return this.provideFiltersProvider.get();
        }

        /**
         * Cached after the first call. A null from an ApplicationComponent getter or from the
         * module surfaces here as a NullPointerException on that first call.
         */
        @Override // com.telnezo.jp.presentation.screens.browse.component.LibraryPresentationComponent
        public NewestViewModelFactory getNewestViewModelFactory() {
            return this.provideNewestViewModelFactoryProvider.get();
        }

        /**
         * Creating this factory also creates the newest searcher on first use, and later calls
         * return the cached factory.
         */
        @Override // com.telnezo.jp.presentation.screens.browse.component.LibraryPresentationComponent
        public SearchNewestViewModelFactory getSearchNewestViewModelFactory() {
            return this.provideSearchNewestViewModelFactoryProvider.get();
        }

        /**
         * Cached after the first call; creating it fetches the user level manager from the
         * ApplicationComponent.
         */
        @Override // com.telnezo.jp.presentation.screens.browse.component.LibraryPresentationComponent
        public SelectLevelsViewModelFactory getSelectLevelViewModelFactory() {
            return this.provideSelectLevelViewModelFactoryProvider.get();
        }

        /**
         * Returns the search library view model factory. Its first call may also create the
         * filters and the library searcher.
         */
        @Override // com.telnezo.jp.presentation.screens.browse.component.LibraryPresentationComponent
        public SearchLibraryViewModelFactory getViewModelFactory() {
            return this.provideSearchLibraryViewModelFactoryProvider.get();
        }

        /**
         * Private, so instances come only from Builder.build(), which has already checked
         * applicationComponent. initialize runs here once and is never called again.
         */
        private LibraryPresentationComponentImpl(LibraryPresentationModule libraryPresentationModule, ApplicationComponent applicationComponent) {
            this.libraryPresentationComponentImpl = this;
            initialize(libraryPresentationModule, applicationComponent);
        }
    }

    /**
     * Collects the two inputs: applicationComponent is required, while libraryPresentationModule
     * is optional and defaults to a new module at build time.
     */
    public static final class Builder {
        private ApplicationComponent applicationComponent;
        private LibraryPresentationModule libraryPresentationModule;

        private Builder() {
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            // Calling getClass() on a null argument throws a NullPointerException, so a null
            // component is rejected at this call rather than later at build().
            applicationComponent.getClass();
            this.applicationComponent = applicationComponent;
            return this;
        }

        /**
         * The default module is filled in before checkBuilderRequirement, which throws an
         * IllegalStateException if applicationComponent was never set. Calling build twice gives
         * two independent components with separate cached instances, but both use the same module
         * object, because the default is stored in the field.
         */
        public LibraryPresentationComponent build() {
            if (this.libraryPresentationModule == null) {
                this.libraryPresentationModule = new LibraryPresentationModule();
            }
            Preconditions.checkBuilderRequirement(this.applicationComponent, ApplicationComponent.class);
            return new LibraryPresentationComponentImpl(this.libraryPresentationModule, this.applicationComponent);
        }

        public Builder libraryPresentationModule(LibraryPresentationModule libraryPresentationModule) {
            // Rejects null in the same way as applicationComponent; a module set here replaces the
            // default that build() would otherwise create.
            libraryPresentationModule.getClass();
            this.libraryPresentationModule = libraryPresentationModule;
            return this;
        }
    }

    private DaggerLibraryPresentationComponent() {
    }

    /**
     * Returns a fresh, empty Builder; applicationComponent must be set on it before build().
     */
    public static Builder builder() {
        return new Builder();
    }
}
