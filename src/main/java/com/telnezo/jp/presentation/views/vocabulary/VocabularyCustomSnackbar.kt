/*
 * Renders one snackbar in one of two looks chosen from its data: with an action label it draws a
 * padded material Snackbar with a text button, otherwise a transparent, flat Snackbar holding a
 * centered rounded pill sized to the message. The background color of either look is picked by
 * scanning the message for keywords. extraBottomPadding is added below both looks.
 */
package com.telnezo.jp.presentation.views.vocabulary

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarData
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnezo.jp.R
import java.util.Locale

@Composable
fun VocabularyCustomSnackBar(
    data: SnackbarData,
    onUndo: () -> Unit = {},
    extraBottomPadding: Dp = 0.dp
) {
    // Keywords are matched case-insensitively as substrings of the message, and any match selects
    // the vocabularyCreationSnackbarColor background; for example "Word deleted" matches "delete"
    // and "Renamed list" matches "rename".
    val customSnackbarScreens =
        listOf(
            "delete",
            "error",
            "rename"
        )

    val isErrorSnackBar = customSnackbarScreens.any { data.message.contains(it, ignoreCase = true) }
    val isActionSnackBar = data.actionLabel != null
    // Lowercasing with Locale.ROOT makes "Undo" and "UNDO" both match, whatever the device locale.
    val isUndoSnackBar = data.actionLabel?.lowercase(Locale.ROOT) == "undo"

    val backgroundColor = if (isErrorSnackBar) {
        colorResource(R.color.vocabularyCreationSnackbarColor)
    } else {
        colorResource(R.color.screenBgColor)
    }

    if (isActionSnackBar) {
        // The 28dp outer padding applies on all sides, and extraBottomPadding is stacked on top of
        // it at the bottom.
        Snackbar(
            modifier = Modifier
                .padding(28.dp)
                .padding(bottom = extraBottomPadding),
            action = {
                TextButton(onClick = {
                    if (isUndoSnackBar) {
                        // onUndo runs before performAction, so the caller's undo work starts
                        // before the snackbar is resolved as action performed and dismissed.
                        onUndo()
                    }
                    data.performAction()
                }) {
                    // The label is non-null here because this branch runs only when
                    // isActionSnackBar is true.
                    Text(
                        text = data.actionLabel!!,
                        color = colorResource(R.color.white),
                        fontSize = 12.sp,
                        fontFamily = FontFamily(Font(R.font.helvetica)),
                        textDecoration = TextDecoration.Underline,
                        maxLines = 1,
                    )
                }
            },
            backgroundColor = backgroundColor,
            contentColor = colorResource(R.color.white)
        ) {
            Text(
                text = data.message,
                fontSize = 16.sp,
                fontFamily = FontFamily(Font(R.font.helvetica_bold)),
            )
        }
    } else {
        // The Snackbar itself is transparent with zero elevation, so only the inner Box background
        // shows; its width follows the text plus 12dp of side padding, with a 40dp minimum height.
        Snackbar(
            modifier = Modifier
                .padding(bottom = extraBottomPadding),
            backgroundColor = Color.Transparent,
            elevation = 0.dp
        ) {
            Column(
                modifier = Modifier
                    .then(Modifier.fillMaxWidth())
                    .defaultMinSize(minHeight = 40.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Box(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .background(backgroundColor, RoundedCornerShape(4.dp))
                        .defaultMinSize(minHeight = 40.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = data.message,
                        modifier = Modifier
                            .padding(horizontal = 12.dp),
                        color = colorResource(R.color.white),
                        fontSize = 16.sp,
                        fontFamily = FontFamily(Font(R.font.helvetica_bold)),
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}
