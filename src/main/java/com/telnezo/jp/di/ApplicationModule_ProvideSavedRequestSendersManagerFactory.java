/*
 * Builds the SavedRequestSendersManager by pulling five dependencies from their providers and
 * handing them to ApplicationModule.provideSavedRequestSendersManager. The providers are stored at
 * construction but only queried inside get(), so the dependencies are resolved at request time.
 * The static provideSavedRequestSendersManager is the single place where the module is called and
 * its result null-checked, and get() funnels into it.
 */
package com.telnezo.jp.di;

import com.telnezo.jp.core.data.networking.InternetConnectionService;
import com.telnezo.jp.core.data.request_handler.unsuccessful_requests_storage.SavedRequestSendersManager;
import com.telnezo.jp.core.data.request_handler.unsuccessful_requests_storage.SavedRequestsSender;
import com.telnezo.jp.core.domain.account.Account;
import com.telnezo.jp.data.repository.completion.ChangeCompletionRequest;
import com.telnezo.jp.domain.services.level.requestHandlers.ChangeLevelRequest;
import com.telnezo.jp.utils.Logger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvideSavedRequestSendersManagerFactory implements Factory<SavedRequestSendersManager> {
  private final ApplicationModule module;

  private final Provider<InternetConnectionService> internetConnectionServiceProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<Account> accountProvider;

  // The two sender providers differ only in their request type argument. That makes them distinct
  // Java types, so passing them in the wrong position fails to compile rather than mixing
  // completion and level requests.
  private final Provider<SavedRequestsSender<ChangeCompletionRequest>> completionSavedRequestsSenderProvider;

  private final Provider<SavedRequestsSender<ChangeLevelRequest>> levelSavedRequestsSenderProvider;

  // Only stores references. No provider is called here, so dependencies that are not yet
  // resolvable do not fail at construction.
  public ApplicationModule_ProvideSavedRequestSendersManagerFactory(ApplicationModule module,
      Provider<InternetConnectionService> internetConnectionServiceProvider,
      Provider<Logger> loggerProvider, Provider<Account> accountProvider,
      Provider<SavedRequestsSender<ChangeCompletionRequest>> completionSavedRequestsSenderProvider,
      Provider<SavedRequestsSender<ChangeLevelRequest>> levelSavedRequestsSenderProvider) {
    this.module = module;
    this.internetConnectionServiceProvider = internetConnectionServiceProvider;
    this.loggerProvider = loggerProvider;
    this.accountProvider = accountProvider;
    this.completionSavedRequestsSenderProvider = completionSavedRequestsSenderProvider;
    this.levelSavedRequestsSenderProvider = levelSavedRequestsSenderProvider;
  }

  @Override
  public SavedRequestSendersManager get() {
    // Providers are queried left to right: connection service, logger, account, completion sender,
    // level sender. If one throws, the ones after it are never called and no manager is built.
    return provideSavedRequestSendersManager(module, internetConnectionServiceProvider.get(), loggerProvider.get(), accountProvider.get(), completionSavedRequestsSenderProvider.get(), levelSavedRequestsSenderProvider.get());
  }

  // Static entry point equivalent to the constructor, taking the same six arguments in the same
  // order.
  public static ApplicationModule_ProvideSavedRequestSendersManagerFactory create(ApplicationModule module,
      Provider<InternetConnectionService> internetConnectionServiceProvider,
      Provider<Logger> loggerProvider, Provider<Account> accountProvider,
      Provider<SavedRequestsSender<ChangeCompletionRequest>> completionSavedRequestsSenderProvider,
      Provider<SavedRequestsSender<ChangeLevelRequest>> levelSavedRequestsSenderProvider) {
    return new ApplicationModule_ProvideSavedRequestSendersManagerFactory(module, internetConnectionServiceProvider, loggerProvider, accountProvider, completionSavedRequestsSenderProvider, levelSavedRequestsSenderProvider);
  }

  // Lets a caller that already holds the five resolved objects build the manager directly,
  // skipping the providers but keeping the null check.
  public static SavedRequestSendersManager provideSavedRequestSendersManager(ApplicationModule instance,
      InternetConnectionService internetConnectionService, Logger logger, Account account,
      SavedRequestsSender<ChangeCompletionRequest> completionSavedRequestsSender,
      SavedRequestsSender<ChangeLevelRequest> levelSavedRequestsSender) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSavedRequestSendersManager(internetConnectionService, logger, account, completionSavedRequestsSender, levelSavedRequestsSender));
  }
}
