/*
 * Supplies a DefaultDataSource.Factory that the module builds from a Context taken from its
 * provider, and fails at once if the result is null.
 */
package com.telnezo.jp.simple_audio_player.di;

import android.content.Context;

import com.google.android.exoplayer2.upstream.DefaultDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AudioPlayerModule_ProvideBaseDataSourceFactoryFactory implements Factory<DefaultDataSource.Factory> {
  private final AudioPlayerModule module;

  private final Provider<Context> contextProvider;

  public AudioPlayerModule_ProvideBaseDataSourceFactoryFactory(AudioPlayerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Requests a context and calls the module on every get, so any reuse of the data source factory
   * must come from a scoping wrapper placed around this one.
   */
  @Override
  public DefaultDataSource.Factory get() {
    return provideBaseDataSourceFactory(module, contextProvider.get());
  }

  public static AudioPlayerModule_ProvideBaseDataSourceFactoryFactory create(
      AudioPlayerModule module, Provider<Context> contextProvider) {
    return new AudioPlayerModule_ProvideBaseDataSourceFactoryFactory(module, contextProvider);
  }

  /**
   * Static so callers that hold a Context can build the data source factory without a provider; a
   * null from the module raises NullPointerException.
   */
  public static DefaultDataSource.Factory provideBaseDataSourceFactory(AudioPlayerModule instance,
      Context context) {
    DefaultDataSource.Factory factory = instance.provideBaseDataSourceFactory(context);
    Preconditions.checkNotNullFromProvides(factory);
    return factory;
  }
}
