/*
 * Shows a modal dialog where the user types a name for a new label and submits it. The text
 * field's change handler keeps two remembered states in step: the typed name, and whether that
 * name may be created, meaning it is non-empty and matches no existing label's name exactly. The
 * submit button reads that flag twice: once to dim itself and once to decide whether a click does
 * anything. A valid click hands the name to createLabel and then calls closeDialog. The close icon
 * and a dismiss request only call closeDialog.
 */
package com.telnezo.jp.presentation.screens.dashboard.wordbank

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.telnezo.jp.R
import com.telnezo.jp.common_views.buttons.AnimatedButton
import com.telnezo.jp.domain.models.wordbank.WBLabel

/**
 * The labels list is used only for the duplicate-name check. The check compares strings exactly,
 * so case and surrounding spaces count. With an existing label "Verbs", typing "Verbs" leaves
 * creation blocked, while "verbs" or "Verbs " is allowed. closeDialog is the single way the dialog
 * is closed, whether the user dismisses it or a label is created.
 */
@Composable
fun CreateLabelDialog(labels: List<WBLabel>, closeDialog: () -> Unit, createLabel: (String) -> Unit) {
    // Remembered across recompositions and starts empty, so the button starts dimmed and inactive
    // until the user types.
    val nameField = remember { mutableStateOf("") }
    // Recomputed only inside the field's onValueChange, from the labels list passed at that
    // moment. It is not derived again when the list alone changes.
    val canCreate = remember { mutableStateOf(false) }
    // Dialog's default properties send back presses and taps outside the surface here, so those
    // close the dialog without creating anything.
    Dialog(onDismissRequest = closeDialog) {
        Surface(
            shape = RoundedCornerShape(size = 12.dp),
            color = colorResource(id = R.color.myTestsDialogColor)
        ) {
            // The Box lets the close icon sit in the top-end corner over the Column instead of
            // taking a row of its own.
            Box(contentAlignment = Alignment.Center, modifier = Modifier) {

                // The padding comes before the size and clickable modifiers, so it spaces the icon
                // from the corner. The tappable area is only the 12dp square.
                Icon(
                    painter = painterResource(id = R.drawable.close_white),
                    contentDescription = "icn_close",
                    modifier = Modifier
                        .padding(16.dp)
                        .width(12.dp)
                        .height(12.dp)
                        .align(alignment = Alignment.TopEnd)
                        .clickable { closeDialog() },
                    tint = colorResource(id = android.R.color.darker_gray),
                )
                // The 20dp padding insets every child, so the field and the button stretch only to
                // the inner width.
                Column(
                    modifier = Modifier.padding(20.dp),
                    horizontalAlignment = Alignment.Start,
                    verticalArrangement = Arrangement.Top
                ) {
                    Image(
                        imageVector = ImageVector.vectorResource(id = R.drawable.icon_create_label),
                        contentDescription = "icon_create_label",
                        modifier = Modifier
                            .size(width = 44.dp, height = 39.dp)
                            .align(alignment = Alignment.CenterHorizontally)
                    )
                    Spacer(modifier = Modifier.height(10.dp))
                    // The font family is built anew on every recomposition of this block rather
                    // than remembered.
                    val museoSans = FontFamily(Font(R.font.museo_sans_700))
                    Text(
                        text = "Create a Label",
                        modifier = Modifier
                            .align(alignment = Alignment.CenterHorizontally),
                        color = colorResource(id = R.color.textColorTju),
                        fontSize = 18.sp,
                        fontFamily = museoSans,
                        textAlign = TextAlign.Left,
                        lineHeight = 27.sp
                    )
                    Spacer(modifier = Modifier.height(18.dp))
                    val helvetica = FontFamily(Font(R.font.helvetica))
                    Text(
                        text = "Please enter a new label name",
                        modifier = Modifier,
                        color = colorResource(id = R.color.myTestsTttt),
                        fontSize = 12.sp,
                        fontFamily = helvetica,
                        textAlign = TextAlign.Left,
                        lineHeight = 18.sp
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    // This fixed 34dp row draws the field's background, border and rounded clip,
                    // because BasicTextField draws no decoration of its own.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(34.dp)
                            .background(
                                color = colorResource(id = R.color.onCardBack),
                                shape = RectangleShape
                            )
                            .border(
                                width = 2.dp,
                                color = colorResource(id = R.color.createLabelTextFieldBordersColor),
                                shape = RoundedCornerShape(4.dp)
                            )
                            .clip(RoundedCornerShape(4.dp)),
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        // singleLine keeps the input to one line so it fits the 34dp row. It is
                        // centred vertically with a 10dp inset from the border.
                        BasicTextField(
                            value = nameField.value,
                            modifier = Modifier
                                .padding(horizontal = 10.dp)
                                .align(alignment = Alignment.CenterVertically)
                                .fillMaxWidth(),
                            onValueChange = {
                                nameField.value = it
                                // A label can be created only with a non-empty name that is not taken yet
                                canCreate.value = it.isNotEmpty() && labels.none { label -> label.name == it }
                            },
                            singleLine = true,
                            cursorBrush = SolidColor(colorResource(id = R.color.myTestsTttt)),
                            textStyle = TextStyle(
                                color = colorResource(id = R.color.myTestsTttt),
                                fontSize = 14.sp,
                                fontFamily = FontFamily(Font(R.font.helvetica))
                            ),
                        )
                    }
                    Spacer(modifier = Modifier.height(10.dp))
                    val helveticaBold = FontFamily(Font(R.font.helvetica_bold))
                    // When the flag is false the button is faded to 30% opacity but stays
                    // clickable. The onClick check below is what actually blocks creation.
                    AnimatedButton(
                        "Create a Label",
                        Modifier
                            .fillMaxWidth()
                            .height(32.dp)
                            .alpha(alpha = if (canCreate.value) 1F else 0.3F),
                        colorResource(id = R.color.createLabelButtonColor),
                        Color.White,
                        borderRadius = 4.dp,
                        fontFamily = helveticaBold,
                        fontSize = 14.sp,
                        onClick = {
                            if (canCreate.value) {
                                // The name is passed exactly as typed, without trimming, so it
                                // matches the string the duplicate check tested.
                                createLabel(nameField.value)
                                // Called after createLabel so the new label is handed off before
                                // the dialog leaves composition.
                                closeDialog()
                            }
                        })
                }
            }
        }
    }
}
