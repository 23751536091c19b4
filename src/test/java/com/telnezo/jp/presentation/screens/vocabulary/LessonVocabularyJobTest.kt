/*
 * Drives the vocabulary screen of the "Saying Hello" lesson against the local server. Each test
 * first registers the account, setting any word bank labels and words on it before sign-in. It
 * then opens the lesson through LessonScreens, taps Vocabulary and waits for vocabularyFragment
 * with its words. The tests check several things. Tapping the speaker sets the player to the
 * word's server audio. A word saved under label 50 reaches account.wbWords. The sort menu reorders
 * words by their on-screen position. The player's listener count returns to its start after a
 * lifecycle cycle. A label taken off a word comes back with the snackbar's undo.
 */
package com.telnezo.jp.presentation.screens.vocabulary

import android.content.DialogInterface
import com.obvefen.obvefen101.R
import com.telnezo.jp.TutorJobsSession
import com.telnezo.jp.presentation.screens.AccountDriver
import com.telnezo.jp.presentation.screens.AccountDriver.shown
import com.telnezo.jp.presentation.screens.AccountDriver.until
import com.telnezo.jp.presentation.screens.User
import com.telnezo.jp.presentation.screens.dashboard.DashboardFragment
import com.telnezo.jp.presentation.screens.lesson.LessonScreens
import com.telnezo.jp.presentation.screens.main.HomeScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.server.LocalApiServer

/** The lesson's words, opened from the lesson: one plays, one is added to the word bank under a label. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LessonVocabularyJobTest {

    /**
     * Closing the screens after each test keeps opened activities from carrying into the next.
     */
    @After fun stop() = HomeScreens.close()

    @Test
    fun aWordPlaysAndIsAddedToTheWordBankWithALabel() {
        // The learner's word bank on the server already has a label.
        AccountDriver.startServer().register(TutorJobsSession.EMAIL, TutorJobsSession.PASSWORD, "Beginner").wbLabels[50] = "Greetings"
        val account = TutorJobsSession.signIn()
        // Home's word bank panel loads the learner's word bank; the lesson is opened from the library after it.
        HomeScreens.open(DashboardFragment::class.java)
        // Waiting until wordBank.state is loaded before the lesson opens means the label list can
        // offer "Greetings".
        until("the word bank loaded") { AccountDriver.app.component.wordBank.state != null }
        val main = LessonScreens.openSayingHello()
        AccountDriver.tap("Vocabulary")
        until("the lesson's words") { HomeScreens.nav(main).currentDestination?.id == R.id.vocabularyFragment && shown("hello") && shown("thank you") }

        User.look()
        User.tap("speaker button")
        val player = AccountDriver.app.component.getAudioPlayer()
        // The playing track's path must be the server's base URL plus the media path of word 1001.
        until("the word playing") { player.playlist.currentAudio?.path == "${LocalApiServer.get().baseUrl()}media/japanese/word/1001.wav" }

        User.tap("word selection")
        User.look()
        // The add-label button's text is the plural form for one selected word.
        User.tap(AccountDriver.app.resources.getQuantityString(R.plurals.vocabulary_floating_panel_add_label, 1, 1))
        until("the labels") { shown("Greetings") }
        User.look()
        User.tap("label selection")
        User.tap(AccountDriver.app.getString(R.string.ok))
        // Word 1001 must hold exactly label 50 on the server.
        until("the word saved under the label on the server") { account.wbWords[1001] == setOf(50) }
    }

    @Test
    fun theSortMenuOrdersTheWords() {
        AccountDriver.startServer().register(TutorJobsSession.EMAIL, TutorJobsSession.PASSWORD, "Beginner")
        TutorJobsSession.signIn()
        val main = LessonScreens.openSayingHello()
        AccountDriver.tap("Vocabulary")
        until("the lesson's words") { HomeScreens.nav(main).currentDestination?.id == R.id.vocabularyFragment && shown("hello") && shown("thank you") }
        // top(text) finds the first semantics node whose label contains the text and returns its
        // top edge in root coordinates; a smaller value means higher on screen.
        fun top(text: String) = User.nodes().first { with(User) { text in it.second.label() } }.second.boundsInRoot.top
        // Before sorting, "hello" sits above "thank you".
        assertTrue(top("hello") < top("thank you"))

        User.tap("sort button")
        User.look()
        // The Japanese terms' order: ありがとう (thank you) before こんにちは (hello).
        User.tap(main.language.name)
        // Sorting by the course language's terms swaps the two, as the comment above explains.
        until("the words in the order of their terms") { top("thank you") < top("hello") }
    }

    @Test
    fun leavingTheAppAndComingBackThenClosingTheScreenLeavesThePlayerAsBefore() {
        AccountDriver.startServer().register(TutorJobsSession.EMAIL, TutorJobsSession.PASSWORD, "Beginner")
        TutorJobsSession.signIn()
        // The baseline is read before the lesson opens, so after destroy the count must be back to
        // the signed-in level.
        val before = AccountDriver.playerListeners()
        val main = LessonScreens.openSayingHello()
        AccountDriver.tap("Vocabulary")
        until("the lesson's words") { HomeScreens.nav(main).currentDestination?.id == R.id.vocabularyFragment && shown("hello") }
        // single() also checks that exactly one screen was opened.
        val screen = HomeScreens.opened.single()
        screen.pause().stop().restart().start().resume()
        screen.pause().stop().destroy()
        // After a background cycle and then destroy, no listener the screen added is left behind.
        assertEquals(before, AccountDriver.playerListeners())
    }

    @Test
    fun aLabelTakenOffAWordComesBackWithTheSnackbarsUndo() {
        // The learner's word bank on the server holds the first word under a label.
        val account = AccountDriver.startServer().register(TutorJobsSession.EMAIL, TutorJobsSession.PASSWORD, "Beginner")
        account.wbLabels[50] = "Greetings"
        account.wbWords[1001] = mutableSetOf(50)
        TutorJobsSession.signIn()
        HomeScreens.open(DashboardFragment::class.java)
        until("the word bank loaded") { AccountDriver.app.component.wordBank.state != null }
        val main = LessonScreens.openSayingHello()
        AccountDriver.tap("Vocabulary")
        until("the lesson's words") { HomeScreens.nav(main).currentDestination?.id == R.id.vocabularyFragment && shown("hello") }
        // The fragment's own view model gives the word to unlabel: the one whose word bank entry
        // has dictionaryId 1001.
        val screen = HomeScreens.fragments(main.supportFragmentManager).filterIsInstance<VocabularyFragment>().single()
        val word = screen.viewModel.currentState()!!.words.single { it.wordBankData?.dictionaryId == 1001 }
        // The label is taken from the loaded word bank, so it is the same object the app holds for
        // id 50.
        val label = AccountDriver.app.component.wordBank.state!!.labels.single { it.id == 50 }

        // The label taken off as the confirmation's Yes does; the undo is the one the snackbar it asks for offers.
        var undo: (() -> Unit)? = null
        // The lambda stands in for the snackbar call and keeps its fourth argument, the undo
        // action. invoke with a DialogInterface that does nothing runs the confirmation as its Yes
        // would.
        UnlabelWordConfirm(word, screen, label) { _, _, _, action -> undo = action }
            .invoke(object : DialogInterface { override fun cancel() {}; override fun dismiss() {} })
        // isNullOrEmpty accepts both a removed entry and an empty label set.
        until("the label off the word on the server") { account.wbWords[1001].isNullOrEmpty() }
        assertNotNull("the snackbar's undo", undo)
        // Running the captured undo must put label 50 back on word 1001 on the server.
        undo!!()
        until("the word under the label again on the server") { account.wbWords[1001] == setOf(50) }
    }
}
