/*
 * Draws the label header's edit toggle inside a ConstraintLayout scope. The toggle is a button
 * reading Done or Edit, coloured by offline state, which dismisses any current snackbar and
 * switches the view model's mode. When offline, an icon is pinned over the button's lower-right
 * corner. Helper hash codes are compared before and after drawing, so the caller hears only about
 * real constraint changes.
 */
package com.telnezo.jp.presentation.screens.wordbank.labels

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.telnezo.jp.R
import com.telnezo.jp.common_views.buttons.AnimatedButton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MyLabelsHeaderContent(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val isEdit: Boolean,
    private val isOffline: Boolean,
    private val coroutineScope: CoroutineScope,
    private val fragment: WordBankLabelsFragment,
    private val scaffoldState: ScaffoldState
) {
    @Composable
    operator fun invoke() {
        // Snapshot taken before reset and ref creation; comparing it at the end shows whether this
        // composition changed the scope's helpers.
        val helpersHash = scope.helpersHashCode
        scope.reset()
        // Refs are created after reset, so each recomposition starts from a fresh set; the second
        // ref is only used by the offline icon.
        val (editButton, doneButtonRef) = scope.createRefs()

        // Done while editing, Edit otherwise.
        val textString = if (this.isEdit) {
            "Done"
        } else {
            "Edit"
        }

        val modifier = with(scope) {
            Modifier.width(46.0f.dp).height(28.0f.dp).constrainAs(editButton) { }
        }

        val colorBack = colorResource(if (this.isOffline) R.color.label_header_offline_background else R.color.accent_blue)

        val font = Font(R.font.helvetica_bold)

        val fontFamily = FontFamily(font)
        val colorString = colorResource(R.color.label_header_text)

        AnimatedButton(
            textString,
            modifier,
            Color.Transparent,
            colorBack,
            2,
            colorString,
            4,
            fontFamily,
            12.sp
        ) {
            // Dismissal is launched, not awaited, so switchMode runs without waiting for the
            // snackbar to close.
            coroutineScope.launch {
                scaffoldState.snackbarHostState.currentSnackbarData?.dismiss()
            }

            fragment.viewModel.switchMode()
        }

        if (this.isOffline) {
            Icon(
                painter = painterResource(R.drawable.ic_labels_header),
                contentDescription = "",
                modifier = with(scope) {
                    // Negative offsets pull the icon back over the button: its start sits 4dp left
                    // of the button's end, and its top 4dp above the button's bottom.
                    Modifier.size(18.0f.dp).constrainAs(doneButtonRef) {
                        val endAnchor = editButton.end
                        val offset = (-4.0f).dp
                        start.linkTo(endAnchor, offset)
                        val startAnchor = editButton.bottom
                        val offsetY = (-4.0f).dp
                        top.linkTo(startAnchor, offsetY)
                    }
                },
                tint = Color.Unspecified
            )
        }

        // The callback fires only when helpers changed, so an unchanged layout does not notify the
        // caller.
        if (this@MyLabelsHeaderContent.scope.helpersHashCode != helpersHash) {
            onHelpersChanged()
        }
    }
}
