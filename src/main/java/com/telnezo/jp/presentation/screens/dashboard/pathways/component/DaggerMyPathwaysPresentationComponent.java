/*
 * Assembles the dependency graph for the My Pathways screens from a MyPathwaysPresentationModule
 * and an ApplicationComponent. The Builder collects both, creates a default module if none was
 * given, and requires the application component. build passes both to the component
 * implementation. Its initialize method wires two providers, which fetch the repository and the
 * logger from the application component, into the module's view-model factory method. The factory
 * provider is wrapped in DoubleCheck, so one component always hands out the same factory instance.
 */
package com.telnezo.jp.presentation.screens.dashboard.pathways.component;

import com.telnezo.jp.di.ApplicationComponent;
import com.telnezo.jp.domain.data.repository.myPathways.MyPathwaysRepository;
import com.telnezo.jp.presentation.screens.dashboard.pathways.edit.EditPathwaysFragment;
import com.telnezo.jp.presentation.screens.dashboard.pathways.show.PathwaysFragment;
import com.telnezo.jp.presentation.screens.dashboard.pathways.viewModel.MyPathwaysViewModelFactory;
import com.telnezo.jp.utils.Logger;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerMyPathwaysPresentationComponent {
    private DaggerMyPathwaysPresentationComponent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class MyPathwaysPresentationComponentImpl implements MyPathwaysPresentationComponent {
        private final MyPathwaysPresentationComponentImpl myPathwaysPresentationComponentImpl = this;

        private Provider<MyPathwaysRepository> getMyPathwaysRepositoryProvider;
        private Provider<Logger> getLoggerProvider;
        private Provider<MyPathwaysViewModelFactory> provideViewModelFactoryProvider;

        private void initialize(final MyPathwaysPresentationModule myPathwaysPresentationModuleParam,
                final ApplicationComponent applicationComponentParam) {
            this.getMyPathwaysRepositoryProvider = new GetMyPathwaysRepositoryProvider(applicationComponentParam);
            this.getLoggerProvider = new GetLoggerProvider(applicationComponentParam);
            // The order of these steps matters: the repository and logger providers must exist
            // before they are passed to the factory provider. DoubleCheck calls the module's
            // method on the first get() only.
            this.provideViewModelFactoryProvider = DoubleCheck.provider(MyPathwaysPresentationModule_ProvideViewModelFactoryFactory.create(myPathwaysPresentationModuleParam, getMyPathwaysRepositoryProvider, getLoggerProvider));
        }

        @Override
        public void inject(PathwaysFragment pathwaysFragment) {
        }

        @Override
        public void inject(EditPathwaysFragment editPathwaysFragment) {
        }

        @Override
        public MyPathwaysViewModelFactory getViewModelFactory() {
            // The first call builds the factory from the current repository and logger. Every
            // later call returns that same cached instance.
            return provideViewModelFactoryProvider.get();
        }

        private MyPathwaysPresentationComponentImpl(MyPathwaysPresentationModule myPathwaysPresentationModuleParam,
                ApplicationComponent applicationComponentParam) {

            initialize(myPathwaysPresentationModuleParam, applicationComponentParam);

        }

        /**
         * Wraps the application component's getter as a Provider. It asks for the repository again
         * on every get() and caches nothing itself.
         */
        public static final class GetMyPathwaysRepositoryProvider implements Provider<MyPathwaysRepository> {
            private final ApplicationComponent applicationComponent;

            public GetMyPathwaysRepositoryProvider(ApplicationComponent applicationComponent) {
                this.applicationComponent = applicationComponent;
            }

            @Override
            public MyPathwaysRepository get() {
                MyPathwaysRepository _instance = applicationComponent.getMyPathwaysRepository();
                // Throws at once if the application component returns null, instead of passing
                // null into the factory.
                Preconditions.checkNotNullFromComponent(_instance);
                return _instance;
            }
        }

        public static final class GetLoggerProvider implements Provider<Logger> {
            private final ApplicationComponent applicationComponent;

            public GetLoggerProvider(ApplicationComponent applicationComponent) {
                this.applicationComponent = applicationComponent;
            }

            @Override
            public Logger get() {
                Logger _instance = applicationComponent.getLogger();
                Preconditions.checkNotNullFromComponent(_instance);
                return _instance;
            }
        }
    }

    public static final class Builder {
        private MyPathwaysPresentationModule myPathwaysPresentationModule;

        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        public Builder myPathwaysPresentationModule(
                MyPathwaysPresentationModule myPathwaysPresentationModule) {
            // A null module is rejected here, at the call, rather than later in build.
            this.myPathwaysPresentationModule = Preconditions.checkNotNull(myPathwaysPresentationModule);
            return this;
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }

        public MyPathwaysPresentationComponent build() {
            // The module is optional: if it was never set, a new instance made with its
            // no-argument constructor is used.
            if (myPathwaysPresentationModule == null) {
                this.myPathwaysPresentationModule = new MyPathwaysPresentationModule();
            }
            // The application component is required: build throws IllegalStateException if it was
            // never set.
            Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
            return new MyPathwaysPresentationComponentImpl(myPathwaysPresentationModule, applicationComponent);
        }
    }
}
