/*
 * Dagger component scoped with MyTeacherScope that takes its FirebaseNotificationsComponent and
 * AudioPlayerComponent dependencies from their own get() calls. It exposes the MyTeacher service,
 * API, the unread and new-events helpers, video and voice-duration helpers, and injects
 * MyTeacherChatFragment. The companion keeps one shared instance, built on first get(). refresh()
 * drops it and builds a new one, so MyTeacherScope objects are then created afresh.
 */
package com.telnezo.jp.di.myTeacher

import com.telnezo.jp.core.data.cache.disk.DiskCache
import com.telnezo.jp.di.firebaseNotificationsService.FirebaseNotificationsComponent
import com.telnezo.jp.di.logic.MyTeacherModule
import com.telnezo.jp.domain.data.VideoHelper
import com.telnezo.jp.domain.services.myTeacher.MyTeacherService
import com.telnezo.jp.presentation.screens.myTeacher.chat.MyTeacherChatFragment
import com.telnezo.jp.services.myTeacher.MTNewEventsObserver
import com.telnezo.jp.services.myTeacher.MTUnreadFetcher
import com.telnezo.jp.services.myTeacher.MTUnreadObserver
import com.telnezo.jp.services.myTeacher.data.MyTeacherAPI
import com.telnezo.jp.simple_audio_player.di.AudioPlayerComponent
import dagger.Component

@MyTeacherScope
@Component(
    dependencies = [FirebaseNotificationsComponent::class, AudioPlayerComponent::class],
    modules = [MyTeacherModule::class]
)
interface MyTeacherComponent : FirebaseNotificationsComponent, AudioPlayerComponent {

    fun getVideoHelper(): VideoHelper
    fun getVoiceDurationCache(): DiskCache<Long>

    fun getMyTeacherService(): MyTeacherService
    fun getMyTeacherAPI(): MyTeacherAPI

    fun getMTUnreadFetcher(): MTUnreadFetcher
    fun getMTUnreadObserver(): MTUnreadObserver
    fun getMTNewEventsObserver(): MTNewEventsObserver

    /**
     * Fills the injected fields of the given MyTeacherChatFragment from this component's bindings.
     */
    fun inject(appFirebaseMessagingService: MyTeacherChatFragment)
    companion object {

        private var component: MyTeacherComponent? = null

        // get() locks the companion object, the same monitor @Synchronized uses for refresh(), so
        // the check and the build happen together and refresh's nested get() call re-enters the
        // lock.
        fun get(): MyTeacherComponent = synchronized(this) {
            if (component == null) {
                component = DaggerMyTeacherComponent.builder()
                    .firebaseNotificationsComponent(FirebaseNotificationsComponent.get())
                    .audioPlayerComponent(AudioPlayerComponent.get()).build()
            }
            component!!
        }

        @Synchronized
        fun refresh() {
            // Clearing first makes get() build a new component rather than return the old one.
            component = null
            get()
        }
    }
}
