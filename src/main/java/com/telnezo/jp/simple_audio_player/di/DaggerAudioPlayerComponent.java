/*
 * Builds the audio player dependency graph from an AudioPlayerModule and a CoreComponent and
 * exposes the player, the assets player, the proxy cache server, the media cache and the disk
 * cache proxy. The Builder collects both inputs, build creates the implementation, and initialize
 * wires one provider per binding. Each of those providers is wrapped so its object is created on
 * first request and then reused. The core component contributes only the application Context,
 * fetched through a small adapter provider. Dependencies run from context to file to cache, and
 * from context to proxy server to disk cache proxy.
 */
package com.telnezo.jp.simple_audio_player.di;

import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.telnezo.jp.core.data.cache.disk.HttpDiskCacheProxy;
import com.telnezo.jp.core.di.CoreComponent;
import com.telnezo.jp.simple_audio_player.assets_player.AssetsAudioPlayer;
import com.telnezo.jp.simple_audio_player.player.AudioPlayer;
import com.telnezo.jp.simple_audio_player.playlist.Playlist;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.io.File;
import java.util.Objects;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerAudioPlayerComponent {
  private DaggerAudioPlayerComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Both setters reject null at once; the module may be left unset, but the core component may
   * not.
   */
  public static final class Builder {
    private AudioPlayerModule audioPlayerModule;

    private CoreComponent coreComponent;

    private Builder() {
    }

    public Builder audioPlayerModule(AudioPlayerModule audioPlayerModule) {
      this.audioPlayerModule = Objects.requireNonNull(audioPlayerModule);
      return this;
    }

    public Builder coreComponent(CoreComponent coreComponent) {
      this.coreComponent = Objects.requireNonNull(coreComponent);
      return this;
    }

    /**
     * A missing module is replaced with a new AudioPlayerModule, while a missing core component
     * makes checkBuilderRequirement throw IllegalStateException, so coreComponent must be called
     * before build.
     */
    public AudioPlayerComponent build() {
      if (audioPlayerModule == null) {
        this.audioPlayerModule = new AudioPlayerModule();
      }
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      return new AudioPlayerComponentImpl(audioPlayerModule, coreComponent);
    }
  }

  /**
   * Holds one provider per binding; each exposed getter only reads a provider, so all object
   * creation waits for the first getter call that needs it.
   */
  public static final class AudioPlayerComponentImpl implements AudioPlayerComponent {
    private final AudioPlayerComponentImpl audioPlayerComponentImpl = this;

    private Provider<Playlist> providePlaylistProvider;

    private Provider<Context> getAppContextProvider;

    private Provider<AudioPlayer> provideAudioPlayerProvider;

    private Provider<AssetsAudioPlayer> provideAssetsAudioPlayerProvider;

    private Provider<HttpProxyCacheServer> httpProxyCacheServerProvider;

    private Provider<File> provideMediaCacheFileProvider;

    private Provider<SimpleCache> provideMediaCacheProvider;

    private Provider<HttpDiskCacheProxy> httpDiskCacheProxyProvider;

    private AudioPlayerComponentImpl(AudioPlayerModule audioPlayerModuleParam,
        CoreComponent coreComponentParam) {

      initialize(audioPlayerModuleParam, coreComponentParam);
    }

    /**
     * The order matters because each provider field is passed to later factories as soon as it is
     * assigned. The context provider comes first, the playlist before the audio player, the file
     * before the media cache and the proxy server before the disk cache proxy. Swapping two of
     * these lines would hand a still-null field to a factory.
     */
    private void initialize(final AudioPlayerModule audioPlayerModuleParam,
        final CoreComponent coreComponentParam) {
      // Not memoized, so each request for a context calls the core component's getAppContext
      // again.
      this.getAppContextProvider = new GetAppContextProvider(coreComponentParam);
      // DoubleCheck memoizes the result, so within this component the playlist, and each binding
      // wrapped the same way below, is created at most once.
      this.providePlaylistProvider = DoubleCheck.provider(AudioPlayerModule_ProvidePlaylistFactory.create(audioPlayerModuleParam));
      this.provideAudioPlayerProvider = DoubleCheck.provider(AudioPlayerModule_ProvideAudioPlayerFactory.create(audioPlayerModuleParam, getAppContextProvider, providePlaylistProvider));
      this.provideAssetsAudioPlayerProvider = DoubleCheck.provider(AudioPlayerModule_ProvideAssetsAudioPlayerFactory.create(audioPlayerModuleParam));
      this.httpProxyCacheServerProvider = DoubleCheck.provider(AudioPlayerModule_HttpProxyCacheServerFactory.create(audioPlayerModuleParam, getAppContextProvider));
      this.provideMediaCacheFileProvider = DoubleCheck.provider(AudioPlayerModule_ProvideMediaCacheFileFactory.create(audioPlayerModuleParam, getAppContextProvider));
      this.provideMediaCacheProvider = DoubleCheck.provider(AudioPlayerModule_ProvideMediaCacheFactory.create(audioPlayerModuleParam, provideMediaCacheFileProvider));
      this.httpDiskCacheProxyProvider = DoubleCheck.provider(AudioPlayerModule_HttpDiskCacheProxyFactory.create(audioPlayerModuleParam, httpProxyCacheServerProvider));
    }

    /**
     * The first call builds the player and, through its dependencies, the playlist; later calls
     * return the same object.
     */
    @Override
    public AudioPlayer getAudioPlayer() {
      return provideAudioPlayerProvider.get();
    }

    @Override
    public AssetsAudioPlayer getAssetsAudioPlayer() {
      return provideAssetsAudioPlayerProvider.get();
    }

    @Override
    public HttpProxyCacheServer getHttpProxyCacheServer() {
      return httpProxyCacheServerProvider.get();
    }

    @Override
    public SimpleCache getMediaCache() {
      return provideMediaCacheProvider.get();
    }

    /**
     * The first call creates the proxy server if getHttpProxyCacheServer has not already done so,
     * and both then share that one server.
     */
    @Override
    public HttpDiskCacheProxy getHttpDiskCacheProxy() {
      return httpDiskCacheProxyProvider.get();
    }

    /**
     * Adapts the core component's getAppContext to a Provider and calls it on every get without
     * caching.
     */
    public static final class GetAppContextProvider implements Provider<Context> {
      private final CoreComponent coreComponent;

      public GetAppContextProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public Context get() {
        // checkNotNullFromComponent throws NullPointerException if the core component returns a
        // null context.
        Context appContext = coreComponent.getAppContext();
        Preconditions.checkNotNullFromComponent(appContext);
        return appContext;
      }
    }
  }
}
