/*
 * Dagger component for the Firebase notification service that extends CoreComponent, so it exposes
 * its own provision methods as well as the core ones. It is built from
 * CoreApplication.instance.coreComponent and held in a companion-object field. get() builds the
 * component lazily on first use, and refresh() discards it and builds a new one from the current
 * core component. Both methods are @Synchronized, so concurrent callers never build two instances
 * at once.
 */
package com.telnezo.jp.di.firebaseNotificationsService

import com.telnezo.jp.core.CoreApplication
import com.telnezo.jp.core.di.CoreComponent
import com.telnezo.jp.services.myTeacher.data.MTApiKey
import com.telnezo.jp.services.notifications.AppFirebaseMessagingService
import com.telnezo.jp.services.notifications.FirebaseNotificationHandler
import com.telnezo.jp.services.notifications.FirebaseNotificationsSubscriber
import com.telnezo.jp.services.notifications.assignments.AssignmentNotificationValidator
import com.telnezo.jp.services.notifications.assignments.AssignmentNotificationViewer
import com.telnezo.jp.services.notifications.campaign.CampaignNotificationValidator
import com.telnezo.jp.services.notifications.campaign.CampaignNotificationViewer
import com.telnezo.jp.services.notifications.myTeacher.MyTeacherFirebaseNotificationViewer
import dagger.Component

/**
 * Bindings not found in the two modules are resolved from CoreComponent's exposed provisions, such
 * as Account, Language and Context.
 */
@FirebaseNotificationsScope
@Component(
    dependencies = [CoreComponent::class],
    modules = [
        FirebaseNotificationsModule::class,
        MyTeacherNotificationsModule::class]
)
interface FirebaseNotificationsComponent : CoreComponent {

    fun inject(appFirebaseMessagingService: AppFirebaseMessagingService)
    fun getFirebaseNotificationHandler(): FirebaseNotificationHandler
    fun getMTApiKey() : MTApiKey
    fun getMyTeacherFirebaseNotificationViewer(): MyTeacherFirebaseNotificationViewer
    fun getFirebaseNotificationsSubscriber(): FirebaseNotificationsSubscriber
    fun getAssignmentNotificationValidator(): AssignmentNotificationValidator
    fun getAssignmentNotificationViewer(): AssignmentNotificationViewer
    fun getCampaignNotificationValidator(): CampaignNotificationValidator
    fun getCampaignNotificationViewer(): CampaignNotificationViewer

    companion object {

        /**
         * This holds the component between calls and is null only before the first get() or during
         * refresh().
         */
        private var component: FirebaseNotificationsComponent? = null

        @Synchronized
        fun get(): FirebaseNotificationsComponent {
            if (component == null) {
                component = DaggerFirebaseNotificationsComponent.builder()
                        .coreComponent(CoreApplication.instance.coreComponent)
                        .build()
            }

            // The `!!` cannot fail here, because the branch above assigns a value whenever the
            // field was null while the lock was held.
            return component!!
        }

        @Synchronized
        fun refresh() {
            // Clearing the field first forces get() to rebuild the component, so later lookups
            // receive bindings created afresh from the core component.
            component = null
            get()
        }
    }
}
