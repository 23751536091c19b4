/*
 * Supplies the DiskCache of Long values used for voice durations by handing a Context to
 * MyTeacherModule. get() and the static helper share one path: fetch the Context, call the module,
 * reject null.
 */
package com.telnezo.jp.di.logic;

import android.content.Context;

import com.telnezo.jp.core.data.cache.disk.DiskCache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MyTeacherModule_ProvideVoiceDurationCacheFactory implements Factory<DiskCache<Long>> {
  private final MyTeacherModule module;

  private final Provider<Context> contextProvider;

  public MyTeacherModule_ProvideVoiceDurationCacheFactory(MyTeacherModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DiskCache<Long> get() {
    // A Context is requested on every call and the factory keeps no result, so whether callers
    // share one DiskCache depends on the module method or the component.
    return provideVoiceDurationCache(module, contextProvider.get());
  }

  public static MyTeacherModule_ProvideVoiceDurationCacheFactory create(MyTeacherModule module,
      Provider<Context> contextProvider) {
    return new MyTeacherModule_ProvideVoiceDurationCacheFactory(module, contextProvider);
  }

  public static DiskCache<Long> provideVoiceDurationCache(MyTeacherModule instance,
      Context context) {
    DiskCache<Long> cache = instance.provideVoiceDurationCache(context);
    // A null cache from the module ends here with a NullPointerException.
    Preconditions.checkNotNullFromProvides(cache);
    return cache;
  }
}
