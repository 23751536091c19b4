/*
 * Drives the expansion screen under Robolectric on a fixed phone-sized screen with native
 * graphics, after signing in and opening lesson 1101 through LessonScreens. It reaches the screen
 * in two ways: by tapping the lesson's unit, and by adding the fragment from its factory directly.
 * Every check waits with until on navigation state, shown text or recorded media, because loading
 * and playback finish asynchronously. Each test ends with HomeScreens.close.
 */
package com.telnezo.jp.presentation.screens.expansion

import com.obvefen.obvefen101.R
import com.telnezo.jp.TutorJobsSession
import com.telnezo.jp.presentation.screens.AccountDriver
import com.telnezo.jp.presentation.screens.AccountDriver.shown
import com.telnezo.jp.presentation.screens.AccountDriver.until
import com.telnezo.jp.presentation.screens.lesson.LessonScreens
import com.telnezo.jp.presentation.screens.main.HomeScreens
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import com.telnezo.jp.presentation.screens.User

/** The studied lesson's expansion unit opens its expansion, which shows its terms, definitions and samples; a sample plays its audio. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ExpansionJobTest {

    @After fun stop() = HomeScreens.close()

    @Test
    fun expansionShowsItsItemsAndPlaysThem() {
        TutorJobsSession.signIn()
        val main = LessonScreens.openSayingHello()
        // Created before any tap so its media info provider records every data source handed to
        // the platform player from here on. Made after the tap, it could miss the sample's clip.
        val clips = LessonScreens.Clips()
        User.tap("Expansion")
        until("the expansion") {
            // Both conditions must hold. The destination proves navigation reached the expansion,
            // and the three texts (term, Japanese sample, English sample) prove its content
            // loaded.
            HomeScreens.nav(main).currentDestination?.id == R.id.expansionFragment &&
                listOf("hello (daytime greeting)", "こんにちは、皆さん。", "Hello, everyone.").all(::shown)
        }
        User.look()

        User.tap("こんにちは、皆さん。")
        // The expected URL is built from the local server's base URL for lesson 1101 and
        // expansion-0.wav, so this passes only if the tapped sample's own file was played.
        until("the sample playing") { clips.played(LessonScreens.mediaUrl(1101, "expansion-0.wav")) }
    }

    /** An expansion screen made by its factory for the studied lesson shows that lesson's expansion. */
    @Test
    fun expansionMadeForTheStudiedLessonShowsItsItems() {
        TutorJobsSession.signIn()
        val main = LessonScreens.openSayingHello()
        val lesson = AccountDriver.app.component.lessonHolder.currentLesson!!
        // commitNow adds the fragment synchronously over the whole content view without
        // navigation, so what it shows comes only from the lesson given to instance.
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, ExpansionFragment.instance(lesson)).commitNow()
        until("the expansion") { listOf("hello (daytime greeting)", "こんにちは、皆さん。", "Hello, everyone.").all(::shown) }
    }
}
