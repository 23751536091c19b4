/*
 * Supplies an HttpProxyCacheServer by handing a Context from its provider to the module's
 * httpProxyCacheServer method, and rejects a null result.
 */
package com.telnezo.jp.simple_audio_player.di;

import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AudioPlayerModule_HttpProxyCacheServerFactory implements Factory<HttpProxyCacheServer> {
  private final AudioPlayerModule module;

  private final Provider<Context> contextProvider;

  public AudioPlayerModule_HttpProxyCacheServerFactory(AudioPlayerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Each call asks the context provider again and calls the module again; one shared server comes
   * only from the DoubleCheck wrapper the component puts around this factory.
   */
  @Override
  public HttpProxyCacheServer get() {
    return httpProxyCacheServer(module, contextProvider.get());
  }

  public static AudioPlayerModule_HttpProxyCacheServerFactory create(AudioPlayerModule module,
      Provider<Context> contextProvider) {
    return new AudioPlayerModule_HttpProxyCacheServerFactory(module, contextProvider);
  }

  /**
   * Static, so the same creation path, including the null check that throws NullPointerException,
   * works without a factory instance.
   */
  public static HttpProxyCacheServer httpProxyCacheServer(AudioPlayerModule instance,
      Context context) {
    HttpProxyCacheServer server = instance.httpProxyCacheServer(context);
    Preconditions.checkNotNullFromProvides(server);
    return server;
  }
}
