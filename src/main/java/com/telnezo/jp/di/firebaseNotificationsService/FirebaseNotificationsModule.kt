/*
 * Dagger module that assembles the notification handler from validator and viewer pairs. The
 * my-teacher, campaign and assignment validators are each paired with their viewer in a fixed list
 * and given to FirebaseNotificationHandlerImpl along with a logger. The providers are unscoped, so
 * every injection or component lookup creates new validator, viewer and handler instances.
 * Validators receive the account and language, while viewers receive only a Context.
 */
package com.telnezo.jp.di.firebaseNotificationsService

import android.content.Context
import com.telnezo.jp.core.domain.account.Account
import com.telnezo.jp.core.domain.models.Language
import com.telnezo.jp.services.notifications.FirebaseNotificationHandler
import com.telnezo.jp.services.notifications.FirebaseNotificationHandlerImpl
import com.telnezo.jp.services.notifications.assignments.AssignmentNotificationValidator
import com.telnezo.jp.services.notifications.assignments.AssignmentNotificationViewer
import com.telnezo.jp.services.notifications.campaign.CampaignNotificationValidator
import com.telnezo.jp.services.notifications.campaign.CampaignNotificationViewer
import com.telnezo.jp.services.notifications.myTeacher.MyTeacherFirebaseNotificationViewer
import com.telnezo.jp.services.notifications.myTeacher.MyTeacherNotificationValidator
import com.telnezo.jp.utils.Logger
import dagger.Module
import dagger.Provides

@Module
class FirebaseNotificationsModule() {

    /**
     * The my-teacher validator and viewer come from MyTeacherNotificationsModule, and the other
     * four come from providers in this module.
     */
    @Provides
    fun provideFirebaseNotificationHandler(
        myTeacherFirebaseNotificationViewer: MyTeacherFirebaseNotificationViewer,
        myTeacherNotificationValidator: MyTeacherNotificationValidator,
        campaignNotificationViewer: CampaignNotificationViewer,
        campaignNotificationValidator: CampaignNotificationValidator,
        assignmentNotificationViewer: AssignmentNotificationViewer,
        assignmentNotificationValidator: AssignmentNotificationValidator,
        logger: Logger
    ): FirebaseNotificationHandler {

        // The list holds three pairs in the order my-teacher, campaign, assignment, and this order
        // is the order the handler receives. Adding a notification type means adding its pair
        // here.
        val notificationsSubscribers = listOf(
            Pair(myTeacherNotificationValidator, myTeacherFirebaseNotificationViewer),
            Pair(campaignNotificationValidator, campaignNotificationViewer),
            Pair(assignmentNotificationValidator, assignmentNotificationViewer),
        )

        return FirebaseNotificationHandlerImpl(
            subscribers = notificationsSubscribers,
            logger = logger
        )
    }

    /**
     * A new validator is created on each request because this provider has no scope.
     */
    @Provides
    fun provideCampaignNotificationValidator(
        account: Account,
        language: Language
    ): CampaignNotificationValidator {
        return CampaignNotificationValidator(account, language)
    }

    /**
     * The viewer receives the Context bound from CoreComponent.
     */
    @Provides
    fun provideCampaignNotificationViewer(
        context: Context
    ): CampaignNotificationViewer {
        return CampaignNotificationViewer(context)
    }

    /**
     * This mirrors the campaign validator provider, with the same account and language inputs.
     */
    @Provides
    fun provideAssignmentNotificationValidator(
        account: Account,
        language: Language
    ): AssignmentNotificationValidator {
        return AssignmentNotificationValidator(account, language)
    }

    /**
     * This mirrors the campaign viewer provider and takes only a Context.
     */
    @Provides
    fun provideAssignmentNotificationViewer(
        context: Context
    ): AssignmentNotificationViewer {
        return AssignmentNotificationViewer(context)
    }

}
