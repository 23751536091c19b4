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
import org.robolectric.annotation.Config

/** J13: the lesson's line-by-line transcript plays each tapped line's audio, a speaker's line and a narrator's alike. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class LineByLineJobTest {

    @After fun stop() = HomeScreens.close()

    @Test
    fun eachLinePlaysItsAudio() {
        TutorJobsSession.signIn()
        LessonScreens.openSayingHello()
        val clips = LessonScreens.Clips()
        AccountDriver.tap("Transcript")
        until("the transcript") { shown("Dialogue") && shown("こんにちは、お元気ですか。") && shown("はじめまして。") }

        HomeScreens.click("こんにちは、お元気ですか。")
        until("the speaker's line playing") { clips.played(LessonScreens.mediaUrl(1101, "line-1.wav")) }
        HomeScreens.click("はじめまして。")
        until("the narrator's line playing") { clips.played(LessonScreens.mediaUrl(1101, "line-2.wav")) }
    }

    @Test
    fun withoutPremiumTheTranscriptLeadsToTheUpsell() {
        AccountDriver.startServer()
        AccountDriver.signedIn()
        val main = LessonScreens.openSayingHello()
        AccountDriver.tap("Transcript")
        until("the lockout") { HomeScreens.nav(main).currentDestination?.id == R.id.lockoutFragment }
        assertTrue(shown(AccountDriver.app.getString(LockoutSource.LINE_BY_LINE.titleId)))
    }
}
