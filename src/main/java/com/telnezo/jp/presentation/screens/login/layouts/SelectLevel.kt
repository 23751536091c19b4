/*
 * Draws a level-picking screen: one row per level, a Next button that passes the chosen level
 * number to register, and an info bubble that can be opened for a single row. Two saveable ints
 * hold the selected level and the level whose bubble is open, with 0 meaning none. ShowInfo draws
 * the bubble over the column, and Triangle draws its pointer. Finding the bubble's level assumes
 * level numbers run from 1 to levels.size in list order.
 */
package com.telnezo.jp.presentation.screens.login.layouts

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telnezo.jp.R
import com.telnezo.jp.common_views.buttons.AnimatedButton
import com.telnezo.jp.domain.data.network.responses.levels.LevelInfo
import com.telnezo.jp.domain.services.level.UserLevel
import com.telnezo.jp.presentation.screens.login.getDimens
import com.telnezo.jp.utils.expansions.withArticle

@Composable
fun SelectLevel(levels: List<LevelInfo>, register: (id: Int) -> Unit) {

    // Holds the chosen level_number. The value 0 means nothing is chosen, so Next does nothing
    // until a row is picked. Keeping it in rememberSaveable lets it survive configuration changes.
    var selectedId by rememberSaveable {
        mutableStateOf(0)
    }
    // Holds the level_number whose info bubble is shown, or 0 when no bubble is open.
    var showInfo by rememberSaveable {
        mutableStateOf(0)
    }
    // A click on the Box that no child consumes resets showInfo, which closes any open bubble.
    Box(Modifier.clickable { showInfo = 0 }, contentAlignment = Alignment.TopStart) {
        Column(
            Modifier
                .fillMaxHeight()
                .padding(top = getDimens().layout_top_padding)
                .widthIn(min = 50.dp, max = 478.dp),
            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The large title appears only on tablets. Phones show just the subtitle.
            if (getDimens().isTablet)
                Text(
                    "What is Your Level?",
                    modifier = Modifier
                        .padding(top = getDimens().top_info_padding)
                        .fillMaxWidth(),
                    color = colorResource(R.color.primaryText),
                    fontSize = 31.sp,
                    fontFamily = FontFamily(Font(R.font.museo_sans_rounded_700)),
                    textAlign = TextAlign.Left
                )
            // subtitle
            Text(
                "This will help recommend content that’s just right for you!",
                modifier = Modifier
                    .height(73.dp)
                    .padding(top = getDimens().top_info_padding)
                    .fillMaxWidth(),
                color = colorResource(R.color.poneglyphTitle),
                fontSize = getDimens().top_info_font_size,
                fontFamily = FontFamily(Font(R.font.museo_sans_500)),
                textAlign = TextAlign.Left
            )

            // options
            val modifier = Modifier
                .height(68.dp)
                .fillMaxWidth()
                .padding(top = 7.dp)

            // Each level gives one row. Its color is the resource id that
            // UserLevel.getBackgroundColor returns for level.level.
            levels.forEach { level ->
                val id = UserLevel.getBackgroundColor(level.level)
                val levelId = level.level_number
                LevelRadioLabel(
                    id = levelId,
                    text = "I'm ${level.name.withArticle()}${if (level.level_number > 2) " Learner" else ""}",
                    color = colorResource(id),
                    modifier = modifier,
                    checked = selectedId == levelId,
                    showInfo = showInfo == levelId,
                    onSelect = { selectedId = levelId },
                    onShowInfo = {
                        showInfo = if (showInfo == levelId) 0 else levelId
                    }
                )
            }

            // button
            AnimatedButton(
                "Next",
                Modifier
                    .fillMaxWidth()
                    .padding(top = getDimens().btn_padding)
                    .height(getDimens().button_height),
                textColor = colorResource(R.color.primaryText),
                backgroundColor = Color.White,
                borderRadius = 4.dp,
                fontFamily = FontFamily(Font(R.font.helvetica_bold)),
                fontSize = getDimens().btn_font_size,
                onClick = {
                    if (selectedId > 0)
                        register(selectedId)
                })
        }
        if (showInfo > 0) {
            // The level is looked up by position, so level_number n must sit at index n-1. For
            // example, showInfo 2 reads levels[1], and showInfo must not exceed levels.size.
            val level = levels[showInfo - 1]
            ShowInfo(modifier = Modifier
                .widthIn(min = 50.dp, max = 478.dp)
                .align(Alignment.Center), level) {
                // Tapping the bubble itself closes it.
                showInfo = 0
            }
        }
    }
}

@Composable
fun ShowInfo(modifier: Modifier, level: LevelInfo, onDismissRequest: () -> Unit) {
    // The offset formula is 6 - 68*(4 - level_number) dp. Level 4 gives 6dp, and level 1 gives 6 -
    // 204 = -198dp, lifting the bubble three 68dp rows above its centred spot. The 55dp end
    // padding leaves room on the right of the column.
    Row(
        // moves the popup up to the row of the given level, 68dp per row
        modifier = modifier
            .offset(y = (6 - 68 * (4 - level.level_number)).dp)
            .padding(end = 55.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The caller's modifier, carrying the width limits and centre alignment, is reused here
        // with a click handler added, so a tap anywhere on the bubble dismisses it. The 0xCC alpha
        // makes the black fill translucent.
        Surface(
            modifier = modifier.clickable { onDismissRequest() },
            shape = RoundedCornerShape(12.dp),
            color = Color(color = 0xCC000000)
        ) {
            Text(
                level.you_can,
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth(),
                color = Color.White,
                fontSize = getDimens().link_font_size,
                fontFamily = FontFamily(Font(R.font.helvetica)),
                lineHeight = 21.sp,
                textAlign = TextAlign.Left
            )

        }
        // The pointer sits to the right of the bubble, centred vertically, with its tip facing
        // right.
        Triangle(10.dp, 12.dp, Modifier.align(Alignment.CenterVertically))
    }
}

@Composable
fun Triangle(width: Dp, height: Dp, modifier: Modifier) {
    // Dp sizes are turned into pixels with the current density, because Path works in pixels.
    val path = Path().apply {
        val w = with(LocalDensity.current) { width.toPx() }
        val h = with(LocalDensity.current) { height.toPx() }
        moveTo(x = 0f, y = 0f)
        // The apex at (w, h/2), joined to the left corners at (0, 0) and (0, h), makes the
        // triangle point right.
        lineTo(x = w, y = h / 2)
        lineTo(x = 0f, y = h)
        close()
    }

    // Draw the triangle using the path.
    Canvas(modifier.size(width, height)) {
        // The fill matches the bubble's translucent black, so the bubble and pointer look like one
        // shape.
        drawPath(path, color = Color(color = 0xCC000000))
    }
}
