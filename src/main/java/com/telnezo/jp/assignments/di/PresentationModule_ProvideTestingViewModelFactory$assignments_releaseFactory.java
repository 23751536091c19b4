/*
 * Supplies a TestingViewModelFactory to Dagger from five dependencies: an AudioPlayer, a Database,
 * a Logger, Preferences and the handler for upload media data requests. The module and the five
 * providers are stored at construction. get() resolves each provider in that order and hands the
 * values to the static provide method, which calls PresentationModule and throws if it returns
 * null.
 */
package com.telnezo.jp.assignments.di;

import com.telnezo.jp.assignments.data.database.Database;
import com.telnezo.jp.assignments.data.preferences.Preferences;
import com.telnezo.jp.assignments.data.requests.GetUploadMediaDataRequest;
import com.telnezo.jp.assignments.data.requests.GetUploadMediaDataResponse;
import com.telnezo.jp.assignments.screens.questions.testing.TestingViewModelFactory;
import com.telnezo.jp.core.data.request_handler.RequestHandler;
import com.telnezo.jp.simple_audio_player.player.AudioPlayer;
import com.telnezo.jp.utils.Logger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Supplies TestingViewModelFactory from PresentationModule; nothing is cached, each get() builds a new one.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PresentationModule_ProvideTestingViewModelFactory$assignments_releaseFactory implements Factory<TestingViewModelFactory> {
  private final PresentationModule module;

  /**
   * Whether each get() receives the same AudioPlayer or a new one is decided by how this provider
   * is scoped, not by this class.
   */
  private final Provider<AudioPlayer> playerProvider;

  private final Provider<Database> databaseProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<Preferences> preferencesProvider;

  /**
   * The same handler type that SubmitViewModelFactory receives, so both screens resolve the same
   * Dagger binding for it.
   */
  private final Provider<RequestHandler<GetUploadMediaDataRequest, GetUploadMediaDataResponse.Data>> getUploadMediaDataRequestHandlerProvider;

  public PresentationModule_ProvideTestingViewModelFactory$assignments_releaseFactory(PresentationModule module, Provider<AudioPlayer> playerProvider, Provider<Database> databaseProvider, Provider<Logger> loggerProvider, Provider<Preferences> preferencesProvider, Provider<RequestHandler<GetUploadMediaDataRequest, GetUploadMediaDataResponse.Data>> getUploadMediaDataRequestHandlerProvider) {
    this.module = module;
    this.playerProvider = playerProvider;
    this.databaseProvider = databaseProvider;
    this.loggerProvider = loggerProvider;
    this.preferencesProvider = preferencesProvider;
    this.getUploadMediaDataRequestHandlerProvider = getUploadMediaDataRequestHandlerProvider;
  }

  @Override
  public TestingViewModelFactory get() {
    // All five providers are read again on every call, in the order of the module method's
    // parameters.
    return provideTestingViewModelFactory$assignments_release(module, playerProvider.get(), databaseProvider.get(), loggerProvider.get(), preferencesProvider.get(), getUploadMediaDataRequestHandlerProvider.get());
  }

  /**
   * Static shortcut for the constructor; the providers are stored, not resolved, until get() runs.
   */
  public static PresentationModule_ProvideTestingViewModelFactory$assignments_releaseFactory create(PresentationModule module, Provider<AudioPlayer> playerProvider, Provider<Database> databaseProvider, Provider<Logger> loggerProvider, Provider<Preferences> preferencesProvider, Provider<RequestHandler<GetUploadMediaDataRequest, GetUploadMediaDataResponse.Data>> getUploadMediaDataRequestHandlerProvider) {
    return new PresentationModule_ProvideTestingViewModelFactory$assignments_releaseFactory(module, playerProvider, databaseProvider, loggerProvider, preferencesProvider, getUploadMediaDataRequestHandlerProvider);
  }

  public static TestingViewModelFactory provideTestingViewModelFactory$assignments_release(PresentationModule instance, AudioPlayer player, Database database, Logger logger, Preferences preferences, RequestHandler<GetUploadMediaDataRequest, GetUploadMediaDataResponse.Data> getUploadMediaDataRequestHandler) {
    TestingViewModelFactory factory = instance.provideTestingViewModelFactory$obvefen101(player, database, logger, preferences, getUploadMediaDataRequestHandler);
    // Dagger's check turns a null from the module into a NullPointerException here, so the caller
    // gets either a non-null factory or an exception.
    Preconditions.checkNotNullFromProvides(factory);
    return factory;
  }
}
