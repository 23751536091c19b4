/*
 * Renders one assignment row of the lazy list. It looks up the assignment by index and formats its
 * date through the fragment. It then hands drawing to the fragment's MyAssignmentComposable. On
 * tablets that call sits in a fixed-width Row and gets a TabletStartCallback. On phones it is
 * called directly with a PhoneStartCallback.
 */
package com.telnezo.jp.presentation.screens.my_assignments

import com.telnezo.jp.assignments.AssignmentStarter.LessonOpener
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.telnezo.jp.domain.models.my_assignment.MyAssignment
import com.telnezo.jp.utils.expansions.isPortrait
import com.telnezo.jp.utils.extensions.isTablet

internal class AssignmentItemContent(
    private val items: List<MyAssignment>,
    private val fragment: MyAssignmentsFragment,
    private val lessonOpener: LessonOpener
) {
    @Composable
    fun Content(scope: LazyItemScope, index: Int) {
        val myAssignment = items[index]
        // Uses creationDate only when openingDate is null, so the label shows the opening date
        // whenever one exists.
        val takenOn =
            fragment.dateTransform(myAssignment.openingDate ?: myAssignment.creationDate)
        // The device type is checked on every recomposition. requireContext and requireActivity
        // throw if the fragment is not attached.
        if (fragment.requireContext().isTablet()) {
            val isPortrait = fragment.requireActivity().isPortrait()
            // Fixed item width on tablets, narrower in portrait orientation
            val width = (if (isPortrait) 685 else 813)
            Row(
                modifier = Modifier
                    .width(width.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The third argument is true when the assignment is not read-graded. Both branches
                // pass the same values except for the start callback.
                fragment.MyAssignmentComposable(
                    myAssignment.title,
                    "Taken on $takenOn",
                    !myAssignment.isReadGraded,
                    myAssignment.getAssignmentStatus(),
                    myAssignment.progress,
                    TabletStartCallback(myAssignment, fragment, lessonOpener)
                )
            }
        } else {
            fragment.MyAssignmentComposable(
                myAssignment.title,
                "Taken on $takenOn",
                !myAssignment.isReadGraded,
                myAssignment.getAssignmentStatus(),
                myAssignment.progress,
                PhoneStartCallback(myAssignment, fragment, lessonOpener)
            )
        }
    }
}
