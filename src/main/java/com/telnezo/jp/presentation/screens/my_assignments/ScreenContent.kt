/*
 * Lays out the assignments screen body. A background Box handles pull-to-refresh, a LazyColumn
 * holds assignment rows filled by AssignmentsLazyListContent, and a PullRefreshIndicator is drawn
 * over the list. The isPlaying and isRefreshing State values are read during composition, and the
 * list State is read while the LazyColumn content is built, so their changes update the screen.
 */
package com.telnezo.jp.presentation.screens.my_assignments

import com.telnezo.jp.assignments.AssignmentStarter.LessonOpener
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.telnezo.jp.R
import com.telnezo.jp.common_views.compose_colors.myAssessmentsBackgroundColor
import com.telnezo.jp.domain.models.my_assignment.MyAssignment

@OptIn(ExperimentalMaterialApi::class)
internal class ScreenContent(
    private val refreshState: PullRefreshState,
    private val isPlaying: State<Boolean>,
    private val myAssignments: State<List<MyAssignment>>,
    private val fragment: MyAssignmentsFragment,
    private val lessonOpener: LessonOpener,
    private val isRefreshing: State<Boolean>
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        val fillMaxSizeModifier = Modifier.fillMaxSize()

        // The background is applied first, then full size, then pullRefresh. Because pullRefresh
        // sits on the outer Box, scrolls from the LazyColumn inside reach refreshState.
        val backgroundModifier = Modifier.background(Color.myAssessmentsBackgroundColor, RectangleShape)
            .then(fillMaxSizeModifier)
            .pullRefresh(refreshState)

        val lazyColumnContent =
            AssignmentsLazyListContent(myAssignments, fragment, lessonOpener)

        // Reserves the playerSize dimension at the bottom while isPlaying is true. When it is
        // false, the bottom padding is 0.dp.
        val bottomPadding = if (isPlaying.value) dimensionResource(R.dimen.playerSize) else 0.dp

        Box(modifier = backgroundModifier, contentAlignment = Alignment.TopCenter) {
            // Reuses fillMaxSizeModifier, then adds 20.dp padding on both sides and the bottom
            // padding.
            LazyColumn(
                modifier = fillMaxSizeModifier
                    .padding(horizontal = 20.dp)
                    .padding(bottom = bottomPadding),
                horizontalAlignment = Alignment.CenterHorizontally
            ) { lazyColumnContent.invoke(this) }

            // Declared after the LazyColumn so it draws on top. The Box's TopCenter alignment
            // places it at the top center.
            PullRefreshIndicator(isRefreshing.value, refreshState)
        }
    }
}
