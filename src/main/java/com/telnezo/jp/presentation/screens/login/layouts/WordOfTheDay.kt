/*
 * Shows a sign-up step that asks whether the user wants a daily $language word email and records
 * the answer. The choice is tri-state saveable state, so it survives recreation. Two
 * SimpleRadioLabel rows set it to true or false, and the Next button saves it through preferences
 * before calling nextStep. Sizes and paddings come from getDimens(), and tablets get an extra
 * heading.
 */
package com.telnezo.jp.presentation.screens.login.layouts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnezo.jp.R
import com.telnezo.jp.common_views.buttons.AnimatedButton
import com.telnezo.jp.core.data.Preferences
import com.telnezo.jp.presentation.screens.login.getDimens

/**
 * language is only interpolated into the visible strings, while preferences and nextStep are
 * touched only when Next is clicked with a choice made.
 */
@Composable
fun WordOfTheDay(language: String, preferences: Preferences, nextStep: () -> Unit) {
    // Stays null until the user picks one of the options
    var selectedId: Boolean? by rememberSaveable { mutableStateOf(null) }

    // Width is clamped between 50 and 478 dp, so on wide screens the content stays a centered
    // column instead of stretching.
    Column(
        Modifier
            .fillMaxHeight()
            .padding(top = getDimens().layout_top_padding)
            .widthIn(50.dp, 478.dp), Arrangement.Top, Alignment.CenterHorizontally) {
        // Only tablets show the heading; on phones the screen starts directly with the description
        // text.
        if (getDimens().isTablet) {
            Text(
                modifier = Modifier
                    .padding(top = getDimens().top_info_padding)
                    .fillMaxWidth(1.0f),
                text = "Word of the Day",
                color = colorResource(R.color.dark1),
                fontSize = 31.sp,
                fontFamily = FontFamily(Font(R.font.museo_sans_rounded_700)),
                textAlign = TextAlign.Left
            )
        }
        // The top padding sits inside the fixed 73.dp height, so a larger top_info_padding leaves
        // less room for the text itself.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .height(73.dp)
                .padding(top = getDimens().top_info_padding)
                .fillMaxWidth(1.0f),
            text = "Expand your vocabulary quickly with a free $language Word of the Day email!",
            color = colorResource(R.color.textDark),
            fontSize = getDimens().top_info_font_size,
            fontFamily = FontFamily(Font(R.font.museo_sans_500)),
            textAlign = TextAlign.Left
        )
        // Index 0 maps to true, and it is highlighted only when selectedId is exactly true, so the
        // initial null leaves both rows unselected.
        SimpleRadioLabel(
            0,
            "Yes, send me the $language Word of the Day!",
            Modifier
                .fillMaxWidth(1.0f)
                .height(73.dp)
                .padding(top = 15.dp),
            selectedId == true
        ) {
            selectedId = true
        }
        // Index 1 maps to false; because each row compares against its own literal, at most one
        // row is highlighted at any time.
        SimpleRadioLabel(
            1,
            "No thanks!",
            Modifier
                .fillMaxWidth(1.0f)
                .height(73.dp)
                .padding(top = 8.dp),
            selectedId == false) {
            selectedId = false
        }
        // Button height, top padding and font size all come from getDimens(), so they vary with
        // the device dimensions.
        AnimatedButton(
            modifier = Modifier
            .fillMaxWidth(1.0f)
            .padding(top = getDimens().btn_padding)
            .height(getDimens().button_height),
            text = "Next",
            backgroundColor = colorResource(R.color.green),
            textColor = Color.White,
            borderRadius = 4.dp,
            fontFamily = FontFamily(Font(R.font.helvetica_bold)),
            fontSize = getDimens().btn_font_size,
            onClick = {
                selectedId?.let {
                    // Reached only when a choice exists, so tapping Next before choosing saves
                    // nothing and does not advance; the preference is written before nextStep
                    // runs.
                    preferences.saveTempWOTDEnabled(it)
                    nextStep()
                }
            },
        )
    }
}
