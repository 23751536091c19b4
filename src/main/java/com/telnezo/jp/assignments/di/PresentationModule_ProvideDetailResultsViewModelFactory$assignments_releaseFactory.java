/*
 * Supplies a DetailResultsViewModelFactory that the PresentationModule builds from an AudioPlayer,
 * the Database, a Logger, Preferences and a RequestHandler taking a GetUploadMediaDataRequest and
 * answering with GetUploadMediaDataResponse.Data. get() resolves those five providers in that
 * order and passes them, with the stored module, to the static provide method. That method
 * delegates to the module and rejects a null result. The factory keeps no result between calls, so
 * each get() asks the module again.
 */
package com.telnezo.jp.assignments.di;

import com.telnezo.jp.assignments.data.database.Database;
import com.telnezo.jp.assignments.data.preferences.Preferences;
import com.telnezo.jp.assignments.data.requests.GetUploadMediaDataRequest;
import com.telnezo.jp.assignments.data.requests.GetUploadMediaDataResponse;
import com.telnezo.jp.assignments.screens.questions.results.DetailResultsViewModelFactory;
import com.telnezo.jp.core.data.request_handler.RequestHandler;
import com.telnezo.jp.simple_audio_player.player.AudioPlayer;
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
public final class PresentationModule_ProvideDetailResultsViewModelFactory$assignments_releaseFactory implements Factory<DetailResultsViewModelFactory> {
  private final PresentationModule module;

  /**
   * Resolved only inside get(), so whichever AudioPlayer the provider returns at that moment goes
   * to the module.
   */
  private final Provider<AudioPlayer> audioPlayerProvider;

  private final Provider<Database> databaseProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<Preferences> preferencesProvider;

  /**
   * The handler's type pins both request and response data; only a binding with these exact type
   * arguments satisfies it.
   */
  private final Provider<RequestHandler<GetUploadMediaDataRequest, GetUploadMediaDataResponse.Data>> getUploadMediaDataRequestHandlerProvider;

  public PresentationModule_ProvideDetailResultsViewModelFactory$assignments_releaseFactory(
      PresentationModule module, Provider<AudioPlayer> audioPlayerProvider,
      Provider<Database> databaseProvider, Provider<Logger> loggerProvider,
      Provider<Preferences> preferencesProvider,
      Provider<RequestHandler<GetUploadMediaDataRequest, GetUploadMediaDataResponse.Data>> getUploadMediaDataRequestHandlerProvider) {
    this.module = module;
    this.audioPlayerProvider = audioPlayerProvider;
    this.databaseProvider = databaseProvider;
    this.loggerProvider = loggerProvider;
    this.preferencesProvider = preferencesProvider;
    this.getUploadMediaDataRequestHandlerProvider = getUploadMediaDataRequestHandlerProvider;
  }

  @Override
  public DetailResultsViewModelFactory get() {
    // Five providers are resolved left to right before the module is called; if one throws, the
    // later ones are not queried and no factory is built.
    return provideDetailResultsViewModelFactory$assignments_release(module, audioPlayerProvider.get(), databaseProvider.get(), loggerProvider.get(), preferencesProvider.get(), getUploadMediaDataRequestHandlerProvider.get());
  }

  /**
   * Static entry point that only wraps the module and providers; no dependency is resolved until
   * get() runs.
   */
  public static PresentationModule_ProvideDetailResultsViewModelFactory$assignments_releaseFactory create(
      PresentationModule module, Provider<AudioPlayer> audioPlayerProvider,
      Provider<Database> databaseProvider, Provider<Logger> loggerProvider,
      Provider<Preferences> preferencesProvider,
      Provider<RequestHandler<GetUploadMediaDataRequest, GetUploadMediaDataResponse.Data>> getUploadMediaDataRequestHandlerProvider) {
    return new PresentationModule_ProvideDetailResultsViewModelFactory$assignments_releaseFactory(module, audioPlayerProvider, databaseProvider, loggerProvider, preferencesProvider, getUploadMediaDataRequestHandlerProvider);
  }

  /**
   * Static path for callers that already hold the dependencies. The parameter order must match the
   * module method, and the result is passed to Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static DetailResultsViewModelFactory provideDetailResultsViewModelFactory$assignments_release(
      PresentationModule instance, AudioPlayer audioPlayer, Database database, Logger logger,
      Preferences preferences,
      RequestHandler<GetUploadMediaDataRequest, GetUploadMediaDataResponse.Data> getUploadMediaDataRequestHandler) {
    // The module receives the dependencies in the same order get() resolved them; a null result
    // makes checkNotNullFromProvides throw a NullPointerException.
    DetailResultsViewModelFactory factory = instance.provideDetailResultsViewModelFactory$obvefen101(audioPlayer, database, logger, preferences, getUploadMediaDataRequestHandler);
    Preconditions.checkNotNullFromProvides(factory);
    return factory;
  }
}
