/*
 * Supplies a CacheDataSource.Factory from the module's no-argument provideCacheDataSourceFactory;
 * the factory has no dependencies of its own.
 */
package com.telnezo.jp.simple_audio_player.di;

import com.google.android.exoplayer2.upstream.cache.CacheDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AudioPlayerModule_ProvideCacheDataSourceFactoryFactory implements Factory<CacheDataSource.Factory> {
  private final AudioPlayerModule module;

  public AudioPlayerModule_ProvideCacheDataSourceFactoryFactory(AudioPlayerModule module) {
    this.module = module;
  }

  /**
   * Delegates to the static method each time, so the module runs once per get unless a caching
   * wrapper sits in front.
   */
  @Override
  public CacheDataSource.Factory get() {
    return provideCacheDataSourceFactory(module);
  }

  public static AudioPlayerModule_ProvideCacheDataSourceFactoryFactory create(
      AudioPlayerModule module) {
    return new AudioPlayerModule_ProvideCacheDataSourceFactoryFactory(module);
  }

  /**
   * A null data source factory from the module raises NullPointerException here.
   */
  public static CacheDataSource.Factory provideCacheDataSourceFactory(AudioPlayerModule instance) {
    CacheDataSource.Factory factory = instance.provideCacheDataSourceFactory();
    Preconditions.checkNotNullFromProvides(factory);
    return factory;
  }
}
