package com.telnezo.jp.presentation.screens.lesson

import com.telnezo.jp.presentation.screens.AccountDriver
import com.telnezo.jp.presentation.screens.AccountDriver.shown
import com.telnezo.jp.presentation.screens.AccountDriver.until
import com.telnezo.jp.presentation.screens.browse.LibraryFragment
import com.telnezo.jp.presentation.screens.main.HomeScreens
import com.telnezo.jp.presentation.screens.main.MainActivity
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import stubs.server.LocalApiServer
import java.util.Collections

/** The lesson job tests' steps: a learner opens lesson 1101 from its pathway in the library. */
object LessonScreens {

    fun openSayingHello(): MainActivity {
        val main = HomeScreens.open(LibraryFragment::class.java)
        until("the library's series") { shown("Introduction to Japanese") }
        HomeScreens.click("Introduction to Japanese")
        until("the pathway's lessons") { shown("Saying Hello") }
        HomeScreens.click("Saying Hello")
        until("the lesson") { shown("Greet people politely.") && shown("Lesson notes") }
        return main
    }

    fun mediaUrl(lessonId: Int, file: String) = "${LocalApiServer.get().baseUrl()}media/japanese/lesson/$lessonId/$file"

    /** The short clips the platform media player is given from now on (each plays for half a second). */
    class Clips {
        private val played = Collections.synchronizedList(mutableListOf<DataSource>())
        init {
            ShadowMediaPlayer.setMediaInfoProvider { source -> played += source; ShadowMediaPlayer.MediaInfo(500, 0) }
        }
        fun played(url: String) = DataSource.toDataSource(url) in played
    }
}
