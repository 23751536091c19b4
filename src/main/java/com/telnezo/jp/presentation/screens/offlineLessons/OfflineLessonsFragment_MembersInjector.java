/*
 * Sets the fragment's inet field to an InternetConnectionService. The service comes either from
 * the stored provider through injectMembers, or from a caller that already holds an instance and
 * calls the static injectInet directly.
 */
package com.telnezo.jp.presentation.screens.offlineLessons;

import com.telnezo.jp.core.data.networking.InternetConnectionService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class OfflineLessonsFragment_MembersInjector implements MembersInjector<OfflineLessonsFragment> {
  private final Provider<InternetConnectionService> inetProvider;

  public OfflineLessonsFragment_MembersInjector(Provider<InternetConnectionService> inetProvider) {
    this.inetProvider = inetProvider;
  }

  public static MembersInjector<OfflineLessonsFragment> create(
      Provider<InternetConnectionService> inetProvider) {
    return new OfflineLessonsFragment_MembersInjector(inetProvider);
  }

  @Override
  public void injectMembers(OfflineLessonsFragment instance) {
    // The provider is asked again on every call, so whether fragments share one service depends on
    // the provider handed to create.
    injectInet(instance, inetProvider.get());
  }

  @InjectedFieldSignature("com.telnezo.jp.presentation.screens.offlineLessons.OfflineLessonsFragment.inet")
  public static void injectInet(OfflineLessonsFragment instance,
      InternetConnectionService inet) {
    // Plain field assignment, so inet must stay non-private and visible from this package.
    instance.inet = inet;
  }
}
