package com.telnezo.jp.presentation.screens.lesson

import android.content.ComponentName
import android.content.Intent
import androidx.media.MediaBrowserServiceCompat
import com.telnezo.jp.LessonOpener
import com.telnezo.jp.TutorJobsSession
import com.telnezo.jp.TutorJobsSession.app
import com.telnezo.jp.TutorJobsSession.launch
import com.telnezo.jp.data.repository.library.GetLibraryRequest
import com.telnezo.jp.presentation.screens.AccountDriver
import com.telnezo.jp.presentation.screens.browse.LibraryFragment
import com.telnezo.jp.presentation.screens.main.MainActivity
import com.telnezo.jp.services.media.audioservice.MediaPlayerService
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.server.ServerState

/** The steps of the lesson job tests: a signed-in learner who opens a lesson from the library. */
object LessonScreens {

    /** Binds the app's media browser service as the system does when the player connects to it. */
    fun bindMediaService() {
        val component = ComponentName(app, MediaPlayerService::class.java)
        val bind = Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE).setComponent(component)
        val service = Robolectric.buildService(MediaPlayerService::class.java, bind).create().get()
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, component, service.onBind(bind))
    }

    /**
     * Signs in, opens the library (the lesson slider finds the pathway among the library items it
     * kept) and opens the lesson as LessonOpener does; returns the account and the lesson's screen.
     */
    fun openLesson(lessonId: Int, title: String, pathId: Int = 101, pathTitle: String = "Introduction to Japanese"): Pair<ServerState.Account, MainActivity> {
        AccountDriver.startServer()
        val account = TutorJobsSession.signIn()
        bindMediaService()
        val library = launch<MainActivity>(MainActivity.intent(app, LibraryFragment::class.java))
        AccountDriver.until("the library") {
            runBlocking { app.component.libraryCache.get(GetLibraryRequest()) }.orEmpty().any { it.pathId == pathId }
        }
        LessonOpener(pathTitle).open(library, lessonId, pathId)
        val main = launch<MainActivity>(shadowOf(library).nextStartedActivity)
        TutorJobsSession.waitFor("the lesson", 40, { AccountDriver.texts() }) {
            AccountDriver.shown(title) && AccountDriver.shown("Lesson notes")
        }
        return account to main
    }
}
