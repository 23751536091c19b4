package com.telnezo.jp.presentation.screens.pathway

import android.os.Environment
import android.view.View
import com.obvefen.obvefen101.R
import com.obvefen.obvefen101.databinding.FragmentPathwayBinding
import com.telnezo.jp.presentation.screens.Session
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class PathwayJobTest {

    @After
    fun stop() = Session.stop()

    /** J11: follow and unfollow (saved to the server), open an assignment, download a lesson, open a lesson. */
    @Test
    fun pathwayFollowsOpensAndDownloads() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val account = Session.signIn()
        val args = PathwayFragmentArgs(101, "Introduction to Japanese", "Absolute Beginner", false, "Audio", "Series")
        val screen = Session.open(PathwayFragment::class.java, args.toBundle())
        Session.untilShown(screen, "Saying Hello")
        val view = FragmentPathwayBinding.bind(Session.shown(screen).requireView())

        view.pinButton.performClick()
        ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btnConfirmPin)?.performClick()
        Session.until("followed") { account.myPathways == listOf(101) }
        Session.until("the unfollow button") { view.pinnedButton.isShown }
        view.pinnedButton.performClick()
        Session.until("unfollowed") { account.myPathways.isEmpty() }

        Session.tap(screen, "Greetings Check")
        Session.until("the assignment opened") { shadowOf(screen).peekNextStartedActivity() != null }
        assertNotNull(shadowOf(screen).nextStartedActivity.component)

        view.topBar.editButton.performClick()
        Session.tap(screen, "Saying Hello")
        view.downloadDeleteSelectedButton.performClick()
        val lessons = Session.app.component.mainStorage.lessonsStorage
        Session.until("the lesson downloaded") { lessons.isLessonDownloaded(101, 1101) }

        Session.tap(screen, "Thank You")
        Session.until("the lesson opened") { Session.destination(screen) == R.id.lessonSliderFragment }
    }
}
