/*
 * Supplies the SimpleCache by asking its provider for the cache location File and passing it to
 * the module's provideMediaCache. In the component that File comes from the memoized media cache
 * file provider, so the location is resolved once and reused.
 */
package com.telnezo.jp.simple_audio_player.di;

import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.io.File;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AudioPlayerModule_ProvideMediaCacheFactory implements Factory<SimpleCache> {
  private final AudioPlayerModule module;

  private final Provider<File> cacheFileProvider;

  public AudioPlayerModule_ProvideMediaCacheFactory(AudioPlayerModule module,
      Provider<File> cacheFileProvider) {
    this.module = module;
    this.cacheFileProvider = cacheFileProvider;
  }

  /**
   * The file is resolved before the module is called, so a failure to produce the location stops
   * the cache from being created.
   */
  @Override
  public SimpleCache get() {
    return provideMediaCache(module, cacheFileProvider.get());
  }

  public static AudioPlayerModule_ProvideMediaCacheFactory create(AudioPlayerModule module,
      Provider<File> cacheFileProvider) {
    return new AudioPlayerModule_ProvideMediaCacheFactory(module, cacheFileProvider);
  }

  /**
   * A null cache from the module throws NullPointerException.
   */
  public static SimpleCache provideMediaCache(AudioPlayerModule instance, File cacheFile) {
    SimpleCache cache = instance.provideMediaCache(cacheFile);
    Preconditions.checkNotNullFromProvides(cache);
    return cache;
  }
}
