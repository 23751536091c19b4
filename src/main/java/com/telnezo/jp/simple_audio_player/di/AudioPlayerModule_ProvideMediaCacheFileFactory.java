/*
 * Supplies the File used as the media cache location, which the module computes from a Context
 * supplied by the provider.
 */
package com.telnezo.jp.simple_audio_player.di;

import android.content.Context;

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
public final class AudioPlayerModule_ProvideMediaCacheFileFactory implements Factory<File> {
  private final AudioPlayerModule module;

  private final Provider<Context> contextProvider;

  public AudioPlayerModule_ProvideMediaCacheFileFactory(AudioPlayerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Requests a context and recomputes the file on every get; the component memoizes this factory,
   * so the media cache sees one File.
   */
  @Override
  public File get() {
    return provideMediaCacheFile(module, contextProvider.get());
  }

  public static AudioPlayerModule_ProvideMediaCacheFileFactory create(AudioPlayerModule module,
      Provider<Context> contextProvider) {
    return new AudioPlayerModule_ProvideMediaCacheFileFactory(module, contextProvider);
  }

  /**
   * Static entry point that shares the null check, so a null File from the module throws
   * NullPointerException and never reaches the cache.
   */
  public static File provideMediaCacheFile(AudioPlayerModule instance, Context context) {
    File file = instance.provideMediaCacheFile(context);
    Preconditions.checkNotNullFromProvides(file);
    return file;
  }
}
