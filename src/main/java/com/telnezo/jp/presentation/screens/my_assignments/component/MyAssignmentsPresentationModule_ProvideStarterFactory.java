/*
 * Creates a MyAssignmentStarterFactory by passing the cache, permissions and logger to the
 * module's provideStarter. get() takes one value from each of the three providers and forwards
 * them with the module. The static provideStarter makes the same module call for callers that
 * already hold the values, and rejects a null result. In the component shown, this factory is
 * wrapped in DoubleCheck, so get() runs at most once per component.
 */
package com.telnezo.jp.presentation.screens.my_assignments.component;

import com.telnezo.jp.core.domain.account.Permissions;
import com.telnezo.jp.data.request.GetMyAssignmentsCache;
import com.telnezo.jp.presentation.screens.my_assignments.MyAssignmentStarterFactory;
import com.telnezo.jp.utils.Logger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MyAssignmentsPresentationModule_ProvideStarterFactory implements Factory<MyAssignmentStarterFactory> {
    /**
     * The providers are only stored at construction and are read inside get(), so creating this
     * factory resolves nothing.
     */
    private final Provider<GetMyAssignmentsCache> cacheProvider;
    private final Provider<Logger> loggerProvider;
    private final MyAssignmentsPresentationModule module;
    private final Provider<Permissions> permissionsProvider;

    public MyAssignmentsPresentationModule_ProvideStarterFactory(MyAssignmentsPresentationModule module2, Provider<GetMyAssignmentsCache> cacheProvider2, Provider<Permissions> permissionsProvider2, Provider<Logger> loggerProvider2) {
        this.module = module2;
        this.cacheProvider = cacheProvider2;
        this.permissionsProvider = permissionsProvider2;
        this.loggerProvider = loggerProvider2;
    }

    @Override
    public MyAssignmentStarterFactory get() {
        // Arguments are evaluated left to right: cache, then permissions, then logger. If one
        // provider throws, the providers after it are not asked.
        return provideStarter(this.module, this.cacheProvider.get(), this.permissionsProvider.get(), this.loggerProvider.get());
    }

    public static MyAssignmentsPresentationModule_ProvideStarterFactory create(MyAssignmentsPresentationModule module2, Provider<GetMyAssignmentsCache> cacheProvider2, Provider<Permissions> permissionsProvider2, Provider<Logger> loggerProvider2) {
        return new MyAssignmentsPresentationModule_ProvideStarterFactory(module2, cacheProvider2, permissionsProvider2, loggerProvider2);
    }

    public static MyAssignmentStarterFactory provideStarter(MyAssignmentsPresentationModule instance, GetMyAssignmentsCache cache, Permissions permissions, Logger logger) {
        MyAssignmentStarterFactory factory = instance.provideStarter(cache, permissions, logger);
        // Throws NullPointerException if the module's provideStarter returns null.
        Preconditions.checkNotNullFromProvides(factory);
        return factory;
    }
}
