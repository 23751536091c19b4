package com.telnezo.jp.presentation.screens.browse

import android.widget.EditText
import android.widget.TextView
import com.obvefen.obvefen101.R
import com.telnezo.jp.presentation.screens.Session
import com.telnezo.jp.presentation.screens.browse.selectLevel.LevelView
import com.telnezo.jp.presentation.screens.browse.selectLevel.SelectLevelView
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class LibraryJobsTest {

    @After
    fun stop() = Session.stop()

    /** J8: series by media type, playlists filtered by the learner's level, and a search that finds a lesson. */
    @Test
    fun libraryFiltersByTypeAndSearchFindsLessons() {
        Session.signIn()
        val screen = Session.open(LibraryFragment::class.java)
        Session.untilShown(screen, "Introduction to Japanese")

        Session.tap(screen, Session.app.getString(R.string.series_tab_video))
        Session.until("the audio series left out of the video tab") { "Introduction to Japanese" !in Session.texts(screen) }
        Session.tap(screen, "Playlists")
        Session.untilShown(screen, "Japanese on the Go")
        Session.tap(screen, Session.app.getString(R.string.filter_by_level))
        Session.until("the beginner playlist left out at the learner's level") { "Japanese on the Go" !in Session.texts(screen) }

        screen.findViewById<android.view.View>(R.id.overlay)!!.performClick()
        Session.until("the search screen") { Session.destination(screen) == R.id.searchLibraryFragment }
        Session.views<EditText>(Session.shown(screen).requireView()).first().setText("thank")
        Session.untilShown(screen, "Thank You")
    }

    /** J9: a new level chosen is saved to the server and shown in the library. */
    @Test
    fun changedLevelIsSavedAndShownInTheLibrary() {
        val account = Session.signIn()
        val screen = Session.open(LibraryFragment::class.java)
        Session.until("the level panel") { Session.views<SelectLevelView>(screen.window.decorView).any { it.isShown } }
        Session.views<SelectLevelView>(screen.window.decorView).first().performClick()
        Session.until("the levels") { Session.views<LevelView>(screen.window.decorView).size >= 5 }

        Session.views<LevelView>(screen.window.decorView).first { it.level.name == "Beginner" }.performClick()
        Session.tap(screen, Session.app.getString(R.string.select, "Beginner"))
        Session.until("the level saved") { account.level == "Beginner" }
        Session.until("the library showing the new level") {
            Session.destination(screen) == R.id.libraryFragment &&
                Session.views<SelectLevelView>(screen.window.decorView).any { v -> Session.views<TextView>(v).any { it.text == "Beginner" } }
        }
    }
}
