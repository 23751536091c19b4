/*
 * Wraps the AnimatedButton composable in an Android View so that View-based layouts can host it
 * and set it up through properties. Each property is backed by Compose snapshot state, so
 * assigning one from View code makes Content recompose with the new value. Content converts the
 * stored values into Compose types: integers become dp or sp, ConvertableColor values become
 * Compose colors, and the font resource becomes a FontFamily.
 */
package com.telnezo.jp.common_views.buttons

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnezo.jp.common_views.R
import com.telnezo.jp.common_views.compose_colors.ConvertableColor
import kotlin.jvm.JvmOverloads

class DynamicAnimatedButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    var buttonText by mutableStateOf("")
    var buttonBackground: ConvertableColor by mutableStateOf(ConvertableColor.TRANSPARENT)
    var buttonBorderWidth by mutableStateOf(0)
    var buttonBorderColor: ConvertableColor by mutableStateOf(ConvertableColor.TRANSPARENT)
    var buttonBorderRadius by mutableStateOf(0)
    /**
     * The first value is a font resource id and the second is the size in sp, so the default is
     * the helvetica resource at 12 sp.
     */
    var buttonFont by mutableStateOf(Pair(R.font.helvetica, 12))
    var buttonBorderRadiusPercent by mutableStateOf(0)
    /**
     * When this is null, a tap does nothing. The onClick lambda in Content reads this property
     * only when tapped, so a newly assigned handler applies to the next tap.
     */
    var buttonOnClick: (() -> Unit)? by mutableStateOf(null)
    var buttonTextColor: ConvertableColor by mutableStateOf(ConvertableColor.BLACK)

    @Composable
    override fun Content() {
        AnimatedButton(
            text = buttonText,
            modifier = Modifier.fillMaxSize(),
            backgroundColor = with(ConvertableColor) { buttonBackground.getComposableColor() },
            textColor = with(ConvertableColor) { buttonTextColor.getComposableColor() },
            borderWidth = buttonBorderWidth.dp,
            borderColor = with(ConvertableColor) { buttonBorderColor.getComposableColor() },
            borderRadius = buttonBorderRadius.dp,
            fontFamily = FontFamily(Font(buttonFont.first)),
            fontSize = buttonFont.second.sp,
            borderRadiusPercent = buttonBorderRadiusPercent,
            onClick = { buttonOnClick?.invoke() }
        )
    }
}
