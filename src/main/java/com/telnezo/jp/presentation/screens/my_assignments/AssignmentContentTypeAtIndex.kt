/*
 * Wraps a per-assignment content-type function as an index lookup: items[index] is fetched, then
 * passed to the function.
 */
package com.telnezo.jp.presentation.screens.my_assignments

import com.telnezo.jp.domain.models.my_assignment.MyAssignment

internal class AssignmentContentTypeAtIndex(
    private val contentType: (myAssignment: MyAssignment) -> Any?,
    private val items: List<MyAssignment>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType.invoke(items[index])
}
