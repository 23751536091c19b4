package com.telnezo.jp.presentation.screens.vocabulary

import com.obvefen.obvefen101.R
import com.telnezo.jp.presentation.screens.Session
import com.telnezo.jp.presentation.screens.lesson.slider.LessonSliderFragment
import com.telnezo.jp.presentation.screens.lesson.slider.LessonSliderFragmentArgs
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.LocalApiServer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class LessonVocabularyTest {

    @After
    fun stop() = Session.stop()

    /** J15: the lesson's words, opened from the lesson: one plays, one is added to the word bank under a label. */
    @Test
    fun wordPlaysAndIsAddedToTheWordBankWithALabel() {
        val account = Session.signIn { it.wbLabels[50] = "Greetings" }
        val args = LessonSliderFragmentArgs(1101, 101, false, false, "Saying Hello", "Introduction to Japanese", 1)
        val screen = Session.open(LessonSliderFragment::class.java, args.toBundle())
        Session.untilShown(screen, "Greet people politely.")
        Session.tap(screen, Session.app.getString(R.string.vocabulary))
        Session.until("the lesson's words") { Session.destination(screen) == R.id.vocabularyFragment }
        Session.untilShown(screen, "hello")

        Session.tapDescribed(screen, "speaker button")
        val player = Session.app.component.getAudioPlayer()
        Session.until("the word playing") { player.playlist.currentAudio?.path == "${LocalApiServer.get().baseUrl()}media/japanese/word/1001.wav" }

        Session.tapDescribed(screen, "word selection")
        Session.tap(screen, Session.app.resources.getQuantityString(R.plurals.vocabulary_floating_panel_add_label, 1, 1))
        Session.tapDescribed(screen, "label selection")
        Session.tap(screen, Session.app.getString(R.string.ok))
        Session.until("the word saved under the label") { account.wbWords[1001] == setOf(50) }
    }
}
