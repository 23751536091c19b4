package com.telnezo.jp

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import com.telnezo.jp.presentation.screens.AccountDriver
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.server.LocalApiServer
import stubs.server.ServerState
import java.time.Duration

/**
 * Shared steps of the word, tutor and assignment job tests: the local server with one account
 * registered on it, signed in through the auth service that the sign-in screen calls.
 */
object TutorJobsSession {
    const val EMAIL = "student@example.com"
    const val PASSWORD = "secret1"

    val app: InnovativeApplication get() = InnovativeApplication.instance
    val server: LocalApiServer get() = LocalApiServer.start(LocalApiServer.DEFAULT_PORT)

    /** An account on the plan [plan], signed in through the app's own auth service (Japanese chosen, as AccountDriver does). */
    fun signIn(plan: String = "premium+"): ServerState.Account {
        val state = AccountDriver.startServer()
        val account = state.account(EMAIL) ?: state.register(EMAIL, PASSWORD, "Beginner")
        state.setSubscription(EMAIL, plan, "active")
        AccountDriver.japanese()
        runBlocking { app.component.authService.suspendLogin(EMAIL, PASSWORD) }
        return account
    }

    private val launched = mutableListOf<ActivityController<*>>()

    /** Closes the screens a test opened (state such as "the chat is shown" lives in statics) and stops the server. */
    fun stop() {
        launched.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        launched.clear()
        AccountDriver.stopServer()
    }

    /** Runs the main looper (and lets the server and IO threads answer) until [done] holds. */
    fun waitFor(what: String, seconds: Long = 15, seen: () -> Any? = { null }, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" + (seen()?.let { "; seen: $it" } ?: "") }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /** Launches the activity of [intent] as the system would and returns it set up. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> launch(intent: Intent): T =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).also { launched += it }.setup().get()

    /** The texts visible on the activity's window, Compose and views alike. */
    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewRootForTest -> view.semanticsOwner.getAllSemanticsNodes(true)
            .flatMap { it.config.getOrElse(SemanticsProperties.Text) { emptyList() } }.map { it.text }
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
