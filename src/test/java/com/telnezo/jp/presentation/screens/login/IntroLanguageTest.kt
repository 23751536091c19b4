/*
 * Drives the first start through real activities under Robolectric. The intro built from
 * PreLoginActivity asks for ChooseLanguageActivity for a result. The test builds that picker from
 * the captured intent, taps a course and feeds the picker's result code back into the intro.
 * Course state is then read from app.component, so the assertions check the shared application
 * component and not only the picker. Each test starts the local server in server() and stops it in
 * stop().
 */
package com.telnezo.jp.presentation.screens.login

import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.obvefen.obvefen101.R
import com.telnezo.jp.presentation.screens.AccountDriver
import com.telnezo.jp.presentation.screens.AccountDriver.app
import com.telnezo.jp.presentation.screens.ChooseLanguageActivity
import com.telnezo.jp.presentation.screens.User
import com.telnezo.jp.presentation.views.slider.AppSlider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/** The intro slides and the language picker the intro forces on a first start. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class IntroLanguageTest {
    @Before fun server() { AccountDriver.startServer() }
    @After fun stop() = AccountDriver.stopServer()

    @Test
    fun pickingALanguageSetsTheCourseAndTheIntroShowsIt() {
        // setup() runs create, start and resume, so by the time it returns the intro has already
        // asked for the picker; nextStartedActivityForResult takes that request off the shadow's
        // queue.
        val intro = Robolectric.buildActivity(PreLoginActivity::class.java).setup()
        val picker = shadowOf(intro.get()).nextStartedActivityForResult
        assertEquals(ChooseLanguageActivity::class.java.name, picker.intent.component!!.className)

        val chooserScreen = Robolectric.buildActivity(ChooseLanguageActivity::class.java, picker.intent).setup()
        val chooser = chooserScreen.get()
        User.look()
        User.tap("Spanish")
        assertTrue(chooser.isFinishing)
        assertEquals(ChooseLanguageActivity.LANGUAGE_PICKED, shadowOf(chooser).resultCode)
        // The picker is destroyed before its result is handed to the intro.
        chooserScreen.pause().stop().destroy()

        // The data intent is null, so the course asserted below has to reach the app component by
        // some path other than the result's extras.
        shadowOf(intro.get()).receiveResult(picker.intent, shadowOf(chooser).resultCode, null)
        // Cycling from pause through resume brings the intro to the front again before its course
        // text is checked.
        intro.pause().stop().restart().start().resume()
        AccountDriver.settle()
        assertFalse(intro.get().isFinishing)
        val language = app.component.languageManager
        assertEquals("Spanish", language.name)
        // Each course carries its own base URL, so this pins which server address the picked
        // course points at.
        assertEquals("http://127.0.0.1:8767/", language.baseUrl)
        assertTrue(AccountDriver.shown(intro.get().getString(R.string.group_format, "Spanish")))
        User.look()

        // A second course, from the intro's change-language button: the open intro follows it.
        User.tap("Change language")
        // The intro is stopped while the second picker runs, and no result is passed back to it
        // here; resuming alone must make it show Chinese and drop Spanish.
        val again = shadowOf(intro.get()).nextStartedActivity
        intro.pause().stop()
        val secondChooser = Robolectric.buildActivity(ChooseLanguageActivity::class.java, again).setup()
        User.tap("Chinese")
        secondChooser.pause().stop().destroy()
        intro.restart().start().resume()
        AccountDriver.settle()
        val chinese = app.component.language
        assertEquals("http://127.0.0.1:8766/", chinese.baseUrl)
        assertTrue(AccountDriver.shown(intro.get().getString(R.string.group_format, "Chinese")))
        assertFalse(AccountDriver.shown(intro.get().getString(R.string.group_format, "Spanish")))
        User.look()
        val background = intro.get().findViewById<View>(R.id.backgroundLayout)!!.background
        // OR-ing in the top byte makes the expected color fully opaque, so a course color stored
        // without alpha still equals the drawable's ARGB color.
        assertEquals(chinese.loginScreenColor or -0x1000000, (background as ColorDrawable).color)
    }

    @Test
    fun theSlidesStillMoveOncePerPeriodAfterTheSliderIsDetachedAndReattached() {
        // With a course already picked, the intro is built straight away and its slider is the
        // view under test.
        AccountDriver.pick("Japanese")
        val slider = Robolectric.buildActivity(PreLoginActivity::class.java).setup().get().findViewById<AppSlider>(R.id.slider)!!
        val looper = shadowOf(Looper.getMainLooper())
        // Three seconds of idle time run before the detach, so the slider has been attached for
        // part of a period when it is removed.
        looper.idleFor(Duration.ofSeconds(3))
        val parent = slider.parent as ViewGroup
        val at = parent.indexOfChild(slider)
        // Removing the slider and adding it back at the same index detaches and reattaches the
        // same view; the single move expected afterwards is counted from the reattach alone.
        parent.removeView(slider)
        parent.addView(slider, at)
        // 6.6 s on from the reattach: the first period after the reattach has passed, the second not.
        looper.idleFor(Duration.ofMillis(6600))
        assertEquals(1, slider.position)
    }

    @Test
    fun backingOutOfTheFirstPickLeavesTheIntro() {
        val intro = Robolectric.buildActivity(PreLoginActivity::class.java).setup().get()
        val picker = shadowOf(intro).nextStartedActivityForResult
        // RESULT_CANCELED with no data is what a backed-out picker returns; the intro must then
        // finish rather than stay open without a course.
        shadowOf(intro).receiveResult(picker.intent, android.app.Activity.RESULT_CANCELED, null)
        assertTrue(intro.isFinishing)
    }
}
