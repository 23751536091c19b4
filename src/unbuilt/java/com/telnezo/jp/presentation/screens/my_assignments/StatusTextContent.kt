// The helpers hash is published by ConstraintLayout for its inline API only.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.telnezo.jp.presentation.screens.my_assignments

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontListFontFamily
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.telnezo.jp.R
import kotlin.jvm.internal.Ref

/**
 * ConstraintLayout content that renders a single status line; its text and color are read from the
 * mutable Ref holders on every invocation, not when the object is built.
 */
internal final class StatusTextContent(
    private final val scope: ConstraintLayoutScope,
    private final val changed: Int,
    private final val onHelpersChanged: () -> Unit,
    private final val statusText: Ref.ObjectRef<String>,
    private final val statusTextColor: Ref.LongRef,
) : Function2<Composer?, Int, Unit> {
    @Composable
    override fun invoke(
        composer: Composer?,
        i: Int,
    ) {
        // This test matches (i and 11) == 2, so when nothing changed and the composer allows it,
        // the whole group is skipped.
        if (((i and 11) xor 2) == 0 && composer!!.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The helper hash is captured before the reset so that the check at the end can tell
            // whether this pass created different helpers.
            val helpersHashCode = scope.helpersHashCode
            // The reset clears references from the previous pass, so the reference created next is
            // registered fresh for this composition.
            scope.reset()
            val reference = scope.createRef()
            val status = statusText.element
            val fonts = arrayOf(Font(R.font.helvetica))
            // Color(ULong) reads the long as packed color bits, not as an ARGB int, so the LongRef
            // must already hold a value in that packed form.
            Text(
                text = status,
                modifier = with(scope) { Modifier.constrainAs(reference, DescriptionSpacingConstraints) },
                color = Color(statusTextColor.element.toULong()),
                fontSize = 10.sp,
                fontFamily = FontListFontFamily(fonts.asList()),
                lineHeight = 15.sp,
            )
            // Helpers created during composition require a new measure pass
            if (scope.helpersHashCode != helpersHashCode) {
                onHelpersChanged.invoke()
            }
        }
    }
}
