package com.telnezo.jp.presentation.screens

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import com.google.android.exoplayer2.util.ListenerSet
import com.telnezo.jp.InnovativeApplication
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import stubs.billing.StubBillingForTests
import stubs.server.LocalApiServer
import stubs.server.ServerState
import java.time.Duration

/**
 * What the account-job tests share: the local server, the app's own component, and a user's hands on
 * the screens (Compose nodes and platform views of every window, dialogs included).
 */
object AccountDriver {
    const val PASSWORD = "correct-horse-1"

    val app: InnovativeApplication get() = InnovativeApplication.instance

    /** How many listeners the app's one lesson player holds. */
    fun playerListeners(): Int {
        val exo = app.component.mediaPlayerManager.currentPlayer.wrappedPlayer
        return (exo.javaClass.getDeclaredField("listeners").apply { isAccessible = true }.get(exo) as ListenerSet<*>).size()
    }

    fun startServer(): ServerState {
        ShadowLog.stream = System.out
        LocalApiServer.start(LocalApiServer.DEFAULT_PORT)
        return LocalApiServer.get().state()
    }

    fun stopServer() {
        StubBillingForTests.clear()
        LocalApiServer.stop()
    }

    /** The learner has picked the Japanese course (the app's language settings point at the local server). */
    fun japanese() {
        app.component.languageManager.selectLanguage("Japanese")
        app.refreshDependencies()
    }

    /** The learner picks [language] on the app's language screen, as from the intro or the settings. */
    fun pick(language: String) {
        val chooser = Robolectric.buildActivity(ChooseLanguageActivity::class.java).setup()
        User.tap(language)
        check(chooser.get().isFinishing)
        chooser.pause().stop().destroy()
    }

    /** An account on the server, signed in through the app's own auth service. */
    fun signedIn(email: String = "learner@example.com"): ServerState.Account {
        japanese()
        val account = LocalApiServer.get().state().register(email, PASSWORD, "Beginner")
        runBlocking { app.component.authService.suspendLogin(email, PASSWORD) }
        return account
    }

    /** Runs the main looper while the app's threads and the server work, until [done] (10 s at most). */
    fun until(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what; shown: ${texts()}" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    fun settle() {
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20) }
    }

    /** Every platform view of the window on top (the screen or dialog the user sees). */
    fun views(): List<View> = User.all(User.window())

    /** Every text of the window on top, Compose and platform views alike. */
    fun texts(): List<String> = User.nodes().map { with(User) { it.second.label() } }.filter { it.isNotBlank() } +
        views().filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }.filter { it.isNotBlank() }

    /** Whether a shown text of the window on top (a dialog while one shows) holds [text]. */
    fun shown(text: String) = texts().any { text in it }

    /** A finger on the text [text] (exact, else the first containing it). */
    fun tap(text: String) = User.tap(text)

    /** Types [text] into the [index]-th text field on screen. */
    fun type(index: Int, text: String) {
        settle()
        val fields = User.nodes().filter { SemanticsActions.SetText in it.second.config }
        fields[index].second.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        settle()
    }

    fun dialog(): Dialog = ShadowDialog.getLatestDialog() ?: error("no dialog shown")

    /** Presses a button (DialogInterface.BUTTON_*) of the latest dialog. */
    fun press(which: Int) {
        when (val d = dialog()) {
            is androidx.appcompat.app.AlertDialog -> User.tap(d.getButton(which))
            is android.app.AlertDialog -> User.tap(d.getButton(which))
            else -> error("not an alert dialog: $d")
        }
        settle()
    }

    /** The next activity the app started, waiting for it if the app starts it from a background thread. */
    fun next(from: Activity): Intent {
        var started: Intent? = null
        until("an activity started from ${from.javaClass.simpleName}") {
            started = shadowOf(from).nextStartedActivity
            started != null
        }
        return started!!
    }
}
