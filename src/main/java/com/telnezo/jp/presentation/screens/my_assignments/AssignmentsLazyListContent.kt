/*
 * Fills the assignments LazyColumn. The current list is read once from State, and one item is
 * registered per assignment.
 */
package com.telnezo.jp.presentation.screens.my_assignments

import com.telnezo.jp.assignments.AssignmentStarter.LessonOpener
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import com.telnezo.jp.domain.models.my_assignment.MyAssignment

internal class AssignmentsLazyListContent(
    private val myAssignments: State<List<MyAssignment>>,
    private val fragment: MyAssignmentsFragment,
    private val lessonOpener: LessonOpener
) : (LazyListScope) -> Unit {

    override fun invoke(lazyColumn: LazyListScope) {
        val items = myAssignments.value
        val assignmentItem = AssignmentItemContent(items, fragment, lessonOpener)

        // Count, content type and item content all use the same snapshot, so every index stays
        // valid. A null key means items are identified by position.
        lazyColumn.items(
            count = items.size,
            key = null,
            contentType = AssignmentContentTypeAtIndex(NullContentType, items),
            itemContent = { index: Int ->
                assignmentItem.Content(this, index)
            }
        )
    }
}
