/*
 * Builds a MyTeacherFileSender from thirteen dependencies: three URL strings, account and
 * language, an MTApiKey, Gson, Resources, HttpManager, MyTeacherAPI, ImageCompressor,
 * TempMediaStorage and VideoHelper. get() calls each provider's get() once, left to right in
 * parameter order. It passes the values to the static provide method, which forwards them to
 * MyTeacherModule and rejects a null sender. The factory stores only providers, so every get()
 * yields whatever the module returns for freshly resolved arguments.
 */
package com.telnezo.jp.di.logic;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.telnezo.jp.core.data.networking.HttpManager;
import com.telnezo.jp.core.data.storage.temp.TempMediaStorage;
import com.telnezo.jp.core.domain.account.Account;
import com.telnezo.jp.core.domain.models.Language;
import com.telnezo.jp.domain.data.VideoHelper;
import com.telnezo.jp.services.myTeacher.data.MTApiKey;
import com.telnezo.jp.services.myTeacher.data.MyTeacherAPI;
import com.telnezo.jp.services.myTeacher.uploading.MyTeacherFileSender;
import com.telnezo.jp.services.myTeacher.utils.ImageCompressor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MyTeacherModule_ProvideMyTeacherFileSenderFactory implements Factory<MyTeacherFileSender> {
  private final MyTeacherModule module;

  /**
   * The three URL providers share the type Provider<String>, so only their position tells them
   * apart. The constructor, create and get must keep the voice, video, image order, or a wrong URL
   * would be passed without any compile error.
   */
  private final Provider<String> voiceUrlProvider;

  private final Provider<String> videoUrlProvider;

  private final Provider<String> imageUrlProvider;

  private final Provider<Account> accountProvider;

  private final Provider<Language> languageProvider;

  private final Provider<MTApiKey> mtApiKeyProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<HttpManager> httpManagerProvider;

  private final Provider<MyTeacherAPI> myTeacherAPIProvider;

  private final Provider<ImageCompressor> compressorProvider;

  private final Provider<TempMediaStorage> storageProvider;

  private final Provider<VideoHelper> videoHelperProvider;

  /**
   * Only stores the providers; nothing is resolved until get(), so creating this factory does no
   * network, storage or parsing work.
   */
  public MyTeacherModule_ProvideMyTeacherFileSenderFactory(MyTeacherModule module,
      Provider<String> voiceUrlProvider, Provider<String> videoUrlProvider,
      Provider<String> imageUrlProvider, Provider<Account> accountProvider,
      Provider<Language> languageProvider, Provider<MTApiKey> mtApiKeyProvider,
      Provider<Gson> gsonProvider, Provider<Resources> resourcesProvider,
      Provider<HttpManager> httpManagerProvider, Provider<MyTeacherAPI> myTeacherAPIProvider,
      Provider<ImageCompressor> compressorProvider, Provider<TempMediaStorage> storageProvider,
      Provider<VideoHelper> videoHelperProvider) {
    this.module = module;
    this.voiceUrlProvider = voiceUrlProvider;
    this.videoUrlProvider = videoUrlProvider;
    this.imageUrlProvider = imageUrlProvider;
    this.accountProvider = accountProvider;
    this.languageProvider = languageProvider;
    this.mtApiKeyProvider = mtApiKeyProvider;
    this.gsonProvider = gsonProvider;
    this.resourcesProvider = resourcesProvider;
    this.httpManagerProvider = httpManagerProvider;
    this.myTeacherAPIProvider = myTeacherAPIProvider;
    this.compressorProvider = compressorProvider;
    this.storageProvider = storageProvider;
    this.videoHelperProvider = videoHelperProvider;
  }

  @Override
  public MyTeacherFileSender get() {
    // Java evaluates these arguments left to right, so the dependencies are created in this order.
    // An exception from any provider ends get() before the module is called.
    return provideMyTeacherFileSender(module, voiceUrlProvider.get(), videoUrlProvider.get(), imageUrlProvider.get(), accountProvider.get(), languageProvider.get(), mtApiKeyProvider.get(), gsonProvider.get(), resourcesProvider.get(), httpManagerProvider.get(), myTeacherAPIProvider.get(), compressorProvider.get(), storageProvider.get(), videoHelperProvider.get());
  }

  public static MyTeacherModule_ProvideMyTeacherFileSenderFactory create(MyTeacherModule module,
      Provider<String> voiceUrlProvider, Provider<String> videoUrlProvider,
      Provider<String> imageUrlProvider, Provider<Account> accountProvider,
      Provider<Language> languageProvider, Provider<MTApiKey> mtApiKeyProvider,
      Provider<Gson> gsonProvider, Provider<Resources> resourcesProvider,
      Provider<HttpManager> httpManagerProvider, Provider<MyTeacherAPI> myTeacherAPIProvider,
      Provider<ImageCompressor> compressorProvider, Provider<TempMediaStorage> storageProvider,
      Provider<VideoHelper> videoHelperProvider) {
    // Passes the module plus the thirteen providers in exactly the constructor's order; a swap
    // between the three String providers would still compile.
    return new MyTeacherModule_ProvideMyTeacherFileSenderFactory(module, voiceUrlProvider, videoUrlProvider, imageUrlProvider, accountProvider, languageProvider, mtApiKeyProvider, gsonProvider, resourcesProvider, httpManagerProvider, myTeacherAPIProvider, compressorProvider, storageProvider, videoHelperProvider);
  }

  /**
   * Static, so a caller that already holds the values can build a sender without a factory
   * instance; the parameter order matches the module method one to one.
   */
  public static MyTeacherFileSender provideMyTeacherFileSender(MyTeacherModule module,
      String voiceUrl, String videoUrl, String imageUrl, Account account, Language language,
      MTApiKey mtApiKey, Gson gson, Resources resources, HttpManager httpManager,
      MyTeacherAPI myTeacherAPI, ImageCompressor compressor, TempMediaStorage storage,
      VideoHelper videoHelper) {
    MyTeacherFileSender sender = module.provideMyTeacherFileSender(voiceUrl, videoUrl, imageUrl, account, language, mtApiKey, gson, resources, httpManager, myTeacherAPI, compressor, storage, videoHelper);
    // Throws NullPointerException if the module returned null, so injection sites never receive a
    // null sender.
    Preconditions.checkNotNullFromProvides(sender);
    return sender;
  }
}
