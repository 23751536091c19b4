package com.telnezo.jp.presentation.screens

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import com.google.firebase.FirebaseApp
import com.obvefen.obvefen101.R
import com.telnezo.jp.InnovativeApplication
import androidx.media.MediaBrowserServiceCompat
import com.telnezo.jp.presentation.screens.main.MainActivity
import com.telnezo.jp.services.media.audioservice.MediaPlayerManager
import com.telnezo.jp.services.media.audioservice.MediaPlayerService
import com.telnezo.jp.services.media.audioservice.MediaServiceConnection
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.LocalApiServer
import stubs.server.ServerState

/**
 * The test side of a signed-in session: the local server, Firebase started as the system starts it, a learner's
 * account on the server, the course picked and the learner signed in through the app's own LanguageManager and
 * AuthService (as ChooseLanguageActivity and SignInActivity do); then screens opened
 * through MainActivity's own entry, and taps and texts read from views and Compose as a user sees them.
 */
object Session {
    const val EMAIL = "learner@example.com"
    const val PASSWORD = "kana-2024"

    val app: InnovativeApplication get() = RuntimeEnvironment.getApplication() as InnovativeApplication
    val server: ServerState get() = LocalApiServer.get().state()

    fun signIn(plan: String = "free", emailVerified: Boolean = true, before: (ServerState.Account) -> Unit = {}): ServerState.Account {
        LocalApiServer.start(LocalApiServer.DEFAULT_PORT)
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
        val account = server.register(EMAIL, PASSWORD, "Absolute Beginner")
        server.setSubscription(EMAIL, plan, "active")
        account.emailVerified = emailVerified
        before(account)
        // The course picked as ChooseLanguageActivity picks it (its own layout is J2's to test).
        app.component.languageManager.selectLanguage("Japanese")
        app.refreshDependencies()
        runBlocking { app.component.authService.suspendLogin(EMAIL, PASSWORD) }
        return account
    }

    fun stop() = LocalApiServer.stop()

    /**
     * Starts the app's media service and lets bindService reach it, as the system does; the process-wide media
     * singletons left by an earlier test's application are dropped first, as a new process would start without them.
     */
    fun startMediaService(): MediaPlayerService {
        for (c in listOf(MediaServiceConnection::class.java, MediaPlayerManager::class.java))
            c.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        val service = Robolectric.buildService(MediaPlayerService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, MediaPlayerService::class.java),
            service.onBind(Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)),
        )
        return service
    }

    /** Records the URLs android.media.MediaPlayer is given (short clips), each played as a half-second sound. */
    class Clips {
        private val played = java.util.Collections.synchronizedList(mutableListOf<DataSource>())
        init {
            ShadowMediaPlayer.setMediaInfoProvider { source -> played += source; ShadowMediaPlayer.MediaInfo(500, 0) }
        }
        fun played(url: String) = DataSource.toDataSource(url) in played
    }

    fun mediaUrl(lessonId: Int, file: String) = "${LocalApiServer.get().baseUrl()}media/japanese/lesson/$lessonId/$file"

    fun <F : Fragment> open(fragment: Class<F>, args: Bundle = Bundle(), isOffline: Boolean = false): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, MainActivity.intent(app, fragment, args, isOffline))
            .setup().get().also { idle() }

    fun destination(activity: Activity) = activity.findNavController(R.id.nav_host_fragment).currentDestination?.id

    /** The screen the navigation host shows. */
    fun shown(activity: MainActivity): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.last()

    inline fun <reified T : View> views(root: View): List<T> = views(root, T::class.java)

    fun <T : View> views(root: View, type: Class<T>): List<T> = when {
        type.isInstance(root) -> listOf(type.cast(root)!!)
        root is ViewGroup -> (0 until root.childCount).flatMap { views(root.getChildAt(it), type) }
        else -> emptyList()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until the condition holds, while background work talks to the server. */
    fun until(what: String, seconds: Int = 15, condition: () -> Boolean) {
        val end = SystemClock.uptimeMillis() + seconds * 1000L
        while (true) {
            idle()
            if (runCatching(condition).getOrDefault(false)) return
            if (SystemClock.uptimeMillis() > end) throw AssertionError("Timed out waiting for: $what")
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
        }
    }

    fun untilShown(activity: Activity, text: String) = try {
        until("\"$text\" shown") { texts(activity).any { it.contains(text) } }
    } catch (e: AssertionError) {
        val at = (activity as? MainActivity)?.let { runCatching { shown(it).javaClass.simpleName }.getOrNull() }
        throw AssertionError("${e.message}; ${at ?: activity.javaClass.simpleName} has ${texts(activity)}")
    }

    private fun roots(activity: Activity): List<View> =
        listOf(activity.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }

    /** The texts a user sees: text views and Compose texts, in the activity and its open dialogs. */
    fun texts(activity: Activity): List<String> = roots(activity).flatMap { texts(it) }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewRootForTest -> view.semanticsOwner.getAllSemanticsNodes(false)
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Taps the shown text (its clickable view, or its Compose node), scrolling lists until it comes into view. */
    fun tap(activity: Activity, text: String) = tap(activity, text) { n ->
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
    }

    /** Taps the Compose element a screen reader names so (an icon button). */
    fun tapDescribed(activity: Activity, description: String) = tap(activity, null) { n ->
        description in n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
    }

    private fun tap(activity: Activity, text: String?, match: (SemanticsNode) -> Boolean) {
        repeat(12) {
            for (root in roots(activity)) if (tapIn(root, text, match)) return idle()
            scrollAll(activity)
        }
        throw AssertionError("Nothing to tap for ${text ?: match}; screen has ${texts(activity)}")
    }

    private fun tapIn(view: View, text: String?, match: (SemanticsNode) -> Boolean): Boolean {
        if (!view.isShown) return false
        if (view is ViewRootForTest) {
            val node = view.semanticsOwner.getAllSemanticsNodes(true).firstOrNull(match) ?: return false
            tapNode(view, node)
            return true
        }
        if (text != null && view is TextView && view.text.toString() == text) {
            generateSequence(view as View) { it.parent as? View }.firstOrNull { it.isClickable }?.performClick() ?: return false
            return true
        }
        return view is ViewGroup && (0 until view.childCount).any { tapIn(view.getChildAt(it), text, match) }
    }

    private fun tapNode(root: ViewRootForTest, node: SemanticsNode) {
        node.config.getOrNull(SemanticsActions.OnClick)?.action?.let { it(); return }
        val c = node.boundsInRoot.center
        val t = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            root.view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, action, c.x, c.y, 0))
    }

    private fun scrollAll(activity: Activity) {
        fun walk(view: View) {
            if (view is ViewRootForTest) view.semanticsOwner.getAllSemanticsNodes(false)
                .mapNotNull { it.config.getOrNull(SemanticsActions.ScrollBy)?.action }.forEach { it(0f, 600f) }
            else if (view is androidx.recyclerview.widget.RecyclerView) view.scrollBy(0, 600)
            if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
        }
        roots(activity).forEach(::walk)
        idle()
    }
}
