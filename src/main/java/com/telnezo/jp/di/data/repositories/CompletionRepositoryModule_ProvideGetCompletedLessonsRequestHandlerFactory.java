/*
 * Builds the base RequestHandler that turns a GetCompletedLessonsRequest into a list of
 * PathwayCompletedLesson from an InnovativeAPI, the current Account and an
 * InternetConnectionService. The three dependencies are held as providers and resolved in get() in
 * that order. They are then passed, with the module, to the static method that calls
 * CompletionRepositoryModule and checks the result for null. The result type matches the child
 * handler type that the CachebleRH factory for completed lessons takes, so this handler can be fed
 * into that wrapper.
 */
package com.telnezo.jp.di.data.repositories;

import com.telnezo.jp.core.data.networking.InternetConnectionService;
import com.telnezo.jp.core.data.request_handler.RequestHandler;
import com.telnezo.jp.core.domain.account.Account;
import com.telnezo.jp.data.repository.completion.GetCompletedLessonsRequest;
import com.telnezo.jp.domain.data.network.InnovativeAPI;
import com.telnezo.jp.domain.data.network.responses.PathwayCompletedLesson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.List;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CompletionRepositoryModule_ProvideGetCompletedLessonsRequestHandlerFactory implements Factory<RequestHandler<GetCompletedLessonsRequest, List<PathwayCompletedLesson>>> {
    private final CompletionRepositoryModule module;

    private final Provider<InnovativeAPI> innovativeAPIProvider;

    /**
     * The Account is not captured at construction. Each get() asks the provider again, so a
     * handler built later receives whatever Account the provider returns at that time.
     */
    private final Provider<Account> accountProvider;

    /**
     * Passed straight to the module method. Any use of connection state happens in the handler the
     * module returns, not in this factory.
     */
    private final Provider<InternetConnectionService> internetConnectionServiceProvider;

    public CompletionRepositoryModule_ProvideGetCompletedLessonsRequestHandlerFactory(CompletionRepositoryModule module, Provider<InnovativeAPI> innovativeAPIProvider, Provider<Account> accountProvider, Provider<InternetConnectionService> internetConnectionServiceProvider) {
        this.module = module;
        this.innovativeAPIProvider = innovativeAPIProvider;
        this.accountProvider = accountProvider;
        this.internetConnectionServiceProvider = internetConnectionServiceProvider;
    }

    @Override
    public RequestHandler<GetCompletedLessonsRequest, List<PathwayCompletedLesson>> get() {
        // Argument order here must match the parameter order of the static method: API, account,
        // then connection service. Swapping two providers of different types would not compile.
        return provideGetCompletedLessonsRequestHandler(module, innovativeAPIProvider.get(), accountProvider.get(), internetConnectionServiceProvider.get());
    }

    public static CompletionRepositoryModule_ProvideGetCompletedLessonsRequestHandlerFactory create(CompletionRepositoryModule module, Provider<InnovativeAPI> innovativeAPIProvider, Provider<Account> accountProvider, Provider<InternetConnectionService> internetConnectionServiceProvider) {
        return new CompletionRepositoryModule_ProvideGetCompletedLessonsRequestHandlerFactory(module, innovativeAPIProvider, accountProvider, internetConnectionServiceProvider);
    }

    /**
     * Can be called with values already in hand, skipping the providers that a factory instance
     * holds.
     */
    public static RequestHandler<GetCompletedLessonsRequest, List<PathwayCompletedLesson>> provideGetCompletedLessonsRequestHandler(CompletionRepositoryModule instance, InnovativeAPI innovativeAPI, Account account, InternetConnectionService internetConnectionService) {
        RequestHandler<GetCompletedLessonsRequest, List<PathwayCompletedLesson>> handler = instance.provideGetCompletedLessonsRequestHandler(innovativeAPI, account, internetConnectionService);
        // A null handler from the module fails here with a NullPointerException instead of
        // surfacing later, when a request is first run.
        Preconditions.checkNotNullFromProvides(handler);
        return handler;
    }
}
