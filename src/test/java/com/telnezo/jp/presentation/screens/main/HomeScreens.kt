package com.telnezo.jp.presentation.screens.main

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.obvefen.obvefen101.R
import com.telnezo.jp.presentation.screens.AccountDriver
import android.os.Looper
import android.os.SystemClock
import android.view.InputDevice
import android.view.MotionEvent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Robolectric
import org.robolectric.Shadows
import java.time.Duration
import org.robolectric.android.controller.ActivityController

/** The home-part job tests' hands on MainActivity: open a screen as the app does, tap what shows. */
object HomeScreens {
    private val opened = mutableListOf<ActivityController<MainActivity>>()

    /** MainActivity opened on [fragment] as MainActivity.start does. */
    fun <T : Fragment> open(fragment: Class<T>, args: Bundle = Bundle()): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, MainActivity.intent(AccountDriver.app, fragment, args))
            .also { opened += it }.setup().get()
            .also { AccountDriver.settle() }

    /** Closes the screens a test opened (their view models drop the screens' cached components), then the server. */
    fun close() {
        opened.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        opened.clear()
        AccountDriver.stopServer()
    }

    fun nav(main: MainActivity): NavController =
        (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** A finger on the shown platform view with text [text] (inside [within], where another view has the same text). */
    fun click(text: String, within: View? = null) {
        val view = AccountDriver.views().filterIsInstance<TextView>()
            .firstOrNull { it.isShown && it.text.toString() == text && (within == null || generateSequence(it as View) { v -> v.parent as? View }.any { v -> v === within }) }
            ?: error("no \"$text\" shown; shown: ${AccountDriver.texts()}")
        (generateSequence(view as View) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() } ?: view).performClick()
        AccountDriver.settle()
    }

    /**
     * A finger on the Compose text [text] wherever its view sits in the window: Compose places a
     * touch by its screen position, so the event carries the screen coordinates and is moved into
     * the view's own ones, as the window does.
     */
    fun tapCompose(text: String) {
        val (root, node) = AccountDriver.views().filterIsInstance<ViewRootForTest>().filter { it.view.isShown }
            .flatMap { r -> r.semanticsOwner.getAllSemanticsNodes(false).map { r to it } }
            .firstOrNull { (_, n) -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
            ?: error("no \"$text\" on screen; shown: ${AccountDriver.texts()}")
        val c = node.boundsInRoot.center
        val at = IntArray(2).also { root.view.getLocationOnScreen(it) }
        val down = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(
                down, SystemClock.uptimeMillis(), action, 1,
                arrayOf(MotionEvent.PointerProperties().apply { id = 0; toolType = MotionEvent.TOOL_TYPE_FINGER }),
                arrayOf(MotionEvent.PointerCoords().apply { x = c.x + at[0]; y = c.y + at[1]; pressure = 1f; size = 1f }),
                0, 0, 1f, 1f, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0
            )
            event.offsetLocation(-at[0].toFloat(), -at[1].toFloat())
            root.view.dispatchTouchEvent(event)
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        AccountDriver.settle()
    }
}
