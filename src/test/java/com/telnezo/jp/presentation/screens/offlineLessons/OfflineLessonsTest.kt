package com.telnezo.jp.presentation.screens.offlineLessons

import com.obvefen.obvefen101.R
import com.telnezo.jp.presentation.screens.Session
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class OfflineLessonsTest {

    @After
    fun stop() = Session.stop()

    /** J22: a downloaded lesson is listed offline under its pathway and opens from the offline pathway. */
    @Test
    fun downloadedLessonIsListedAndOpensOffline() {
        Session.signIn()
        val component = Session.app.component
        val path = runBlocking { component.pathsRepository.getPathWithoutRefreshing(101, false)!! }
        component.lessonDownloader.downloadLessons(101, path.title, path.lessonsShortInfo.filter { it.lessonId == 1101 })
        Session.until("the lesson downloaded") { component.mainStorage.lessonsStorage.isLessonDownloaded(101, 1101) }

        val screen = Session.open(OfflineLessonsFragment::class.java, isOffline = true)
        Session.untilShown(screen, "Introduction to Japanese")
        Session.tap(screen, "Introduction to Japanese")
        Session.until("the offline pathway") { Session.destination(screen) == R.id.pathwayFragment }
        Session.untilShown(screen, "Saying Hello")
        assertFalse("Thank You" in Session.texts(screen))

        Session.tap(screen, "Saying Hello")
        Session.until("the offline lesson") { Session.destination(screen) == R.id.lessonSliderFragment }
        Session.untilShown(screen, "Greet people politely.")
    }
}
