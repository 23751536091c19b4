package com.telnezo.jp

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import com.obvefen.obvefen101.R
import com.telnezo.jp.presentation.screens.ChooseLanguageActivity
import com.telnezo.jp.presentation.screens.User
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.server.LocalApiServer
import java.io.File
import java.time.Duration

/**
 * The host's part of starting the app (the README's start command): starts the local server, launches the
 * launcher activity as the system would, follows the activities it starts (on a first start answering the
 * language picker as a user does, with the first language offered), then prints the screen reached with
 * its visible texts and writes a PNG of it to target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class Start {

    @Test
    fun start() {
        LocalApiServer.start(LocalApiServer.DEFAULT_PORT)
        try {
            val context = RuntimeEnvironment.getApplication()
            val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
            val launcher = context.packageManager.queryIntentActivities(launch, 0).firstOrNull()
                ?: error("The manifest declares no launcher activity")
            var intent: Intent? = launch.setClassName(context, launcher.activityInfo.name)
            var screen: ActivityController<Activity>? = null
            while (intent != null) {
                val under = screen
                screen = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
                val picker = screen.get()
                if (picker is ChooseLanguageActivity && under != null) {
                    // On a first start the intro opens the language picker over itself: the user taps the first
                    // language offered, the picker hands its answer back and the intro comes to the front again.
                    under.pause().stop()
                    User.tap(picker.requireViewById<ViewGroup>(R.id.popularLayout).getChildAt(0).requireViewById<View>(R.id.language1))
                    shadowOf(under.get()).receiveResult(intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
                    screen.pause().stop().destroy()
                    screen = under.restart().resume()
                    shadowOf(Looper.getMainLooper()).idle()
                }
                intent = shadowOf(screen.get()).nextStartedActivity
            }
            report(screen!!.get())
        } finally {
            LocalApiServer.stop()
        }
    }

    private fun report(activity: Activity) {
        val root = activity.window.decorView
        println("Screen: ${activity.javaClass.name}")
        texts(root).forEach { println("  $it") }
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("PNG: target/start.png")
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewRootForTest -> view.semanticsOwner.getAllSemanticsNodes(true)
            .flatMap { it.config.getOrElse(SemanticsProperties.Text) { emptyList() } }.map { it.text }
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
