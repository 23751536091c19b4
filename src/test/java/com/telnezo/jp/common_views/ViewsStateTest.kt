/*
 * Robolectric tests of shared views and helpers, each built directly rather than through a screen:
 * the stepper's visible window, the theme-bound visibility adapter, the colored span adapter, the
 * spinner button's press handling and font lookup by key. Only the button test hosts Compose, in a
 * bare ComponentActivity.
 */
package com.telnezo.jp.common_views

import android.graphics.PointF
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.dp
import com.telnezo.jp.common_views.binders.SpanTextBindingAdapter
import com.telnezo.jp.common_views.binders.VisibleIfThemeIsAdapter
import com.telnezo.jp.common_views.buttons.AnimatedButtonWithSpinner
import com.telnezo.jp.common_views.fonts.FontsManager
import com.telnezo.jp.common_views.fonts.FontsManagerImpl
import com.telnezo.jp.common_views.fonts.getByString
import com.telnezo.jp.common_views.stepper.max_shown_items.ShownStepsWindowRange
import com.telnezo.jp.presentation.screens.AccountDriver
import com.telnezo.jp.presentation.screens.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ViewsStateTest {

    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun stepperShowsTheFullPageHoldingTheCurrentStepElseTheLastSteps() {
        // Seven steps, pages of three, current step 4: the step lies in the full page 3..5, which
        // is shown whole.
        assertEquals(3..5, ShownStepsWindowRange(7, 3, 4).getRange())
        // Step 6 sits in the partial last page, so the window is the last three steps.
        assertEquals(4 until 7, ShownStepsWindowRange(7, 3, 6).getRange())
        // With fewer steps than the window holds, all of them are shown: 0 until 2.
        assertEquals(0 until 2, ShownStepsWindowRange(2, 5, 1).getRange())
        // mapIndex turns a position in the window into a step number: the window starts at 3, so 3
        // + 2 = 5.
        assertEquals(5, ShownStepsWindowRange(7, 3, 4).mapIndex(2))
    }

    @Test
    fun visibilityFollowsTheThemeOnlyForDarkOrLight() {
        val adapter = VisibleIfThemeIsAdapter()
        val view = View(context).apply { visibility = View.INVISIBLE }
        adapter.setVisibleOnlyIfThemeIs(view, "sepia")
        // Neither an unknown theme nor null touches the visibility, which stays INVISIBLE as set.
        adapter.setVisibleOnlyIfThemeIs(view, null)
        assertEquals(View.INVISIBLE, view.visibility)
        adapter.setVisibleOnlyIfThemeIs(view, "dark")
        // In the day configuration, a view bound to dark becomes GONE rather than INVISIBLE, so it
        // takes up no space.
        assertEquals(View.GONE, view.visibility)
        adapter.setVisibleOnlyIfThemeIs(view, "light")
        assertEquals(View.VISIBLE, view.visibility)

        // The qualifier change applies to views made after it, so a new view is built on the
        // application fetched again.
        RuntimeEnvironment.setQualifiers("+night")
        val nightView = View(RuntimeEnvironment.getApplication())
        adapter.setVisibleOnlyIfThemeIs(nightView, "light")
        assertEquals(View.GONE, nightView.visibility)
        adapter.setVisibleOnlyIfThemeIs(nightView, "dark")
        assertEquals(View.VISIBLE, nightView.visibility)
    }

    @Test
    fun spanColorsOnlyTheFirstMatchAndLeavesOtherTextAlone() {
        val adapter = SpanTextBindingAdapter(FontsManagerImpl(context))
        val view = TextView(context).apply { text = "You scored 8 of 10" }
        adapter.setSpanText(view, "8 of 10", 0xFF00FF00.toInt(), null)
        val spanned = view.text as Spanned
        val span = spanned.getSpans(0, spanned.length, ForegroundColorSpan::class.java).single()
        // "8 of 10" starts at index 11 of "You scored 8 of 10" and ends at 18, which is exclusive
        // and is also the text's length.
        assertEquals(11, spanned.getSpanStart(span))
        assertEquals(18, spanned.getSpanEnd(span))
        assertEquals(0xFF00FF00.toInt(), span.foregroundColor)

        val plain = TextView(context).apply { text = "No match here" }
        adapter.setSpanText(plain, "missing", 0xFF00FF00.toInt(), null)
        // A text that does not match, and a null span text given with only a font, both leave the
        // text without spans.
        adapter.setSpanText(plain, null, 0xFF00FF00.toInt(), "helveticaLt")
        assertFalse(plain.text is Spanned)
    }

    @Test
    fun aSpinnerButtonThatTheFingerDragsOffIsFullSizeAgainAndDoesNotClick() {
        var clicks = 0
        val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        screen.setContent {
            Box(Modifier.size(200.dp, 60.dp)) { AnimatedButtonWithSpinner(text = "Send", onClick = { clicks++ }) }
        }
        AccountDriver.settle()
        // The button's width is read from the bounds in the root of its semantics node, which is
        // found by its text.
        fun width() = User.nodes().single { (_, n) -> n.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "Send" }.second.boundsInRoot.width
        val full = width()
        val button = AccountDriver.views().filterIsInstance<ComposeView>().single()
        // A finger pressed on the button and dragged off it cancels the press.
        val centre = PointF(button.width / 2f, button.height / 2f)
        // The stroke ends below the button, at twice its height, which is outside its bounds.
        User.stroke(button, centre, PointF(centre.x, button.height * 2f))
        // The width must be back within 1% of its full size after the cancelled press.
        assertEquals(full, width(), full / 100)
        assertEquals(0, clicks)
        // A plain tap afterwards still counts exactly one click.
        User.tap("Send")
        assertEquals(1, clicks)
    }

    @Test
    fun aFontNamedByItsKeyIsThatFont() {
        val fonts = FontsManagerImpl(context)
        // assertSame checks that the lookup returns the very instance the manager holds, not an
        // equal one.
        assertSame(fonts.notoNaskhArabicRegular, fonts.getByString(FontsManager.NOTO_NASKH_ARABIC_REGULAR))
        assertSame(fonts.notoSerifThaiRegular, fonts.getByString(FontsManager.NOTO_SERIF_THAI_REGULAR))
        assertSame(fonts.sourceHanSansKRegular, fonts.getByString(FontsManager.SOURCE_HAN_SANS_KR_EGULAR))
    }
}
