/*
 * Creates a MyAssignmentsViewModelFactory from a request handler for GetMyAssignmentsRequest and
 * the assignments cache. It does this by calling the module's provideViewModelFactory. get()
 * resolves the handler first, then the cache, and passes both to the static
 * provideViewModelFactory. That method calls the module and rejects a null result. The component
 * wraps this factory in DoubleCheck, so there it runs once per component and its result is reused.
 */
package com.telnezo.jp.presentation.screens.my_assignments.component;

import com.telnezo.jp.core.data.request_handler.RequestHandler;
import com.telnezo.jp.data.request.GetMyAssignmentsCache;
import com.telnezo.jp.data.request.GetMyAssignmentsRequest;
import com.telnezo.jp.data.response.MyAssignmentsUpdate;
import com.telnezo.jp.presentation.screens.my_assignments.MyAssignmentsViewModelFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MyAssignmentsPresentationModule_ProvideViewModelFactoryFactory implements Factory<MyAssignmentsViewModelFactory> {
    private final Provider<GetMyAssignmentsCache> cacheProvider;
    private final MyAssignmentsPresentationModule module;
    /**
     * Type parameters fix the handler to GetMyAssignmentsRequest input and MyAssignmentsUpdate
     * output. It is read only inside get().
     */
    private final Provider<RequestHandler<GetMyAssignmentsRequest, MyAssignmentsUpdate>> rhProvider;

    public MyAssignmentsPresentationModule_ProvideViewModelFactoryFactory(MyAssignmentsPresentationModule module2, Provider<RequestHandler<GetMyAssignmentsRequest, MyAssignmentsUpdate>> rhProvider2, Provider<GetMyAssignmentsCache> cacheProvider2) {
        this.module = module2;
        this.rhProvider = rhProvider2;
        this.cacheProvider = cacheProvider2;
    }

    @Override
    public MyAssignmentsViewModelFactory get() {
        // Evaluated left to right: if the handler provider throws, the cache provider is never
        // asked.
        return provideViewModelFactory(this.module, this.rhProvider.get(), this.cacheProvider.get());
    }

    public static MyAssignmentsPresentationModule_ProvideViewModelFactoryFactory create(MyAssignmentsPresentationModule module2, Provider<RequestHandler<GetMyAssignmentsRequest, MyAssignmentsUpdate>> rhProvider2, Provider<GetMyAssignmentsCache> cacheProvider2) {
        return new MyAssignmentsPresentationModule_ProvideViewModelFactoryFactory(module2, rhProvider2, cacheProvider2);
    }

    /**
     * Despite their names, the last two parameters are already-resolved values, not providers;
     * they go straight to the module.
     */
    public static MyAssignmentsViewModelFactory provideViewModelFactory(MyAssignmentsPresentationModule instance, RequestHandler<GetMyAssignmentsRequest, MyAssignmentsUpdate> rhProvider2, GetMyAssignmentsCache cacheProvider2) {
        MyAssignmentsViewModelFactory factory = instance.provideViewModelFactory(rhProvider2, cacheProvider2);
        // Throws NullPointerException if the module's provideViewModelFactory returns null.
        Preconditions.checkNotNullFromProvides(factory);
        return factory;
    }
}
