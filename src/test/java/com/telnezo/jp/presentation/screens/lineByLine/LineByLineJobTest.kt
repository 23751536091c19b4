/*
 * Opens lesson 1101 through LessonScreens and drives its Transcript unit in three setups. With the
 * signed-in fixture, tapped lines play their clips, recorded by LessonScreens.Clips. With a server
 * account that has no subscription set, the tap leads to the lockout. The fragment built by
 * LineByLineFragment.instance shows the held lesson's lines. Every wait goes through until, on
 * shown text, the navigation destination or recorded media.
 */
package com.telnezo.jp.presentation.screens.lineByLine

import com.obvefen.obvefen101.R
import com.telnezo.jp.TutorJobsSession
import com.telnezo.jp.presentation.screens.AccountDriver
import com.telnezo.jp.presentation.screens.AccountDriver.shown
import com.telnezo.jp.presentation.screens.AccountDriver.until
import com.telnezo.jp.presentation.screens.lesson.LessonScreens
import com.telnezo.jp.presentation.screens.lockout.LockoutSource
import com.telnezo.jp.presentation.screens.main.HomeScreens
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import com.telnezo.jp.presentation.screens.User

/** The lesson's line-by-line transcript plays each tapped line's audio, a speaker's line and a narrator's alike. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LineByLineJobTest {

    @After fun stop() = HomeScreens.close()

    @Test
    fun eachLinePlaysItsAudio() {
        TutorJobsSession.signIn()
        LessonScreens.openSayingHello()
        // Created before any tap so that every data source given to the player from now on is
        // recorded.
        val clips = LessonScreens.Clips()
        User.tap("Transcript")
        until("the transcript") { shown("Dialogue") && shown("こんにちは、お元気ですか。") && shown("はじめまして。") }
        User.look()

        User.tap("こんにちは、お元気ですか。")
        // line-1.wav is expected for the speaker's line and line-2.wav for the narrator's, both
        // under lesson 1101's media path.
        until("the speaker's line playing") { clips.played(LessonScreens.mediaUrl(1101, "line-1.wav")) }
        // Heard out before the next tap, as a user listens (the list redraws when a line ends, dropping a tap under way).
        until("the speaker's line ended") { shadowOf(AccountDriver.app).broadcastIntents.any { it.action == "com.telnezo.mediaplayer.shortaudio.finished" } }
        // settle lets the list finish redrawing after the line ends, so the next tap lands on a
        // stable row.
        AccountDriver.settle()
        User.tap("はじめまして。")
        until("the narrator's line playing") { clips.played(LessonScreens.mediaUrl(1101, "line-2.wav")) }
    }

    @Test
    fun withoutPremiumTheTranscriptLeadsToTheUpsell() {
        // Unlike the first test, this signs in against LocalApiServer and sets no subscription for
        // the account.
        AccountDriver.startServer()
        AccountDriver.signedIn()
        val main = LessonScreens.openSayingHello()
        User.tap("Transcript")
        until("the lockout") { HomeScreens.nav(main).currentDestination?.id == R.id.lockoutFragment }
        // The title comes from LockoutSource.LINE_BY_LINE, which ties the lockout shown to the
        // transcript.
        assertTrue(shown(AccountDriver.app.getString(LockoutSource.LINE_BY_LINE.titleId)))
        User.look()
    }

    /** A transcript screen made by its factory for the studied lesson shows that lesson's lines. */
    @Test
    fun transcriptMadeForTheStudiedLessonShowsItsLines() {
        TutorJobsSession.signIn()
        val main = LessonScreens.openSayingHello()
        val lesson = AccountDriver.app.component.lessonHolder.currentLesson!!
        // Added over android.R.id.content with commitNow, outside navigation.
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, LineByLineFragment.instance(lesson)).commitNow()
        until("the transcript") { shown("こんにちは、お元気ですか。") && shown("はじめまして。") }
    }
}
