/*
 * Produces a SavedRequestsSender for ChangeCompletionRequest from an UnsuccessfulRequestsStorage
 * and a RequestHandler whose result is a Boolean. The module and both providers are stored at
 * construction. get() resolves the storage first and the handler second, then hands both to
 * CompletionRepositoryModule through the static provide method, which refuses a null sender.
 */
package com.telnezo.jp.di.data.repositories;

import com.telnezo.jp.core.data.request_handler.RequestHandler;
import com.telnezo.jp.core.data.request_handler.unsuccessful_requests_storage.SavedRequestsSender;
import com.telnezo.jp.core.data.request_handler.unsuccessful_requests_storage.UnsuccessfulRequestsStorage;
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
public final class CompletionRepositoryModule_ProvideSavedCompletionRequestsSenderFactory implements Factory<SavedRequestsSender<ChangeCompletionRequest>> {
    private final CompletionRepositoryModule module;

    /**
     * The storage type is the same one the StoredRH factory for ChangeCompletionRequest takes, so
     * one storage binding can serve both.
     */
    private final Provider<UnsuccessfulRequestsStorage> requestsStorageProvider;

    /**
     * Same Boolean-result handler type as the child in the StoredRH factory for this request type.
     */
    private final Provider<RequestHandler<ChangeCompletionRequest, Boolean>> requestHandlerProvider;

    public CompletionRepositoryModule_ProvideSavedCompletionRequestsSenderFactory(CompletionRepositoryModule module, Provider<UnsuccessfulRequestsStorage> requestsStorageProvider, Provider<RequestHandler<ChangeCompletionRequest, Boolean>> requestHandlerProvider) {
        this.module = module;
        this.requestsStorageProvider = requestsStorageProvider;
        this.requestHandlerProvider = requestHandlerProvider;
    }

    @Override
    public SavedRequestsSender<ChangeCompletionRequest> get() {
        // Fresh provider lookups on every call. Repeated get() calls return separate senders
        // unless the module or the bindings behind the providers share instances.
        return provideSavedCompletionRequestsSender(module, requestsStorageProvider.get(), requestHandlerProvider.get());
    }

    public static CompletionRepositoryModule_ProvideSavedCompletionRequestsSenderFactory create(CompletionRepositoryModule module, Provider<UnsuccessfulRequestsStorage> requestsStorageProvider, Provider<RequestHandler<ChangeCompletionRequest, Boolean>> requestHandlerProvider) {
        return new CompletionRepositoryModule_ProvideSavedCompletionRequestsSenderFactory(module, requestsStorageProvider, requestHandlerProvider);
    }

    /**
     * Usable without a factory instance when the storage and handler are already resolved.
     */
    public static SavedRequestsSender<ChangeCompletionRequest> provideSavedCompletionRequestsSender(CompletionRepositoryModule instance, UnsuccessfulRequestsStorage requestsStorage, RequestHandler<ChangeCompletionRequest, Boolean> requestHandler) {
        SavedRequestsSender<ChangeCompletionRequest> sender = instance.provideSavedCompletionRequestsSender(requestsStorage, requestHandler);
        // Guarantees callers never receive a null sender, throwing a NullPointerException instead.
        Preconditions.checkNotNullFromProvides(sender);
        return sender;
    }
}
