/*
 * Fills the injected fields of a MyTeacherChatFragment from ten Provider objects held by a Dagger
 * MembersInjector. The constructor or create stores the providers. injectMembers then calls get on
 * each provider once, in a fixed order, and passes each value to a static inject method that
 * writes one field of the fragment. The static inject methods can also be called alone to set a
 * single field. Each call of injectMembers asks every provider again, so whether two fragments
 * share an instance depends on how each Provider is bound.
 */
package com.telnezo.jp.presentation.screens.myTeacher.chat;

import com.telnezo.jp.core.data.cache.disk.DiskCache;
import com.telnezo.jp.core.data.cache.disk.HttpDiskCacheProxy;
import com.telnezo.jp.domain.data.VideoHelper;
import com.telnezo.jp.domain.services.myTeacher.MyTeacherService;
import com.telnezo.jp.services.myTeacher.MTNewEventsObserver;
import com.telnezo.jp.services.myTeacher.MTUnreadObserver;
import com.telnezo.jp.services.notifications.myTeacher.MyTeacherFirebaseNotificationViewer;
import com.telnezo.jp.simple_audio_player.player.AudioPlayer;
import com.telnezo.jp.utils.Logger;
import com.telnezo.jp.utils.time.TimeUtil;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Holds one Provider per injected field of MyTeacherChatFragment. All of them are final, so the
 * set of sources is fixed once the injector is built.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyTeacherChatFragment_MembersInjector implements MembersInjector<MyTeacherChatFragment> {
  private final Provider<Logger> loggerProvider;

  private final Provider<TimeUtil> timeUtilProvider;

  private final Provider<AudioPlayer> audioPlayerProvider;

  private final Provider<MyTeacherFirebaseNotificationViewer> myTeacherFirebaseNotificationViewerProvider;

  // Supplies the HttpDiskCacheProxy written to the fragment field httpDiskCategory.
  private final Provider<HttpDiskCacheProxy> httpDiskCategoryProvider;

  // Supplies the DiskCache<Long> written to the fragment field voiceDurationCache.
  private final Provider<DiskCache<Long>> voiceDurationCacheProvider;

  private final Provider<MyTeacherService> myTeacherServiceProvider;

  // Supplies the MTNewEventsObserver written to the fragment field awsDatabase.
  private final Provider<MTNewEventsObserver> awsDatabaseProvider;

  private final Provider<MTUnreadObserver> mtUnreadObserverProvider;

  private final Provider<VideoHelper> videoHelperProvider;

  // Only stores the providers and calls none of them. A binding that cannot produce its value
  // therefore fails at injection time, not here.
  public MyTeacherChatFragment_MembersInjector(Provider<Logger> loggerProvider,
      Provider<TimeUtil> timeUtilProvider, Provider<AudioPlayer> audioPlayerProvider,
      Provider<MyTeacherFirebaseNotificationViewer> myTeacherFirebaseNotificationViewerProvider,
      Provider<HttpDiskCacheProxy> httpDiskCategoryProvider,
      Provider<DiskCache<Long>> voiceDurationCacheProvider,
      Provider<MyTeacherService> myTeacherServiceProvider,
      Provider<MTNewEventsObserver> awsDatabaseProvider,
      Provider<MTUnreadObserver> mtUnreadObserverProvider,
      Provider<VideoHelper> videoHelperProvider) {
    this.loggerProvider = loggerProvider;
    this.timeUtilProvider = timeUtilProvider;
    this.audioPlayerProvider = audioPlayerProvider;
    this.myTeacherFirebaseNotificationViewerProvider = myTeacherFirebaseNotificationViewerProvider;
    this.httpDiskCategoryProvider = httpDiskCategoryProvider;
    this.voiceDurationCacheProvider = voiceDurationCacheProvider;
    this.myTeacherServiceProvider = myTeacherServiceProvider;
    this.awsDatabaseProvider = awsDatabaseProvider;
    this.mtUnreadObserverProvider = mtUnreadObserverProvider;
    this.videoHelperProvider = videoHelperProvider;
  }

  // Takes the same arguments in the same order as the constructor, and returns the injector typed
  // as the MembersInjector interface.
  public static MembersInjector<MyTeacherChatFragment> create(Provider<Logger> loggerProvider,
      Provider<TimeUtil> timeUtilProvider, Provider<AudioPlayer> audioPlayerProvider,
      Provider<MyTeacherFirebaseNotificationViewer> myTeacherFirebaseNotificationViewerProvider,
      Provider<HttpDiskCacheProxy> httpDiskCategoryProvider,
      Provider<DiskCache<Long>> voiceDurationCacheProvider,
      Provider<MyTeacherService> myTeacherServiceProvider,
      Provider<MTNewEventsObserver> awsDatabaseProvider,
      Provider<MTUnreadObserver> mtUnreadObserverProvider,
      Provider<VideoHelper> videoHelperProvider) {
    return new MyTeacherChatFragment_MembersInjector(loggerProvider, timeUtilProvider, audioPlayerProvider, myTeacherFirebaseNotificationViewerProvider, httpDiskCategoryProvider, voiceDurationCacheProvider, myTeacherServiceProvider, awsDatabaseProvider, mtUnreadObserverProvider, videoHelperProvider);
  }

  // Resolves and writes the fields one at a time, from logger through videoHelper. If a get throws
  // partway through, the fields already written stay set and the later ones stay unset. A null
  // instance throws NullPointerException at the first field write, after loggerProvider.get has
  // already run.
  @Override
  public void injectMembers(MyTeacherChatFragment instance) {
    injectLogger(instance, loggerProvider.get());
    injectTimeUtil(instance, timeUtilProvider.get());
    injectAudioPlayer(instance, audioPlayerProvider.get());
    injectMyTeacherFirebaseNotificationViewer(instance, myTeacherFirebaseNotificationViewerProvider.get());
    injectHttpDiskCategory(instance, httpDiskCategoryProvider.get());
    injectVoiceDurationCache(instance, voiceDurationCacheProvider.get());
    injectMyTeacherService(instance, myTeacherServiceProvider.get());
    injectAwsDatabase(instance, awsDatabaseProvider.get());
    injectMtUnreadObserver(instance, mtUnreadObserverProvider.get());
    injectVideoHelper(instance, videoHelperProvider.get());
  }

  // Assigns the field directly, so the fragment's logger field must be visible from this package.
  // The annotation records which field this method fills.
  @InjectedFieldSignature("com.telnezo.jp.presentation.screens.myTeacher.chat.MyTeacherChatFragment.logger")
  public static void injectLogger(MyTeacherChatFragment instance, Logger logger) {
    instance.logger = logger;
  }

  // Like every inject method here, this assigns the value as given, with no null check, so passing
  // null leaves the field null.
  @InjectedFieldSignature("com.telnezo.jp.presentation.screens.myTeacher.chat.MyTeacherChatFragment.timeUtil")
  public static void injectTimeUtil(MyTeacherChatFragment instance, TimeUtil timeUtil) {
    instance.timeUtil = timeUtil;
  }

  @InjectedFieldSignature("com.telnezo.jp.presentation.screens.myTeacher.chat.MyTeacherChatFragment.audioPlayer")
  public static void injectAudioPlayer(MyTeacherChatFragment instance, AudioPlayer audioPlayer) {
    instance.audioPlayer = audioPlayer;
  }

  @InjectedFieldSignature("com.telnezo.jp.presentation.screens.myTeacher.chat.MyTeacherChatFragment.myTeacherFirebaseNotificationViewer")
  public static void injectMyTeacherFirebaseNotificationViewer(MyTeacherChatFragment instance,
      MyTeacherFirebaseNotificationViewer myTeacherFirebaseNotificationViewer) {
    instance.myTeacherFirebaseNotificationViewer = myTeacherFirebaseNotificationViewer;
  }

  @InjectedFieldSignature("com.telnezo.jp.presentation.screens.myTeacher.chat.MyTeacherChatFragment.httpDiskCategory")
  public static void injectHttpDiskCategory(MyTeacherChatFragment instance,
      HttpDiskCacheProxy httpDiskCategory) {
    instance.httpDiskCategory = httpDiskCategory;
  }

  @InjectedFieldSignature("com.telnezo.jp.presentation.screens.myTeacher.chat.MyTeacherChatFragment.voiceDurationCache")
  public static void injectVoiceDurationCache(MyTeacherChatFragment instance,
      DiskCache<Long> voiceDurationCache) {
    instance.voiceDurationCache = voiceDurationCache;
  }

  @InjectedFieldSignature("com.telnezo.jp.presentation.screens.myTeacher.chat.MyTeacherChatFragment.myTeacherService")
  public static void injectMyTeacherService(MyTeacherChatFragment instance,
      MyTeacherService myTeacherService) {
    instance.myTeacherService = myTeacherService;
  }

  // The field is named awsDatabase but is typed MTNewEventsObserver, and that type is what the
  // provider must yield.
  @InjectedFieldSignature("com.telnezo.jp.presentation.screens.myTeacher.chat.MyTeacherChatFragment.awsDatabase")
  public static void injectAwsDatabase(MyTeacherChatFragment instance,
      MTNewEventsObserver awsDatabase) {
    instance.awsDatabase = awsDatabase;
  }

  @InjectedFieldSignature("com.telnezo.jp.presentation.screens.myTeacher.chat.MyTeacherChatFragment.mtUnreadObserver")
  public static void injectMtUnreadObserver(MyTeacherChatFragment instance,
      MTUnreadObserver mtUnreadObserver) {
    instance.mtUnreadObserver = mtUnreadObserver;
  }

  // Last in the order used by injectMembers, so the videoHelper field is the final one set.
  @InjectedFieldSignature("com.telnezo.jp.presentation.screens.myTeacher.chat.MyTeacherChatFragment.videoHelper")
  public static void injectVideoHelper(MyTeacherChatFragment instance, VideoHelper videoHelper) {
    instance.videoHelper = videoHelper;
  }
}
