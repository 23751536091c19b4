/*
 * Builds a Compose panel for the fragment: an outer layout with a ColumnKt measure policy and a
 * modifier made with IntrinsicSize.Max, holding two clickable rows with RowKt measure policies and
 * a divider between them. Each row shows an icon and a plural string formatted with count from the
 * fragment's resources, the first from label_total_cards and the second from label_cards_to_learn.
 * Tapping either row passes WBPopupType.MODE_ADD to setShowDialog through a click action object.
 * The composer calls repeat one fixed pattern for each layout block and must keep their order and
 * count.
 */
package com.telnezo.jp.presentation.screens.wordbank.labels

import app.compose.ComposeUtilsKt
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.IntrinsicKt
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material.DividerKt
import androidx.compose.material.IconKt
import androidx.compose.material.TextKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontKt
import androidx.compose.ui.text.font.FontListFontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnitKt
import com.telnezo.jp.presentation.screens.wordbank.WBPopupType
import kotlin.collections.ArraysKt

/**
 * setShowDialog feeds both click actions and count feeds both plural strings; fragment supplies
 * the Resources they are read from.
 */
internal class SelectedPanelLambda(
    private val setShowDialog: (WBPopupType) -> Unit,
    private val dirty: Int,
    private val fragment: WordBankLabelsFragment,
    private val count: Int,
) : (Composer?, Int) -> Unit {
    @Composable
    override fun invoke(composer: Composer?, flags: Int) {
        // A null composer fails here with a NullPointerException before any call below runs.
        composer!!
        // The body runs unless flags masked with 0xb equals 2 and composer.r() returns true. For
        // example, flags 3 gives 3 and 0xb = 3, so the body runs, while flags 2 leaves the choice
        // to composer.r(). When the body is skipped, only composer.v() is called.
        if (flags and 0xb != 2 || !composer.r()) {
            val modifier = IntrinsicKt.a(
                Modifier.Companion,
                IntrinsicSize.Max
            )
            composer.e(-483455358)
            val arrangement = Arrangement.c
            val alignment = Alignment.Companion.m
            val columnMeasurePolicy = ColumnKt.a(arrangement, alignment, composer)
            composer.e(-1323940314)
            val compositionLocalMap = composer.C()
            val semanticsModifier = composer.y()
            // factory is read once here and used again by both rows whenever composer.l() is true.
            val factory = ComposeUiNode.Companion.b
            val composableLambda = LayoutKt.b(modifier)
            // When composer.s() is not an Applier, ComposablesKt.b() runs and then a
            // NullPointerException is thrown, so nothing below runs.
            if (composer.s() !is Applier<*>) {
                ComposablesKt.b()
                throw NullPointerException()
            }
            composer.q()
            // Exactly one of composer.t(factory) or composer.z() runs, and composer.l() decides
            // which.
            if (composer.l()) {
                composer.t(factory)
            } else {
                composer.z()
            }
            // These three ComposeUiNode.Companion values are fetched once and reused by both rows,
            // so all three layout blocks pass the same values to Updater.b and composeInGroup.
            val setMeasurePolicy = ComposeUiNode.Companion.g
            Updater.b(composer, columnMeasurePolicy, setMeasurePolicy)
            val setCompositionLocalMap = ComposeUiNode.Companion.f
            Updater.b(composer, semanticsModifier, setCompositionLocalMap)
            val setCompositeKeyHash = ComposeUiNode.Companion.i
            // composeInGroup runs only when composer.l() is true or composer.f() differs from
            // compositionLocalMap; the same map is passed as both of its map arguments.
            if (composer.l() || composer.f() != compositionLocalMap) ComposeUtilsKt.composeInGroup(
                compositionLocalMap,
                composer,
                compositionLocalMap,
                setCompositeKeyHash
            )
            // The content lambda from LayoutKt.b(modifier) is invoked through ComposeUtilsKt, with
            // the composer wrapped in a SkippableUpdater.
            ComposeUtilsKt.invokeLambda(
                0,
                composableLambda,
                SkippableUpdater(composer),
                composer,
                2058660585
            )
            // The row modifier uses size 52f, then padding values 16f, 0, 9f, 0 and 10; the second
            // row repeats these numbers exactly.
            val modifier2 = PaddingKt.i(
                SizeKt.g(
                    Modifier.Companion,
                    52f
                ), 16f, 0.0f, 9f, 0.0f, 10
            )
            composer.e(1157296644)
            val changed = composer.H(setShowDialog)
            var rememberedValue = composer.f()
            // A new SelectedPanelClickAction1 is built and passed to composer.B only when
            // composer.H(setShowDialog) returns true or composer.f() returns Composer.Companion.a.
            // Otherwise the value from composer.f() is reused, so an unchanged callback keeps the
            // same action object across invocations.
            if (changed || rememberedValue == Composer.Companion.a) {
                rememberedValue = SelectedPanelClickAction1(setShowDialog)
                composer.B(rememberedValue)
            }
            composer.F()
            // The cast fails if the value taken from composer.f() is not a Function0.
            val modifier3 = ClickableKt.c(
                modifier2,
                false,
                rememberedValue as Function0<Unit>,
                7
            )
            // The first row's RowKt policy comes from Arrangement.a and Alignment.Companion.j, and
            // the second row reuses these same two values.
            composer.e(693286680)
            val arrangement2 = Arrangement.a
            val alignment2 = Alignment.Companion.j
            val rowMeasurePolicy2 = RowKt.a(arrangement2, alignment2, composer)
            composer.e(-1323940314)
            val compositionLocalMap2 = composer.C()
            val semanticsModifier2 = composer.y()
            val composableLambda2 = LayoutKt.b(modifier3)
            if (composer.s() !is Applier<*>) {
                ComposablesKt.b()
                throw NullPointerException()
            }
            composer.q()
            if (composer.l()) {
                composer.t(factory)
            } else {
                composer.z()
            }
            Updater.b(composer, rowMeasurePolicy2, setMeasurePolicy)
            Updater.b(composer, semanticsModifier2, setCompositionLocalMap)
            if (composer.l() || composer.f() != compositionLocalMap2) ComposeUtilsKt.composeInGroup(
                compositionLocalMap2,
                composer,
                compositionLocalMap2,
                setCompositeKeyHash
            )
            ComposeUtilsKt.invokeLambda(
                0,
                composableLambda2,
                SkippableUpdater(composer),
                composer,
                2058660585
            )
            // The icn_close icon gets a modifier built from RowScopeInstance.b with
            // Alignment.Companion.k, then SizeKt.t and SizeKt.g with 18f each.
            IconKt.a(
                PainterResources_androidKt.a(
                    com.telnezo.jp.R.drawable.icn_close,
                    composer
                ), "icn_close", SizeKt.g(
                    SizeKt.t(
                        RowScopeInstance.b(
                            Modifier.Companion,
                            Alignment.Companion.k
                        ), 18f
                    ), 18f
                ), Color.f, composer, 3128, 0
            )
            // Android picks the plural form of label_total_cards from count and also formats count
            // into the string, so count 1 and count 5 can select different forms.
            val quantityString = fragment.getResources().getQuantityString(
                com.telnezo.jp.R.plurals.label_total_cards,
                count,
                count
            )
            // The font family wraps the single font resource R.font.helvetica and is rebuilt on
            // every invocation, separately for each row.
            val fontFamily = FontListFontFamily(ArraysKt.f(arrayOf<Font>(
                FontKt.a(
                    com.telnezo.jp.R.font.helvetica
                )
            )))
            val modifier4 = PaddingKt.i(
                RowScopeInstance.b(
                    Modifier.Companion,
                    Alignment.Companion.k
                ), 9f, 0.0f, 0.0f, 0.0f, 14
            )
            // Both rows pass identical text arguments apart from the string, modifier and font
            // family, so their text settings match.
            TextKt.b(
                quantityString,
                modifier4,
                Color.f,
                TextUnitKt.b(12),
                null,
                null,
                fontFamily,
                0L,
                null,
                TextAlign(1),
                TextUnitKt.b(18),
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                1576320,
                6,
                129456
            )
            // This F, G, F, F sequence follows the first row's content; the same four calls appear
            // again after the second row and once more at the end.
            composer.F()
            composer.G()
            composer.F()
            composer.F()
            // The divider sits between the two rows and is called with the fixed color value
            // passed through ColorKt.c.
            DividerKt.a(
                1,
                0.0f,
                432,
                9,
                ColorKt.c(
                    4278205289L
                ),
                composer,
                null
            )
            val modifier5 = PaddingKt.i(
                SizeKt.g(
                    Modifier.Companion,
                    52f
                ), 16f, 0.0f, 9f, 0.0f, 10
            )
            // Same rebuild rule as the first action: a new SelectedPanelClickAction2 is built only
            // when composer.H(setShowDialog) is true or composer.f() returns Composer.Companion.a.
            composer.e(1157296644)
            val changed2 = composer.H(setShowDialog)
            var rememberedValue2 = composer.f()
            if (changed2 || rememberedValue2 == Composer.Companion.a) {
                rememberedValue2 = SelectedPanelClickAction2(setShowDialog)
                composer.B(rememberedValue2)
            }
            composer.F()
            val modifier6 = ClickableKt.c(
                modifier5,
                false,
                rememberedValue2 as Function0<Unit>,
                7
            )
            composer.e(693286680)
            // The second row reuses arrangement2, alignment2 and factory from the first row, so
            // both rows share these layout inputs.
            val rowMeasurePolicy3 = RowKt.a(arrangement2, alignment2, composer)
            composer.e(-1323940314)
            val compositionLocalMap3 = composer.C()
            val semanticsModifier3 = composer.y()
            val composableLambda3 = LayoutKt.b(modifier6)
            if (composer.s() !is Applier<*>) {
                ComposablesKt.b()
                throw NullPointerException()
            }
            composer.q()
            if (composer.l()) {
                composer.t(factory)
            } else {
                composer.z()
            }
            Updater.b(composer, rowMeasurePolicy3, setMeasurePolicy)
            Updater.b(composer, semanticsModifier3, setCompositionLocalMap)
            if (composer.l() || composer.f() != compositionLocalMap3) ComposeUtilsKt.composeInGroup(
                compositionLocalMap3,
                composer,
                compositionLocalMap3,
                setCompositeKeyHash
            )
            ComposeUtilsKt.invokeLambda(
                0,
                composableLambda3,
                SkippableUpdater(composer),
                composer,
                2058660585
            )
            // The second icon uses icn_close_down and 17f where the first used 18f; both icons
            // pass the content description string icn_close.
            IconKt.a(
                PainterResources_androidKt.a(
                    com.telnezo.jp.R.drawable.icn_close_down,
                    composer
                ), "icn_close", SizeKt.g(
                    SizeKt.t(
                        RowScopeInstance.b(
                            Modifier.Companion,
                            Alignment.Companion.k
                        ), 17f
                    ), 18f
                ), Color.f, composer, 3128, 0
            )
            // Same plural lookup as the first row, but with label_cards_to_learn and the same
            // count.
            val quantityString2 = fragment.getResources().getQuantityString(
                com.telnezo.jp.R.plurals.label_cards_to_learn,
                count,
                count
            )
            val fontFamily2 = FontListFontFamily(ArraysKt.f(arrayOf<Font>(
                FontKt.a(
                    com.telnezo.jp.R.font.helvetica
                )
            )))
            val modifier7 = PaddingKt.i(
                RowScopeInstance.b(
                    Modifier.Companion,
                    Alignment.Companion.k
                ), 9f, 0.0f, 0.0f, 0.0f, 14
            )
            TextKt.b(
                quantityString2,
                modifier7,
                Color.f,
                TextUnitKt.b(12),
                null,
                null,
                fontFamily2,
                0L,
                null,
                TextAlign(1),
                TextUnitKt.b(18),
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                1576320,
                6,
                129456
            )
            // Same four calls as after the first row, placed after the second row's text.
            composer.F()
            composer.G()
            composer.F()
            composer.F()
            // This is the third F, G, F, F sequence, one for each of the three
            // composer.e(-1323940314) calls above; it comes last because the outer column's calls
            // were made before both rows.
            composer.F()
            composer.G()
            composer.F()
            composer.F()
            return
        }
        // Reached only when the body is skipped; the early return above keeps composer.v() from
        // running after a full pass.
        composer.v()
    }
}
