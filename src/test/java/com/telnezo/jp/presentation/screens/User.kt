package com.telnezo.jp.presentation.screens

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PointF
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.InputDevice
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inspector.WindowInspector
import android.widget.AbsSeekBar
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.core.graphics.ColorUtils
import androidx.drawerlayout.widget.DrawerLayout
import com.obvefen.obvefen101.R
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/**
 * A user's finger and eyes on the window on top (screen or dialog), phone-sized: [tap] finds what shows
 * a label, checks that a finger can reach it (it has a size, lies inside the window and above the tab
 * bar, and nothing else that takes touches lies on top of it) and touches its centre through the window;
 * [look] checks that every shown text can be read. Needs `@GraphicsMode(NATIVE)` for [look]'s capture.
 */
object User {
    /** Something shown, with its bounds on the screen. */
    private class Shown(val label: String, val bounds: Rect, val window: View, val view: View?, val node: Pair<ViewRootForTest, SemanticsNode>?, val name: String?)

    /** The window on top: a dialog or popup lies above the activity's window whichever was added first. */
    internal fun window(): View = WindowInspector.getGlobalWindowViews().filter { it.isShown }
        .sortedBy { (it.layoutParams as? WindowManager.LayoutParams)?.type != WindowManager.LayoutParams.TYPE_BASE_APPLICATION }.last()

    /** The shown window that holds [view]. */
    private fun windowOf(view: View): View = WindowInspector.getGlobalWindowViews().last { it.isShown && view.within(it) }

    /** This view as something shown, at [bounds] on the screen (its own, unless a point of it). */
    private fun View.asShown(bounds: Rect = onScreen()) = Shown(name() ?: javaClass.simpleName, bounds, windowOf(this), this, null, name())

    internal fun all(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else emptyList()

    private fun View.onScreen(): Rect = IntArray(2).also(::getLocationOnScreen).let { Rect(it[0], it[1], it[0] + width, it[1] + height) }

    private fun View.within(other: View) = generateSequence(this) { it.parent as? View }.any { it === other }

    private fun View.name(): String? = id.takeIf { it != View.NO_ID }?.let { runCatching { resources.getResourceEntryName(it) }.getOrNull() }

    internal fun SemanticsNode.label(): String =
        (config.getOrNull(SemanticsProperties.Text).orEmpty() + listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)))
            .joinToString(" ") { it.text }

    private fun SemanticsNode.onScreen(root: ViewRootForTest): Rect {
        val at = IntArray(2).also(root.view::getLocationOnScreen)
        val b = boundsInRoot
        return Rect(b.left.toInt() + at[0], b.top.toInt() + at[1], b.right.toInt() + at[0], b.bottom.toInt() + at[1])
    }

    /** The Compose semantics nodes (unmerged) of [window], each with its root, after the layout pass that Robolectric's missing frames leave pending. */
    fun nodes(window: View = window()) = all(window).filterIsInstance<ViewRootForTest>().filter { it.view.isShown }
        .onEach { it.measureAndLayoutForTest() }
        .flatMap { root -> root.semanticsOwner.getAllSemanticsNodes(false).map { root to it } }

    /** The shown texts and labelled views of the window on top, platform views and Compose nodes. */
    private fun shown(window: View = window()): List<Shown> =
        all(window).filter { it.isShown }.mapNotNull { v ->
            val label = (v as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() } ?: v.contentDescription?.toString()
            label?.let { Shown(it, v.onScreen(), window, v, null, v.name()) }
        } + nodes(window).mapNotNull { (root, n) ->
            val label = n.label().ifBlank { n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().joinToString(" ") }
            label.takeIf { it.isNotBlank() }?.let { Shown(it, n.onScreen(root), window, null, root to n, null) }
        }

    /** Whether a view takes a touch that reaches it. */
    private fun View.takesTouch() = isClickable || isLongClickable || hasOnClickListeners() ||
        shadowOf(this).onTouchListener != null || this is ViewRootForTest || this is AbsSeekBar && isEnabled

    /** The view that a touch at ([x], [y]) on the screen goes to, as ViewGroup dispatches it (top child first). */
    private fun hit(view: View, x: Int, y: Int): View? {
        if (view.visibility != View.VISIBLE || !view.onScreen().contains(x, y)) return null
        if (view is ViewGroup && view !is ViewRootForTest) {
            val children = (0 until view.childCount).map(view::getChildAt).withIndex()
                .sortedWith(compareByDescending<IndexedValue<View>> { it.value.z }.thenByDescending { it.index })
            children.firstNotNullOfOrNull { hit(it.value, x, y) }?.let { return it }
        }
        return view.takeIf { it.takesTouch() }
    }

    private fun reachable(target: Shown): Shown {
        val b = target.bounds
        check(b.width() > 0 && b.height() > 0) { "\"${target.label}\" has no size ($b)" }
        val win = target.window.onScreen()
        check(win.contains(b.centerX(), b.centerY())) { "\"${target.label}\" lies outside the window ($b in $win)" }
        target.window.findViewById<View>(R.id.bottom_menu)?.takeIf { it.isShown && !(target.view?.within(it) ?: false) }?.let { bar ->
            check(!bar.onScreen().contains(b.centerX(), b.centerY())) { "\"${target.label}\" lies under the tab bar" }
        }
        val top = hit(target.window, b.centerX(), b.centerY())
        val owner = target.view ?: target.node!!.first.view
        check(top != null && (owner.within(top) || top.within(owner))) {
            "the touch at the centre of \"${target.label}\" goes to ${top?.let { it.name() ?: it.javaClass.simpleName }}"
        }
        target.node?.let { (root, node) ->
            // A clickable node drawn later, not within the target, covers it.
            val nodes = root.semanticsOwner.getAllSemanticsNodes(false)
            val after = nodes.drop(nodes.indexOfFirst { it.id == node.id } + 1)
            val within = generateSequence(listOf(node)) { l -> l.flatMap { it.children }.ifEmpty { null } }.flatten().map { it.id }.toSet()
            after.firstOrNull { SemanticsActions.OnClick in it.config && it.id !in within && it.onScreen(root).contains(b.centerX(), b.centerY()) }
                ?.let { error("\"${target.label}\" is covered by \"${it.label()}\"") }
        }
        return target
    }

    /** A finger on what shows [label] (its text or content description; exact, else the first containing it), inside [within] if given. */
    fun tap(label: String, within: View? = null) = touch(labelled(label, within))

    /** A finger held on what shows [label] past the long-press time, found and reached as [tap] finds and reaches it. */
    fun longPress(label: String, within: View? = null) = touch(labelled(label, within), hold = true)

    private fun labelled(label: String, within: View?): Shown {
        fun find(): Shown {
            val found = shown().filter { within == null || (it.view ?: it.node!!.first.view).within(within) }
            return found.firstOrNull { it.label == label && !it.bounds.isEmpty } ?: found.firstOrNull { it.label == label }
                ?: found.firstOrNull { label in it.label } ?: error("no \"$label\" shown; shown: ${found.map { it.label }}")
        }
        return reachable(scrolled(find(), ::find))
    }

    /**
     * A finger put on [view] at [from] (in the view's own pixels), where it must reach the view as [tap]'s does,
     * held past the long-press time if [hold], moved in steps to [to] and lifted there: a swipe, a slider's drag, a reorder.
     */
    fun stroke(view: View, from: PointF, to: PointF, hold: Boolean = false) {
        val at = view.onScreen().apply { offset(from.x.toInt(), from.y.toInt()); right = left + 1; bottom = top + 1 }
        touch(reachable(view.asShown(at)), hold, to.x - from.x, to.y - from.y)
    }

    /** [target] swiped into sight, as a user scrolls to what lies below the fold (or under the tab bar): found again by [find]. */
    private fun scrolled(target: Shown, find: () -> Shown): Shown {
        val sight = Rect(target.window.onScreen())
        target.window.findViewById<View>(R.id.bottom_menu)?.takeIf { it.isShown }?.let { sight.bottom = minOf(sight.bottom, it.onScreen().top) }
        if (target.bounds.isEmpty || sight.contains(target.bounds)) return target
        target.view?.requestRectangleOnScreen(Rect(0, 0, target.view.width, target.view.height), true)
        target.node?.let { (_, node) ->
            generateSequence(node) { it.parent }.firstOrNull { SemanticsActions.ScrollBy in it.config }?.let { list ->
                val dy = (target.bounds.bottom - sight.bottom).coerceAtLeast(0) + (target.bounds.top - sight.top).coerceAtMost(0)
                val dx = (target.bounds.right - sight.right).coerceAtLeast(0) + (target.bounds.left - sight.left).coerceAtMost(0)
                list.config[SemanticsActions.ScrollBy].action!!(dx.toFloat(), dy.toFloat())
            }
        }
        AccountDriver.settle()
        return find()
    }

    /** A finger on [view] (one found without a label, e.g. by its id). */
    fun tap(view: View) = touch(reachable(scrolled(view.asShown()) { view.asShown() }))

    /** A finger on the first shown Compose node that [which] picks (one that shows no label a user reads). */
    fun tap(which: (SemanticsNode) -> Boolean) =
        nodes(window()).first { (root, n) -> which(n) && !n.onScreen(root).isEmpty }.let { (root, n) -> tap(root, n) }

    /** A finger on Compose [node] of [root] (one the code leaves without a label, e.g. an icon described as ""). */
    fun tap(root: ViewRootForTest, node: SemanticsNode) {
        val window = windowOf(root.view)
        fun find() = root.semanticsOwner.getAllSemanticsNodes(false).first { it.id == node.id }.let { Shown("node ${it.id}", it.onScreen(root), window, null, root to it, null) }
        touch(reachable(scrolled(find(), ::find)))
    }

    /**
     * Down at the centre of [target], held past the long-press time if [hold], moved in steps by ([dx], [dy]) if
     * not 0, and up there, through its window as the system delivers them.
     */
    private fun touch(target: Shown, hold: Boolean = false, dx: Float = 0f, dy: Float = 0f) {
        val at = target.window.onScreen()
        val steps = if (dx == 0f && dy == 0f) 0 else 5
        val down = SystemClock.uptimeMillis()
        for (step in 0..steps + 1) {
            val action = when (step) { 0 -> MotionEvent.ACTION_DOWN; steps + 1 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            val part = minOf(step, steps) / maxOf(steps, 1).toFloat()
            val x = target.bounds.exactCenterX() - at.left + dx * part
            val y = target.bounds.exactCenterY() - at.top + dy * part
            val event = MotionEvent.obtain(
                down, SystemClock.uptimeMillis(), action, 1,
                arrayOf(MotionEvent.PointerProperties().apply { id = 0; toolType = MotionEvent.TOOL_TYPE_FINGER }),
                arrayOf(MotionEvent.PointerCoords().apply { this.x = x; this.y = y; pressure = 1f; size = 1f }),
                0, 0, 1f, 1f, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0
            )
            target.window.dispatchTouchEvent(event)
            event.recycle()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(if (step == 0 && hold) ViewConfiguration.getLongPressTimeout() + 100L else 50L))
        }
        AccountDriver.settle()
    }

    /**
     * The screen as a user sees it: every shown text has a size, lies inside the window, overlaps no
     * other shown text, and reads 3:1 or more against what is drawn behind it in the window's capture.
     * [passOver] names texts or view ids that the check leaves out (faults of the first commit's own code).
     */
    fun look(vararg passOver: String) {
        AccountDriver.settle()
        val window = window()
        val win = window.onScreen()
        val drawer = all(window).filterIsInstance<DrawerLayout>()
            .firstNotNullOfOrNull { d -> (0 until d.childCount).map(d::getChildAt).firstOrNull { (it.layoutParams as DrawerLayout.LayoutParams).gravity != 0 && d.isDrawerVisible(it) } }
        val texts = shown(window).filter { (it.view == null || it.view is TextView && it.view.text.isNotBlank()) && it.node?.second?.label()?.isBlank() != true }
            .filter { it.label !in passOver && it.name !in passOver }
            // Scrolled out of sight, or in a page off to the side: not shown to the user.
            .filter { s -> s.view?.let { it.width == 0 || it.height == 0 || it.getGlobalVisibleRect(Rect()) } ?: (!s.bounds.isEmpty || s.node!!.second.size.height == 0) }
            // Cut at the fold of a list that scrolls up and down: the rest of it comes into sight by scrolling.
            .filterNot { s -> s.view?.let(::atFold) ?: false }
            // With a side menu open, the menu is what the user sees.
            .filter { s -> drawer == null || (s.view ?: s.node!!.first.view).within(drawer) }
        val faults = mutableListOf<String>()
        for (t in texts) {
            val size = t.view?.let { it.width to it.height } ?: t.node!!.second.size.let { it.width to it.height }
            if (size.first <= 0 || size.second <= 0 || t.view is TextView && t.view.height < t.view.textSize * 0.8f) faults += "\"${t.label}\" has no size ($size)"
            else if (!win.contains(t.bounds)) faults += "\"${t.label}\" lies outside the window (${t.bounds} in $win)"
        }
        // Where the text itself is drawn: a view's bounds less its paddings and drawables, as far as it is in sight.
        val visible = texts.map { t ->
            t to (t.view?.let { v ->
                val tv = v as TextView
                val seen = Rect().also { v.getGlobalVisibleRect(it) }
                v.onScreen().apply { left += tv.totalPaddingLeft; top += tv.totalPaddingTop; right -= tv.totalPaddingRight; bottom -= tv.totalPaddingBottom }
                    .apply { if (!intersect(seen)) setEmpty() }
            } ?: t.bounds)
        }
        for ((i, a) in visible.withIndex()) for (b in visible.drop(i + 1)) {
            val r = Rect(a.second)
            if (r.intersect(b.second) && r.width() > 2 && r.height() > 2) faults += "\"${a.first.label}\" overlaps \"${b.first.label}\""
        }
        val capture = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888).also { window.draw(Canvas(it)) }
        save(capture)
        for ((t, r) in visible) {
            r.offset(-win.left, -win.top)
            if (!r.intersect(0, 0, capture.width, capture.height) || r.isEmpty) continue
            val pixels = IntArray(r.width() * r.height()).also { capture.getPixels(it, 0, r.width(), r.left, r.top, r.width(), r.height()) }
            val counts = pixels.toList().groupingBy { it }.eachCount()
            val behind = counts.maxBy { it.value }.key or Color.BLACK
            val ratio = counts.keys.maxOf { ColorUtils.calculateContrast(ColorUtils.compositeColors(it, behind), behind) }
            if (ratio < 3.0) faults += "\"${t.label}\" reads " + "%.1f:1 on #%06X".format(ratio, behind and 0xFFFFFF)
        }
        check(faults.isEmpty()) { "as a user sees the screen:\n  " + faults.joinToString("\n  ") }
    }

    /** Whether [view] is cut by the top or bottom edge of the sight of a view that scrolls up and down. */
    private fun atFold(view: View): Boolean {
        val seen = Rect().also { view.getGlobalVisibleRect(it) }
        return seen.height() in 1 until view.height && generateSequence(view.parent as? View) { it.parent as? View }.any { a ->
            (a.canScrollVertically(1) || a.canScrollVertically(-1)) &&
                Rect().also { a.getGlobalVisibleRect(it) }.let { it.top == seen.top || it.bottom == seen.bottom }
        }
    }

    private var captures = 0

    /** Keeps the capture as target/captures/<test class>.<test>-<n>.png, to be looked at. */
    private fun save(capture: Bitmap) {
        val test = Thread.currentThread().stackTrace.lastOrNull { it.className.endsWith("Test") }?.let { "${it.className.substringAfterLast('.')}.${it.methodName}" } ?: "screen"
        File("target/captures").mkdirs()
        File("target/captures/$test-${++captures}.png").outputStream().use { capture.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
