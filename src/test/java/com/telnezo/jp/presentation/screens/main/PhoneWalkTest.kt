package com.telnezo.jp.presentation.screens.main

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.view.View
import com.telnezo.jp.presentation.screens.AccountDriver
import com.telnezo.jp.presentation.screens.AccountDriver.until
import com.telnezo.jp.presentation.screens.User
import com.telnezo.jp.presentation.screens.login.PreLoginActivity
import com.telnezo.jp.presentation.screens.login.SignInActivity
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * A small phone (360×740 dp) walked by touch from the launcher: the language picker, the intro, join now, sign-in, the
 * campaign dialog, the main screen's tabs, side menu and settings. On each screen every shown control has a size and lies in the window, and every text reads.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class PhoneWalkTest {
    private val opened = mutableListOf<ActivityController<*>>()

    @After fun stop() {
        opened.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        AccountDriver.stopServer()
    }

    @Suppress("UNCHECKED_CAST")
    private fun screen(intent: Intent): ActivityController<Activity> =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).also { opened += it }.setup()
            .also { AccountDriver.settle() }

    private fun open(intent: Intent): Activity = screen(intent).get()

    /** [intent]'s screen opened over [under], surveyed, [then] done on it; then it closes and [under] comes to the front again. */
    private fun over(under: ActivityController<Activity>, intent: Intent, then: (Activity) -> Unit = {}) {
        under.pause().stop()
        val top = screen(intent)
        survey()
        then(top.get())
        top.pause().stop().destroy()
        under.restart().resume()
    }

    /** Prints each shown view's size and place; fails on a control that has no size or lies outside the window, then looks. */
    private fun survey(vararg passOver: String) {
        AccountDriver.settle()
        val window = User.window()
        val win = Rect().also { window.getGlobalVisibleRect(it) }
        val faults = mutableListOf<String>()
        for (view in User.all(window).filter { it.isShown }) {
            val at = IntArray(2).also(view::getLocationOnScreen)
            val name = runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault(view.javaClass.simpleName)
            println("  $name ${view.width}x${view.height} at ${at[0]},${at[1]}")
            if (!(view.isClickable || view.hasOnClickListeners())) continue
            // A control in a list that scrolls comes into sight by scrolling.
            if (generateSequence(view.parent as? View) { it.parent as? View }
                    .any { p -> listOf(1, -1).any { p.canScrollVertically(it) || p.canScrollHorizontally(it) } }) continue
            if (view.width == 0 || view.height == 0) faults += "$name has no size"
            else if (!win.contains(Rect(at[0], at[1], at[0] + view.width, at[1] + view.height))) faults += "$name lies outside the window"
        }
        check(faults.isEmpty()) { faults.joinToString("\n") }
        User.look(*passOver)
    }

    @Test
    fun fromTheLauncherEveryFirstScreenFitsAPhone() {
        AccountDriver.startServer().register("kana@example.com", AccountDriver.PASSWORD, "Beginner")
        val context = RuntimeEnvironment.getApplication()
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        val launcher = context.packageManager.queryIntentActivities(launch, 0).single().activityInfo.name
        val splash = open(launch.setClassName(context, launcher))
        val introScreen = screen(AccountDriver.next(splash))
        val intro = introScreen.get() as PreLoginActivity
        // A first start: the intro opens the language picker over itself; the picker's answer brings it to the front again.
        val pickerIntent = AccountDriver.next(intro)
        over(introScreen, pickerIntent) { picker ->
            User.tap("Japanese")
            shadowOf(intro).receiveResult(pickerIntent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        }
        survey()

        User.tap("Join Now")
        over(introScreen, AccountDriver.next(intro))

        User.tap("Sign In")
        val signIn = open(AccountDriver.next(intro)) as SignInActivity
        AccountDriver.type(0, "kana@example.com")
        AccountDriver.type(1, AccountDriver.PASSWORD)
        survey()
        User.tap("Sign In")
        val main = open(AccountDriver.next(signIn)) as MainActivity
        until("the campaign") { AccountDriver.shown("Spring Sale") }
        survey()
        User.tap("No, Thank You")
        until("the dashboard") { AccountDriver.shown("My pathways") }
        survey()
        for (tab in listOf("Library", "Word Bank", "My Teacher", "Home")) {
            User.tap(tab)
            survey()
        }
        HomeScreens.menuRow(main, "Settings", look = true)
        // The settings fragment greys the disabled "Restore purchase" with android's darker_gray (2.3:1 on white).
        survey("restorePurchase")
    }
}
