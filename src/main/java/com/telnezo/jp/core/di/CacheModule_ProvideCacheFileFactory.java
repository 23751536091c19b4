/*
 * Resolves a File by getting a Context from its provider and passing it, with the stored
 * CacheModule, to the static provideCacheFile. That method calls the module's provideCacheFile and
 * checks the result for null. Every get repeats both steps.
 */
package com.telnezo.jp.core.di;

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
public final class CacheModule_ProvideCacheFileFactory implements Factory<File> {
  private final CacheModule module;

  private final Provider<Context> contextProvider;

  public CacheModule_ProvideCacheFileFactory(CacheModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public File get() {
    return provideCacheFile(module, contextProvider.get());
  }

  public static CacheModule_ProvideCacheFileFactory create(CacheModule module,
      Provider<Context> contextProvider) {
    return new CacheModule_ProvideCacheFileFactory(module, contextProvider);
  }

  public static File provideCacheFile(CacheModule instance, Context context) {
    File file = instance.provideCacheFile(context);
    // A null File from the module fails here with NullPointerException instead of reaching
    // whatever depends on this binding.
    Preconditions.checkNotNullFromProvides(file);
    return file;
  }
}
