/*
 * Supplies a shared FontsManager and BottomMenuController through a builder that must be given a
 * CommonViewsModule before build is called. The built component passes that module to two
 * factories and wraps each factory in DoubleCheck. Each object is therefore created on its first
 * request, and every later call on the same component returns that same instance.
 */
package com.telnezo.jp.common_views.di;

import com.telnezo.jp.common_views.BottomMenuController;
import com.telnezo.jp.common_views.fonts.FontsManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Objects;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DaggerCommonViewsComponent {
    private DaggerCommonViewsComponent() {
    }

    public static Builder builder() {
        return new DaggerCommonViewsComponent.Builder();
    }

    public static final class CommonViewsComponentImpl implements CommonViewsComponent {
        private Provider<FontsManager> provideFontsManagerProvider;

        private Provider<BottomMenuController> provideBottomMenuControllerProvider;

        private final CommonViewsComponentImpl commonViewsComponentImpl = this;

        private CommonViewsComponentImpl(CommonViewsModule commonViewsModuleParam) {

            initialize(commonViewsModuleParam);

        }

        @SuppressWarnings("unchecked")
        private void initialize(final CommonViewsModule commonViewsModuleParam) {
            // DoubleCheck memoizes the factory, so the module's provider method runs at most once
            // per component, even with concurrent callers.
            this.provideFontsManagerProvider = DoubleCheck.provider(CommonViewsModule_ProvideFontsManagerFactory.create(commonViewsModuleParam));
            this.provideBottomMenuControllerProvider = DoubleCheck.provider(CommonViewsModule_ProvideBottomMenuControllerFactory.create(commonViewsModuleParam));
        }

        @Override
        public BottomMenuController getBottomMenuController() {
            return provideBottomMenuControllerProvider.get();
        }

        @Override
        public FontsManager getFontsManager() {
            return provideFontsManagerProvider.get();
        }
    }

    public static final class Builder {
        private CommonViewsModule commonViewsModule;

        private Builder() {
        }

        public Builder commonViewsModule(CommonViewsModule commonViewsModule) {
            // Passing null fails here with NullPointerException rather than later at build.
            this.commonViewsModule = Objects.requireNonNull(commonViewsModule);
            return this;
        }

        public CommonViewsComponent build() {
            // Throws if commonViewsModule was never set, because the module is the only source of
            // both objects.
            Preconditions.checkBuilderRequirement(commonViewsModule, CommonViewsModule.class);
            return new DaggerCommonViewsComponent.CommonViewsComponentImpl(commonViewsModule);
        }
    }
}
