/*
 * Fills the two injectable fields of a DownloadDialogFragment, fontsManager and downloader, from
 * providers held since construction. Callers get an injector through create or the constructor,
 * then call injectMembers once per fragment. That call asks each provider for a value at that
 * moment and writes it through the two static setters, which can also be called directly with
 * ready values.
 */
package com.telnezo.jp.presentation.screens.download;

import com.telnezo.jp.common_views.fonts.FontsManager;
import com.telnezo.jp.domain.services.download.lessons.DownloadLessonService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class DownloadDialogFragment_MembersInjector implements MembersInjector<DownloadDialogFragment> {
  private final Provider<FontsManager> fontsManagerProvider;

  private final Provider<DownloadLessonService> downloaderProvider;

  public DownloadDialogFragment_MembersInjector(Provider<FontsManager> fontsManagerProvider,
      Provider<DownloadLessonService> downloaderProvider) {
    this.fontsManagerProvider = fontsManagerProvider;
    this.downloaderProvider = downloaderProvider;
  }

  public static MembersInjector<DownloadDialogFragment> create(
      Provider<FontsManager> fontsManagerProvider,
      Provider<DownloadLessonService> downloaderProvider) {
    return new DownloadDialogFragment_MembersInjector(fontsManagerProvider, downloaderProvider);
  }

  @Override
  public void injectMembers(DownloadDialogFragment instance) {
    // Fonts are set before the downloader, and each get call may return a new or a shared
    // instance, depending on how the provider was bound.
    injectFontsManager(instance, fontsManagerProvider.get());
    injectDownloader(instance, downloaderProvider.get());
  }

  @InjectedFieldSignature("com.telnezo.jp.presentation.screens.download.DownloadDialogFragment.fontsManager")
  public static void injectFontsManager(DownloadDialogFragment instance,
      FontsManager fontsManager) {
    // Assigns the field directly, so the field must stay non-private and reachable from this
    // package.
    instance.fontsManager = fontsManager;
  }

  @InjectedFieldSignature("com.telnezo.jp.presentation.screens.download.DownloadDialogFragment.downloader")
  public static void injectDownloader(DownloadDialogFragment instance,
      DownloadLessonService downloader) {
    instance.downloader = downloader;
  }
}
