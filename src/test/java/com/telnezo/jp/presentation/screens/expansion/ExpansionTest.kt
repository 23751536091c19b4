package com.telnezo.jp.presentation.screens.expansion

import androidx.navigation.findNavController
import com.obvefen.obvefen101.R
import com.telnezo.jp.presentation.screens.Session
import com.telnezo.jp.presentation.screens.lesson.slider.LessonSliderFragment
import com.telnezo.jp.presentation.screens.lesson.slider.LessonSliderFragmentArgs
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ExpansionTest {

    @After
    fun stop() = Session.stop()

    /** J14: the studied lesson's expansion shows its terms and samples; a sample plays its audio. */
    @Test
    fun expansionShowsTermsAndPlaysSamples() {
        Session.signIn()
        val clips = Session.Clips()
        val args = LessonSliderFragmentArgs(1101, 101, false, false, "Saying Hello", "Introduction to Japanese", 1)
        val screen = Session.open(LessonSliderFragment::class.java, args.toBundle())
        Session.untilShown(screen, "Greet people politely.")
        // The lesson screen offers no expansion unit; its destination is reached with the lesson it studies.
        val lesson = Session.app.component.lessonHolder.currentLesson
        screen.findNavController(R.id.nav_host_fragment).navigate(R.id.expansionFragment, ExpansionFragmentArgs(lesson, false).toBundle())
        Session.untilShown(screen, "hello (daytime greeting)")

        Session.tap(screen, "こんにちは、皆さん。")
        Session.until("the sample's audio played") { clips.played(Session.mediaUrl(1101, "expansion-0.wav")) }
    }
}
