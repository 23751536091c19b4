/*
 * Yields a StoredRH for ChangeCompletionRequest that wraps a RequestHandler with a Boolean result
 * together with an UnsuccessfulRequestsStorage. The factory stores the module and two providers.
 * get() resolves the child handler and then the storage, and the static method passes them to
 * CompletionRepositoryModule and checks the result for null. It takes the same storage and handler
 * types as the saved-requests sender factory, so both can be wired to shared bindings.
 */
package com.telnezo.jp.di.data.repositories;

import com.telnezo.jp.core.data.request_handler.RequestHandler;
import com.telnezo.jp.core.data.request_handler.unsuccessful_requests_storage.UnsuccessfulRequestsStorage;
import com.telnezo.jp.core.data.request_handler.wrappers.StoredRH;
import com.telnezo.jp.data.repository.completion.ChangeCompletionRequest;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CompletionRepositoryModule_ProvideStoredChangeCompletionRequestHandlerFactory implements Factory<StoredRH<ChangeCompletionRequest, Boolean>> {
    private final CompletionRepositoryModule module;

    /**
     * The handler being wrapped. The StoredRH returned keeps the same request and Boolean result
     * types.
     */
    private final Provider<RequestHandler<ChangeCompletionRequest, Boolean>> childProvider;

    /**
     * Resolved on every get(), like the child provider. Nothing is cached in this factory.
     */
    private final Provider<UnsuccessfulRequestsStorage> unsuccessfulRequestsStorageProvider;

    public CompletionRepositoryModule_ProvideStoredChangeCompletionRequestHandlerFactory(CompletionRepositoryModule module, Provider<RequestHandler<ChangeCompletionRequest, Boolean>> childProvider, Provider<UnsuccessfulRequestsStorage> unsuccessfulRequestsStorageProvider) {
        this.module = module;
        this.childProvider = childProvider;
        this.unsuccessfulRequestsStorageProvider = unsuccessfulRequestsStorageProvider;
    }

    @Override
    public StoredRH<ChangeCompletionRequest, Boolean> get() {
        // The child handler is obtained before the storage because arguments are evaluated left to
        // right. A failure in the child provider leaves the storage provider untouched.
        return provideStoredChangeCompletionRequestHandler(module, childProvider.get(), unsuccessfulRequestsStorageProvider.get());
    }

    public static CompletionRepositoryModule_ProvideStoredChangeCompletionRequestHandlerFactory create(CompletionRepositoryModule module, Provider<RequestHandler<ChangeCompletionRequest, Boolean>> childProvider, Provider<UnsuccessfulRequestsStorage> unsuccessfulRequestsStorageProvider) {
        return new CompletionRepositoryModule_ProvideStoredChangeCompletionRequestHandlerFactory(module, childProvider, unsuccessfulRequestsStorageProvider);
    }

    /**
     * The parameter is named childRequest, but it receives the handler that the childProvider
     * field supplies.
     */
    public static StoredRH<ChangeCompletionRequest, Boolean> provideStoredChangeCompletionRequestHandler(CompletionRepositoryModule instance, RequestHandler<ChangeCompletionRequest, Boolean> childRequest, UnsuccessfulRequestsStorage unsuccessfulRequestsStorage) {
        StoredRH<ChangeCompletionRequest, Boolean> rh = instance.provideStoredChangeCompletionRequestHandler(childRequest, unsuccessfulRequestsStorage);
        // A null StoredRH from the module ends here with a NullPointerException.
        Preconditions.checkNotNullFromProvides(rh);
        return rh;
    }
}
