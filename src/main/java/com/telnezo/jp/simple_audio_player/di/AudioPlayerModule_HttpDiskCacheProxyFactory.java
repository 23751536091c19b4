/*
 * Supplies an HttpDiskCacheProxy by passing an HttpProxyCacheServer from its provider to the
 * module's httpDiskCacheProxy method. The component wraps this factory in DoubleCheck, so the
 * server is requested and the module called only when a proxy is first needed.
 */
package com.telnezo.jp.simple_audio_player.di;

import com.danikula.videocache.HttpProxyCacheServer;
import com.telnezo.jp.core.data.cache.disk.HttpDiskCacheProxy;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AudioPlayerModule_HttpDiskCacheProxyFactory implements Factory<HttpDiskCacheProxy> {
  private final AudioPlayerModule module;

  private final Provider<HttpProxyCacheServer> httpProxyCacheServerProvider;

  public AudioPlayerModule_HttpDiskCacheProxyFactory(AudioPlayerModule module,
      Provider<HttpProxyCacheServer> httpProxyCacheServerProvider) {
    this.module = module;
    this.httpProxyCacheServerProvider = httpProxyCacheServerProvider;
  }

  /**
   * Fetches the server from the provider on each call and delegates to the static method, so both
   * paths get the null check.
   */
  @Override
  public HttpDiskCacheProxy get() {
    return httpDiskCacheProxy(module, httpProxyCacheServerProvider.get());
  }

  public static AudioPlayerModule_HttpDiskCacheProxyFactory create(AudioPlayerModule module,
      Provider<HttpProxyCacheServer> httpProxyCacheServerProvider) {
    return new AudioPlayerModule_HttpDiskCacheProxyFactory(module, httpProxyCacheServerProvider);
  }

  /**
   * A null from the module fails here with NullPointerException and never reaches the code that
   * asked for the proxy.
   */
  public static HttpDiskCacheProxy httpDiskCacheProxy(AudioPlayerModule instance,
      HttpProxyCacheServer httpProxyCacheServer) {
    HttpDiskCacheProxy proxy = instance.httpDiskCacheProxy(httpProxyCacheServer);
    Preconditions.checkNotNullFromProvides(proxy);
    return proxy;
  }
}
