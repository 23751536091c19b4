/*
 * Lays out the results screen full-size, feeding it the fragment's observed title and load flag
 * and sending retake and detail clicks to the view model.
 */
package com.telnezo.jp.assignments.screens.results

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

/**
 * Content of the results screen: a loading indicator over the results view.
 */
@Composable
internal fun ResultsFragment.ResultsScreenContent() {
	// Initial values "" and false apply until the LiveData emits, so the indicator shows and the
	// title is blank at first.
	val title by titleState.observeAsState("")
	val isLoaded by isLoadedState.observeAsState(false)
	ConstraintLayout(
		modifier = Modifier.fillMaxSize()
	) {
		val (loadingRef, contentRef) = createRefs()
		// Content starts 10% down the layout's height, leaving the top band empty.
		val topGuideline = createGuidelineFromTop(0.1f)
		LoadingIndicator(
			modifier = Modifier.constrainAs(loadingRef) {
				linkTo(parent.top, parent.bottom)
				linkTo(parent.start, parent.end)
			},
			isShown = !isLoaded
		)

		ResultsCompose(
			modifier = Modifier.constrainAs(contentRef) {
				top.linkTo(topGuideline)
				linkTo(start = parent.start, end = parent.end)
				width = Dimension.fillToConstraints
				height = Dimension.fillToConstraints
			},
			title = title,
			onRetakeClick = vm::goToRetake,
			onSeeResultDetailClick = vm::goToViewResults
		)
	}
}
