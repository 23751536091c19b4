/*
 * Draws two radio-style rows for the login screen. Each row is a rounded, clickable panel holding
 * a canvas-drawn ring, a text column and, in the level variant, an info icon. Neither function
 * keeps any selection state. The caller passes checked and showInfo in, gets the row id back
 * through the callbacks, and must recompose with new values before the visuals change. Both rows
 * share the same panel, padding and ring drawing; LevelRadioLabel adds a colored level badge, a
 * second text style and a separate info tap target.
 */
package com.telnezo.jp.presentation.screens.login.layouts

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.telnezo.jp.R
import com.telnezo.jp.presentation.screens.login.dimens

/**
 * A tap anywhere on the panel reports id through onSelect. The info icon has its own clickable,
 * which handles taps on the icon, so those taps report id through onShowInfo instead.
 */
@Composable
fun LevelRadioLabel(
	id: Int,
	text: String,
	color: Color,
	modifier: Modifier,
	checked: Boolean,
	showInfo: Boolean,
	onSelect: (Int) -> Unit,
	onShowInfo: (Int) -> Unit
) {

	Column(verticalArrangement = Arrangement.Top,
	horizontalAlignment = Alignment.Start,
	modifier = modifier
	) 
	{
		// Both colors are resolved during composition. borderColor paints the outer ring and the
		// inner dot alike.
		val textColor = colorResource(id = R.color.light_grey)
		val borderColor = Color(0xFF939593)

		Box(
			modifier = Modifier
				.background(
					color = colorResource(id = R.color.light_background),
					shape = RoundedCornerShape(12.dp)
				)
				.fillMaxSize()
				.clickable {
					// The row passes its own id, so one handler can serve a whole group of rows
					// and tell them apart.
					onSelect(id)
				},

			contentAlignment = Alignment.Center
		)
		{
			Row(
				horizontalArrangement = Arrangement.Start,
				verticalAlignment = Alignment.Top,
				modifier = Modifier
					.fillMaxWidth(1f)
					.padding(start = 13.dp, end = 16.dp)
			) {
				//Radio button
				Canvas(
					modifier = Modifier
							.align(Alignment.CenterVertically)
							.size(dimens.radio_btn_size, dimens.radio_btn_size)
				)
				{
					//Border outer
					drawCircle(color = borderColor, style = Stroke(width = 2.dp.toPx()))

					//Inner dot
					if (checked) {
						// The dot is drawn only when checked, with a fixed 4 dp radius at the
						// canvas center. The ring above uses drawCircle's default radius, half the
						// smaller canvas side, so only the ring scales with dimens.radio_btn_size.
						drawCircle(
							color = borderColor,
							radius = 4.dp.toPx(),
							center = Offset(size.width / 2, size.height / 2)
						)
					}
				}
							

				// Text under
				Column(verticalArrangement = Arrangement.Top,
				horizontalAlignment = Alignment.Start,
				modifier = Modifier
					.padding(start = 10.dp)
					.weight(0.8f)
					.align(Alignment.CenterVertically)
				) 
				{
					// The badge is a fixed 27 dp square filled with the caller's color and rounded
					// with a 40 dp corner radius.
					Box(
					modifier = Modifier
					.background(color, RoundedCornerShape(40.dp))
					.size(27.dp),
					contentAlignment = Alignment.Center){

						// The text color depends only on id: id 1 gets black and every other id
						// gets white, whatever badge color was passed.
						Text(
							text = "Level $id",
							textAlign = TextAlign.Center,
							color = if (id == 1) Color.Black else Color.White,
							fontSize = dimens.top_info_font_size,
							fontFamily = FontFamily(Font(R.font.museo_sans_700)),
							modifier = Modifier.padding(horizontal = 13.dp)
						)
					}
					// The description uses the medium font and btn_font_size, so it reads
					// differently from the bold badge text above it.
					Text(
						text = text,
						color = textColor,
						fontSize = dimens.btn_font_size,
						fontFamily = FontFamily(Font(R.font.museo_sans_500)),
						textAlign = TextAlign.Left
					)
				}


			

				// Research Button - Info icon
				val image = when(showInfo) {
					// showInfo set to true selects btn_research; false selects
					// btn_research_selected.
					true -> {
						R.drawable.btn_research
					}
					false -> {
						R.drawable.btn_research_selected
					}
				}

				Image(painter = painterResource(id = image),
					contentScale = ContentScale.Fit,
					contentDescription = "show info",
					modifier = Modifier
						.clickable {
							// The icon reports the same id as the panel, so the caller can pair an
							// info request with its row.
							onShowInfo(id)
						}
						        .size(22.dp, 22.dp)
					    .align(Alignment.CenterVertically)
				)
			}

		}
	}
}



/**
 * Uses the same panel, ring and dot drawing as LevelRadioLabel, without the badge or the info
 * icon. A tap anywhere on the panel reports id through onSelected.
 */
@Composable
fun SimpleRadioLabel(id: Int,
					 text: String,
					 modifier: Modifier,
					 checked: Boolean,				
					 onSelected: (Int) -> Unit) {

	Column(verticalArrangement = Arrangement.Top,
	horizontalAlignment = Alignment.Start,
	modifier = modifier
	) 
	{
		val textColor = colorResource(id = R.color.light_grey)
		val borderColor = Color(0xFF939593)

		Box(
			modifier = Modifier
				.background(
					color = colorResource(id = R.color.light_background),
					shape = RoundedCornerShape(12.dp)
				)
				.fillMaxSize()
				.clickable { 
					onSelected(id)
				},
			contentAlignment = Alignment.Center)
		{
			Row(
				horizontalArrangement = Arrangement.Start,
				verticalAlignment = Alignment.Top,
				modifier = Modifier
					.fillMaxWidth(1f)
					.padding(start = 13.dp, end = 16.dp)
			) {
				
				//Radio button
				Canvas(
					modifier = Modifier
							.align(Alignment.CenterVertically)
							.size(dimens.radio_btn_size, dimens.radio_btn_size)
					)
				{
					//Border outer
					drawCircle(color = borderColor, style = Stroke(width = 2.dp.toPx()))

					//Inner dot
					if (checked) {
						drawCircle(
							color = borderColor,
							radius = 4.dp.toPx(),
							center = Offset(size.width / 2, size.height / 2)
						)
					}
				}


				// Text under
				Column(verticalArrangement = Arrangement.Top,
				horizontalAlignment = Alignment.Start,
				modifier = Modifier
					.padding(start = 10.dp)
					.weight(0.8f)
					.align(Alignment.CenterVertically)
				) 
				{
					// The single label uses the bold font at top_info_font_size, the same style as
					// the badge text in LevelRadioLabel.
					Text(
						text = text,
						color = textColor,
						fontSize = dimens.top_info_font_size,
						fontFamily = FontFamily(Font(R.font.museo_sans_700)),
						textAlign = TextAlign.Left
					)
				}
			}

		}
	}
}
