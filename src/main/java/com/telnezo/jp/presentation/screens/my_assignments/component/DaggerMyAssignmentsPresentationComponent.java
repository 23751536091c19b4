/*
 * Builds the object graph for the my-assignments screen from a module and an application
 * component. The Builder collects both, and build() refuses to finish if either is missing. The
 * Impl creates four small adapters that pull the request handler, cache, permissions and logger
 * out of the application component. It feeds them into two DoubleCheck-wrapped module factories.
 * The same cache adapter goes to both factories. getViewModelFactory and getStarterFactory then
 * each return one instance per component, created on the first request and reused afterwards.
 */
package com.telnezo.jp.presentation.screens.my_assignments.component;

import com.telnezo.jp.core.data.request_handler.RequestHandler;
import com.telnezo.jp.core.domain.account.Permissions;
import com.telnezo.jp.data.request.GetMyAssignmentsCache;
import com.telnezo.jp.data.request.GetMyAssignmentsRequest;
import com.telnezo.jp.data.response.MyAssignmentsUpdate;
import com.telnezo.jp.di.ApplicationComponent;
import com.telnezo.jp.di.data.DataModule;
import com.telnezo.jp.di.data.MappersModule;
import com.telnezo.jp.presentation.screens.my_assignments.MyAssignmentStarterFactory;
import com.telnezo.jp.presentation.screens.my_assignments.MyAssignmentsViewModelFactory;
import com.telnezo.jp.utils.Logger;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Objects;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerMyAssignmentsPresentationComponent {
    private DaggerMyAssignmentsPresentationComponent() {
    }

    /**
     * Each call returns a new Builder with neither input set.
     */
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private ApplicationComponent applicationComponent;
        private MyAssignmentsPresentationModule myAssignmentsPresentationModule;

        private Builder() {
        }

        /**
         * Both inputs are required. If a setter was never called, checkBuilderRequirement throws
         * IllegalStateException naming the missing class. The module is checked first, so when
         * both are missing, the error names the module.
         */
        public MyAssignmentsPresentationComponent build() {
            Preconditions.checkBuilderRequirement(this.myAssignmentsPresentationModule, MyAssignmentsPresentationModule.class);
            Preconditions.checkBuilderRequirement(this.applicationComponent, ApplicationComponent.class);
            return new MyAssignmentsPresentationComponentImpl(this.myAssignmentsPresentationModule, this.applicationComponent);
        }

        public Builder myAssignmentsPresentationModule(MyAssignmentsPresentationModule myAssignmentsPresentationModule2) {
            // A null module is rejected here, when it is set, rather than later in build().
            Objects.requireNonNull(myAssignmentsPresentationModule2);
            this.myAssignmentsPresentationModule = myAssignmentsPresentationModule2;
            return this;
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent2) {
            Objects.requireNonNull(applicationComponent2);
            this.applicationComponent = applicationComponent2;
            return this;
        }

        /**
         * Null-checks the DataModule and then discards it; nothing is stored. Calling this changes
         * nothing about the component that build() produces.
         */
        @Deprecated
        public Builder dataModule(DataModule dataModule) {
            Objects.requireNonNull(dataModule);
            return this;
        }

        /**
         * Like dataModule, this only null-checks its argument and returns the builder unchanged.
         */
        @Deprecated
        public Builder mappersModule(MappersModule mappersModule) {
            Objects.requireNonNull(mappersModule);
            return this;
        }
    }

    /**
     * Holds the providers for one component instance. All of them are assigned once, in
     * initialize, and are not reassigned later.
     */
    public static final class MyAssignmentsPresentationComponentImpl implements MyAssignmentsPresentationComponent {
        private Provider<Logger> getLoggerProvider;
        private Provider<GetMyAssignmentsCache> getMyAssignmentsCacheProvider;
        private Provider<RequestHandler<GetMyAssignmentsRequest, MyAssignmentsUpdate>> getMyAssignmentsRequestHandlerProvider;
        private Provider<Permissions> getPermissionsProvider;
        private final MyAssignmentsPresentationComponentImpl myAssignmentsPresentationComponentImpl;
        private Provider<MyAssignmentStarterFactory> provideStarterProvider;
        private Provider<MyAssignmentsViewModelFactory> provideViewModelFactoryProvider;

        private MyAssignmentsPresentationComponentImpl(MyAssignmentsPresentationModule myAssignmentsPresentationModule, ApplicationComponent applicationComponent) {
            this.myAssignmentsPresentationComponentImpl = this;
            initialize(myAssignmentsPresentationModule, applicationComponent);
        }

        /**
         * Order matters here. The request handler and cache adapters must exist before the
         * view-model factory is created from them. The permissions and logger adapters must exist
         * before the starter factory. Each factory keeps the provider objects it receives at this
         * point, so an adapter assigned afterwards would never reach it.
         */
        private void initialize(MyAssignmentsPresentationModule myAssignmentsPresentationModule, ApplicationComponent applicationComponent) {
            this.getMyAssignmentsRequestHandlerProvider = new GetMyAssignmentsRequestHandlerProvider(applicationComponent);
            GetMyAssignmentsCacheProvider getMyAssignmentsCacheProvider2 = new GetMyAssignmentsCacheProvider(applicationComponent);
            this.getMyAssignmentsCacheProvider = getMyAssignmentsCacheProvider2;
            // DoubleCheck.provider keeps the first result, so this component always hands out the
            // same MyAssignmentsViewModelFactory. The handler and cache are read from the
            // application component only on that first get().
            this.provideViewModelFactoryProvider = DoubleCheck.provider(MyAssignmentsPresentationModule_ProvideViewModelFactoryFactory.create(myAssignmentsPresentationModule, this.getMyAssignmentsRequestHandlerProvider, getMyAssignmentsCacheProvider2));
            this.getPermissionsProvider = new GetPermissionsProvider(applicationComponent);
            GetLoggerProvider getLoggerProvider2 = new GetLoggerProvider(applicationComponent);
            this.getLoggerProvider = getLoggerProvider2;
            // Also wrapped in DoubleCheck, so the starter is built once per component. Its cache
            // comes from the same adapter instance that the view-model factory uses.
            this.provideStarterProvider = DoubleCheck.provider(MyAssignmentsPresentationModule_ProvideStarterFactory.create(myAssignmentsPresentationModule, this.getMyAssignmentsCacheProvider, this.getPermissionsProvider, getLoggerProvider2));
        }

        @Override
        public MyAssignmentsViewModelFactory getViewModelFactory() {
            // The first call runs the module's provideViewModelFactory; every later call returns
            // that same cached object.
            return this.provideViewModelFactoryProvider.get();
        }

        @Override
        public MyAssignmentStarterFactory getStarterFactory() {
            return this.provideStarterProvider.get();
        }

        /**
         * Adapter with no caching of its own: every get() asks the application component again.
         * Caching comes only from the DoubleCheck wrapper around the factory that consumes it.
         */
        public static final class GetMyAssignmentsRequestHandlerProvider implements Provider<RequestHandler<GetMyAssignmentsRequest, MyAssignmentsUpdate>> {
            private final ApplicationComponent applicationComponent;

            public GetMyAssignmentsRequestHandlerProvider(ApplicationComponent applicationComponent2) {
                this.applicationComponent = applicationComponent2;
            }

            @Override
            public RequestHandler<GetMyAssignmentsRequest, MyAssignmentsUpdate> get() {
                RequestHandler<GetMyAssignmentsRequest, MyAssignmentsUpdate> myAssignmentsRequestHandler = this.applicationComponent.getMyAssignmentsRequestHandler();
                // Throws NullPointerException if the application component returns null, so a
                // missing binding fails here instead of deeper inside the module.
                Preconditions.checkNotNullFromComponent(myAssignmentsRequestHandler);
                return myAssignmentsRequestHandler;
            }
        }

        public static final class GetMyAssignmentsCacheProvider implements Provider<GetMyAssignmentsCache> {
            private final ApplicationComponent applicationComponent;

            public GetMyAssignmentsCacheProvider(ApplicationComponent applicationComponent2) {
                this.applicationComponent = applicationComponent2;
            }

            @Override
            public GetMyAssignmentsCache get() {
                GetMyAssignmentsCache myAssignmentsCache = this.applicationComponent.getMyAssignmentsCache();
                // Same null check for the cache, which is shared by both module factories.
                Preconditions.checkNotNullFromComponent(myAssignmentsCache);
                return myAssignmentsCache;
            }
        }

        public static final class GetPermissionsProvider implements Provider<Permissions> {
            private final ApplicationComponent applicationComponent;

            public GetPermissionsProvider(ApplicationComponent applicationComponent2) {
                this.applicationComponent = applicationComponent2;
            }

            @Override
            public Permissions get() {
                Permissions permissions = this.applicationComponent.getPermissions();
                // A null Permissions fails here, before it reaches provideStarter.
                Preconditions.checkNotNullFromComponent(permissions);
                return permissions;
            }
        }

        public static final class GetLoggerProvider implements Provider<Logger> {
            private final ApplicationComponent applicationComponent;

            public GetLoggerProvider(ApplicationComponent applicationComponent2) {
                this.applicationComponent = applicationComponent2;
            }

            @Override
            public Logger get() {
                Logger logger = this.applicationComponent.getLogger();
                // A null Logger fails here, before it reaches provideStarter.
                Preconditions.checkNotNullFromComponent(logger);
                return logger;
            }
        }
    }
}
