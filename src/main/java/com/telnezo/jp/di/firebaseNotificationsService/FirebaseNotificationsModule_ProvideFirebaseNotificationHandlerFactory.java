/*
 * Builds the FirebaseNotificationHandler from a viewer and a validator for each of three
 * notification kinds (my-teacher, campaign and assignment), plus a Logger. All seven are passed to
 * FirebaseNotificationsModule.provideFirebaseNotificationHandler. The providers are fixed at
 * construction. get() resolves each one and hands the results to the static
 * provideFirebaseNotificationHandler, which calls the module and rejects a null handler. The
 * campaign and my-teacher viewer and validator types it takes are the same types that the other
 * factories in this package produce.
 */
package com.telnezo.jp.di.firebaseNotificationsService;

import com.telnezo.jp.services.notifications.FirebaseNotificationHandler;
import com.telnezo.jp.services.notifications.assignments.AssignmentNotificationValidator;
import com.telnezo.jp.services.notifications.assignments.AssignmentNotificationViewer;
import com.telnezo.jp.services.notifications.campaign.CampaignNotificationValidator;
import com.telnezo.jp.services.notifications.campaign.CampaignNotificationViewer;
import com.telnezo.jp.services.notifications.myTeacher.MyTeacherFirebaseNotificationViewer;
import com.telnezo.jp.services.notifications.myTeacher.MyTeacherNotificationValidator;
import com.telnezo.jp.utils.Logger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class FirebaseNotificationsModule_ProvideFirebaseNotificationHandlerFactory implements Factory<FirebaseNotificationHandler> {
  private final FirebaseNotificationsModule module;

  // Viewer and validator providers come in pairs, one pair per notification kind. The constructor,
  // create and get all keep the same order: my-teacher, then campaign, then assignment, with the
  // viewer before the validator and the logger last.
  private final Provider<MyTeacherFirebaseNotificationViewer> myTeacherFirebaseNotificationViewerProvider;

  private final Provider<MyTeacherNotificationValidator> myTeacherNotificationValidatorProvider;

  private final Provider<CampaignNotificationViewer> campaignNotificationViewerProvider;

  private final Provider<CampaignNotificationValidator> campaignNotificationValidatorProvider;

  private final Provider<AssignmentNotificationViewer> assignmentNotificationViewerProvider;

  private final Provider<AssignmentNotificationValidator> assignmentNotificationValidatorProvider;

  private final Provider<Logger> loggerProvider;

  // The providers are stored without being resolved or null-checked. Construction does no work,
  // and a missing dependency only shows up when get() is called.
  public FirebaseNotificationsModule_ProvideFirebaseNotificationHandlerFactory(
      FirebaseNotificationsModule module,
      Provider<MyTeacherFirebaseNotificationViewer> myTeacherFirebaseNotificationViewerProvider,
      Provider<MyTeacherNotificationValidator> myTeacherNotificationValidatorProvider,
      Provider<CampaignNotificationViewer> campaignNotificationViewerProvider,
      Provider<CampaignNotificationValidator> campaignNotificationValidatorProvider,
      Provider<AssignmentNotificationViewer> assignmentNotificationViewerProvider,
      Provider<AssignmentNotificationValidator> assignmentNotificationValidatorProvider,
      Provider<Logger> loggerProvider) {
    this.module = module;
    this.myTeacherFirebaseNotificationViewerProvider = myTeacherFirebaseNotificationViewerProvider;
    this.myTeacherNotificationValidatorProvider = myTeacherNotificationValidatorProvider;
    this.campaignNotificationViewerProvider = campaignNotificationViewerProvider;
    this.campaignNotificationValidatorProvider = campaignNotificationValidatorProvider;
    this.assignmentNotificationViewerProvider = assignmentNotificationViewerProvider;
    this.assignmentNotificationValidatorProvider = assignmentNotificationValidatorProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public FirebaseNotificationHandler get() {
    // All seven providers are resolved left to right on every call, before the module runs. For
    // example, if the campaign validator provider throws, the assignment providers and the logger
    // are never asked and no handler is built. No result is kept between calls.
    return provideFirebaseNotificationHandler(module, myTeacherFirebaseNotificationViewerProvider.get(), myTeacherNotificationValidatorProvider.get(), campaignNotificationViewerProvider.get(), campaignNotificationValidatorProvider.get(), assignmentNotificationViewerProvider.get(), assignmentNotificationValidatorProvider.get(), loggerProvider.get());
  }

  // Does the same as the constructor and takes the arguments in the same order.
  public static FirebaseNotificationsModule_ProvideFirebaseNotificationHandlerFactory create(
      FirebaseNotificationsModule module,
      Provider<MyTeacherFirebaseNotificationViewer> myTeacherFirebaseNotificationViewerProvider,
      Provider<MyTeacherNotificationValidator> myTeacherNotificationValidatorProvider,
      Provider<CampaignNotificationViewer> campaignNotificationViewerProvider,
      Provider<CampaignNotificationValidator> campaignNotificationValidatorProvider,
      Provider<AssignmentNotificationViewer> assignmentNotificationViewerProvider,
      Provider<AssignmentNotificationValidator> assignmentNotificationValidatorProvider,
      Provider<Logger> loggerProvider) {
    return new FirebaseNotificationsModule_ProvideFirebaseNotificationHandlerFactory(module, myTeacherFirebaseNotificationViewerProvider, myTeacherNotificationValidatorProvider, campaignNotificationViewerProvider, campaignNotificationValidatorProvider, assignmentNotificationViewerProvider, assignmentNotificationValidatorProvider, loggerProvider);
  }

  // Callers that already hold all seven dependencies can use this directly and skip the providers.
  // The first viewer parameter is named myTeacherNotificationViewer, but its type is
  // MyTeacherFirebaseNotificationViewer.
  public static FirebaseNotificationHandler provideFirebaseNotificationHandler(
      FirebaseNotificationsModule module, MyTeacherFirebaseNotificationViewer myTeacherNotificationViewer,
      MyTeacherNotificationValidator myTeacherNotificationValidator,
      CampaignNotificationViewer campaignNotificationViewer,
      CampaignNotificationValidator campaignNotificationValidator,
      AssignmentNotificationViewer assignmentNotificationViewer,
      AssignmentNotificationValidator assignmentNotificationValidator, Logger logger) {
    // If the module returns a null handler, this throws a NullPointerException with this message
    // instead of injecting the null.
    return Preconditions.checkNotNull(module.provideFirebaseNotificationHandler(myTeacherNotificationViewer, myTeacherNotificationValidator, campaignNotificationViewer, campaignNotificationValidator, assignmentNotificationViewer, assignmentNotificationValidator, logger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
